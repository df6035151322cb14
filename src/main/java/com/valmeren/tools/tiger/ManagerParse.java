/*
 * Turns one ManagerDef element into a generated manager class by handing a backend a model of each
 * query method the manager uses. generate() reads and checks the ManagerDef's Id and Type, then
 * creates a type mapper and a manager backend by reflection from the package the frontend names.
 * classMembers() marks the QueryDefs referenced by the manager's Query children in the frontend.
 * queryMethods() then pulls those marked defs back out one at a time and sends each to a parser
 * for its Language. Those parsers validate the def's children, register the element types they
 * return in two shared collections, and call queryMethodModel on the backend. After all queries
 * are done, the collections go to the backend through initializeRegistry, then finish() is called;
 * abort() is called if any of these steps fails.
 */
package com.valmeren.tools.tiger;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

public class ManagerParse extends ClassGen
{
    private String elementName;
    private String typeName;
    private String idName;
    private IManager backend;
    /**
     * Maps a Return Element to a backend type name; only the BaanSQL path uses it, and the DLL
     * paths keep the raw element text.
     */
    private IDataType backendTypeMapper;
    /**
     * Set of returned element type names, stored with each name as both key and value; it is
     * filled while queries are parsed and read by backend.initializeRegistry.
     */
    private Hashtable registrationTypes = new Hashtable();
    /**
     * Ordered list of returned element type names without duplicates; the BaanSQL and QueryByDLL
     * paths add to it and the BaanDLL path does not.
     */
    private Vector m_managedTypes = new Vector();
    /**
     * Lazily filled cache of the Class object used as the first parameter type of the backend
     * constructor.
     */
    static Class class$com$baan$b3$dom$Element;
    /**
     * Lazily filled cache of the Class object used as the second parameter type of the backend
     * constructor.
     */
    static Class class$com$valmeren$tools$tiger$Tiger;
    
    public ManagerParse(final Element sourceElement, final Tiger frontend) {
        super(sourceElement, frontend);
    }
    
    /**
     * Runs the whole generation for one ManagerDef. Every failure reaches the caller as a
     * GeneratorException, apart from an Error such as the NoClassDefFoundError that loadClass
     * throws.
     */
    public void generate() throws GeneratorException {
        this.idName = ClassGen.getIdName(this.sourceElement);
        this.typeName = ClassGen.getTypeName(this.sourceElement);
        ClassGen.checkAttributes(this.sourceElement, null);
        // Type is required. The Id is only checked against the reserved words, so an empty Id
        // passes here unless the empty string has been added to the reserved list.
        if (this.typeName.equals("")) {
            throw new GeneratorException("Missing 'Type=' attribute in <ManagerDef>");
        }
        if (ReservedWords.isReservedWord(this.idName)) {
            throw new GeneratorException(new StringBuffer().append("\"").append(this.idName).append("\" is a reserved word, please specify another Id=\"....\" for Type=\"").append(this.typeName).append("\"").toString());
        }
        // The backend classes are loaded from the package configured in the frontend
        try {
            // TigerDataType needs a public no-argument constructor in the backend package, and
            // TigerManager needs one that takes (Element, Tiger).
            this.backendTypeMapper = (IDataType)Class.forName(new StringBuffer().append(this.frontend.getBackendPackage()).append(".TigerDataType").toString()).newInstance();
            // The two class lookups fill the static caches on the first call only. The constructed
            // manager gets the same source element and frontend as this parser.
            this.backend = (IManager)Class.forName(new StringBuffer().append(this.frontend.getBackendPackage()).append(".TigerManager").toString()).getConstructor((ManagerParse.class$com$baan$b3$dom$Element == null) ? (ManagerParse.class$com$baan$b3$dom$Element = loadClass("com.garrarix.b3.dom.Element")) : ManagerParse.class$com$baan$b3$dom$Element, (ManagerParse.class$com$valmeren$tools$tiger$Tiger == null) ? (ManagerParse.class$com$valmeren$tools$tiger$Tiger = loadClass("com.valmeren.tools.tiger.Tiger")) : ManagerParse.class$com$valmeren$tools$tiger$Tiger).newInstance(this.sourceElement, this.frontend);
        }
        catch (NoSuchMethodException ex) {
            throw new GeneratorException(new StringBuffer().append("No such method: ").append(ex).toString());
        }
        catch (ClassNotFoundException ex) {
            throw new GeneratorException(new StringBuffer().append("Class not found: ").append(ex).toString());
        }
        catch (InstantiationException ex) {
            throw new GeneratorException(new StringBuffer().append("Instantiation error: ").append(ex).toString());
        }
        catch (IllegalAccessException ex) {
            throw new GeneratorException(new StringBuffer().append("Illegal access: ").append(ex).toString());
        }
        catch (InvocationTargetException ex) {
            // Only the constructor's own exception is reported, after a leading space, so the
            // message reads differently from the other reflection failures.
            throw new GeneratorException(new StringBuffer().append(" ").append(ex.getTargetException()).toString());
        }
        // The backend exists only from this point on, which is why abort() is called only for
        // failures inside this block and not for failures while it was being created.
        try {
            this.backend.initialize();
            this.classMembers();
            // This must follow classMembers(), because the query parsers called from there are
            // what fill both collections; called earlier, it would receive them empty.
            this.backend.initializeRegistry(this.registrationTypes, this.m_managedTypes);
            this.backend.finish();
        }
        catch (GeneratorException ex) {
            // The backend is told to abort before the exception is passed on unchanged; any other
            // exception is wrapped below using its toString().
            this.backend.abort();
            throw ex;
        }
        catch (Exception ex) {
            this.backend.abort();
            throw new GeneratorException(ex.toString());
        }
    }
    
    /**
     * Each Query child names a QueryDef by its trimmed text, and an unknown name stops generation.
     * Known ones are set to state 1 in the frontend, which is the state queryMethods() looks for.
     * A null from findSiblings means no Query children, and queryMethods() still runs.
     */
    private void classMembers() throws GeneratorException {
        final ElementEnumeration siblings = DOMUtils.findSiblings(this.sourceElement, "Query");
        if (siblings != null) {
            while (siblings.hasMoreElements()) {
                final Element element = (Element)siblings.nextElement();
                ClassGen.checkAttributes(element, null);
                final String queryName = DOMUtils.getTextValue(element).trim();
                if (this.frontend.getQueryDef(queryName) == null) {
                    throw new GeneratorException(new StringBuffer().append("Missing <QueryDef> for <Query>").append(DOMUtils.getTextValue(element).trim()).append("</Query>").toString());
                }
                this.frontend.setQueryDef(queryName, 1);
            }
        }
        this.queryMethods();
    }
    
    /**
     * The loop keeps going until nextQueryDef(1) returns null. Each def is set to state 2 after
     * its method has been modelled. The key used here is the def's Id attribute, while
     * classMembers() used the Query element's text.
     */
    private void queryMethods() throws GeneratorException {
        Element element;
        while ((element = this.frontend.nextQueryDef(1)) != null) {
            final String idName = ClassGen.getIdName(element);
            this.query(element);
            this.frontend.setQueryDef(idName, 2);
        }
    }
    
    /**
     * Checks the shared QueryDef attributes and then dispatches on Language. Language values are
     * matched exactly and case-sensitively, so for example "baansql" is rejected with the list of
     * allowed values.
     */
    private void query(final Element element) throws GeneratorException {
        ClassGen.checkAttributes(element, null);
        final String attribute = element.getAttribute("Language");
        final String typeName = ClassGen.getTypeName(element);
        final String idName = ClassGen.getIdName(element);
        if (typeName.equals("")) {
            throw new GeneratorException("Missing 'Type=' attribute in <QueryDef>");
        }
        if (ReservedWords.isReservedWord(idName)) {
            throw new GeneratorException(new StringBuffer().append("\"").append(idName).append("\" is a reserved word; please specify another Id=\"....\" for Type=\"").append(typeName).append("\"").toString());
        }
        if (attribute.equals("")) {
            throw new GeneratorException(new StringBuffer().append("Missing 'Language=' attribute for <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (attribute.equals("BaanDLL")) {
            this.baanDLLQueryMethod(element);
        }
        else if (attribute.equals("BaanSQL")) {
            this.baanSQLQueryMethod(element);
        }
        else {
            if (!attribute.equals("QueryByDLL")) {
                throw new GeneratorException(new StringBuffer().append("Language for <QueryDef Type=\"").append(typeName).append("\"> should be 'BaanSQL', 'BaanDLL' or 'QueryByDLL'").toString());
            }
            this.queryByDLLMethod(element);
        }
    }
    
    /**
     * Parses a BaanSQL QueryDef. QueryText and Parameters are required. Return and Layout are
     * optional, and each child tag may appear at most once. Layout text must name a def known to
     * the frontend.
     */
    private void baanSQLQueryMethod(final Element element) throws GeneratorException {
        boolean returnsIterator = false;
        Element returnElement = null;
        Element returnTypeElement = null;
        Element parametersElement = null;
        String queryText = null;
        String layoutName = null;
        String elementTypeName = null;
        String returnTypeName = null;
        Element layoutDef = null;
        // Always zero, so the vector argument passed to the backend is false on this path.
        final int vectorFlag = 0;
        final String typeName = ClassGen.getTypeName(element);
        final String idName = ClassGen.getIdName(element);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            final int nodeType = node.getNodeType();
            // A node of type 1 is handled as an element. Node types 3 and 8 are skipped, and any
            // other node type is rejected below.
            if (nodeType == 1) {
                final Element child = (Element)node;
                ClassGen.checkAttributes(child, null);
                final String tagName = child.getTagName();
                if (tagName.equals("QueryText")) {
                    // Only a non-empty earlier QueryText counts as a duplicate, so a blank
                    // QueryText followed by a real one is accepted, and the second one replaces
                    // the first.
                    if (queryText != null && !queryText.equals("")) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <QueryText> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    queryText = filterQueryText(DOMUtils.getTextValue(child));
                }
                else if (tagName.equals("Parameters")) {
                    if (parametersElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Parameters> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    parametersElement = child;
                }
                else if (tagName.equals("Return")) {
                    if (returnElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    returnElement = child;
                    // Only the Element child of Return is kept. A Return with no Element child
                    // leaves the query without a return type instead of raising an error.
                    returnTypeElement = DOMUtils.findElement(returnElement, "Element");
                }
                else {
                    if (!tagName.equals("Layout")) {
                        throw new GeneratorException(new StringBuffer().append("Illegal tag name '").append(tagName).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    if (layoutName != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Layout> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    layoutName = DOMUtils.getTextValue(child).trim();
                    layoutDef = this.frontend.getLayoutDef(layoutName);
                    if (layoutDef == null) {
                        throw new GeneratorException(new StringBuffer().append("Reference to unknown <Layout>").append(layoutName).append("</Layout> in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                }
            }
            else if (nodeType != 3 && nodeType != 8) {
                throw new GeneratorException(new StringBuffer().append("Illegal element '").append(node.getNodeValue()).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
            }
        }
        // Captured before the checks below. It is true only when Return held an Element child.
        final boolean hasReturnType = returnTypeElement != null;
        if (queryText == null || queryText.equals("")) {
            throw new GeneratorException(new StringBuffer().append("Missing <QueryText> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (parametersElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Parameters> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (returnTypeElement != null) {
            ClassGen.checkAttributes(returnTypeElement, null);
            returnTypeName = DOMUtils.getTextValue(returnTypeElement).trim();
            // The element type name comes from the backend mapper, not from the raw text. The raw
            // text is only handed to the mapper.
            elementTypeName = this.backendTypeMapper.getTypeName(returnTypeElement, returnTypeName);
            final String attribute = returnTypeElement.getAttribute("Occurs");
            // Any valid Occurs value gives a multi-valued result. For example, <Element
            // Occurs="ZeroOrMore">Order</Element> gives the return type "Iterator" and sets
            // returnsIterator; with no Occurs the return type is the mapped name for Order.
            if (!attribute.equals("")) {
                if (!attribute.equals("ZeroOrMore") && !attribute.equals("OneOrMore")) {
                    throw new GeneratorException(new StringBuffer().append("Illegal 'Occurs=\"").append(attribute).append("\"' in <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                }
                returnTypeName = "Iterator";
                returnsIterator = true;
            }
            else {
                returnTypeName = elementTypeName;
            }
        }
        // With a return type, two method models are built: first one that returns the element type
        // or Iterator (last-but-one flag false), then one that always returns "BaanSQLQuery" with
        // that flag true. Without a Return element, only the second one is built, and its element
        // type is null.
        if (hasReturnType) {
            this.registerBusinessElementSymbol(elementTypeName);
            this.registerManagedType(elementTypeName);
            this.backend.queryMethodModel("BaanSQL", idName, queryText, vectorFlag != 0, returnsIterator, parametersElement, null, null, elementTypeName, returnTypeName, layoutDef, false, hasReturnType);
        }
        this.backend.queryMethodModel("BaanSQL", idName, queryText, vectorFlag != 0, returnsIterator, parametersElement, null, null, elementTypeName, "BaanSQLQuery", layoutDef, true, hasReturnType);
    }
    
    /**
     * Parses a BaanDLL QueryDef. Return with an Element child, DLL, Method and Parameters are all
     * required, and each may appear only once. If several are missing, the missing Return is
     * reported first.
     */
    private void baanDLLQueryMethod(final Element element) throws GeneratorException {
        boolean returnsVector = false;
        Element returnElement = null;
        Element returnTypeElement = null;
        Element parametersElement = null;
        Element methodElement = null;
        String dllName = null;
        // Always null, so no query text is passed to the backend on this path.
        final String queryText = null;
        final String typeName = ClassGen.getTypeName(element);
        final String idName = ClassGen.getIdName(element);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            final int nodeType = node.getNodeType();
            if (nodeType == 1) {
                final Element child = (Element)node;
                final String tagName = child.getTagName();
                ClassGen.checkAttributes(child, null);
                if (tagName.equals("DLL")) {
                    // As with QueryText, only a non-empty earlier DLL name counts as a duplicate.
                    if (dllName != null && !dllName.equals("")) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <DLL> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    dllName = DOMUtils.getTextValue(child).trim();
                }
                else if (tagName.equals("Method")) {
                    if (methodElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Method> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    methodElement = child;
                }
                else if (tagName.equals("Parameters")) {
                    if (parametersElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Parameters> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    parametersElement = child;
                }
                else {
                    if (!tagName.equals("Return")) {
                        throw new GeneratorException(new StringBuffer().append("Illegal tag name '").append(tagName).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    if (returnElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    returnElement = child;
                    returnTypeElement = DOMUtils.findElement(returnElement, "Element");
                }
            }
            else if (nodeType != 3 && nodeType != 8) {
                throw new GeneratorException(new StringBuffer().append("Illegal element '").append(node.getNodeValue()).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
            }
        }
        if (returnTypeElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Return> tag in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (dllName == null || dllName.equals("")) {
            throw new GeneratorException(new StringBuffer().append("Missing <DLL> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (methodElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Method> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (parametersElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Parameters> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (returnTypeElement != null) {
            ClassGen.checkAttributes(returnTypeElement, null);
            final String elementTypeName = DOMUtils.getTextValue(returnTypeElement).trim();
            final String attribute = returnTypeElement.getAttribute("Occurs");
            String returnTypeName;
            // A valid Occurs value gives "Vector" and sets the vector flag, while the iterator
            // flag stays false. For example, Occurs="OneOrMore" with element text Item makes the
            // backend model a method that returns Vector, with element type Item.
            if (!attribute.equals("")) {
                if (!attribute.equals("ZeroOrMore") && !attribute.equals("OneOrMore")) {
                    throw new GeneratorException(new StringBuffer().append("Illegal 'Occurs=\"").append(attribute).append("\"' in <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                }
                returnTypeName = "Vector";
                returnsVector = true;
            }
            else {
                returnTypeName = elementTypeName;
            }
            // The type is added to the registration set only. Unlike the other two languages, it
            // is not added to the managed-type list.
            this.registerBusinessElementSymbol(elementTypeName);
            this.backend.queryMethodModel("BaanDLL", idName, queryText, returnsVector, false, parametersElement, dllName, methodElement, elementTypeName, returnTypeName, null, false, false);
        }
    }
    
    /**
     * Parses a QueryByDLL QueryDef. The children it accepts and requires are the same as for
     * BaanDLL, but the missing ones are reported in the order Return, Parameters, DLL, Method.
     * Repeated Occurs values give an Iterator, as in BaanSQL.
     */
    private void queryByDLLMethod(final Element element) throws GeneratorException {
        boolean returnsIterator = false;
        Element returnElement = null;
        Element returnTypeElement = null;
        Element parametersElement = null;
        Element methodElement = null;
        String dllName = null;
        // Always zero, so the vector argument is false on this path.
        final int vectorFlag = 0;
        final String typeName = ClassGen.getTypeName(element);
        final String idName = ClassGen.getIdName(element);
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            final int nodeType = node.getNodeType();
            if (nodeType == 1) {
                final Element child = (Element)node;
                final String tagName = child.getTagName();
                ClassGen.checkAttributes(child, null);
                if (tagName.equals("DLL")) {
                    if (dllName != null && !dllName.equals("")) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <DLL> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    dllName = DOMUtils.getTextValue(child).trim();
                }
                else if (tagName.equals("Method")) {
                    if (methodElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Method> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    methodElement = child;
                }
                else if (tagName.equals("Parameters")) {
                    if (parametersElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Parameters> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    parametersElement = child;
                }
                else {
                    if (!tagName.equals("Return")) {
                        throw new GeneratorException(new StringBuffer().append("Illegal tag name '").append(tagName).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    if (returnElement != null) {
                        throw new GeneratorException(new StringBuffer().append("Duplicate <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
                    }
                    returnElement = child;
                    returnTypeElement = DOMUtils.findElement(returnElement, "Element");
                }
            }
            else if (nodeType != 3 && nodeType != 8) {
                throw new GeneratorException(new StringBuffer().append("Illegal element '").append(node.getNodeValue()).append("' in <QueryDef Type=\"").append(typeName).append("\">").toString());
            }
        }
        if (returnTypeElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Return> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (parametersElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Parameters> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (dllName == null || dllName.equals("")) {
            throw new GeneratorException(new StringBuffer().append("Missing <DLL> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        if (methodElement == null) {
            throw new GeneratorException(new StringBuffer().append("Missing <Method> in <QueryDef Type=\"").append(typeName).append("\">").toString());
        }
        ClassGen.checkAttributes(returnTypeElement, null);
        // The element type is the trimmed raw text and is not passed through the backend mapper.
        final String elementTypeName = DOMUtils.getTextValue(returnTypeElement).trim();
        final String attribute = returnTypeElement.getAttribute("Occurs");
        String returnTypeName;
        if (!attribute.equals("")) {
            if (!attribute.equals("ZeroOrMore") && !attribute.equals("OneOrMore")) {
                throw new GeneratorException(new StringBuffer().append("Illegal 'Occurs=\"").append(attribute).append("\"' in <Return> tag in  <QueryDef Type=\"").append(typeName).append("\">").toString());
            }
            returnTypeName = "Iterator";
            returnsIterator = true;
        }
        else {
            returnTypeName = elementTypeName;
        }
        this.registerBusinessElementSymbol(elementTypeName);
        this.registerManagedType(elementTypeName);
        // No query text and no layout are passed, and both trailing flags are false.
        this.backend.queryMethodModel("QueryByDLL", idName, null, vectorFlag != 0, returnsIterator, parametersElement, dllName, methodElement, elementTypeName, returnTypeName, null, false, false);
    }
    
    /**
     * Turns query text into a single line: each CR and LF becomes a space, and only the ends are
     * trimmed. For example, "SELECT a\r\nFROM t\n" becomes "SELECT a  FROM t", with the two spaces
     * inside kept.
     */
    private static String filterQueryText(final String s) {
        return s.replace('\n', ' ').replace('\r', ' ').trim();
    }
    
    /**
     * The null check comes first because a Hashtable does not accept null keys. A name that is
     * already present is left alone.
     */
    private void registerBusinessElementSymbol(final String s) {
        if (s != null && !this.registrationTypes.containsKey(s)) {
            this.registrationTypes.put(s, s);
        }
    }
    
    /**
     * A null name is ignored. The contains check keeps the list free of duplicates and in
     * first-seen order, and it scans the list linearly.
     */
    private void registerManagedType(final String s) {
        if (s == null || this.m_managedTypes.contains(s)) {
            return;
        }
        this.m_managedTypes.addElement(s);
    }
    
    /**
     * A missing class is turned into a NoClassDefFoundError. Being an Error, it is not caught by
     * the exception handlers in generate().
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
