package com.garrarix.owimpl.xmlconnector;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.valmeren.test.regression.typesafe.basicTypeManager;
import com.valmeren.test.regression.typesafe.copyintreturn;

/**
 * The basicType proxy with an in-test back end: it connects to nothing, and its DLL calls are
 * answered here. copyint answers with the value it was given (as the out parameter int2 and as the
 * return value); every other DLL function answers nothing.
 */
public class EchoBasicTypeManager extends basicTypeManager {

    public EchoBasicTypeManager() throws BoiException {
    }

    /** The connector finds the metadata of a manager class through its own retrieveMetadata. */
    public static IManagerMetadata retrieveMetadata() {
        // Gives the proxy's own metadata unchanged.
        return basicTypeManager.retrieveMetadata();
    }

    public void initialize(String backend) {
        // no back end to connect to
    }

    protected BusinessObject baanDllCallBusinessObject(BaanDllCallSpec spec, String[] parameters,
            BusinessObject[] businessObjects) {
        // Only single-parameter calls (copyint with int1) get an answer. Any other count gets
        // null, which is the "no result" case in RequestProcessorTest.
        if (parameters.length != 1) {
            return null;
        }
        copyintreturn reply = new copyintreturn();
        // Example: "5" comes back as int2 = 5 and copyint = 5, in that order. Input that is not a
        // number throws NumberFormatException.
        reply.setInt2(Integer.parseInt(parameters[0]));
        reply.setCopyint(Integer.parseInt(parameters[0]));
        return reply;
    }
}
