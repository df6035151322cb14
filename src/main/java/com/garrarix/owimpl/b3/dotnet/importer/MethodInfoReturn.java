/*
 * Wraps one XML node, kept under the child tag "MethodInfo", as a business object whose own tag is
 * "getMethodInfo". When the class loads it registers itself with BusinessObject and maps that
 * child tag to member slot 0, which the instance getter, presence check and setter all address.
 * retrieveMetadata builds a matching description of those three methods and the single member,
 * once, and then reuses it.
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

public class MethodInfoReturn extends BusinessObject {
  
  /**
   * Tag of the object; it also heads the registered names and names the getter's method metadata.
   */
  static final String _TAG_NAME = "getMethodInfo";
  
  private static final String TAG_MethodInfo = "MethodInfo";

  /**
   * Index of the only member slot, shared by the accessors, the tag map entry and the member
   * metadata; methods[] entries sit at this index plus 0, 1 and 2.
   */
  private static final int m_MethodInfo = 0;

  private static final int s_memberCount = 1;

  private static final int s_vectorCount = 0;

  /**
   * Child-tag lookup handed to BusinessObject by the constructor; the static block stores its
   * single entry before any instance is created.
   */
  private static final Dictionary s_elementsByTagName = new Hashtable(1);

  private static final Class[] s_classElements = new Class[0];


  /**
   * Class object for this type, loaded through loadClass the first time a ternary finds it null
   * and reused afterwards.
   */
  static Class methodInfoReturnClass = null;

  static {

    // Registered names: element tag, simple class name and fully qualified class name.
    String[] names = { _TAG_NAME, "MethodInfoReturn",
        "com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn" };
    Class[] classElements = new Class[0];

    BusinessObject.putBusinessObjectInfo(
        (methodInfoReturnClass != null ? methodInfoReturnClass : (methodInfoReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn"))),
        names, classElements);

    // Routes the "MethodInfo" child tag to slot 0.
    s_elementsByTagName.put(TAG_MethodInfo, new int[]{ m_MethodInfo, -1, -1 });
  }

  /**
   * Filled lazily by retrieveMetadata; this null assignment runs during class initialization after
   * the static block, so it cannot overwrite a built value.
   */
  private static IBusinessObjectMetadata s_metadata = null;

  /**
   * One member slot, no vector slots and no class elements, plus the tag map filled at class load.
   */
  public MethodInfoReturn() {
    super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements,
        s_elementsByTagName, false);
  }

  /**
   * Fetches slot 0 as a primal value and returns its XML node, using the same code 12 that the
   * member accessor gets in retrieveMetadata.
   */
  public org.w3c.dom.Node getMethodInfo() {
    return (getMemberElementPrimal(m_MethodInfo, 12)).getXMLNode();
  }

  /**
   * Checks slot 0 through the base-class hasMethod call with the member index.
   */
  public boolean hasMethodInfo() {
    return hasMethod(m_MethodInfo);
  }

  /**
   * Stores the node, wrapped by PrimalVal.getInstance, in slot 0 under the "MethodInfo" tag.
   */
  public void setMethodInfo(org.w3c.dom.Node data) {
    setMemberBusinessElementPrimal(m_MethodInfo, PrimalVal.getInstance(data),
        TAG_MethodInfo);
  }  

  
  static void initializeClass() {
  }

  /**
   * First call assembles the description and caches it in s_metadata; later calls return that
   * object. methods[] gets the getter at 0, the presence check at 1 and the setter at 2, each tied
   * to this class through createBoMethodAdapter.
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
        // Getter entry: no inputs, one out parameter "MethodInfo" typed as org.w3c.dom.Node.
        methods[m_MethodInfo] = metadataFactory.createMethodMetadata(_TAG_NAME,
            params, metadataFactory.createParameterMetadata(
                IParameterMetadata.SCOPE_OUT, TAG_MethodInfo, objMeta,
                null), BusinessObject.createBoMethodAdapter(
                (methodInfoReturnClass != null ? methodInfoReturnClass : (methodInfoReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn"))),
                18, new int[] { 0, 12 }, null, null), null);
      }
      {
        IParameterMetadata[] params = new IParameterMetadata[0];
        IPrimalObjectMetadata objMeta = metadataFactory
            .createPrimalObjectMetadata("boolean", "boolean", null);
        // Presence-check entry "hasMethodInfo" with no inputs and a boolean out parameter of the
        // same name.
        methods[m_MethodInfo + 1] = metadataFactory.createMethodMetadata(
            "has" + TAG_MethodInfo,
            params,
            metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "has" + TAG_MethodInfo,
                objMeta, null), 
                BusinessObject.createBoMethodAdapter(
                (methodInfoReturnClass != null ? methodInfoReturnClass : (methodInfoReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn"))),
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
              IParameterMetadata.SCOPE_IN, TAG_MethodInfo, objMeta, null);
        }
        // Setter entry "setMethodInfo" with one node-typed in parameter, no return description,
        // and the tag "MethodInfo" passed to its adapter.
        methods[m_MethodInfo + 2] = metadataFactory.createMethodMetadata(
            "set" + TAG_MethodInfo, params, null, BusinessObject.createBoMethodAdapter(
                (methodInfoReturnClass != null ? methodInfoReturnClass : (methodInfoReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn"))),
                22, new int[] { 0, 12 }, new String[] { TAG_MethodInfo }, null), null);
      }
      {
        IPrimalObjectMetadata objMeta = metadataFactory
            .createPrimalObjectMetadata("org.w3c.dom.Node", "xml.node",
                null);
        // Single primal member "MethodInfo"; its accessor receives the slot index and code 12 used
        // by getMethodInfo.
        members[m_MethodInfo] = metadataFactory.createPrimalMemberMetadata(TAG_MethodInfo, objMeta,
            1,
            1,
            BusinessObject.createPrimalMemberAccessor(
                (methodInfoReturnClass != null ? methodInfoReturnClass : (methodInfoReturnClass = loadClass("com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn"))),
                objMeta, 12, 1, 1, m_MethodInfo,
                -1, TAG_MethodInfo), null, false, false);
      }
     
      
      s_metadata = metadataFactory.createBusinessObjectMetadata(
              "com.garrarix.owimpl.b3.dotnet.importer.MethodInfoReturn",
          "MethodInfoReturn", methods, members, null,
          false);
    }
    return s_metadata;
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so the
   * unchecked error can propagate from the static initializer and inline lookups.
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
