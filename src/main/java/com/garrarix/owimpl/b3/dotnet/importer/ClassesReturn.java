/*
 * Wraps one XML node, stored under the child tag "Classes", as a business object whose own tag is
 * "getClasses". Loading the class registers it with BusinessObject and maps that child tag to
 * member slot 0, and instances then read and write that single slot through the getter, presence
 * check and setter. retrieveMetadata describes the same three accessors and the one member to the
 * metadata factory, builds that description once and caches it.
 */
package com.garrarix.owimpl.b3.dotnet.importer;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class ClassesReturn extends BusinessObject {
  
  /**
   * Tag of the object itself; it is also the first registered name in the static block and the
   * name of the getter's method metadata.
   */
  static final String _TAG_NAME = "getClasses";
  
  private static final String TAG_Classes = "Classes";

  /**
   * Index of the only member slot; the getter, presence check, setter, tag map entry and member
   * metadata all use it, and methods[] is filled at this index plus 0, 1 and 2.
   */
  private static final int m_Classes = 0;

  private static final int s_memberCount = 1;

  private static final int s_vectorCount = 0;

  /**
   * Maps a child tag to an int triple whose first entry is the member slot; the static block fills
   * its one entry before any instance exists, and the constructor hands it to BusinessObject.
   */
  private static final Dictionary s_elementsByTagName = new Hashtable(1);

  private static final Class[] s_classElements = new Class[0];


  /**
   * Class object for this type, set by the first ternary that finds it null and calls loadClass,
   * so later uses skip Class.forName.
   */
  static Class classesReturnClass = null;

  static {

    // Names registered for this type: the element tag, the simple class name and the fully
    // qualified class name.
    String[] names = { _TAG_NAME, "ClassesReturn",
        "com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn" };
    Class[] classElements = new Class[0];

    BusinessObject.putBusinessObjectInfo(
        (classesReturnClass != null ? classesReturnClass : (classesReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn"))),
        names, classElements);

    // Routes the "Classes" child tag to slot 0.
    s_elementsByTagName.put(TAG_Classes, new int[]{ m_Classes, -1, -1 });
  }

  /**
   * Stays null until retrieveMetadata runs; this initializer runs after the static block, before
   * any method can be called, so it never clears a built value.
   */
  private static IBusinessObjectMetadata s_metadata = null;

  /**
   * Creates an instance with one member slot, no vector slots and no class elements, using the tag
   * map the static block filled.
   */
  public ClassesReturn() {
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
        s_elementsByTagName, false);
  }

  /**
   * Reads slot 0 as a primal value and returns its XML node; the code 12 here matches the one
   * given to the member accessor in retrieveMetadata.
   */
  public org.w3c.dom.Node getClasses() {
    return (getMemberElementPrimal(m_Classes, 12)).getXMLNode();
  }

  public boolean hasClasses() {
    return hasMethod(m_Classes);
  }

  /**
   * Wraps the node with PrimalVal.getInstance and stores it in slot 0 under the "Classes" tag.
   */
  public void setClasses(org.w3c.dom.Node data) {
    setMemberBusinessElementPrimal(m_Classes, PrimalVal.getInstance(data),
        TAG_Classes);
  }  

  
  static void initializeClass() {
  }

  /**
   * Builds the description on the first call and returns the cached object afterwards; methods[]
   * holds the getter at 0, the presence check at 1 and the setter at 2, each bound to this class
   * by createBoMethodAdapter.
   */
  public static IBusinessObjectMetadata retrieveMetadata() {
    if (s_metadata == null) {
      IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();
      IMethodMetadata[] methods = new IMethodMetadata[3];
      IMemberMetadata[] members = new IMemberMetadata[1];
      {
        IParameterMetadata[] params = new IParameterMetadata[0];
        IPrimalObjectMetadata objMeta = metadataFactory
            .createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node", null);
        // Getter entry: no inputs and one out parameter named "Classes" typed as org.w3c.dom.Node.
        methods[m_Classes] = metadataFactory.createMethodMetadata(_TAG_NAME,
            params, metadataFactory.createParameterMetadata(
                IParameterMetadata.SCOPE_OUT, TAG_Classes, objMeta,
                null), BusinessObject.createBoMethodAdapter(
                (classesReturnClass != null ? classesReturnClass : (classesReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn"))),
                18, new int[] { 0, 12 }, null, null), null);
      }
      {
        IParameterMetadata[] params = new IParameterMetadata[0];
        IPrimalObjectMetadata objMeta = metadataFactory
            .createPrimalObjectMetadata("boolean", "boolean", null);
        // Presence-check entry "hasClasses", with no inputs and a boolean out parameter of the
        // same name.
        methods[m_Classes + 1] = metadataFactory.createMethodMetadata(
            "has" + TAG_Classes,
            params,
            metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + TAG_Classes,
                objMeta, null), 
                BusinessObject.createBoMethodAdapter(
                (classesReturnClass != null ? classesReturnClass : (classesReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn"))),
                19, new int[] { 0 }, null, null),
            null);
      }
      {
        IParameterMetadata[] params = new IParameterMetadata[1];
        {
          IPrimalObjectMetadata objMeta = metadataFactory
              .createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node",
                  null);
          params[0] = metadataFactory.createParameterMetadata(
              IParameterMetadata.SCOPE_IN, TAG_Classes, objMeta, null);
        }
        // Setter entry "setClasses": one in parameter typed as a node, a null return description,
        // and the tag "Classes" passed to the adapter.
        methods[m_Classes + 2] = metadataFactory.createMethodMetadata(
            "set" + TAG_Classes, params, null, BusinessObject.createBoMethodAdapter(
                (classesReturnClass != null ? classesReturnClass : (classesReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn"))),
                22, new int[] { 0, 12 }, new String[] { TAG_Classes }, null), null);
      }
      {
        IPrimalObjectMetadata objMeta = metadataFactory
            .createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node",
                null);
        // Describes the single primal member "Classes"; its accessor gets the same slot index and
        // code 12 that getClasses uses.
        members[m_Classes] = metadataFactory.createPrimalMemberMetadata(TAG_Classes, objMeta,
            1,
            1,
            BusinessObject.createPrimalMemberAccessor(
                (classesReturnClass != null ? classesReturnClass : (classesReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn"))),
                objMeta, 12, 1, 1, m_Classes,
                -1, TAG_Classes), null, false, false);
      }
     
      
      s_metadata = metadataFactory.createBusinessObjectMetadata(
              "com.garrarix.owimpl.b3.dotnet.importer.ClassesReturn",
          "ClassesReturn", methods, members, null,
          false);
    }
    return s_metadata;
  }

  /**
   * Throws NoClassDefFoundError when Class.forName fails; being an unchecked error, it can be
   * thrown inside the static initializer and inline expressions without a throws clause, and it
   * keeps the original message.
   */
  static Class loadClass(String param) {
    Class result;
    try {
      result = Class.forName(param);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return result;
  }
}
