package com.garrarix.erp.audit;

import com.garrarix.b3.dom.Element;

public class AuditCriteria extends SelectionCriteria {
    
    /**
     * Adds a parameter to the criteria
     *
     * @param param  The parameter to add
     */
    public void addParameter(final Parameter param) {
        // The In element is made on first use, so criteria with no parameters carry no In child.
        In in = this.getIn();
        if (in == null) {
            in = new In();
            this.setIn(in);
        }
        in.addParameter(param);
    }
    
    /**
     * Adds a field to criteria
     *
     * @param name  The name of the field
     */
    public void addOutputField(final String name) {
        // Put the field name to output.
        Out out = this.getOut();
        // The Out element is created lazily and shared by both add methods, so output fields build
        // up in call order.
        if (out == null) {
            out = new Out();
            this.setOut(out);
        }
        out.addFieldName(name);
    }
    
    /**
     * Adds a field to criteria with the attribute IncludeOld.
     *
     * @param fieldName  The field name
     */
    public void addOutputFieldWithOldValue(final String fieldName) {
        // Put the field name to output.
        Out out = this.getOut();
        // Shares the lazily made Out element with addOutputField.
        if (out == null) {
            out = new Out();
            this.setOut(out);
        }
        // IncludeOld="true" requests the old value as well
        final Element fn = this.String2Element(fieldName, "FieldName", null);
        fn.setAttribute("IncludeOld", "true");
        out.appendChild(fn);
    }
    
}
