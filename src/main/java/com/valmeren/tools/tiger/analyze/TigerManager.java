package com.valmeren.tools.tiger.analyze;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.valmeren.tools.tiger.ClassGen;
import com.valmeren.tools.tiger.GeneratorException;
import com.valmeren.tools.tiger.IManager;
import com.valmeren.tools.tiger.Tiger;
import com.valmeren.xml.util.DOMUtils;
import com.valmeren.xml.util.ElementEnumeration;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Checks query, method and layout definitions and registers the queries that layouts reference; it
 * writes no code.
 */
public class TigerManager extends ClassGen implements IManager
{
  String elementName;
  String typeName;
  String idName;
  
   /**
    * TigerManager constructor.
    * 
    * @param e Element.
    * @param frontend Tiger.
    */
   public TigerManager(Element e,Tiger frontend) throws GeneratorException
   {
      super(e,frontend);
      this.idName   = getIdName(e);
      this.typeName = getTypeName(e);
   }
   
   /**
    * Initialize
    */
   public void initialize()
   {
   }

  /**
   * Append a queryMethod.
   * 
   * @param modelName Name of Model.
   * @param queryName Name of Query.
   * @param queryData Query Data.
   * @param useWhereClause Use Where clause.
   * @param useOrderClause Use Order clause.
   * @param queryDef Query definition element.
   * @param methodData Method data.
   * @param methodName Method element.
   * @param methodType Method interface.
   * @param methodScope Method scope.
   * @param layout Layout Definition Element.
   * @param isNested Nested.
   * @param allow true if client side query parameters are allowed in a nested query
    * @exception GeneratorException
    */
  public void queryMethodModel(String modelName,
                               String queryName,
                               String queryData,
                               boolean useWhereClause,
                               boolean useOrderClause,
                               Element queryDef,
                               String methodData,
                               Element methodName,
                               String methodType,
                               String methodScope,
                               Element layout,
                               boolean isNested,
                               boolean allow) throws GeneratorException
   {
    // Only the models "BaanDLL", "BaanSQL" and "QueryByDLL" are handled; any other model name
    // passes without any check.
    if ( modelName.equals("BaanDLL")||modelName.equals("BaanSQL"))
        queryMethod(queryName,queryData, 
                    useWhereClause, 
                    useOrderClause, 
                    queryDef, 
                    methodData, 
                    methodName, 
                    methodType, 
                    methodScope, 
                    layout, 
                    isNested, 
                    allow);
    else if (modelName.equals("QueryByDLL"))
       	{
		// A nested query skips the per-parameter scope check that generateQueryParameters does;
		// the method scope and the added parameters are still checked.
		if (isNested)
			{
			generateBaanDLLCallSetMethod(methodName);
			generateAddQueryParameters(queryDef, (queryData != null), isNested);
			}
		else
			{
			generateQueryParameters(queryDef);
         	generateBaanDLLCallSetMethod(methodName);
          	generateAddQueryParameters(queryDef, (queryData != null), isNested);
			}
		}
    }

    
  
   /**
    * Append a queryMethod.
    * 
    * @param queryName Name of Query.
    * @param queryData Query Data.
    * @param useWhereClause Use Where clause.
    * @param useOrderClause Use Order clause.
    * @param queryDef Query definition element.
    * @param methodData Method data.
    * @param methodName Method element.
    * @param methodType Method interface.
    * @param methodScope Method scope.
    * @param layout Layout Definition Element.
    * @param isNested Nested.
    * @param allow true if client side query parameters are allowed in a nested query
    * @exception GeneratorException
    */
   public void queryMethod(String queryName,
                           String queryData,
                           boolean useWhereClause,
                           boolean useOrderClause,
                           Element queryDef,
                           String methodData,
                           Element methodName,
                           String methodType,
                           String methodScope,
                           Element layout,
                           boolean isNested,
                           boolean allow) throws GeneratorException
   {
      // Nested queries skip the parameter scope check here too, matching the QueryByDLL branch.
      if (!isNested)
         generateQueryParameters(queryDef);
   
      // The method element is checked only when method data is present.
      if (methodData != null)
         generateBaanDLLCallSetMethod(methodName);
   
      // Non-null query data means every parameter must have an empty or "In" scope.
      generateAddQueryParameters(queryDef, (queryData != null), isNested);
   
      // The layout walk runs only for nested queries, so a layout on a top-level query is ignored.
      if (layout != null)
      {
         /* Layout elements need promotion only if a nested query is generated  */
         if (isNested)
            generateLayout(layout, false, false, queryName, null, null);
      }
   
      // A "$" in the query data marks a client-side parameter; a nested query accepts it only when
      // allow is true.
      if (queryData != null && queryData.indexOf('$') != -1)
      {
         /* Use of client side query parameters not allowed in nested queries   */
         if (isNested && !allow)
            throw new GeneratorException(
                  "Use of Client Side Query Parameters ($param) not allowed in nested Query " +
                  "<QueryDef Type=\"" + queryName + "\" Nested=\"True\">");
      }
   }

   /**
    * NOP.
    */
   public void finish()
   {
   }

   /**
    * Abort.
    */
   public void abort()
   {
   }

   /**
    * Validate the query parameters defined for the query <b>MODEL</b> /
    * <b>METHOD</b> combination.
    *
    * @param querydef the query definition element
    * @exception GeneratorException a generator exception occurred
    */
   public void generateQueryParameters(Element querydef) throws GeneratorException
   {
      ElementEnumeration e = DOMUtils.findSiblings(querydef, "Element");

      if (e != null)
      {
         while (e.hasMoreElements())
         {
            Element elem = (Element) e.nextElement();
            checkAttributes(elem, null);

            String idName = DOMUtils.getTextValue(elem).trim();
            String scope = elem.getAttribute("Scope");

            // An empty scope counts as "In". "Out" is accepted but skipped, and any other value
            // fails.
            if (scope.equals("") || scope.equals("In") || scope.equals("InOut"))
            {
               // The definition can be null; generateQueryParameter then falls back to the text
               // name.
               Element elemdef = frontend.getElementDef(idName);

               generateQueryParameter(elemdef, idName);
            }

            else if (!scope.equals("Out"))
            {
               throw new GeneratorException(
                     "Illegal Scope=\"" +
                     scope + "\" in <QueryDef Type=\"" + typeName + "\">  in <Element>" +
                     idName + ". Legal scope values are: In/InOut/Out");
            }
         }
      }
   }

   /**
    * Validate one query parameter for the query <b>MODEL</b> / <b>METHOD</b>
    * combination.
    *
    * @param elemdef element definition
    * @param name element name
    * @exception GeneratorException a generator exception occurred
    */
   private void generateQueryParameter(Element elemdef, String name) throws GeneratorException
   {
      String idName = null;

      if (elemdef != null)
         idName = getIdName(elemdef);

      else
         idName = name;

      // This runs with elemdef possibly null, before the empty-name check below.
      checkAttributes(elemdef, null);

      
         // An empty id fails only when there is no definition and the element text is blank, or
         // the definition's id is empty.
         if (idName.equals(""))
         {
            throw new GeneratorException("Invalid <Element> tag");
         }
       
   }

   /**
    * Validate all the query parameters that are added for the query
    * <b>MODEL</b> / <b>METHOD</b> combination.
    *
    * @param querydef the query definition element
    * @param addQueryData add additional query data
    * @param isNestedQuery the query is a nested query
    * @exception GeneratorException a generator exception occurred
    */
   private void generateAddQueryParameters(Element querydef, boolean addQueryData,
                                           boolean isNestedQuery)
           throws GeneratorException
   {
      ElementEnumeration e = DOMUtils.findSiblings(querydef, "Element");

      if (e != null)
      {
         while (e.hasMoreElements())
         {
            Element elem = (Element) e.nextElement();
            String idName = DOMUtils.getTextValue(elem).trim();
            String scope = elem.getAttribute("Scope");
            Element elemdef = frontend.getElementDef(idName);

            generateAddQueryParameter(elemdef, idName, scope, addQueryData, isNestedQuery);
         }
      }
   }

   /**
    * Validate one query parameter that is added for the query <b>MODEL</b> /
    * <b>METHOD</b> combination.
    *
    * @param elemdef the parameter element definition
    * @param name element name
    * @param scope the element scope (IN , OUT, INOUT) or an empty string
    * @param addQueryData add additional query data
    * @param isNestedQuery the query is a nested query
    * @exception GeneratorException a generator exception occurred
    */
   private void generateAddQueryParameter(Element elemdef, String name, String scope,
                                          boolean addQueryData, boolean isNestedQuery)
           throws GeneratorException
   {
      String idName = null;

      if (elemdef != null)
         idName = getIdName(elemdef);

      else
         idName = name;

      
         if (idName.equals(""))
         {
            throw new GeneratorException("Invalid <Element> tag");
         }
         // Query data demands "In" or an empty scope; "InOut" and "Out" fail. Without query data
         // any scope passes here.
         if (addQueryData && !scope.equals("") && !scope.equals("In"))
         {
            /* Only the In scope is allowed when query data is added */
            throw new GeneratorException(
                  "Illegal Scope=\"" +
                  scope + "\" for parameter '" + idName + "' in " +
                  "BaanSQL <QueryDef>; Only Scope=\"In\" is allowed " +
                  "which is also the default.");
         }

   }

   /**
    * Validate the scope of the method name element for the query
    * <b>MODEL</b> / <b>METHOD</b> combination.
    *
    * @param mname method name element
    * @exception GeneratorException a generator exception occurred
    */
   private void generateBaanDLLCallSetMethod(Element mname) throws GeneratorException
   {
      String method = DOMUtils.getTextValue(mname).trim();
      String scope = mname.getAttribute("Scope");

      // The method element may only have an empty scope or "Out".
      if (!scope.equals("") && !scope.equals("Out"))
      {
         throw new GeneratorException(
               "Only Scope=\"Out\"" +
               " allowed for  <Method> " + method);
      }
   }

   /**
    * Validate the &lt;Layout&gt; element and its referenced sub layouts, and
    * register the queries referenced by them.
    *
    * @param layout the &lt;Layout&gt; element in the case of an event
    * @param isReference layout is referenced
    * @param related column has information about the root source for this layout
    * @param scope the name of the query referenced by this layout, or null
    * @param queries hashtable to keep track of processed Nested queries within this scope
    * @param layouts hashtable to keep track of processed Layout elements within this scope
    * @exception GeneratorException a generator exception occurred
    */
   private void generateLayout(Element layout, boolean isReference, boolean related,
                               String scope, Hashtable queries, Hashtable layouts) throws

   GeneratorException
   {
      // These shadow the idName and typeName fields, so error messages name the layout being
      // walked, not the manager.
      String idName = ClassGen.getIdName(layout);
      String typeName = ClassGen.getTypeName(layout);
      boolean added = false;

      checkAttributes(layout, null);

      /* Base case */

      if (queries == null)
      {
         queries = new Hashtable();
         layouts = new Hashtable();

         /* This is a special case in that we make sure the layout and */

         /* its nested queries are added to the class of the method    */

         queries.put(scope, scope);
         scope = null;
      }

      generateLayoutDetails(idName, typeName, isReference, related, scope, queries);

      // The layouts table is keyed by element identity, so each layout's children are walked only
      // once. This stops endless recursion when layouts reference each other in a cycle.
      if (layouts.get(layout) == null)
      {
         added = true;
         layouts.put(layout, layout);
      }

      if (added)
      {
         for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling())
         {
            switch (n.getNodeType())
            {
            case Node.ELEMENT_NODE:

               Element elem = (Element) n;
               String name = elem.getTagName();

               if (name.equals("Layout"))
               {
                  checkAttributes(elem, null);

                  /* Get the text inside the Layout element */
                  String refer = DOMUtils.getTextValue(elem).trim();
                  // An empty Reference attribute is accepted and treated like "False".
                  String mode = elem.getAttribute("Reference");

                  /* For now we allow an empty mode attribute */
                  if (!mode.equals("True") && !mode.equals("False") && !mode.equals(""))
                  {
                     throw new GeneratorException(
                           "Illegal attribute: Reference=\"" +
                           mode + "\" in <Layout>" + refer + "</Layout> in  <LayoutDef Type=\"" +
                           typeName + "\">. Expected " + "Reference=\"True\" or Reference=\"False\"");
                  }
                  Element reflayout = frontend.getLayoutDef(refer);

                  if (reflayout != null)
                  {
                     /* Iterate processing all sub layouts */
                     boolean ref = mode.equals("True");
                     // A layout counts as related when its related-column attribute is not empty.
                     boolean rel = !getRelatedColumn(reflayout).equals("");
                     String query = elem.getAttribute("Query").trim();

                     // A blank Query attribute turns into null, so the sub-layout registers no
                     // query.
                     if (query.equals(""))
                        query = null;

                     generateLayout(reflayout, ref, rel, query, queries, layouts);
                  }
                  else
                  {
                     throw new GeneratorException(
                           "Reference to unknown <Layout>" +
                           refer + "</Layout> in  <LayoutDef Type=\"" + typeName + "\">");
                  }
               }
               else
               {
                  throw new GeneratorException(
                        "Illegal tag name '" +
                        name + "' in <Layout> in <LayoutDef Type=\"" + typeName + "\">");
               }
               break;

            // Comments and text between child Layout tags are ignored; any other node type fails.
            case Node.COMMENT_NODE:
               break;
            case Node.TEXT_NODE:
               break;

            default:
               throw new GeneratorException(
                     "Illegal element '" +
                     n.getNodeName() + "'  <LayouttDef Type=\"" + typeName + "\">");
            }
         }
      } /* if (added) */
   }

   /**
    * Register the query referenced by a layout, if any.
    *
    * @param idName the name id to be used
    * @param typeName the method type to be used
    * @param reference the identifier has reference relation to the root parameter
    * @param related the identifier has a related Column attribute in the case of an
    *            integer key
    * @param scope the name of the referenced query, or null
    * @param queries hashtable of the queries processed so far
    * @exception GeneratorException a generator exception occurred
    */
   public void generateLayoutDetails(String idName, String typeName, boolean reference,
                                     boolean related, String scope, Hashtable queries)
           throws GeneratorException
   {
      // A null scope means nothing is registered; a name that resolves to no query definition
      // fails.
      if (scope != null)
      {
         Element candidate = frontend.getQueryDef(scope);

         if (candidate != null)
         {
            /* Add candidate query */
            addCandidateQuery(candidate);

            // The queries table tracks names registered within this top-level walk; a name seen
            // again is not added twice.
            if (queries.get(scope) == null)
               queries.put(scope, scope);
         }
         else
         {
            throw new GeneratorException(
                  "Reference to unknown " +
                  "'Query=" + scope + "' in " +
                  " <Layout>" + idName + "</Layout>");
         }
      }
   }

   /**
    * Initialize registry NOP
    * 
    * @param personalityModels Hashtable
    * @param postponed Vector
    */
   public void initializeRegistry(Hashtable personalityModels, Vector postponed)
   {
   }
   
   /**
    * Register the query definition with the frontend and mark it for generation.
    * 
    * @param queryDef
    * @throws GeneratorException
    */
   private void addCandidateQuery(Element queryDef) throws GeneratorException
   {
      // The definition is stored with the frontend only if it is not there yet; the query is then
      // always marked with 1 by its id name.
      if (frontend.getQueryDef(queryDef) == null)
         frontend.putQueryDef(queryDef);
      String name = ClassGen.getIdName(queryDef);
      frontend.setQueryDef(name, 1);
   }
}
