/*
 * Checks the root of a DCD or QCD document and registers its top-level definition elements with
 * the frontend. The constructor accepts only a DCD or QCD root and records which of the two it is.
 * parse() then passes every ElementDef, AttributeDef, QueryDef, ManagerDef and LayoutDef child, in
 * that order, to the frontend's put methods. A DCD must have ElementDefs and may not have
 * ManagerDefs or LayoutDefs; a QCD must have ManagerDefs.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

public class ParseXML
{
    private static final ILogger s_logger;
    private Element element;
    private Tiger frontend;
    /**
     * After construction, exactly one of dcd and qcd is true.
     */
    private boolean dcd;
    private boolean qcd;
    
    /**
     * The root tag must be exactly "DCD" or "QCD", otherwise construction fails. Root attributes
     * are checked only after the tag has passed.
     */
    public ParseXML(final Element element, final Tiger frontend) throws GeneratorException {
        this.element = element;
        this.frontend = frontend;
        if (element.getTagName().equals("DCD")) {
            this.dcd = true;
        }
        else {
            if (!element.getTagName().equals("QCD")) {
                throw new GeneratorException("Document should start with tag <DCD> or <QCD>");
            }
            this.qcd = true;
        }
        ClassGen.checkAttributes(this.element, null);
    }
    
    /**
     * A null from findSiblings is treated as "none present". Definitions are registered while the
     * rules are still being checked, so a document that fails a later rule may already have put
     * earlier definitions into the frontend.
     */
    void parse() throws GeneratorException {
        final ElementEnumeration siblings = DOMUtils.findSiblings(this.element, "ElementDef");
        if (siblings != null) {
            while (siblings.hasMoreElements()) {
                final Element elementDef = (Element)siblings.nextElement();
                this.frontend.putElementDef(elementDef);
            }
        }
        else if (this.dcd) {
            throw new GeneratorException("Missing <ElementDef>'s in DCD");
        }
        final ElementEnumeration siblings2 = DOMUtils.findSiblings(this.element, "AttributeDef");
        if (siblings2 != null) {
            while (siblings2.hasMoreElements()) {
                final Element attributeDef = (Element)siblings2.nextElement();
                this.frontend.putAttributeDef(attributeDef);
            }
        }
        final ElementEnumeration siblings3 = DOMUtils.findSiblings(this.element, "QueryDef");
        if (siblings3 != null) {
            while (siblings3.hasMoreElements()) {
                final Element queryDef = (Element)siblings3.nextElement();
                this.frontend.putQueryDef(queryDef);
            }
        }
        final ElementEnumeration siblings4 = DOMUtils.findSiblings(this.element, "ManagerDef");
        if (siblings4 != null) {
            // This rule is checked before any ManagerDef is registered, so a DCD that contains one
            // adds none of them.
            if (this.dcd) {
                throw new GeneratorException("<ManagerDef> not allowed in DCD");
            }
            while (siblings4.hasMoreElements()) {
                final Element managerDef = (Element)siblings4.nextElement();
                this.frontend.putManagerDef(managerDef);
            }
        }
        else if (this.qcd) {
            throw new GeneratorException("Missing <ManagerDef>'s in QCD");
        }
        final ElementEnumeration siblings5 = DOMUtils.findSiblings(this.element, "LayoutDef");
        if (siblings5 != null) {
            // Like ManagerDef, LayoutDef is rejected in a DCD before any of them is registered. A
            // QCD may contain no LayoutDefs.
            if (this.dcd) {
                throw new GeneratorException("<LayoutDef> not allowed in DCD");
            }
            while (siblings5.hasMoreElements()) {
                final Element layoutDef = (Element)siblings5.nextElement();
                this.frontend.putLayoutDef(layoutDef);
            }
        }
    }
    
    static {
        s_logger = LoggerFactory.createLogger("com.valmeren.tools.tiger", "ParseXML");
    }
}
