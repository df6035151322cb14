/*
 * Defines the result object for a call tagged "getBusinessObjectInfo". It holds an int member
 * under that same tag and a BusinessObjectInfo child element. The static initializer resolves the
 * class objects, triggers BusinessObjectInfo's initialization, registers this class's tag, simple
 * name and qualified name, and fills the tag and class tables that the constructor passes to
 * BusinessObject. The int accessors go through the base class's primal calls with type index 3,
 * and the object accessors through its member calls. retrieveMetadata builds and caches a
 * description of six methods, three per member, plus two member entries, using the base metadata
 * factory.
 */
package com.valmeren.java.james.classinfo;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

public class GetBusinessObjectInfoRet extends BusinessObject {
    /**
     * The object's own tag and the int member's tag have the same text, so the tag table maps this
     * text to slot 0.
     */
    static final String       _TAG_NAME                      = "getBusinessObjectInfo";
    private static final String TAG_getBusinessObjectInfo = "getBusinessObjectInfo";
    private static final String TAG_BusinessObjectInfo = "BusinessObjectInfo";



    /**
     * Slot 0 holds the int and slot 1 the BusinessObjectInfo; the method and member metadata
     * arrays follow the same order.
     */
    private static final int m_getBusinessObjectInfo = 0;
    private static final int m_BusinessObjectInfo = 1;


    /**
     * Only the object member has a class index; the int member uses -1 in its tag entry instead.
     */
    private static final int         c_BusinessObjectInfo = 0;

    private static final Dictionary  s_elementsByTagName;
    private static final Class[]     s_classElements;
    private static final int         s_vectorCount = 0;
    /**
     * Two slots in total; the class table is one shorter because only one slot holds a business
     * object.
     */
    private static final int         s_memberCount = 2;
    private static IBusinessObjectMetadata s_metadata;
    static Class getBusinessObjectInfoRetClass;
    static Class businessObjectInfoClass;
    static {
        // Initialize every relevant class
        String[] l_GetBusinessObjectInfoRet = {"getBusinessObjectInfo", "GetBusinessObjectInfoRet", "com.valmeren.java.james.classinfo.GetBusinessObjectInfoRet"};
        businessObjectInfoClass = (businessObjectInfoClass == null) ? classForName("com.valmeren.java.james.classinfo.BusinessObjectInfo") : businessObjectInfoClass;
        Class[] l_referencedClasses = { businessObjectInfoClass };
        // A static method call on BusinessObjectInfo triggers that class's initialization before
        // this class registers itself.
        BusinessObjectInfo.initializeClass();
        getBusinessObjectInfoRetClass = (getBusinessObjectInfoRetClass == null) ? classForName("com.valmeren.java.james.classinfo.GetBusinessObjectInfoRet") : getBusinessObjectInfoRetClass;
        // Registers the tag, the simple class name and the qualified name (three different texts
        // here) together with the referenced classes.
        BusinessObject.putBusinessObjectInfo(getBusinessObjectInfoRetClass, l_GetBusinessObjectInfoRet, l_referencedClasses);

        s_elementsByTagName = new Hashtable(s_memberCount);
        // Size 2 - 1 = 1, enough for c_BusinessObjectInfo at index 0; the int member needs no
        // entry.
        s_classElements = new Class[s_memberCount - 1];
    	// The int member's entry has -1 as its class index because it has no element class.
    	s_elementsByTagName.put(TAG_getBusinessObjectInfo, new int[] {m_getBusinessObjectInfo, -1, -1});
	// Already resolved above, so this keeps the earlier Class object.
	businessObjectInfoClass = (businessObjectInfoClass == null) ? classForName("com.valmeren.java.james.classinfo.BusinessObjectInfo") : businessObjectInfoClass;
	// Slot 1 but class index 0: the slot and the class index differ here, so they must not be
	// swapped.
	s_elementsByTagName.put(TAG_BusinessObjectInfo, new int[] {m_BusinessObjectInfo, -1, c_BusinessObjectInfo});
       s_classElements[c_BusinessObjectInfo] = businessObjectInfoClass;
        // Initialize the metadata
        s_metadata = null;
    }

    /**
     * Hands the static tables to the base class; two slots and one class entry must stay
     * consistent with the m_ and c_ constants.
     */
    public GetBusinessObjectInfoRet() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Has no body; a call from another class only causes this class's static initializer to run,
     * if it has not run already.
     */
    static void initializeClass() {
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError so the static initializer can call it
     * without a try block; only the message is carried over.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cfne) {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError(cfne.getMessage());
            throw ncdfe;
        }
    }


    /**
     * Reads slot 0 as a primal value and unwraps it with getInt; the type index must match the one
     * the metadata adapter uses for this member.
     */
    public int getGetBusinessObjectInfo() {
        // 3 is the primal type index of i4
        return getMemberElementPrimal(m_getBusinessObjectInfo, 3).getInt();
    }

    public boolean hasGetBusinessObjectInfo() {
        return hasMethod(m_getBusinessObjectInfo);
    }

    /**
     * Wraps the int with PrimalVal.getInstance and passes the member's tag text along with the
     * slot.
     */
    public void setGetBusinessObjectInfo(int setParameter) {
        setMemberBusinessElementPrimal(m_getBusinessObjectInfo, PrimalVal.getInstance(setParameter), "getBusinessObjectInfo");
    }

    /**
     * Accessor names are "get" plus the tag: the tag "BusinessObjectInfo" gives
     * getBusinessObjectInfo, while the int's tag "getBusinessObjectInfo" gives
     * getGetBusinessObjectInfo.
     */
    public BusinessObjectInfo getBusinessObjectInfo() {
        return (BusinessObjectInfo)getMemberElement(m_BusinessObjectInfo);
    }

    /**
     * Tests slot 1 with the same base-class call the int member uses for slot 0.
     */
    public boolean hasBusinessObjectInfo() {
        return hasMethod(m_BusinessObjectInfo);
    }

    /**
     * Stores the object in slot 1, the slot whose class table entry is BusinessObjectInfo.
     */
    public void setBusinessObjectInfo(BusinessObjectInfo setParameter) {
        setMemberBusinessElement(m_BusinessObjectInfo, setParameter);
    }

    /**
     * Six method slots, three per member: slot 3*m is get, 3*m+1 is has and 3*m+2 is set, so the
     * object member (m = 1) takes slots 3, 4 and 5. The code writes all six as
     * m_getBusinessObjectInfo plus an offset.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            IMethodMetadata[] l_methodsMetadata = new IMethodMetadata[6];
            IMemberMetadata[] l_memberMetadata = new IMemberMetadata[2];
            // Get Metadata Factory

            IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

            // Adapter kinds: 18 gets and 22 sets a primal member, 19 tests a member,
            // 16 gets and 20 sets a business object member
            IParameterMetadata[] l_getGetBusinessObjectInfoParameters = new IParameterMetadata[0];
            // The int is described by the Java name int and the type name i4; the setter parameter
            // and the member entry use the same pair.
            IPrimalObjectMetadata l_getGetBusinessObjectInfoRetValType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata l_getGetBusinessObjectInfoRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "getBusinessObjectInfo",
                                                                                                        l_getGetBusinessObjectInfoRetValType, null);
            // The adapter pair {0, 3} gives slot 0 and the i4 type index; no element class is
            // passed because the value is primal.
            l_methodsMetadata[m_getBusinessObjectInfo] = metadataFactory.createMethodMetadata("getGetBusinessObjectInfo",
                                                                                    l_getGetBusinessObjectInfoParameters,
                                                                                    l_getGetBusinessObjectInfoRetValMetadata,
                                                                                    BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 18,
                                                                                          new int[] {0, 3}, null, null), null);

            IParameterMetadata[] l_hasGetBusinessObjectInfoParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata l_hasGetBusinessObjectInfoRetValType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata l_hasGetBusinessObjectInfoRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "hasGetBusinessObjectInfo",
                                                                                                        l_hasGetBusinessObjectInfoRetValType, null);
            l_methodsMetadata[m_getBusinessObjectInfo + 1] = metadataFactory.createMethodMetadata("hasGetBusinessObjectInfo",
                                                                                        l_hasGetBusinessObjectInfoParameters,
                                                                                        l_hasGetBusinessObjectInfoRetValMetadata,
                                                                                        BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 19,
                                                                                          new int[] {0}, null, null), null);
            IParameterMetadata[] l_setGetBusinessObjectInfoParameters = new IParameterMetadata[1];
            IPrimalObjectMetadata l_setGetBusinessObjectInfosetParameterType = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            IParameterMetadata l_setGetBusinessObjectInfosetParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "getBusinessObjectInfo", l_setGetBusinessObjectInfosetParameterType, null);
            l_setGetBusinessObjectInfoParameters[0] = l_setGetBusinessObjectInfosetParameter;
            // The primal setter adapter also receives the member's tag text, the same text
            // setGetBusinessObjectInfo passes at run time.
            l_methodsMetadata[m_getBusinessObjectInfo + 2] = metadataFactory.createMethodMetadata("setGetBusinessObjectInfo", l_setGetBusinessObjectInfoParameters, null,
                                                                                        BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 22,
                                                                                          new int[] {0, 3}, new String[] {"getBusinessObjectInfo"}, null), null);
            IParameterMetadata[] l_getBusinessObjectInfoParameters = new IParameterMetadata[0];
            IParameterMetadata l_getBusinessObjectInfoRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "BusinessObjectInfo",
                                                                                                        "com.valmeren.java.james.classinfo.BusinessObjectInfo", null);
            // The adapter pair {1, 0} gives slot 1, and the element class is passed because this
            // member is a business object.
            l_methodsMetadata[m_getBusinessObjectInfo + 3] = metadataFactory.createMethodMetadata("getBusinessObjectInfo",
                                                                                    l_getBusinessObjectInfoParameters,
                                                                                    l_getBusinessObjectInfoRetValMetadata,
                                                                                    BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 16,
                                                                                          new int[] {1, 0}, null, businessObjectInfoClass), null);

            IParameterMetadata[] l_hasBusinessObjectInfoParameters = new IParameterMetadata[0];
            IPrimalObjectMetadata l_hasBusinessObjectInfoRetValType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata l_hasBusinessObjectInfoRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "hasBusinessObjectInfo",
                                                                                                        l_hasBusinessObjectInfoRetValType, null);
            // The has adapter needs only the slot, here 1.
            l_methodsMetadata[m_getBusinessObjectInfo + 4] = metadataFactory.createMethodMetadata("hasBusinessObjectInfo",
                                                                                        l_hasBusinessObjectInfoParameters,
                                                                                        l_hasBusinessObjectInfoRetValMetadata,
                                                                                        BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 19,
                                                                                          new int[] {1}, null, null), null);
            IParameterMetadata[] l_setBusinessObjectInfoParameters = new IParameterMetadata[1];
            IParameterMetadata l_getBusinessObjectInfosetParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "BusinessObjectInfo", "com.valmeren.java.james.classinfo.BusinessObjectInfo", null);
            l_setBusinessObjectInfoParameters[0] = l_getBusinessObjectInfosetParameter;
            l_methodsMetadata[m_getBusinessObjectInfo + 5] = metadataFactory.createMethodMetadata("setBusinessObjectInfo", l_setBusinessObjectInfoParameters, null,
                                                                                        BusinessObject.createBoMethodAdapter(getBusinessObjectInfoRetClass, 20,
                                                                                          new int[] {1, 0}, null, businessObjectInfoClass), null);
            // Separate primal metadata for the member entry, built with the same int/i4 pair as
            // the methods.
            IPrimalObjectMetadata l_getBusinessObjectInfoMemberMetadata = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            // The accessor receives type index 3, the pair 1, 1 also given to the member metadata,
            // slot 0, -1 as in the tag table, and the tag text.
            l_memberMetadata[0] = metadataFactory.createPrimalMemberMetadata("getBusinessObjectInfo",
                                                                                  l_getBusinessObjectInfoMemberMetadata, 1, 1,
                                                                                  BusinessObject.createPrimalMemberAccessor(
                                getBusinessObjectInfoRetClass, l_getBusinessObjectInfoMemberMetadata, 3, 1, 1, 0, -1, "getBusinessObjectInfo"), null, false, false);
            // The object member's accessor ends with slot 1 and -1 in the same order as the primal
            // accessor, but has no type index or tag text.
            l_memberMetadata[1] = metadataFactory.createMemberMetadata("BusinessObjectInfo",
                                                                                  "com.valmeren.java.james.classinfo.BusinessObjectInfo", 1, 1,
                                                                                  BusinessObject.createBoMemberAccessor(
                                getBusinessObjectInfoRetClass, "com.valmeren.java.james.classinfo.BusinessObjectInfo", 1, 1, 1, -1, false), null, false);
            // Create the metadata object
            s_metadata = metadataFactory.createBusinessObjectMetadata(
                               "com.valmeren.java.james.classinfo.GetBusinessObjectInfoRet",
                               "GetBusinessObjectInfoRet",
                               l_methodsMetadata,
                               l_memberMetadata, null, false);
        }
        // Later calls skip the build block and return this same object.
        return s_metadata;
    }

}
