package com.valmeren.co;

import com.garrarix.b3.dom.Text;

/**
 * An BusinessDataElement is an Text node of which the value represents the value of
 * a business-document field.
 */
public interface BusinessDataElement
        extends Text {

}
