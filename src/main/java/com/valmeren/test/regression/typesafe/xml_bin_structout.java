/*
 * Gives typed access to an "xml_bin_structout" business object that holds a binary child element,
 * an XML-node child element, and one attribute of each of those two types, all stored by the
 * BusinessObject base class. Child elements are read and written by member slot index plus a type
 * code, 11 for byte arrays ("bin.base64") and 12 for DOM nodes ("xml.node"). Attributes are read
 * and written by tag name. The static block registers the class and fills the shared tag-to-slot
 * table, which every constructor call hands to the base. retrieveMetadata builds a description of
 * the ten accessors and four members once and caches it.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

import org.w3c.dom.Node;

public class xml_bin_structout extends BusinessObject
{

  public xml_bin_structout ()
  {
    // Every instance shares the same static tables; the class array passed here is empty.
    super ( _TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false );
  }


  static final String _TAG_NAME = "xml_bin_structout";

  public byte[] getBinary01 ()
  {
    // Reads slot 0 with type code 11 and unwraps it as bytes; the same code 11 appears in this
    // member's metadata, so the two must change together.
    return getMemberElementPrimal (m_binary01, 11).getByteArray ();
  }
  
  public boolean hasBinary01 ()
  {
    // Presence is checked through the base's hasMethod using the slot index, not the tag name.
    return hasMethod (m_binary01);
  }  
  
  public void setBinary01 ( byte[] binary01 )
  {
    // The value is wrapped by PrimalVal.getInstance and stored in slot 0, with the tag name passed
    // along with the slot.
    setMemberBusinessElementPrimal (m_binary01, PrimalVal.getInstance (binary01), _TAG_binary01);
  }
  
  public Node getXmlnode01 ()
  {
    // Same pattern as getBinary01, but slot 1 with type code 12 unwrapped as a DOM Node.
    return getMemberElementPrimal (m_xmlnode01, 12).getXMLNode ();
  }
  
  public boolean hasXmlnode01 ()
  {
    return hasMethod (m_xmlnode01);
  }  
  
  public void setXmlnode01 ( Node xmlnode01 )
  {
    setMemberBusinessElementPrimal (m_xmlnode01, PrimalVal.getInstance (xmlnode01), _TAG_xmlnode01);
  }
  
  public byte[] getBinary_attr01 ()
  {
    // Attributes are looked up by tag name, so m_binary_attr01 is used only in the tag table and
    // the metadata, never by these accessors.
    return attributeToPrimalVal (_TAG_binary_attr01, 11).getByteArray ();
  }
  
  public void setBinary_attr01 ( byte[] binary_attr01 )
  {
    primalValToAttribute (PrimalVal.getInstance (binary_attr01), _TAG_binary_attr01);
  }  
  
  public boolean hasBinary_attr01 ()
  {
    // Unlike the element has-methods, this checks by attribute name.
    return hasAttribute (_TAG_binary_attr01);
  }  
  
  public Node getXmlnode_attr01 ()
  {
    return attributeToPrimalVal (_TAG_xmlnode_attr01, 12).getXMLNode ();
  }
  
  public void setXmlnode_attr01 ( Node xmlnode_attr01 )
  {
    primalValToAttribute (PrimalVal.getInstance (xmlnode_attr01), _TAG_xmlnode_attr01);
  }  
  
  

  public boolean hasXmlnode_attr01 ()
  {
    return hasAttribute (_TAG_xmlnode_attr01);
  }  
  
  /**
   * Tag names double as keys in s_elementsByTagName and as the names used in the metadata, so
   * renaming one means changing every use.
   */
  private static final String _TAG_binary01 = "binary01";
  private static final String _TAG_xmlnode01 = "xmlnode01";
  private static final String _TAG_binary_attr01 = "binary_attr01";
  private static final String _TAG_xmlnode_attr01 = "xmlnode_attr01";
  /**
   * Slot indices must match the positions in the members array built by retrieveMetadata and the
   * first int of each tag-table entry.
   */
  private static final int m_binary01 = 0;
  private static final int m_xmlnode01 = 1;
  private static final int m_binary_attr01 = 2;
  private static final int m_xmlnode_attr01 = 3;
  /**
   * Must equal the number of slots above; it sizes the tag table and is passed to the base
   * constructor.
   */
  private static final int s_memberCount = 4;
  private static final int s_vectorCount = 0;
  /**
   * Maps each tag name to an int array whose first entry is the member slot; it is filled once in
   * the static block.
   */
  private static final Dictionary s_elementsByTagName = new Hashtable (s_memberCount);
  private static final Class [] s_classElements = new Class [0];


  /**
   * Runs after the static fields above are initialized, because Java runs static initializers in
   * textual order, so the table and constants exist here.
   */
  static
  {
    // Registers the class under its tag name (given twice) and its fully qualified name, with no
    // further classes.
    BusinessObject.putBusinessObjectInfo (xml_bin_structout.class, new String [] {_TAG_NAME, _TAG_NAME, "com.valmeren.test.regression.typesafe.xml_bin_structout"}, new Class [0] );

    // All four entries have the form {slot, -1, -1}; only the slot differs.
    s_elementsByTagName.put (_TAG_binary01, new int [] { m_binary01, -1, -1 } );
    s_elementsByTagName.put (_TAG_xmlnode01, new int [] { m_xmlnode01, -1, -1 } );
    s_elementsByTagName.put (_TAG_binary_attr01, new int [] { m_binary_attr01, -1, -1 } );
    s_elementsByTagName.put (_TAG_xmlnode_attr01, new int [] { m_xmlnode_attr01, -1, -1 } );
  }
  
  
  /**
   * The body is empty; calling it only forces class initialization, which runs the static block
   * above.
   */
  static void initializeClass ()
  {
  }


  public static IBusinessObjectMetadata retrieveMetadata ()
  {
    // The first call builds the metadata and stores it in s_metadata; later calls return that same
    // object.
    if (s_metadata == null)
    {
      // Ten methods: get, has and set for each of the two elements (six), plus get and set for
      // each of the two attributes (four). There is no has entry for the attributes. Four members
      // match s_memberCount.
      IMethodMetadata[] methods = new IMethodMetadata [10] ;
      IMemberMetadata[] members = new IMemberMetadata [4] ;
      IMetadataFactory factory = BusinessObject.getMetadataFactory ();
      IPrimalObjectMetadata primalObjectMetadata = null
      ,pomOutGetBinary01 = null,resultOutGetBinary01 = null,pomInSetBinary01 = null
      ,pomOutGetXmlnode01 = null,resultOutGetXmlnode01 = null,pomInSetXmlnode01 = null
      ,pomOutGetBinary_attr01 = null,resultOutGetBinary_attr01 = null,pomInSetBinary_attr01 = null
      ,pomOutGetXmlnode_attr01 = null,resultOutGetXmlnode_attr01 = null,pomInSetXmlnode_attr01 = null;
      IParameterMetadata param = null;
      IParameterMetadata[] getBinary01Param = new IParameterMetadata[0];
      pomOutGetBinary01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      IParameterMetadata resultGetBinary01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "binary01", pomOutGetBinary01, null);
      // The adapter gets an operation number (18 for element getters) and an int array of {slot,
      // type code}, here {0, 11}.
      methods[0] = factory.createMethodMetadata ("getBinary01", getBinary01Param, resultGetBinary01, 
        createBoMethodAdapter (xml_bin_structout.class, 18, new int [] { 0, 11 }, null, null), null);
      
      IParameterMetadata[] hasBinary01Param = new IParameterMetadata[0];
      // The variable is reused for boolean result metadata; the getter's metadata was already
      // captured in resultGetBinary01 above.
      pomOutGetBinary01 = factory.createPrimalObjectMetadata ("boolean", "boolean", null);
      IParameterMetadata resultHasBinary01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "hasBinary01", pomOutGetBinary01, null);
      // Has-adapters use operation 19 and pass only the slot.
      methods[1] = factory.createMethodMetadata ("hasBinary01", hasBinary01Param, resultHasBinary01, 
        createBoMethodAdapter (xml_bin_structout.class, 19, new int [] { 0 }, null, null), null);
      
      IParameterMetadata[] setBinary01Param = new IParameterMetadata[1];
      pomInSetBinary01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      setBinary01Param[0] = factory.createParameterMetadata (IParameterMetadata.SCOPE_IN, "binary01", pomInSetBinary01, null);
      // Setter adapters use operation 22 with {slot, type code} and the parameter name.
      methods[2] = factory.createMethodMetadata ("setBinary01", setBinary01Param, null, 
        createBoMethodAdapter (xml_bin_structout.class, 22, new int [] { 0, 11 }, new String [] {"binary01"}, null), null);
      
      IParameterMetadata[] getXmlnode01Param = new IParameterMetadata[0];
      pomOutGetXmlnode01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      IParameterMetadata resultGetXmlnode01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "xmlnode01", pomOutGetXmlnode01, null);
      // Mirrors the binary getter with slot 1 and type code 12.
      methods[3] = factory.createMethodMetadata ("getXmlnode01", getXmlnode01Param, resultGetXmlnode01, 
        createBoMethodAdapter (xml_bin_structout.class, 18, new int [] { 1, 12 }, null, null), null);
      
      IParameterMetadata[] hasXmlnode01Param = new IParameterMetadata[0];
      pomOutGetXmlnode01 = factory.createPrimalObjectMetadata ("boolean", "boolean", null);
      IParameterMetadata resultHasXmlnode01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "hasXmlnode01", pomOutGetXmlnode01, null);
      methods[4] = factory.createMethodMetadata ("hasXmlnode01", hasXmlnode01Param, resultHasXmlnode01, 
        createBoMethodAdapter (xml_bin_structout.class, 19, new int [] { 1 }, null, null), null);
      
      IParameterMetadata[] setXmlnode01Param = new IParameterMetadata[1];
      pomInSetXmlnode01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      setXmlnode01Param[0] = factory.createParameterMetadata (IParameterMetadata.SCOPE_IN, "xmlnode01", pomInSetXmlnode01, null);
      methods[5] = factory.createMethodMetadata ("setXmlnode01", setXmlnode01Param, null, 
        createBoMethodAdapter (xml_bin_structout.class, 22, new int [] { 1, 12 }, new String [] {"xmlnode01"}, null), null);
      
      IParameterMetadata[] getBinary_attr01Param = new IParameterMetadata[0];
      pomOutGetBinary_attr01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      IParameterMetadata resultGetBinary_attr01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "binary_attr01", pomOutGetBinary_attr01, null);
      // Attribute adapters (23 to get, 24 to set) pass only the type code and the attribute name,
      // with no slot, matching the name-based accessors.
      methods[6] = factory.createMethodMetadata ("getBinary_attr01", getBinary_attr01Param, resultGetBinary_attr01, 
        createBoMethodAdapter (xml_bin_structout.class, 23, new int [] { 11 }, new String [] {"binary_attr01"}, null), null);
      
      IParameterMetadata[] setBinary_attr01Param = new IParameterMetadata[1];
      pomInSetBinary_attr01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      setBinary_attr01Param[0] = factory.createParameterMetadata (IParameterMetadata.SCOPE_IN, "binary_attr01", pomInSetBinary_attr01, null);
      methods[7] = factory.createMethodMetadata ("setBinary_attr01", setBinary_attr01Param, null, 
        createBoMethodAdapter (xml_bin_structout.class, 24, new int [] { 11 }, new String [] {"binary_attr01"}, null), null);
      
      IParameterMetadata[] getXmlnode_attr01Param = new IParameterMetadata[0];
      pomOutGetXmlnode_attr01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      IParameterMetadata resultGetXmlnode_attr01 = factory.createParameterMetadata (IParameterMetadata.SCOPE_OUT, "xmlnode_attr01", pomOutGetXmlnode_attr01, null);
      methods[8] = factory.createMethodMetadata ("getXmlnode_attr01", getXmlnode_attr01Param, resultGetXmlnode_attr01, 
        createBoMethodAdapter (xml_bin_structout.class, 23, new int [] { 12 }, new String [] {"xmlnode_attr01"}, null), null);
      
      IParameterMetadata[] setXmlnode_attr01Param = new IParameterMetadata[1];
      pomInSetXmlnode_attr01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      setXmlnode_attr01Param[0] = factory.createParameterMetadata (IParameterMetadata.SCOPE_IN, "xmlnode_attr01", pomInSetXmlnode_attr01, null);
      methods[9] = factory.createMethodMetadata ("setXmlnode_attr01", setXmlnode_attr01Param, null, 
        createBoMethodAdapter (xml_bin_structout.class, 24, new int [] { 12 }, new String [] {"xmlnode_attr01"}, null), null);
      
      // Each member gets its own new primal metadata object; the pomIn variables are reused only
      // as temporaries.
      pomInSetBinary_attr01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      // Element members use a primal member accessor that takes the type code and the slot (0
      // here) followed by -1. The last flag is false, unlike the attribute members.
      members [m_binary01] = factory.createPrimalMemberMetadata ("binary01", pomInSetBinary_attr01, 
        1, 1, createPrimalMemberAccessor (xml_bin_structout.class, pomInSetBinary_attr01, 11, 
          1, 1, 0, -1, "binary01"), null, false, false);
      
      pomInSetXmlnode_attr01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      members [m_xmlnode01] = factory.createPrimalMemberMetadata ("xmlnode01", pomInSetXmlnode_attr01, 
        1, 1, createPrimalMemberAccessor (xml_bin_structout.class, pomInSetXmlnode_attr01, 12, 
          1, 1, 1, -1, "xmlnode01"), null, false, false);
      
      pomInSetBinary_attr01 = factory.createPrimalObjectMetadata ("byte[]", "bin.base64", null);
      // Attribute members use an attribute accessor keyed by name, with no slot. The final flag is
      // true for both attribute members.
      members [m_binary_attr01] = factory.createPrimalMemberMetadata ("binary_attr01", pomInSetBinary_attr01, 
        1, 1, createAttributeMemberAccessor (xml_bin_structout.class, pomInSetBinary_attr01, 11, 
          1, 1, "binary_attr01") , null, false, true);
        
      pomInSetXmlnode_attr01 = factory.createPrimalObjectMetadata ("org.w3c.dom.Node", "xml.node", null);
      members [m_xmlnode_attr01] = factory.createPrimalMemberMetadata ("xmlnode_attr01", pomInSetXmlnode_attr01, 
        1, 1, createAttributeMemberAccessor (xml_bin_structout.class, pomInSetXmlnode_attr01, 12, 
          1, 1, "xmlnode_attr01") , null, false, true);
        
      // Stores the combined method and member arrays under the qualified class name and tag, so a
      // later call sees a non-null s_metadata.
      s_metadata = factory.createBusinessObjectMetadata ("com.valmeren.test.regression.typesafe.xml_bin_structout", "xml_bin_structout", 
        methods, members, null, false); 
    }
    return s_metadata;
  }
  /**
   * This initializer runs after the static block during class initialization; only
   * retrieveMetadata assigns the field afterward.
   */
  private static IBusinessObjectMetadata s_metadata = null;




}
