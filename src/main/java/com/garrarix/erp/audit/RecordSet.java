/*
 * Models a RecordSet element whose child creation is specialised: a tuple tag yields an AuditTuple
 * appended to this element, and any other tag is left to the superclass.
 */
package com.garrarix.erp.audit;

import com.valmeren.co.BusinessElement;
import com.valmeren.co.dom.BusinessElementImpl;

public class RecordSet extends BusinessElementImpl {
    static final String _TAG_NAME = "RecordSet";

    public RecordSet() {
        super("RecordSet");
    }

    public String type() {
        return "RecordSet";
    }

    public String id() {
        return "RecordSet";
    }

    public BusinessElement createBusinessElement(String tagName) {
        // The match is case-sensitive, so Tuple goes to the superclass; a null tagName throws
        // NullPointerException. The new AuditTuple is appended before it is returned.
        return tagName.equals("tuple") ? (BusinessElement) this.appendChild(new AuditTuple()) : super.createBusinessElement(tagName);
    }
}
