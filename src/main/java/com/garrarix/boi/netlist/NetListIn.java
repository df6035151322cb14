/*
 * NetListIn is a business object whose only content is an ordered sequence of NetListParameter
 * children under the tag "Parameter". The static block runs once. It makes sure NetListParameter
 * is initialized first, registers this class with its aliases, and builds the tag table and
 * element-class array that every instance shares. The constructor hands those shared tables to the
 * base class. Each accessor forwards to a base-class sequence operation using the constant
 * indices, which are all 0. retrieveMetadata builds, on its first call, metadata for the eight
 * accessors and the single member, and keeps it in s_metadata for later calls.
 */
package com.garrarix.boi.netlist;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * BOI class for 'In'.
 * 
 */
public class NetListIn extends BusinessObject {

    /**
     * The constructor passes this tag name to the base class, and the static block registers it as
     * the first of the three aliases.
     */
    public static final String _TAG_NAME = "In";

/**
 * Array with all BE-elements for
 * this class of Business Objects
 */
private static final Class[] s_classElements;

/**
 * Dictionary for BE-elements which can be **only** selected by Tagname
 */
private static final Dictionary s_elementsByTagName;

/**
 * Index for the only BE-element "Parameter".
 */
private static final int m_NetListParameter = 0;

/**
 * Index of vector 'Parameter'
 */
private static final int v_NetListParameter = 0;

/**
 * Index to class-member representing BE-element "Parameter"
 */
private static final int c_NetListParameter = 0;

/**
 * number of static initialized class-members
 */
private static final int s_memberCount = 1;

/**
 * number of static initialized vectors
 */
private static final int s_vectorCount = 1;

/**
 * TAG Name
 */
private static final String TAG_NetListParameter = "Parameter";

/**
 * Lazily created metadata of this class
 */
private static IBusinessObjectMetadata s_metadata;

    /**
     * Holds the resolved Class objects. Every use goes through the same test: if the field is
     * null, classForName fills it, otherwise the stored value is read. The lookup by name
     * therefore runs only on first use, and later uses reuse the stored Class.
     */
    static Class netListParameterClass;
    /**
     * Filled the first time the static block or retrieveMetadata needs this class's own Class
     * object, using the same null-test pattern as the field above.
     */
    static Class netListInClass;

    /**
     * Runs once, when the class is initialized. It must assign the two final fields
     * s_elementsByTagName and s_classElements, because static final fields cannot be assigned
     * anywhere else. Order matters here: the required class is resolved and initialized before
     * registration, and the lookup tables are filled after it.
     */
    static
            {
            // Three names for this class, in this order: the short tag name, the simple class name
            // and the fully qualified class name. The whole array is passed to
            // putBusinessObjectInfo below.
            String aliases[] = new String[3];
            aliases[0] = _TAG_NAME;
            aliases[1] = "NetListIn";
            aliases[2] = "com.garrarix.boi.netlist.NetListIn";

            // Lists the classes this business object depends on. NetListParameter is the only
            // child element type, so there is one entry.
            Class required[] = new Class[1];
            // If the name cannot be resolved, classForName throws NoClassDefFoundError. Class
            // initialization then fails here, before anything is registered.
            required[0] = netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass;

            //  initialize required: NetListParameter
            NetListParameter.initializeClass();

            // Calls the inherited putBusinessObjectInfo with this class, its aliases and its
            // required classes. NetListParameter.initializeClass has already run just above, so
            // the dependency is initialized before this class is registered.
            putBusinessObjectInfo(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                  aliases,
                                  required);

            // Capacity 1, since only one tag is stored. The key is the tag text and the value is
            // an int triple.
            s_elementsByTagName = new Hashtable(1);
            // One slot per child element type. The slot position matches c_NetListParameter, which
            // is 0.
            s_classElements = new Class[1];

            // The triple holds the member, vector and class-member indices, in that order. Here it
            // is {0, 0, 0}. The key "Parameter" is the same text as TAG_NetListParameter, so a
            // lookup by that tag yields these indices.
            s_elementsByTagName.put("Parameter", new int[]
                                                 {
                                                 m_NetListParameter,
                                                 v_NetListParameter,
                                                 c_NetListParameter
                                                 });
            // Slot 0 receives the NetListParameter class. netListParameterClass was already filled
            // during the required-class step above, so this only reads the stored value.
            s_classElements[0] = netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass;

            // Left null on purpose, so that the first call to retrieveMetadata builds the
            // metadata.
            s_metadata = null;
            }

    /**
     * Create a new instance of NetListIn.
     */
    public NetListIn() {
        // Every instance receives the same static array and table, not copies of them. Any change
        // made to them through one instance would therefore be seen by all instances. Both counts
        // are 1, matching the one member and one vector declared above.
        super(_TAG_NAME,
              s_memberCount,
              s_vectorCount,
              s_classElements,
              s_elementsByTagName,
              false);
    }

    //Method implementations
    //Begin of code block associated with field 'Parameter'

    /**
    * This member function returns the number of elements within
    * the sequence of elements 'Parameter' in this Object.
    */
    public int sizeNetListParameter() {
        // Reads the size of vector 0, which is the only sequence this class declares.
        return sizeVectorElements(v_NetListParameter);
    }

    /**
    * This member function returns the element at index i
    * of the sequence of elements 'Parameter' in this Object.
    */
    public NetListParameter getNetListParameterAt(int i)
            throws IndexOutOfBoundsException {
        // The cast succeeds as long as vector 0 holds only what add, set and insert put there, and
        // those three methods accept only NetListParameter. A wrong index surfaces as the declared
        // IndexOutOfBoundsException.
        return (NetListParameter)vectorElementsAt(v_NetListParameter, i);
    }

    /**
    * This member function adds an element to end of the sequence of elements 'Parameter' in this Object.
    */
    public void addNetListParameter(NetListParameter _insNetListParameter_) {
        // Argument order is vector index, then element, then class-member index. The set and
        // insert methods below use the same order, with the position i added at the end.
        addMemberBusinessElement(v_NetListParameter, _insNetListParameter_, c_NetListParameter);
    }

    /**
    * This member function sets an element at index i
    * of the sequence of elements 'Parameter' in this Object.
    */
    public void setNetListParameterAt(NetListParameter _insNetListParameter_, int i)
            throws IndexOutOfBoundsException {
        // Same argument order as add, with the target position i last. The method declares
        // IndexOutOfBoundsException for a position outside the sequence.
        setMemberBusinessElementAt(v_NetListParameter, _insNetListParameter_, c_NetListParameter, i);
    }

    /**
    * This member function inserts an element at index i
    * of the sequence of elements 'Parameter' in this Object.
    */
    public void insertNetListParameterAt(NetListParameter _insNetListParameter_, int i)
            throws IndexOutOfBoundsException {
        // Same argument order as set. The difference is the base operation:
        // insertMemberBusinessElementAt instead of setMemberBusinessElementAt.
        insertMemberBusinessElementAt(v_NetListParameter, _insNetListParameter_, c_NetListParameter, i);
    }

    /**
    * This member function removes all elements
    * of the sequence of elements 'Parameter' from this Object.
    */
    public void removeAllNetListParameter() {
        // Argument order here is vector index, then class-member index. Both are 0, so swapping
        // them would pass the same values, but the order must still follow the base method's
        // signature.
        removeAllMemberBusinessElement(v_NetListParameter, c_NetListParameter);
    }

    /**
    * This member function removes the element at index i
    * of the sequence of elements 'Parameter' in this Object.
    */
    public void removeNetListParameterAt(int i) throws IndexOutOfBoundsException {
        // Unlike the add, set and insert methods, this one passes the class-member index first and
        // the vector index second. It also passes i and the constant's name as a string. That
        // string is the same "v_NetListParameter" text that retrieveMetadata records for this
        // method.
        removeMemberBusinessElementAt(c_NetListParameter,
                                      v_NetListParameter,
                                      i,
                                      "v_NetListParameter");
    }

    /**
    * This member function removes the last occurrence of the element
    * from the sequence of elements 'Parameter' in this Object.
    */
    public boolean removeNetListParameter(NetListParameter _remNetListParameter_) throws IndexOutOfBoundsException {
        // Uses the same argument layout as removeNetListParameterAt, with the element in place of
        // the index. The boolean comes straight from the base method.
        return removeMemberBusinessElement(c_NetListParameter,
                                           _remNetListParameter_,
                                           v_NetListParameter,
                                           "v_NetListParameter");
    }

//End of code block associated with field 'Parameter'
    /**
     * Class initialization hook; nothing to initialize for this class.
     */
    public static void initializeClass() {
    }

    /**
     * Retrieves (and creates if needed) the metadata of this memberclass.
     * @return IBusinessObjectMetadata
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        // s_metadata stays null until the first call. After the block below has run once, later
        // calls skip straight to the return.
        if (s_metadata == null) {
            // One slot for each public accessor, in this order: size, get, add, set, insert,
            // removeAll, removeAt, remove. Each entry pairs the method's name and parameter
            // descriptions with a method adapter. Each adapter is built from this class, an
            // integer that is different for each of the eight methods, and the index array that
            // method uses.
            IMethodMetadata[] methods = new IMethodMetadata[8];
            // One slot, filled at position c_NetListParameter, which is 0, for the Parameter
            // sequence.
            IMemberMetadata[] members = new IMemberMetadata[1];
            // The factory comes from the inherited getMetadataFactory. Every method, parameter and
            // member description below is created through it.
            IMetadataFactory factory = getMetadataFactory();

            //method definitions of members
            // sizeNetListParameter	number of elements 'Parameter'
            methods[0] = factory.createMethodMetadata("sizeNetListParameter",
                                                      new IParameterMetadata[]
                                                      {},
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                      "size",
                                                                                      factory.createPrimalObjectMetadata("int",
                                                                                                                         "ui2",
                                                                                                                         new String[]
                                                                                                                         {
                                                                                                                         "Unsigned, 2 byte integer"
                                                                                                                         }),
                                                                                      null),
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            15,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter
                                                                            },
                                                                            null,
                                                                            null),
                                                      null);

            // getNetListParameterAt	get element 'Parameter' at position 'i'
            methods[1] = factory.createMethodMetadata("getNetListParameterAt",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "i",
                                                                                      factory.createPrimalObjectMetadata("int",
                                                                                                                         "ui2",
                                                                                                                         new String[]
                                                                                                                         {
                                                                                                                         "Unsigned, 2 byte integer"
                                                                                                                         }),
                                                                                      new String[]
                                                                                      {
                                                                                      "Array index"
                                                                                      })
                                                      },
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                      "NetListParameter",
                                                                                      "com.garrarix.boi.netlist.NetListParameter",
                                                                                      null),
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            0,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter
                                                                            },
                                                                            null,
                                                                            netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass),
                                                      null);

            //	addNetListParameter	adds the new element 'Parameter' at the end of vector
            methods[2] = factory.createMethodMetadata("addNetListParameter",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "NetListParameter",
                                                                                      "com.garrarix.boi.netlist.NetListParameter",
                                                                                      null)
                                                      },
                                                      null,
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            3,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter,
                                                                            0
                                                                            },
                                                                            null,
                                                                            netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass),
                                                      null);

            //	setNetListParameterAt	set the new element 'Parameter' at position given by argument 'i'
            methods[3] = factory.createMethodMetadata("setNetListParameterAt",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "NetListParameter",
                                                                                      "com.garrarix.boi.netlist.NetListParameter",
                                                                                      null),
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "i",
                                                                                      factory.createPrimalObjectMetadata("int",
                                                                                                                         "ui2",
                                                                                                                         new String[]
                                                                                                                         {
                                                                                                                         "Unsigned, 2 byte integer"
                                                                                                                         }),
                                                                                      new String[]
                                                                                      {
                                                                                      "Array index"
                                                                                      })
                                                      },
                                                      null,
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            6,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter,
                                                                            0
                                                                            },
                                                                            null,
                                                                            netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass),
                                                      null);

            //	insertNetListParameterAt	adds the new element 'Parameter' at position given by argument 'i'
            methods[4] = factory.createMethodMetadata("insertNetListParameterAt",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "NetListParameter",
                                                                                      "com.garrarix.boi.netlist.NetListParameter",
                                                                                      null),
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "i",
                                                                                      factory.createPrimalObjectMetadata("int",
                                                                                                                         "ui2",
                                                                                                                         new String[]
                                                                                                                         {
                                                                                                                         "Unsigned, 2 byte integer"
                                                                                                                         }),
                                                                                      new String[]
                                                                                      {
                                                                                      "Array index"
                                                                                      })
                                                      },
                                                      null,
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            9,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter,
                                                                            0
                                                                            },
                                                                            null,
                                                                            netListParameterClass == null ? (netListParameterClass = classForName("com.garrarix.boi.netlist.NetListParameter")) : netListParameterClass),
                                                      null);

            //	removeAllNetListParameter
            methods[5] = factory.createMethodMetadata("removeAllNetListParameter",
                                                      new IParameterMetadata[]
                                                      {},
                                                      null,
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            12,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter
                                                                            },
                                                                            null,
                                                                            null),
                                                      null);

            //	removeNetListParameterAt	removes the element 'Parameter' at position given by argument 'i'
            methods[6] = factory.createMethodMetadata("removeNetListParameterAt",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "i",
                                                                                      factory.createPrimalObjectMetadata("int",
                                                                                                                         "ui2",
                                                                                                                         new String[]
                                                                                                                         {
                                                                                                                         "Unsigned, 2 byte integer"
                                                                                                                         }),
                                                                                      new String[]
                                                                                      {
                                                                                      "Array index"
                                                                                      })
                                                      },
                                                      null,
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            13,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter
                                                                            },
                                                                            new String[]
                                                                            {
                                                                            "v_NetListParameter"
                                                                            },
                                                                            null),
                                                      null);

            //	removeNetListParameter	remove the given element 'Parameter' from vector
            methods[7] = factory.createMethodMetadata("removeNetListParameter",
                                                      new IParameterMetadata[]
                                                      {
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,
                                                                                      "NetListParameter",
                                                                                      "com.garrarix.boi.netlist.NetListParameter",
                                                                                      null)
                                                      },
                                                      factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,
                                                                                      "removed",
                                                                                      factory.createPrimalObjectMetadata("boolean",
                                                                                                                         "boolean",
                                                                                                                         null),
                                                                                      null),
                                                      createBoMethodAdapter(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                            14,
                                                                            new int[]
                                                                            {
                                                                            v_NetListParameter,
                                                                            c_NetListParameter
                                                                            },
                                                                            new String[]
                                                                            {
                                                                            "v_NetListParameter"
                                                                            },
                                                                            null),
                                                      null);


            // Describes the single member, the NetListParameter sequence. It records the member's
            // class name and its vector index 0, both in the metadata entry and again in the
            // accessor built for this class.
            members[c_NetListParameter] = factory.createMemberMetadata("NetListParameter",
                                                                       "com.garrarix.boi.netlist.NetListParameter",
                                                                       v_NetListParameter,
                                                                       -1,
                                                                       createBoMemberAccessor(netListInClass == null ? (netListInClass = classForName("com.garrarix.boi.netlist.NetListIn")) : netListInClass,
                                                                                              "com.garrarix.boi.netlist.NetListParameter",
                                                                                              v_NetListParameter,
                                                                                              -1,
                                                                                              0,
                                                                                              0,
                                                                                              false),
                                                                       null,
                                                                       false);

            //Create BusinessObjectMetadata
            s_metadata = factory.createBusinessObjectMetadata("com.garrarix.boi.netlist.NetListIn",
                                                              "NetListIn",
                                                              methods,
                                                              members,
                                                              null,
                                                              false);
            }
        // Returns the metadata object stored on the first call, so every later call gets that same
        // object back.
        return s_metadata;
    }	

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError. This lets
     * the lazy Class lookups sit inside the static block and inside expressions, where a checked
     * exception could not be thrown.
     */
    static Class classForName(String name)
        {
        try
            {
            return Class.forName(name);
            }
        catch(ClassNotFoundException e)
            {
            // Only the message of the original exception is carried over. It is not attached as
            // the cause of the error.
            throw new NoClassDefFoundError( e.getMessage() );
            }
        }
}
