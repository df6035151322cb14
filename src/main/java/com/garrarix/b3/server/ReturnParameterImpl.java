/*
 * A parameter whose setValue(Element) appends the given element under the return element instead
 * of replacing it.
 */
package com.garrarix.b3.server;

import com.garrarix.b3.dom.Element;
import com.valmeren.exception.BusException;

public class ReturnParameterImpl extends ParameterImpl {

    public ReturnParameterImpl(Element parameterNode) throws BusException {
        super(parameterNode);
    }

    public void setValue(Element element) {
        getReturnData().appendChild(element);
    }

}
