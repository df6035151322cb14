/*
 * Holds a class name string and an ordered list of StaticMethodSignature children as a data object
 * built on BusinessObject, which stores values by member and vector index rather than in plain
 * fields. Each accessor maps one property onto those indices: member 0 for ClassName, and member 1
 * with vector 0 for the child list. The static block registers this class and its child class with
 * the base, and builds the tag-name and class-element tables before any instance exists.
 * retrieveMetadata builds a reflective description of the same accessors on first call and caches
 * it in s_metadata.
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

public class ClassSignature extends BusinessObject
{

    public ClassSignature()
    {
        // Passes the tag name, member count 2, vector count 1, and the two tables built in the
        // static block; class initialization finishes before any constructor runs, so these
        // statics are already set here.
        super("ClassSignature", s_memberCount, s_vectorCount, s_classElements, s_elementsByTagName, false);
    }

    public String getClassName()
    {
        // Member 0 is read as a primal value; the pair (0, 7) is the same one listed for the
        // getClassName and setClassName adapters in retrieveMetadata, so a change here must be
        // made there too.
        return getMemberElementPrimal(0, 7).getString();
    }

    public boolean hasClassName()
    {
        // Index 0 is the ClassName slot (m_ClassName), and the hasClassName adapter in the
        // metadata lists the same {0}.
        return hasMethod(0);
    }

    public void setClassName(String value)
    {
        // The string is wrapped in a PrimalVal and stored at member 0, with the "ClassName" tag
        // passed alongside it.
        setMemberBusinessElementPrimal(0, BusinessObject.PrimalVal.getInstance(value), "ClassName");
    }

    public int sizeStaticMethodSignature()
    {
        // Vector 0 holds the StaticMethodSignature children, and its size is the range for the
        // index arguments of the *At methods below.
        return sizeVectorElements(0);
    }

    public StaticMethodSignature getStaticMethodSignatureAt(int index)
        throws IndexOutOfBoundsException
    {
        // The cast relies on vector 0 holding StaticMethodSignature values, and the public
        // mutators of this class accept only that type.
        return (StaticMethodSignature)vectorElementsAt(0, index);
    }

    public void addStaticMethodSignature(StaticMethodSignature value)
    {
        // Mutators address the list by member 1 (m_StaticMethodSignature) and vector 0
        // (v_StaticMethodSignature), while the readers above pass only the vector index; swapping
        // the two arguments would point at ClassName's member slot instead.
        addMemberBusinessElement(1, value, 0);
    }

    public void setStaticMethodSignatureAt(StaticMethodSignature value, int index)
        throws IndexOutOfBoundsException
    {
        // Uses the same member/vector pair as add, plus the position; a bad index surfaces as the
        // declared IndexOutOfBoundsException.
        setMemberBusinessElementAt(1, value, 0, index);
    }

    public void insertStaticMethodSignatureAt(StaticMethodSignature value, int index)
        throws IndexOutOfBoundsException
    {
        // Same member/vector pair as add, with the insertion position as the last argument.
        insertMemberBusinessElementAt(1, value, 0, index);
    }

    public void removeAllStaticMethodSignature()
    {
        // Clears the whole list through the same member 1, vector 0 pair.
        removeAllMemberBusinessElement(1, 0);
    }

    public void removeStaticMethodSignatureAt(int index)
        throws IndexOutOfBoundsException
    {
        // Besides the indices, removal passes the name of the vector-index constant as a string;
        // the metadata adapters for both remove methods repeat that same string.
        removeMemberBusinessElementAt(1, 0, index, "v_StaticMethodSignature");
    }

    public boolean removeStaticMethodSignature(StaticMethodSignature value)
        throws IndexOutOfBoundsException
    {
        // The boolean comes from the base call and is described as the output "removed" in the
        // metadata.
        return removeMemberBusinessElement(1, value, 0, "v_StaticMethodSignature");
    }

    /**
     * Empty on purpose: calling any static method forces this class's static block to run, which
     * is how ClassSignature triggers StaticMethodSignature's setup in its own static block.
     */
    static void initializeClass()
    {
    }

    public static IBusinessObjectMetadata retrieveMetadata()
    {
        // The metadata is built only on the first call; later calls return the cached object.
        if(s_metadata == null)
        {
            // One method entry for each of the 11 public instance accessors, and two member
            // entries, ClassName and StaticMethodSignature.
            IMethodMetadata methods[] = new IMethodMetadata[11];
            IMemberMetadata members[] = new IMemberMetadata[2];
            IMetadataFactory factory = BusinessObject.getMetadataFactory();
            Object unused0 = null;
            Object unused1 = null;
            Object unused2 = null;
            Object unused3 = null;
            Object unused4 = null;
            Object unused5 = null;
            Object unused6 = null;
            IParameterMetadata getClassNameParams[] = new IParameterMetadata[0];
            IPrimalObjectMetadata classNameOutType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // Each entry gets a name, parameters, an output (null for void methods) and an
            // adapter. The adapter's int array repeats the indices the accessor itself uses, e.g.
            // {0, 7} for getMemberElementPrimal(0, 7). The ternary caches the Class object in a
            // static field on first use, so Class.forName runs only once per class.
            methods[0] = factory.createMethodMetadata("getClassName", getClassNameParams, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "ClassName", classNameOutType, null), BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 18, new int[] {
                0, 7
            }, null, null), null);
            IParameterMetadata hasClassNameParams[] = new IParameterMetadata[0];
            IPrimalObjectMetadata hasClassNameOutType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            methods[1] = factory.createMethodMetadata("hasClassName", hasClassNameParams, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasClassName", hasClassNameOutType, null), BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 19, new int[] {
                0
            }, null, null), null);
            IParameterMetadata setClassNameParams[] = new IParameterMetadata[1];
            IPrimalObjectMetadata classNameInType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            setClassNameParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "ClassName", classNameInType, null);
            methods[2] = factory.createMethodMetadata("setClassName", setClassNameParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 22, new int[] {
                0, 7
            }, new String[] {
                "ClassName"
            }, null), null);
            IParameterMetadata sizeParams[] = new IParameterMetadata[0];
            // The Java return type stays int, but it is described to the metadata as "ui2" with a
            // text description.
            IPrimalObjectMetadata sizeOutType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                "Unsigned, 2 byte integer"
            });
            methods[3] = factory.createMethodMetadata("sizeStaticMethodSignature", sizeParams, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "size", sizeOutType, null), BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 15, new int[] {
                0
            }, null, null), null);
            IParameterMetadata getAtParams[] = new IParameterMetadata[1];
            IPrimalObjectMetadata getAtIndexType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                "Unsigned, 2 byte integer"
            });
            getAtParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", getAtIndexType, new String[] {
                "Array index"
            });
            // For object-typed parameters the type is given as a class-name string, and the
            // adapter receives the StaticMethodSignature Class as its last argument; primal-only
            // methods pass null there.
            methods[4] = factory.createMethodMetadata("getStaticMethodSignatureAt", getAtParams, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", null), BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 0, new int[] {
                0, 0
            }, null, class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"))), null);
            IParameterMetadata addParams[] = new IParameterMetadata[1];
            addParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", null);
            // {1, 0, 0} matches the (member, value, vector) call in addStaticMethodSignature;
            // setAt and insertAt below use the same array.
            methods[5] = factory.createMethodMetadata("addStaticMethodSignature", addParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 3, new int[] {
                1, 0, 0
            }, null, class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"))), null);
            IParameterMetadata setAtParams[] = new IParameterMetadata[2];
            setAtParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", null);
            IPrimalObjectMetadata setAtIndexType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                "Unsigned, 2 byte integer"
            });
            setAtParams[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", setAtIndexType, new String[] {
                "Array index"
            });
            methods[6] = factory.createMethodMetadata("setStaticMethodSignatureAt", setAtParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 6, new int[] {
                1, 0, 0
            }, null, class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"))), null);
            IParameterMetadata insertAtParams[] = new IParameterMetadata[2];
            insertAtParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", null);
            IPrimalObjectMetadata insertAtIndexType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                "Unsigned, 2 byte integer"
            });
            insertAtParams[1] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", insertAtIndexType, new String[] {
                "Array index"
            });
            methods[7] = factory.createMethodMetadata("insertStaticMethodSignatureAt", insertAtParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 9, new int[] {
                1, 0, 0
            }, null, class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"))), null);
            IParameterMetadata removeAllParams[] = new IParameterMetadata[0];
            // removeAll takes no parameters and has no output, and its index array {1, 0} matches
            // removeAllMemberBusinessElement(1, 0).
            methods[8] = factory.createMethodMetadata("removeAllStaticMethodSignature", removeAllParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 12, new int[] {
                1, 0
            }, null, null), null);
            IParameterMetadata removeAtParams[] = new IParameterMetadata[1];
            IPrimalObjectMetadata removeAtIndexType = factory.createPrimalObjectMetadata("int", "ui2", new String[] {
                "Unsigned, 2 byte integer"
            });
            removeAtParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "i", removeAtIndexType, new String[] {
                "Array index"
            });
            // The "v_StaticMethodSignature" string here must match the one passed at runtime by
            // removeStaticMethodSignatureAt.
            methods[9] = factory.createMethodMetadata("removeStaticMethodSignatureAt", removeAtParams, null, BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 13, new int[] {
                1, 0
            }, new String[] {
                "v_StaticMethodSignature"
            }, null), null);
            IParameterMetadata removeParams[] = new IParameterMetadata[1];
            removeParams[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", null);
            IPrimalObjectMetadata removedOutType = factory.createPrimalObjectMetadata("boolean", "boolean", null);
            // Unlike removeAt, this entry declares a boolean output named "removed".
            methods[10] = factory.createMethodMetadata("removeStaticMethodSignature", removeParams, factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "removed", removedOutType, null), BusinessObject.createBoMethodAdapter(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), 14, new int[] {
                1, 0
            }, new String[] {
                "v_StaticMethodSignature"
            }, null), null);
            IPrimalObjectMetadata classNameMemberType = factory.createPrimalObjectMetadata("java.lang.String", "string", null);
            // ClassName is described with its own string-type object, and its accessor carries the
            // same 7 used by the getter and setter.
            members[0] = factory.createPrimalMemberMetadata("ClassName", classNameMemberType, 1, 1, BusinessObject.createPrimalMemberAccessor(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), classNameMemberType, 7, 1, 1, 0, -1, "ClassName"), null, false, false);
            // The list member names its element type by class-name string and uses the pair 0, -1
            // where ClassName uses 1, 1.
            members[1] = factory.createMemberMetadata("StaticMethodSignature", "com.valmeren.java.james.classinfo.StaticMethodSignature", 0, -1, BusinessObject.createBoMemberAccessor(class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature")), "com.valmeren.java.james.classinfo.StaticMethodSignature", 0, -1, 1, 0, false), null, false);
            // Assembled under the fully qualified name and the short tag; storing it in s_metadata
            // makes the null check above skip this block on later calls.
            s_metadata = factory.createBusinessObjectMetadata("com.valmeren.java.james.classinfo.ClassSignature", "ClassSignature", methods, members, null, false);
        }
        return s_metadata;
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
     * Class-caching ternaries can run in the static block and in expressions that have no throws
     * clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static final String _TAG_NAME = "ClassSignature";
    private static final String TAG_ClassName = "ClassName";
    private static final String TAG_StaticMethodSignature = "StaticMethodSignature";
    /**
     * The m_ constants are member indices, v_ the vector index and c_ the class-element index; the
     * accessors above use literal values equal to these instead of the names.
     */
    private static final int m_ClassName = 0;
    private static final int m_StaticMethodSignature = 1;
    private static final int v_StaticMethodSignature = 0;
    private static final int c_StaticMethodSignature = 0;
    /**
     * Both counts go to the base constructor and must match the member and vector indices used
     * above.
     */
    private static final int s_memberCount = 2;
    private static final int s_vectorCount = 1;
    /**
     * Each tag name maps to an int[3] that lines up with the m_, v_ and c_ constants, with -1
     * where a member has no vector or class element: ClassName gets {0, -1, -1} and
     * StaticMethodSignature gets {1, 0, 0}.
     */
    private static final Dictionary s_elementsByTagName;
    /**
     * Has one slot, at c_StaticMethodSignature = 0, holding the StaticMethodSignature class.
     */
    private static final Class s_classElements[];
    private static IBusinessObjectMetadata s_metadata;
    /**
     * Class objects filled on first use by the ternary pattern, so each class is loaded by name at
     * most once here.
     */
    static Class class$com$valmeren$java$james$classinfo$StaticMethodSignature; /* synthetic */
    static Class class$com$valmeren$java$james$classinfo$ClassSignature; /* synthetic */

    static 
    {
        // Holds the short name, the tag name and the fully qualified name; the first two are both
        // "ClassSignature".
        String info[] = new String[3];
        info[0] = "ClassSignature";
        info[1] = _TAG_NAME;
        info[2] = "com.valmeren.java.james.classinfo.ClassSignature";
        Class childClasses[] = new Class[1];
        childClasses[0] = class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"));
        // Forces StaticMethodSignature's class initialization to run here, before this class
        // registers itself with the base.
        StaticMethodSignature.initializeClass();
        Class thisClass = class$com$valmeren$java$james$classinfo$ClassSignature != null ? class$com$valmeren$java$james$classinfo$ClassSignature : (class$com$valmeren$java$james$classinfo$ClassSignature = classForName("com.valmeren.java.james.classinfo.ClassSignature"));
        // Registers the name info and child-class list with the base, keyed by this class's Class
        // object.
        BusinessObject.putBusinessObjectInfo(thisClass, info, childClasses);
        // Initial capacity 2, one for each tag put below.
        s_elementsByTagName = new Hashtable(2);
        s_classElements = new Class[1];
        s_elementsByTagName.put(TAG_ClassName, (new int[] {
            0, -1, -1
        }));
        s_elementsByTagName.put(TAG_StaticMethodSignature, (new int[] {
            1, 0, 0
        }));
        s_classElements[0] = class$com$valmeren$java$james$classinfo$StaticMethodSignature != null ? class$com$valmeren$java$james$classinfo$StaticMethodSignature : (class$com$valmeren$java$james$classinfo$StaticMethodSignature = classForName("com.valmeren.java.james.classinfo.StaticMethodSignature"));
        // Setting this to null leaves the metadata to be built by the first retrieveMetadata call.
        s_metadata = null;
    }
}
