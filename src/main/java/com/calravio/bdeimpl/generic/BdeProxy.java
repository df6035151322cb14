package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;
import com.valmeren.services.datatypes.XMLNode;
import com.valmeren.xml.dom.ElementImpl;
import com.valmeren.xml.dom.TextImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.StringTokenizer;

/**
 * Proxy over one BDE element tree that records pending work in attributes: actionType on
 * compounds, key and changed on leaves. The prepareFor methods turn that into a request tree.
 */
public class BdeProxy extends BusinessDataEntityImpl
{
    private final static String ATTR_KEY = "key";
    private final static String ATTR_ACTIONTYPE = "actionType";

    private final static String 	ATTR_VALUE_CHANGE = "change";
    private final static String 	ATTR_VALUE_CREATE = "create";
    private final static String 	ATTR_VALUE_DELETE = "delete";

    /**
     * Create a new BDEProxy based on an existing XML Document
     */
    public BdeProxy( Element elem ) {
      super( elem );
    }

     /**
     * Create a new BusinessDataEntiry (Proxy) based on a name
     */
    public BdeProxy( String name ) {
      super(name);
    }

    /**
     * Adds an object below this one
     */
    public void createComponent( BdeProxy proxy ) throws BdeImplException {
      //fails if the component or one of its ancestors is already set to be deleted
      proxy.searchForActionType(ATTR_VALUE_DELETE, ATTR_VALUE_CREATE);
      //need to drop root into this proxy
      super.addBde(proxy);
      //need to set actiontype
      proxy.setAttribute(ATTR_ACTIONTYPE, ATTR_VALUE_CREATE );
    }

    /**
     * Adds an object below this one
     */
    public void changeComponent( BdeProxy proxy ) throws BdeImplException {
      //fails if the component or one of its ancestors is already set to be deleted or created
      proxy.searchForActionType(ATTR_VALUE_DELETE, ATTR_VALUE_CHANGE);
      // Change is refused when the proxy or any ancestor is already marked delete or create, so a
      // node keeps at most one of these marks.
      proxy.searchForActionType(ATTR_VALUE_CREATE, ATTR_VALUE_CHANGE);
      //need to drop root into this proxy
      super.addBde(proxy);
      //need to set actiontype
      proxy.setAttribute(ATTR_ACTIONTYPE, ATTR_VALUE_CHANGE );
    }

    /**
     * Deletes an object which is new (and never returned by Show)
     */
    public void deleteComponent( BdeProxy proxy ) throws BdeImplException {
      //add to tree
      super.addBde(proxy);
      //need to set actiontype
      proxy.setAttribute(ATTR_ACTIONTYPE, ATTR_VALUE_DELETE);
    }

    /**
     * Deletes an object which already exists (and is returned by Show)
     */
    public void deleteExistingComponent( BdeProxy proxy ) throws BdeImplException {
      //fails if the component or one of its ancestors is already set to be changed or created
      proxy.searchForActionType(ATTR_VALUE_CHANGE, ATTR_VALUE_DELETE);
      // Delete of an existing component is refused when the proxy or any ancestor is marked change
      // or create.
      proxy.searchForActionType(ATTR_VALUE_CREATE, ATTR_VALUE_DELETE);
      // A component read back by Show is often already a child of this root, and adding it again
      // would place it in the tree twice. A detached root has no parent and is added below.
      if (super.getRoot().equals(proxy.getRoot().getParentNode()))
      {
        //means this component is already a child of this object and doesnt need to be added
      } else {
      	//need to drop root into this proxy
      	super.addBde(proxy);
      }
      proxy.setAttribute(ATTR_ACTIONTYPE, ATTR_VALUE_DELETE);
    }

    /**
     * getComponent(<componentName>)
     */
    public BdeProxy getComponent( String componentName ) throws BdeImplException {
      final NodeList nl = super.getRoot().getElementsByTagName( componentName );

      if( nl.getLength() == 0 ) {
        throw new BdeImplException( "No matching component found for tag: " + componentName );
      } else {
        // Only the first match is returned, and the search covers all descendants, not only direct
        // children. The new proxy shares the element, so changes made through it show up in this
        // tree.
        return new BdeProxy( (Element)nl.item( 0 ));
      }
    }

    /**
     * getStringComponent(<componentName>)
     */
    public String getComponentAsString( String componentName ) throws BdeImplException {
      // Throws the same exception as getComponent when the tag is absent.
      return XMLNode.FromXmlNode2String( getComponent(componentName).getRoot() );
    }

    /**
     * isSet( <componentName> )
     */
    public boolean hasComponent( String componentName ) {
      // Searches all descendants, so a tag nested at any depth counts as present.
      if (super.getRoot().getElementsByTagName( componentName ).getLength() == 0) {
        return false;
      } else {
        return true;
      }
    }

    /**
     * listComponents( <componentName> )
     */
    public BdeProxyIterator listComponents( String componentName ) {
        final NodeList nl = super.getRoot().getElementsByTagName( componentName );
        return new BdeProxyIterator( nl );
    }

    /**
     * Sets the value of component in a proxy
     */
    public void setValue(String componentName, String value) throws BdeImplException
    {
      // An empty attribute means no actionType is set. Only then is it defaulted to change, so an
      // existing create or delete mark is kept.
      Element tempRoot = super.getRoot();
      //also need to set the actiontype to change - if not set
      if (tempRoot.getAttribute(ATTR_ACTIONTYPE).length() == 0)
        super.getRoot().setAttribute(ATTR_ACTIONTYPE, ATTR_VALUE_CHANGE);
      // The true flag marks the leaf as changed, and getAllChanges later keeps only changed or key
      // leaves.
      super.setValueandMark(componentName, value, true);
    }

    /**
     * Marks the primary keys for the set methods to work
     */
    private void markPrimaryKeys( String primaryKeys ) {
        final Element root = super.getRoot();

        final HashSet pkSet = new HashSet();

        // Keys are dotted paths from the root name, split on ';'. For example
        // "Order.id;Order.line.no" gives two entries, and empty tokens are skipped.
        final StringTokenizer st = new StringTokenizer( primaryKeys, ";" );

        while( st.hasMoreElements() ) {
            pkSet.add( st.nextElement() );
        }

        // The root name starts the path, so each key must begin with the root tag.
        processLayerMarkPrimaryKeys( pkSet, root, root.getNodeName() );
    }


    /**
     * Called on a BDE before a Delete is executed. <br>
     * Calls markPrimaryKeys and keeps only the key values.
     */
    public void prepareForDelete(String primaryKeys) throws BdeImplException {
        // Marking must come first because the loop below keeps only children with key="true".
        markPrimaryKeys(primaryKeys);

        final Element root = getRoot();
        final NodeList children = root.getChildNodes();

        final Element newRoot = new ElementImpl(root.getNodeName());

        // Only direct children are looked at, so keys inside compounds are dropped from a delete
        // request. Each child is cast to Element, so text between elements would fail here.
        for (int i = 0; i < children.getLength(); i++) {
            Element e = (Element) children.item(i);

            if (e.getAttribute(ATTR_KEY).equals("true")) {
                //only include if the key is true
                String tag = e.getNodeName();
                // An empty key leaf has no first child and fails here.
                String value = e.getFirstChild().getNodeValue();

                newRoot.appendChild(new ElementImpl(tag)).appendChild(new TextImpl(value));
            }
        }

        // The delete request holds only the root name and its top-level key values.
        replaceContent(newRoot);
    }

    /**
     * Called on a BDE before a Change is executed. <br>
     * Calls markPrimaryKeys && getAllChanges and replaces the content of the
     * proxy with the result.
     */
    void prepareForChange( String primaryKeys ) throws BdeImplException {
        // Keys are marked first so key leaves survive getAllChanges even when they are unchanged.
        markPrimaryKeys( primaryKeys );
        Element elemForReturn = getAllChanges( super.getRoot(), true);
        replaceContent(elemForReturn);
    }

    /**
     * Called on a BDE before a Create is executed. <br>
     * Checks that no component in the tree has an actionType other than create
     * and strips the administration.
     */
   void prepareForCreate() throws BdeImplException {
      final Element root = getRoot();
      // Fails before anything is stripped, so a rejected create leaves the marks in place.
      checkAllComponentsForActionTypeCreate(root);
      stripAllAdministration(root, true);
    }

    /**
     * Called on a BDE before a specific method is executed. <br>
     * All administration is stripped.
     */
    void prepareForSpecific() {
        stripAllAdministration();
    }


    /**
     * Called on a BDE before a publish or subscribe method is executed. <br>
     * Calls getPublishControl passing a pointer to the BdesRoot &&
     * an ArrayList of Attributes
     */
    BdeProxy prepareForPublish( ArrayList attrs ) {
        // Builds a new tree and leaves this proxy unchanged.
        return new BdeProxy(getPublishControl(getRoot(), attrs));
    }

    /**
     * Context : PublishList, SubscribeList, PublishChanges, SubscribeEvent <br>
     * 1. keep only the leaf elements whose tag is listed in the ArrayList <br>
     * 2. leave the value out if it is the null marker <br>
     * 3. return ELEMENT
     */
    private Element getPublishControl( Element e, ArrayList sa ) {
        // Only direct children are scanned, and compound children are never copied.
        Element elemForReturn = new ElementImpl( e.getNodeName() );

        final NodeList children = e.getChildNodes();

        for( int i = 0; i < children.getLength(); i++ ) {
            Element curElem = (Element)children.item( i );
            String eleTag = curElem.getNodeName();

            // The list holds tags, so sa.contains compares the child's tag name.
            if( sa.contains( eleTag ) ) {
                //checking to see if this node is the leaf
                if( curElem.getFirstChild() instanceof Text || curElem.getFirstChild() == null) {
                    //now need to get the first child (the actual value in the BDE tag)
                    String eleText = "";

                    if (curElem.getFirstChild() != null) {
                        eleText = curElem.getFirstChild().getNodeValue();
                    }

                    Node nd = elemForReturn.appendChild( new ElementImpl( eleTag ) );

                    // A leaf holding this marker is sent empty, with no text node.
                    if (!"_#_N_U_L_L_#_".equals( eleText ))
                      nd.appendChild( new TextImpl( eleText ) );

                }
            }
        }

        return elemForReturn; //now return the element
    }

    /**
     * Context : Change <br>
     * 1. keep only the leaves which are changed==true or key==true <br>
     * 2. keep only the compounds which have an actionType, copying the actionType <br>
     * 3. return ELEMENT
     */
    private Element getAllChanges(Element element, boolean isRootElement) {
        final Element elemForReturn;
        // The root is always kept and its actionType is not copied. A nested compound with no
        // actionType is dropped along with everything below it.
        if (!isRootElement) {
          final String actionType = element.getAttribute( ATTR_ACTIONTYPE );
          if (actionType.length() == 0) return null;
          elemForReturn = new ElementImpl(element.getNodeName());
          elemForReturn.setAttribute(ATTR_ACTIONTYPE, actionType);
        } else {
          elemForReturn = new ElementImpl(element.getNodeName());
        }

        final NodeList children = element.getChildNodes();

        for (int i = 0; i < children.getLength(); i++) {
            Element curElem = (Element) children.item(i);
            // A leaf is an element whose first child is text or that has no child at all.
            if ( (curElem.getFirstChild() instanceof Text) || (curElem.getFirstChild() == null)) {

                //check if curelement is changed or if its key==true
               if ( curElem.getAttribute("changed").equals("true") || curElem.getAttribute("key").equals("true") ) {
                    String tag = curElem.getNodeName(); //get name of leaf
                    String value="";
                    // An empty leaf is sent with an empty text value.
                    if(curElem.getFirstChild()!=null) value = curElem.getFirstChild().getNodeValue(); //text node or null

                    elemForReturn.appendChild(new ElementImpl(tag)).appendChild(new TextImpl(value));
                }
            } else {
            //the curelement is a compound
            Element returnedElem = getAllChanges((Element)children.item(i), false);
            if ( null != returnedElem ) {
              elemForReturn.appendChild(returnedElem);
              }
            }
        }
        return elemForReturn;
    }

    void replaceContent(Element elem) {
      // Swaps the whole tree. Earlier proxies returned by getComponent still point into the old
      // tree.
      super.setRoot(elem);
    }

    void stripAllAdministration() {
      stripAllAdministration(getRoot(), true);
    }

    /**
     * Purpose: Strip out all actionType, key and changed attributes
     */
    private void stripAllAdministration(Element element, boolean isRootElement) {
        final NodeList children = element.getChildNodes();
        // The root only loses actionType here. The recursion passes true again, so nested
        // compounds lose it too.
        if (isRootElement)
          element.removeAttribute(ATTR_ACTIONTYPE);
        for (int i = 0; i < children.getLength(); i++) {
            Element curElem = (Element) children.item(i);
            //check if curelement is a leaf
            if ( (curElem.getFirstChild() instanceof Text) || (curElem.getFirstChild() == null)) {
                curElem.removeAttribute("key");
                curElem.removeAttribute("changed");
            } else {
              //is a compound
              stripAllAdministration(curElem, isRootElement);
            }
        }
    }

    /**
     * Recursive function, called at each iterration on a BDE
     */
    private void processLayerMarkPrimaryKeys( HashSet primaryKeys, Element e, String path ) {
      final NodeList nl = e.getChildNodes();

      for( int i=0; i<nl.getLength(); i++ ) {
        Element curElem = (Element)nl.item( i );
        String tag = curElem.getNodeName();
        // Only leaves can be keys. Compounds extend the dotted path and are searched further down.
        if ( (curElem.getFirstChild() instanceof Text) || (curElem.getFirstChild() == null) ) {
          if( primaryKeys.contains( path+"."+tag ) )
            curElem.setAttribute( ATTR_KEY, "true" );
         } else {
           processLayerMarkPrimaryKeys( primaryKeys, (Element)curElem, path+"."+tag );
         }
      }
    }


    /**
     * Searches up the Proxy to see if type is already set as the actiontype
     * of the root or one of its ancestors
     */
    private void searchForActionType(String searchType, String replaceType) throws BdeImplException {
       // Check each ancestral node of the record for the given actionType.
       Element tempRoot = getRoot();
       // Walks up to the document top via getParentNode, so marks on ancestors outside the proxy
       // also count.
       while (tempRoot != null) {
         if (tempRoot.getAttribute("actionType").equals(searchType)) {
          throw new BdeImplException("Invalid '" + replaceType + "' Operation, '" +
                                      getRootName() + "' is already set to be " + searchType + "d");
         }
         // Assumes every ancestor is an Element. A Document parent would fail this cast.
         tempRoot = (Element)tempRoot.getParentNode();
       }
       tempRoot = getRoot();
    }

    /**
     * Function to check for any actionTypes within a BDE
     */
    private void checkAllComponentsForActionTypeCreate(Element element) throws BdeImplException {
      final NodeList children = element.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        Element curElem = (Element) children.item(i);
        //check if curelement is a leaf or attribute tag
        if ( ! ( (curElem.getFirstChild() instanceof Text) || (curElem.getFirstChild() == null)) ) {
          //is a compound
          String actionType = curElem.getAttribute(ATTR_ACTIONTYPE);
          // create and unmarked compounds are accepted, and anything else rejects the whole
          // create.
          if ( actionType.equals(ATTR_VALUE_CREATE) )  {
          } else if ( actionType.length() == 0 ) {
            //do nothing
          } else {
            throw new BdeImplException("Cannot Create, a '" + curElem.getNodeName() + "' is set to be " + actionType + "d");
          }
          // The check goes all the way down, even below compounds already marked create.
          checkAllComponentsForActionTypeCreate(curElem);
        }
      }
    }
    /**
     * Purpose: Get the value of a tag which is a complex type
     */
    public BdeProxy getComplexValue(String tag) throws BdeImplException {

        final NodeList nl = super.getRoot().getElementsByTagName( tag );

        if( nl.getLength() == 0 ) {
          throw new BdeImplException( "No matching component found for tag: " + tag );
        } else {
          return new BdeProxy( (Element)nl.item( 0 ));
        }
    }

    /**
     * Purpose: sets the value of a tag which is complex
     */
    public void setComplexValue(String tag, BdeProxy bde) throws BdeImplException {
      // When the tag is absent, getComplexValue throws and bde is added as a new child instead.
      // Any other exception also falls back to adding.
      try {
        // The rename happens before the lookup, so bde is renamed even when it ends up being
        // added.
        bde.setRootName(tag);
        getComplexValue(tag).replaceContent(bde.getRoot());
      } catch (Exception e) {
          super.addBde(bde);
        }
      }
}
