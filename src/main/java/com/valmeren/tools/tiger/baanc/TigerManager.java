/*
 * Generates a script source file for one manager module from an XML export-filter definition. The
 * constructor opens the output file, or runs without one when no output directory is set.
 * `initialize` writes the header and a `Create` function. `queryMethodModel` and `queryMethod`
 * then write one function per query definition: a parameter list from `<Element>` children,
 * DLL-call or SQL-query setup, parameter registration, an optional layout tree, and either an
 * iterator or a loop over dataset tuples. `generateLayout` recurses over nested `<Layout>`
 * children and shares two hashtables through the recursion, one so each query constructor is
 * appended once and one to stop recursive layouts. `finish` closes the file, while `abort` closes
 * it and deletes it.
 */
package com.valmeren.tools.tiger.baanc;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IManager;
import com.valmeren.tools.tiger.Tiger;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

public class TigerManager extends ClassGen implements IManager {

   /**
    * Type names from `getDataType` with a `TigerDataType` that the generator handles specially;
    * `XML_NODE` is also written literally as the type of the first parameter of each generated
    * query function.
    */
   static final String XML_NODE          = "xmlNode";
   static final String XML_DATE          = "xmlDate";
   static final String XML_DATETIME      = "xmlDateTime";
   static final String XML_BIN_BASE64    = "xmlBinBase64";
   static final String XML_NODE_PRIMAL   = "xmlNodePrimal";

   String               elementName;
   /**
    * Type name of the export filter, used only in error messages about illegal parameter scopes.
    */
   String               typeName;
   /**
    * Id of the export filter; every generated function is named from the module prefix plus this
    * id, and it is the first parameter name of functions written by `queryMethod`.
    */
   String               idName;
   /**
    * Shared helper that supplies the header, module prefix, namespace and content license, and
    * checks identifiers.
    */
   BaancGen             m_generator;
   /**
    * Path of the opened output file, or null when there is no output directory; `abort` deletes
    * this path.
    */
   String               m_fileName;

   public TigerManager(Element exportFilters, Tiger tiger) throws GeneratorException {
      super(exportFilters, tiger);
      idName = getIdName(exportFilters);
      typeName = getTypeName(exportFilters);
      m_generator = new BaancGen(exportFilters, tiger);
      // The id is checked before the file name is built from it, so the check runs before any file
      // is opened.
      m_generator.checkValidIdentifier(idName);

      if (tiger.getOutputDirectory() != null) {
         // No separator is inserted, so directory "out/", namespace "ab" and id "cust" give the
         // file "out/iabcust0".
         m_fileName = tiger.getOutputDirectory() + "i" + m_generator.getNamespace() + idName + "0";
         try {
            setOutputFile(new PrintWriter(new FileWriter(m_fileName)));
         } catch (Exception e) {
            // The writer is closed before rethrowing, so the failure surfaces as a
            // `GeneratorException` naming the file and the cause.
            closeOutputFile();
            throw new GeneratorException("Unable to open output file '" + m_fileName + "': " + e);
         }
      } else {
         // With no output directory, `m_fileName` stays null, so `abort` has no file to delete.
         m_fileName = null;
         setOutputFile(null);
      }
   }

   public void initialize() {
      // Writes the generated `Create` function, which returns a new manager handle. With a content
      // license, it first stores the handle, sets the license on it, then returns it.
      m_generator.GenerateHeader(this);
      println("#include <bic_tmboa>");
      println();
      println("function extern");
      println("long " + m_generator.getModulePrefix() + idName + ".Create()");
      println("{");
      // Paired with `DecrementIndentation` below so the function body is indented one level.
      IncrementIndentation();

      if (m_generator.getContentLicense() == null) {
         println("return (Manager.Create())");
      } else {
         println("long man");
         println("man = Manager.Create()");
         println("Manager.setContentLicense(man, \"" + m_generator.getContentLicense() + "\")");
         println("return (man)");
      }

      DecrementIndentation();
      println("}");
   }

   public void finish() {
      closeOutputFile();
   }

   public void abort() throws GeneratorException {
      // The writer is closed first so the file is released before it is deleted; only an exception
      // from `delete` becomes a `GeneratorException`.
      closeOutputFile();
      if (m_fileName != null) {
         try {
            new File(m_fileName).delete();
         } catch (Exception e) {
            throw new GeneratorException("Unable to delete file '" + m_fileName + "': " + e);
         }
      }
   }

   /**
    * Continues a parameter list that the caller has already opened with the leading xmlNode
    * argument, so each emitted parameter starts with a comma on a new tab-indented line. A null
    * enumeration adds no parameters.
    */
   public void generateQueryParameters(Element parent) throws GeneratorException {
      ElementEnumeration e = DOMUtils.findSiblings(parent, "Element");
      if (e != null) {
         for (; e.hasMoreElements();) {
            Element ele = (Element) e.nextElement();
            checkAttributes(ele, null);
            String elementName = DOMUtils.getTextValue(ele).trim();
            m_generator.checkValidIdentifier(elementName);
            String scope = ele.getAttribute("Scope");
            // An empty Scope counts as In. The comparisons are case-sensitive, so Scope="in"
            // reaches the exception branch.
            if (scope.equals("") || scope.equals("In") || scope.equals("InOut")) {
               Element elDef = frontend.getElementDef(elementName);
               println(",");
               print("\t");
               generateQueryParameter(elDef, elementName);
            } else if (scope.equals("Out")) {
               // Out parameters are not passed as arguments
            } else {
               throw new GeneratorException("Illegal Scope=\"" + scope + "\" in <QueryDef Type=\"" + typeName
                  + "\">  in <Element>" + elementName + ". Legal scope values are: In/InOut/Out");
            }
         }
      }
   }

   private void generateQueryParameter(Element elDef, String elementName) throws GeneratorException {
      // Without an element definition, the raw element text is used as the argument name.
      String argName = elDef != null ? getIdName(elDef) : elementName;
      String type = getDataType(elDef, elementName, new TigerDataType());
      // String-like inputs are declared const. Base64 data is declared as a string because the
      // caller receives it as text, and the primal node type becomes "const xmlNode"; other types
      // pass through unchanged.
      if (type.equals("string"))
         type = "const string";
      if (type.equals(XML_BIN_BASE64))
         type = "const string";
      if (type.equals(XML_NODE_PRIMAL))
         type = "const xmlNode";      
      checkAttributes(elDef, null);
      // An element whose name resolves to empty yields no argument and raises an error instead.
      if (!argName.equals(""))
         print(type + " a_" + argName);
      else
         throw new GeneratorException("Invalid <Element> tag");
   }

   /**
    * Emits one registration call per `<Element>` under the given node. Base64 and primal-node
    * inputs are first converted into a local string named "_a_<id>", which
    * `generateAddQueryParameter` then passes as the value.
    */
   private void generateAddQueryParameters(Element queryLayoutOrParams, boolean sqlQueryNotDll,
      boolean checkCreateParameters) throws GeneratorException {
      ElementEnumeration e = DOMUtils.findSiblings(queryLayoutOrParams, "Element");
      if (e != null) {
         if (checkCreateParameters) {
            // In constructor mode the registrations are wrapped in a runtime test of the
            // constructor's `createParameters` argument, so they run only when the constructor is
            // called with true.
            println("if (createParameters = true) then");
            IncrementIndentation();
         }
         for (; e.hasMoreElements();) {
            Element ele = (Element) e.nextElement();
            String elementName = DOMUtils.getTextValue(ele).trim();
            String scope = ele.getAttribute("Scope");
            Element elDef = frontend.getElementDef(elementName);
            String type = getDataType(elDef, elementName, new TigerDataType());
            // The conversion is skipped for Out parameters and in constructor mode, because
            // neither passes the argument's value.
            if (type.equals(XML_NODE_PRIMAL) && !scope.equals("Out") && !checkCreateParameters) {
               String argName = elDef != null ? getIdName(elDef) : elementName;
               println("string _a_" + argName + "(1) based");
               println("long r");
               println("r = XMLNode.FromNodetoString(a_" + argName + ", _a_" + argName + ")");
               generateAddQueryParameter(elDef, elementName, scope, sqlQueryNotDll, checkCreateParameters);
            } else if (type.equals(XML_BIN_BASE64) && !scope.equals("Out") && !checkCreateParameters) {
               String argName = elDef != null ? getIdName(elDef) : elementName;
               println("string _a_" + argName + "(1) based");
               println("long r");
               println("r = ByteArray.Base64StringFromByteArray(a_" + argName + ", _a_" + argName + ")");
               generateAddQueryParameter(elDef, elementName, scope, sqlQueryNotDll, checkCreateParameters);
            } else {
               generateAddQueryParameter(elDef, elementName, scope, sqlQueryNotDll, checkCreateParameters);
            }
         }
         if (checkCreateParameters) {
            DecrementIndentation();
            println("endif");
         }
      }
   }

   /**
    * Emits a single registration line. `sqlQueryNotDll` chooses between SQL-query calls, which
    * accept only In scope, and DLL-call calls, which carry a direction and a length.
    */
   private void generateAddQueryParameter(Element elDef, String elementName, String scope, boolean sqlQueryNotDll,
      boolean checkCreateParameters) throws GeneratorException {
      // Collect attributes
      String argName = elDef != null ? getIdName(elDef) : elementName;
      // Without a definition, both the data name and the DCD type fall back to the element name,
      // and the related column and length become empty.
      String dataName = elDef != null ? getTypeName(elDef) : elementName;
      String dataType = elDef != null ? getDCDType(elDef) : elementName;
      String relatedColumn = elDef != null ? getRelatedColumn(elDef) : "";     
      String length = elDef != null ? getLength(elDef) : "";     
      String bdlType = getDataType(elDef, elementName, new TigerDataType());
      String xlateObject = "";
      if (bdlType.equals("string")) {
         xlateObject = "const string";
      }

      if (!argName.equals("")) {
         String valParam;
         // The generated `_CreateConstructor` function has no "a_" arguments to read, so
         // constructor mode registers an empty string literal as the value.
         if (checkCreateParameters)
            valParam = "\"\"";
         else {
            // Value conversion by type: datetime goes through `utc2xmlDateTime`, date through
            // `numdays2xmlDate`, and string is passed as is. Base64 and primal node use the
            // converted "_a_" local, and anything else is wrapped in `str$`, so a long argument
            // "qty" becomes "str$(a_qty)".
            if (bdlType.equals(XML_DATETIME))
               valParam = "BusinessElement.utc2xmlDateTime(a_" + argName + ")";
            else if (bdlType.equals(XML_DATE))
               valParam = "BusinessElement.numdays2xmlDate(a_" + argName + ")";
            else if (bdlType.equals("string"))
               valParam = "a_" + argName;
            else if (bdlType.equals(XML_BIN_BASE64) || bdlType.equals(XML_NODE_PRIMAL) )
               valParam = "_a_" + argName;
            else
               valParam = "str$(a_" + argName + ")";
         }
         // True when the caller has SQL query text, which sends the parameter down the SQL-query
         // branch.
         if (sqlQueryNotDll) {
            if (scope.equals("") || scope.equals("In")) {
               // An XML node parameter is passed whole. Other parameters get name, value and DCD
               // type, plus the related column when one is defined, otherwise an empty string.
               if (bdlType.equals(XML_NODE))
                  println("BaanSQLQuery.addParameter(query, a_" + argName + ");");
               else
                  if (relatedColumn.equals(""))
                     println("BaanSQLQuery.addParameter(query, \"" + dataName + "\", " + valParam + ", \""
                              + dataType + "\", \"\")");
                  else
                     println("BaanSQLQuery.addParameter(query, \"" + dataName + "\", " + valParam + ", \""
                        + dataType + "\", \"" + relatedColumn + "\")");
            } else
               throw new GeneratorException("Illegal Scope=\""
                  + scope
                  + "\" for parameter '"
                  + argName
                  + "' in BaanSQL <QueryDef>; Only Scope=\"In\" is allowed which is also the default.");
         } else {
             // The length is written as a quoted literal, or as an empty literal when the
             // definition has none.
             String lengthParam;
             if (length.equals(""))
 	            lengthParam = "\"\"";
             else lengthParam = "\"" + length + "\"";
             
             // The direction is the lowercased scope, so "InOut" becomes "inout" and an empty
             // Scope gives "". Out parameters are registered without a value, and an Out XML node
             // uses the "elements" slot with no DCD type.
             if (scope.equals("Out"))
               if (bdlType.equals(XML_NODE))
                  println("BaanDLLCall.addParameter(query, \"" + dataName + "\", \"" + scope.toLowerCase()
                     + "\", "+"\"\", \"elements\", \"\", \"\")");   // XML_NODE no corresponding BDL type
               else
                  println("BaanDLLCall.addParameter(query, \"" + dataName + "\", \"" + scope.toLowerCase() + "\", \""
                     + dataType + "\", \"\", " + lengthParam + ", \"\") ");
            else if (bdlType.equals(XML_NODE))
               println("BaanDLLCall.addParameterElement(query, a_" + argName + ", \"" + scope.toLowerCase()
                  + "\", \"\", \"elements\"" +  ", \"\")");   // BDL type does not matter
            else
               println("BaanDLLCall.addParameter(query, \"" + dataName + "\", \"" + scope.toLowerCase() + "\", \""
                  + dataType + "\", \"\", "
                  + lengthParam
                  + ", " + valParam + ")");
         }
      } else
         throw new GeneratorException("Invalid <Element> tag");
   }

   /**
    * Emits the `setMethod` call for a DLL query. The `<Method>` element's text names the method,
    * and its Scope decides the return: empty means no return value, and Out returns the DCD type
    * or, for an XML node, "elements" plus the instance-of argument.
    */
   private void generateBaanDLLCallSetMethod(Element methodNode, String instanceOf) throws GeneratorException {
      String methodname = DOMUtils.getTextValue(methodNode).trim();
      String returnDataType = "";
      String returnDataName = "";
      String instanceofX = "";
      Element methodDef = frontend.getElementDef(methodname);
      String argName = methodDef != null ? getIdName(methodDef) : methodname;
      String dataName = methodDef != null ? getTypeName(methodDef) : methodname;
      String dataType = methodDef != null ? getDCDType(methodDef) : methodname;
      // Unlike the other lookups, the fallback name passed here is `argName`; it equals the method
      // name only when no definition exists.
      String bdlType = getDataType(methodDef, argName, new TigerDataType());
      String scope = methodNode.getAttribute("Scope");
      if (scope.equals(""))
      	; // no return value
	  else if (scope.equals("Out")) {
         if (!bdlType.equals(XML_NODE)) {
            returnDataType = dataType;
         } else {
            returnDataName = "elements";
            instanceofX = instanceOf;
         }
      } else
         throw new GeneratorException("Only Scope=\"Out\" allowed for <Method> " + methodname);

      // The four-argument form is used only when `instanceofX` is empty. `queryMethodModel` passes
      // the two-character literal `""` rather than an empty string, so an XML node return there
      // still takes the five-argument form.
      if (instanceofX.equals(""))
         println("BaanDLLCall.setMethod(query, \"" + methodname + "\", \"" + returnDataType + "\", \""
            + returnDataName + "\")");
      else
         println("BaanDLLCall.setMethod(query, \"" + methodname + "\", \"" + returnDataType + "\", \""
            + returnDataName + "\", " + instanceofX + ")");
   }

   /**
    * Validates the query id and instance-of name, then dispatches on the query type. BaanDLL and
    * BaanSQL go to `queryMethod`, QueryByDLL writes its own extern function here, and any other
    * type produces only two blank lines.
    */
   public void queryMethodModel(String queryType, String idName, String query, boolean collection, boolean notmanaged,
      Element param, String dllName, Element method, String instanceOf, String valueObject, Element layoutNode,
      boolean createQuery, boolean inNestedQuery) throws GeneratorException {
      m_generator.checkValidIdentifier(idName);
      if (instanceOf != null)
         m_generator.checkValidIdentifier(instanceOf);
      if (queryType.equals("BaanDLL") || queryType.equals("BaanSQL"))
         queryMethod(
            idName,
            query,
            collection,
            notmanaged,
            param,
            dllName,
            method,
            instanceOf,
            valueObject,
            layoutNode,
            createQuery,
            inNestedQuery);
      else {
         if (queryType.equals("QueryByDLL")) {
            println("");
            println("function extern");
            // Unlike `queryMethod`, the leading xmlNode parameter here is named after the query
            // id, not the module id.
            print("xmlNode " + m_generator.getModulePrefix() + this.idName + "." + idName + "(" + XML_NODE + " " + idName);
            generateQueryParameters(param);
            println(")");
            println("{");
            IncrementIndentation();
            if (collection) {
               println("long result = Vector.create();");
            }
            println("long query");
            println("query = QueryByDLL.createQueryByDLL()");
            println("QueryByDLL.setDLL(query, \"" + dllName + "\")");
            // The empty-string literal is passed as text, so the generated call receives "" as its
            // instance-of argument.
            generateBaanDLLCallSetMethod(method, "\"\"");
            println("BaanSQLQuery.setId(query, \"" + idName + "\")");
            // `query != null` selects SQL-style registration, and `createQuery` selects the
            // constructor form with empty values.
            generateAddQueryParameters(param, query != null, createQuery);
            // Unmanaged queries return an iterator over the query, leaving matching to the
            // run-time iterator.
            if (notmanaged) {
               println("long iterator");
               println("iterator = Iterator.Create(query, "
                  + idName
                  + ", Manager.getPrimaryBackend("
                  + idName
                  + "), "
                  + getInstanceOfName(instanceOf)
                  + ")");
               println("return (iterator)");
            } else {
               // Managed queries fetch a dataset and walk its tuples, keeping originals that match
               // the instance-of type. A collection gathers every match into the vector; otherwise
               // the first match is returned, or 0 when none matches.
               println("long dataset");
               println("dataset = Manager.retrieveData(" + idName.toLowerCase() + ", query)");
               println("long tuple");
               println("tuple = dataset.getFirstTuple(dataset)");
               println("long original");
               println("while (tuple)");
               IncrementIndentation();
               println("original = tuple.getOriginal(tuple)");
               println("if (BusinessElement.instanceof(original, " + getInstanceOfName(instanceOf) + ") = True) then");
               if (collection) {
                  println("\tVector.addElement(result,original);");
               } else {
                  println("\treturn (original)");
               }
               println("endif");
               println("tuple = tuple.getNextTuple(tuple)");
               DecrementIndentation();
               println("endwhile");
               if (collection) {
                  println("return (result)");
               } else {
                  println("return (0)");
               }
            }
            DecrementIndentation();
            println("}");
         }

         println("");
         println("");
      }
   }

   /**
    * Writes one of two functions. With `createQuery` it writes a non-extern
    * `<id>_CreateConstructor(long createParameters)` that builds the SQL query, sets its id,
    * declares parameters, builds the layout tree and returns the query handle. Otherwise it writes
    * the extern query function, which gets its query from that constructor, registers real
    * argument values, and returns an iterator or the scanned results.
    */
   public void queryMethod(String idName, String query, boolean collection, boolean notmanaged, Element params,
      String dllName, Element method, String instanceOf, String valueObject, Element layoutNode, boolean createQuery,
      boolean inNestedQuery) throws GeneratorException {
      println();
      if (createQuery) {
         println("function");
         println("xmlNode " + m_generator.getModulePrefix() + this.idName + "." + idName + "_CreateConstructor"
            + "(long createParameters)");
      } else {
         println("function extern");
         print("xmlNode " + m_generator.getModulePrefix() + this.idName + "." + idName + "(" + XML_NODE + " " + this.idName);
         generateQueryParameters(params);
         println(")");
      }
      println("{");

      IncrementIndentation();

      if (!createQuery) {
         if (collection) {
            println("long result = Vector.create();");
         }
      }

      // A DLL name sets up a DLL call, and the instance-of name is passed to `setMethod` for XML
      // node returns.
      if (dllName != null) {
         println("long query");
         println("query = BaanDLLCall.createBaanDLLCall()");
         println("BaanDLLCall.setDLL(query, \"" + dllName + "\")");
         generateBaanDLLCallSetMethod(method, getInstanceOfName(instanceOf));
      }

      if (query != null) {
         if (createQuery) {
            println("long query");
            println("query = BaanSQLQuery.createBaanSQLQuery()");
            // Long query text is split across generated lines. Before each character whose index
            // modulo 180 is 179, a closing quote, concatenation, newline, tab and opening quote
            // are inserted. A 400-character query is therefore split before indexes 179 and 359,
            // into pieces of 179, 180 and 41 characters. Text of exactly 180 characters is left
            // whole.
            int lineMaxLength = 180;
            if (query.length() > lineMaxLength) {
               StringBuffer buffer = new StringBuffer();
               for (int i = 0; i < query.length(); i++) {
                  if (i % lineMaxLength == lineMaxLength - 1)
                     buffer.append("\" &\n\t\"");
                  buffer.append(query.charAt(i));
               }
               query = buffer.toString();
            }
            println("BaanSQLQuery.setQueryText(query, \"" + query + "\")");
         } else {
            // The extern function reuses the generated constructor with false, which skips the
            // constructor's empty-value parameter block so the registrations that follow supply
            // the real argument values.
            println("long query");
            println("query = "
               + m_generator.getModulePrefix()
               + this.idName
               + "."
               + idName
               + "_CreateConstructor(false)");
         }
      }

      // The id is set only in the constructor, so the extern function gets it through the
      // constructor call.
      if (createQuery)
         println("BaanSQLQuery.setId(query, \"" + idName + "\")");

      generateAddQueryParameters(params, query != null, createQuery);      

      // The layout tree is built only inside the constructor, which lets nested layouts reference
      // other queries' constructors.
      if (layoutNode != null && createQuery)
         generateLayout(layoutNode, false, false, this.idName, null, null);
      
      // Client side query parameters ($param)
      if (query != null && query.indexOf('$') != -1) {
         // In constructor mode nothing is emitted here, and `inNestedQuery` being false raises an
         // exception. The extern function instead emits `processClientSideParameters` so '$'
         // parameters are resolved at run time.
         if (createQuery) {
            if (!inNestedQuery)
               throw new GeneratorException("Use of Client Side Query Paramenters ($param) not allowed in nested Query <QueryDef Type=\""
                  + this.idName + "\" Nested=\"True\">"); 
         } else
            println("BaanSQLQuery.processClientSideParameters(query)");
      }
      
      // The ending follows the same three-way choice as `queryMethodModel`: an iterator, a dataset
      // scan, or, for the constructor, the query handle itself.
      if (!createQuery && notmanaged) {
         println("long iterator");
         println("iterator = Iterator.Create(query, "
            + this.idName
            + ", Manager.getPrimaryBackend("
            + this.idName
            + "), "
            + getInstanceOfName(instanceOf)
            + ")");
         println("return (iterator)");
      } else if (!createQuery) {
         println("long dataset");
         println("dataset = Manager.retrieveData(" + this.idName.toLowerCase() + ", query)");
         println("long tuple");
         println("tuple = dataset.getFirstTuple(dataset)");
         println("long original");
         println("while (tuple)");
         IncrementIndentation();
         println("original = tuple.getOriginal(tuple)");
         println("if (BusinessElement.instanceof(original, " + getInstanceOfName(instanceOf) + ") = True) then");
         if (collection) {
            println("\tVector.addElement(result,original);");
         } else {
            println("\treturn (original)");
         }
         println("endif");
         println("tuple = tuple.getNextTuple(tuple)");
         DecrementIndentation();
         println("endwhile");
         if (collection) {
            println("return (result)");
         } else {
            println("return (0)");
         }
      } else {
         println("return (query)");
      }
      DecrementIndentation();
      println("}");
   }

   /**
    * Gives the generated instance-of argument. With an element definition it is the quoted data
    * type name; without one it is a call to the named module's `type()` function, so "Order"
    * becomes "<prefix>Order.type()".
    */
   private String getInstanceOfName(String typeName) {
      Element elDef = frontend.getElementDef(typeName);
      String elementId = elDef != null ? getIdName(elDef) : typeName;
      String elementDataName = elDef != null ? getTypeName(elDef) : typeName;
      boolean overloadedIDName = (elDef == null);

      if (overloadedIDName)
         return m_generator.getModulePrefix() + elementId + ".type()";
      else
         return "\"" + elementDataName + "\"";
   }

   /**
    * The first call (null tables) creates both tables, records the root query so nested layouts
    * naming it do not append its constructor, and clears `queryName` so the root layout gets no
    * `setConstructor` call. It also declares the layout variables. Nested calls only set
    * `rootLayout` to the current layout, so each child is created under its parent.
    */
   private void generateLayout(Element layoutNode, boolean referenceLayout, boolean aggregationLayout, String queryName,
      Hashtable queryConstructorsArg, Hashtable visitedLayoutsArg) throws GeneratorException {
      String idName = getIdName(layoutNode);
      String typeName = getTypeName(layoutNode);
      checkAttributes(layoutNode, null);

      if (queryConstructorsArg == null) {
         queryConstructorsArg = new Hashtable();
         visitedLayoutsArg = new Hashtable();
         // don't add the root query again
         queryConstructorsArg.put(queryName, queryName);
         queryName = null;
         println("long layout");
         println("long rootLayout");
         println("layout = BaanSQLQuery.createLayout(query)");
         println("rootLayout = layout");
      } else {
         println("rootLayout = layout");
      }

      generateLayoutDetails(idName, typeName, referenceLayout, aggregationLayout, queryName, queryConstructorsArg);

      // Visits are keyed by the layout definition node. A definition reached again still has its
      // own layout created, but its children are not expanded, which ends recursion for
      // self-referencing layouts.
      boolean firstVisitedLayout = visitedLayoutsArg.get(layoutNode) == null;
      if (firstVisitedLayout) {
         visitedLayoutsArg.put(layoutNode, layoutNode);
      }

      // See if already visited: Recursive type definitions.
      if (firstVisitedLayout) { // avoids infinite loops if recursive type

         // Foreach: Generate nested 'Layout's
         for (Node node = layoutNode.getFirstChild(); node != null; node = node.getNextSibling()) {
            short type = node.getNodeType();
            // DOM node type codes: 1 is an element, 3 text and 8 a comment; any other node kind is
            // rejected.
            if (type == 1) { // element node
               Element elem = (Element) node;
               String name = elem.getTagName();

               if (!name.equals("Layout"))
                  throw new GeneratorException("Illegal tag name '" + name + "' in <Layout> in <LayoutDef Type=\""
                     + typeName + "\">");

               checkAttributes(elem, null);
               String nestedLayoutName = DOMUtils.getTextValue(elem).trim();
               // Reference
               String referenceLayoutStr = elem.getAttribute("Reference");
               // Reference must be "True", "False" or absent, and only "True" marks the nested
               // layout as a reference.
               if (!referenceLayoutStr.equals("True") && !referenceLayoutStr.equals("False")
                  && !referenceLayoutStr.equals(""))
                  throw new GeneratorException("Illegal attribute: Reference=\"" + referenceLayoutStr
                     + "\" in <Layout>" + nestedLayoutName + "</Layout> in  <LayoutDef Type=\"" + typeName + "\">. "
                     + "Expected Reference=\"True\" or Reference=\"False\"");

               // Try to find nested layout...
               Element baseTypeElem = frontend.getLayoutDef(nestedLayoutName);
               if (baseTypeElem == null)
                  throw new GeneratorException("Reference to unknown <Layout>" + nestedLayoutName
                     + "</Layout> in  <LayoutDef Type=\"" + typeName + "\">");

               // Recurse nested layout..
               boolean referenceLayout2 = referenceLayoutStr.equals("True");

               // Aggregation
               String related2 = ClassGen.getRelatedColumn(baseTypeElem);
               // A nested layout whose definition has a related column is marked as an alias.
               boolean aggregationLayout2 = !related2.equals("");

               // Query/Constructor
               String nestedQueryName = elem.getAttribute("Query").trim();
               if (nestedQueryName.equals(""))
                  nestedQueryName = null;

               // Each nested layout is emitted inside its own brace block.
               println("{");
               IncrementIndentation();
               generateLayout(baseTypeElem, referenceLayout2, aggregationLayout2, nestedQueryName,
                  queryConstructorsArg, visitedLayoutsArg);
               DecrementIndentation();
               println("}");
            } else if (type == 3 || type == 8) { // text or comment node
               // Skip
            } else
               throw new GeneratorException("Illegal element '" + node.getNodeName() + "'  <LayouttDef Type=\""
                  + typeName + "\">");
         }
      }

      // Moves back to the parent layout, so the next sibling is created under the same parent.
      println("layout = layout.getParentLayout(layout)");
   }

   /**
    * Creates the layout with its type name and adds the reference and alias flags as requested.
    * For a named query it resolves the definition or throws, registers it as a candidate, and sets
    * "#<name>" as the constructor.
    */
   public void generateLayoutDetails(String idName, String typeName, boolean referenceLayout, boolean aggregationLayout,
      String queryName, Hashtable queryConstructorsArg) throws GeneratorException {
      println("layout = layout.createLayout(rootLayout, " + "\"" + typeName + "\")");

      if (referenceLayout)
         println("layout.setReference(layout, true)");

      if (aggregationLayout)
         println("layout.setAlias(layout, true)");

      if (queryName != null) {
         Element queryDef = frontend.getQueryDef(queryName);
         if (queryDef == null)
            throw new GeneratorException("Reference to unknown 'Query=" + queryName + "' in  <Layout>" + idName
               + "</Layout>");
         addCandidateQuery(queryDef);

         // generate call to the constructor.
         println("layout.setConstructor(layout, \"#" + queryName + "\")");

         // This is to avoid intializing the same contructor more then once
         if (queryConstructorsArg.get(queryName) == null) {
         	  queryConstructorsArg.put(queryName, queryName);
            println("BaanSQLQuery.appendConstructor(query, " + m_generator.getModulePrefix() + this.idName + "."
               + queryName + "_CreateConstructor(true))");
         }
      }
   }

   public void initializeRegistry(Hashtable elementDefs, Vector layoutDefs) {
   }

   /**
    * Adds the definition to the frontend when it is not yet known, then calls `setQueryDef` with
    * the query's id and 1.
    */
   private void addCandidateQuery(Element queryElem) throws GeneratorException {
      if (frontend.getQueryDef(queryElem) == null)
         frontend.putQueryDef(queryElem);

      String name = getIdName(queryElem);
      frontend.setQueryDef(name, 1);
   }
}
