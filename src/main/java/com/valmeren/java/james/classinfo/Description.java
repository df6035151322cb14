/*
 * Defines a business object with one child element, a StringArray under the tag "StringArray", on
 * top of the BusinessObject base class. The static initializer first resolves the class objects
 * and triggers StringArray's initialization. It then registers this class's names and referenced
 * classes with BusinessObject, and fills the tag table and class table that every constructor
 * hands to the base class. The accessors read, test and write member slot 0 through base-class
 * calls. retrieveMetadata builds a description of the get/has/set methods and of the member with
 * the base-class metadata factory on first use, then caches it in a static field.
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

public class Description extends BusinessObject {
    /**
     * Tag of this object; the registration array also reuses it as the simple class name, since
     * both texts are "Description".
     */
    static final String       _TAG_NAME                      = "Description";
    private static final String TAG_StringArray = "StringArray";



    /**
     * Slot of the StringArray member; the accessors, the tag table entry, the method adapters and
     * the member accessor all use slot 0.
     */
    private static final int m_StringArray = 0;


    /**
     * Index into s_classElements for the StringArray element type; it equals the slot here only
     * because this is the sole member.
     */
    private static final int         c_StringArray = 0;

    /**
     * Maps each child tag to an int triple whose first entry is the member slot and whose third is
     * the class index; all instances share it through the constructor.
     */
    private static final Dictionary  s_elementsByTagName;
    private static final Class[]     s_classElements;
    private static final int         s_vectorCount = 0;
    /**
     * Sizes both the tag table and the class table, and is passed to the base constructor.
     */
    private static final int         s_memberCount = 1;
    /**
     * Cached metadata; it stays null until the first retrieveMetadata call builds it.
     */
    private static IBusinessObjectMetadata s_metadata;
    /**
     * Resolved by classForName in the static initializer; the null test keeps a value that is
     * already set.
     */
    static Class stringArrayClass;
    static Class descriptionClass;
    static {
        // Initialize every relevant class
        stringArrayClass = (stringArrayClass == null) ? classForName("com.valmeren.java.james.classinfo.StringArray") : stringArrayClass;
        // Registration names in order: tag, simple class name (equal to the tag here) and fully
        // qualified name.
        String[] l_Description = {_TAG_NAME, _TAG_NAME, "com.valmeren.java.james.classinfo.Description"};
        Class[] l_referencedClasses = { stringArrayClass };
        // A static method call on StringArray triggers that class's initialization, if it has not
        // happened yet, before this class registers itself.
        StringArray.initializeClass();
        descriptionClass = (descriptionClass == null) ? classForName("com.valmeren.java.james.classinfo.Description") : descriptionClass;
        BusinessObject.putBusinessObjectInfo(descriptionClass, l_Description, l_referencedClasses);

        s_elementsByTagName = new Hashtable(s_memberCount);
        s_classElements = new Class[s_memberCount];
    	// The first lookup has already set the field, so this keeps the same Class object.
    	stringArrayClass = (stringArrayClass == null) ? classForName("com.valmeren.java.james.classinfo.StringArray") : stringArrayClass;
	// Entry for the tag "StringArray": slot 0, -1 in the middle position, and class index 0.
	s_elementsByTagName.put(TAG_StringArray, new int[] {m_StringArray, -1, c_StringArray});
       s_classElements[c_StringArray] = stringArrayClass;
        // Initialize the metadata
        s_metadata = null;
    }

    /**
     * Every instance passes the same static tables, which the static initializer has completed
     * before any constructor can run.
     */
    public Description() {
        super(_TAG_NAME, s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Has no body; a call from another class only causes this class's static initializer to run,
     * if it has not run already.
     */
    static void initializeClass() {
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the static
     * initializer needs no try block; thrown there, it propagates unchanged and carries only the
     * original message.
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
     * Reads slot 0 through the base class and casts it to StringArray.
     */
    public StringArray getStringArray() {
        return (StringArray)getMemberElement(m_StringArray);
    }

    /**
     * Tests slot 0 through the base-class hasMethod call, with the same slot the getter and setter
     * use.
     */
    public boolean hasStringArray() {
        return hasMethod(m_StringArray);
    }

    public void setStringArray(StringArray setParameter) {
        setMemberBusinessElement(m_StringArray, setParameter);
    }

    /**
     * Fills three method slots (get at m_StringArray, has at +1, set at +2) and one member entry,
     * then hands both arrays to the factory; later calls return the cached object.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            IMethodMetadata[] l_methodsMetadata = new IMethodMetadata[3];
            IMemberMetadata[] l_memberMetadata = new IMemberMetadata[1];
            // Get Metadata Factory

            IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

            // Adapter kinds: 16 gets, 19 tests and 20 sets a business object member
            IParameterMetadata[] l_getStringArrayParameters = new IParameterMetadata[0];
            // The return value is described by the element's class name rather than by primal
            // metadata, because the member is a business object.
            IParameterMetadata l_getStringArrayRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "StringArray",
                                                                                                        "com.valmeren.java.james.classinfo.StringArray", null);
            // The adapter pair starts with slot 0, and the element class is passed last because
            // the getter returns a business object.
            l_methodsMetadata[m_StringArray] = metadataFactory.createMethodMetadata("getStringArray",
                                                                                    l_getStringArrayParameters,
                                                                                    l_getStringArrayRetValMetadata,
                                                                                    BusinessObject.createBoMethodAdapter(descriptionClass, 16,
                                                                                          new int[] {0, 0}, null, stringArrayClass), null);

            IParameterMetadata[] l_hasStringArrayParameters = new IParameterMetadata[0];
            // has returns a primal boolean, so its return type is built as primal metadata instead
            // of a class name.
            IPrimalObjectMetadata l_hasStringArrayRetValType = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);
            IParameterMetadata l_hasStringArrayRetValMetadata = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                                        "hasStringArray",
                                                                                                        l_hasStringArrayRetValType, null);
            l_methodsMetadata[m_StringArray + 1] = metadataFactory.createMethodMetadata("hasStringArray",
                                                                                        l_hasStringArrayParameters,
                                                                                        l_hasStringArrayRetValMetadata,
                                                                                        BusinessObject.createBoMethodAdapter(descriptionClass, 19,
                                                                                          new int[] {0}, null, null), null);
            IParameterMetadata[] l_setStringArrayParameters = new IParameterMetadata[1];
            IParameterMetadata l_getStringArraysetParameter = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "StringArray", "com.valmeren.java.james.classinfo.StringArray", null);
            l_setStringArrayParameters[0] = l_getStringArraysetParameter;
            // The setter takes one IN parameter and passes null return metadata because it returns
            // nothing.
            l_methodsMetadata[m_StringArray + 2] = metadataFactory.createMethodMetadata("setStringArray", l_setStringArrayParameters, null,
                                                                                        BusinessObject.createBoMethodAdapter(descriptionClass, 20,
                                                                                          new int[] {0, 0}, null, stringArrayClass), null);
            // The member entry and its accessor both receive the pair 1, 1; the accessor also gets
            // slot 0 and -1, in the same order as the tag table entry.
            l_memberMetadata[0] = metadataFactory.createMemberMetadata("StringArray",
                                                                                  "com.valmeren.java.james.classinfo.StringArray", 1, 1,
                                                                                  BusinessObject.createBoMemberAccessor(
                                descriptionClass, "com.valmeren.java.james.classinfo.StringArray", 1, 1, 0, -1, false), null, false);
            // Create the metadata object
            s_metadata = metadataFactory.createBusinessObjectMetadata(
                               "com.valmeren.java.james.classinfo.Description",
                               _TAG_NAME,
                               l_methodsMetadata,
                               l_memberMetadata, null, false);
        }
        return s_metadata;
    }

}
