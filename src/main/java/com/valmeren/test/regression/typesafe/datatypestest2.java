/*
 * Wraps the generic BusinessObject storage in typed accessors for a record with 22 child elements
 * and 22 attributes, one of each per listed data type. The static block registers the class and
 * fills a shared map from each element tag or attribute name to an array holding its member index;
 * the constructor passes that map and the count of 44 to the superclass. Element accessors reach
 * values by index and type code, attribute accessors by name and type code. retrieveMetadata
 * builds, once, a description of 110 methods and 44 members that repeats those indexes, codes and
 * names, so all these places must change together.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.math.BigInteger;

import org.w3c.dom.Node;

/**
 * Member slots form one flat range: indexes 0 to 21 are child elements read by index and type
 * code, and 22 to 43 are attributes read by name and type code. Each data type appears exactly
 * twice, once as an element named *_test and once as an attribute named *_attribute. Both forms
 * use the same Java type and the same type code, so the two halves of the class mirror each other
 * line for line.
 */
public class datatypestest2 extends BusinessObject
{


    /**
     * Used twice: as the first of the three registration strings in the static block and as the
     * tag name passed to the superclass constructor, so both places name the record the same way.
     * retrieveMetadata spells the same short name as a literal instead of reading this constant.
     */
    static final String _TAG_NAME= "datatypestest2";

    // Member element tag field names
    private static final String TAG__enumeration_test         = "_enumeration_test_type";
    /**
     * Each element tag is the member name followed by _type, so _string_test becomes
     * _string_test_type. These strings are the keys under which the static block stores element
     * entries and the third argument of each element setter. From set_time_test on, the setters
     * write the same strings as literals, and retrieveMetadata repeats them in its setter adapters
     * and member accessors, so renaming a tag means editing all of those places.
     */
    private static final String TAG__string_test              = "_string_test_type";
    private static final String TAG__number_test              = "_number_test_type";
    private static final String TAG__int_test                 = "_int_test_type";
    private static final String TAG__boolean_test             = "_boolean_test_type";
    private static final String TAG__dateTime_test            = "_dateTime_test_type";
    private static final String TAG__dateTime_tz_test         = "_dateTime_tz_test_type";
    private static final String TAG__date_test                = "_date_test_type";
    private static final String TAG__time_test                = "_time_test_type";
    private static final String TAG__time_tz_test             = "_time_tz_test_type";
    private static final String TAG__i1_test                  = "_i1_test_type";
    private static final String TAG__i2_test                  = "_i2_test_type";
    private static final String TAG__i4_test                  = "_i4_test_type";
    private static final String TAG__i8_test                  = "_i8_test_type";
    private static final String TAG__ui1_test                 = "_ui1_test_type";
    private static final String TAG__ui2_test                 = "_ui2_test_type";
    private static final String TAG__ui4_test                 = "_ui4_test_type";
    private static final String TAG__ui8_test                 = "_ui8_test_type";
    private static final String TAG__r4_test                  = "_r4_test_type";
    private static final String TAG__r8_test                  = "_r8_test_type";
    private static final String TAG__bin_base64_test          = "_bin_base64_test_type";
    private static final String TAG__xml_node_test           = "_xml_node_test_type";

    // Member attribute tag field names
    private static final String TAG__enumeration_attribute   = "enumeration_attribute";
    /**
     * Attribute names are the bare member names, with no leading underscore and no suffix. Only
     * the static block reads these constants; every attribute accessor and every metadata entry
     * writes the same names as string literals. A renamed attribute must therefore be changed in
     * the constant, in its three accessors and in its two metadata lines.
     */
    private static final String TAG__string_attribute        = "string_attribute";
    private static final String TAG__number_attribute        = "number_attribute";
    private static final String TAG__int_attribute           = "int_attribute";
    private static final String TAG__boolean_attribute       = "boolean_attribute";
    private static final String TAG__dateTime_attribute      = "dateTime_attribute";
    private static final String TAG__dateTime_tz_attribute   = "dateTime_tz_attribute";
    private static final String TAG__date_attribute          = "date_attribute";
    private static final String TAG__time_attribute          = "time_attribute";
    private static final String TAG__time_tz_attribute       = "time_tz_attribute";
    private static final String TAG__i1_attribute            = "i1_attribute";
    private static final String TAG__i2_attribute            = "i2_attribute";
    private static final String TAG__i4_attribute            = "i4_attribute";
    private static final String TAG__i8_attribute            = "i8_attribute";
    private static final String TAG__ui1_attribute           = "ui1_attribute";
    private static final String TAG__ui2_attribute           = "ui2_attribute";
    private static final String TAG__ui4_attribute           = "ui4_attribute";
    private static final String TAG__ui8_attribute           = "ui8_attribute";
    private static final String TAG__r4_attribute            = "r4_attribute";
    private static final String TAG__r8_attribute            = "r8_attribute";
    private static final String TAG__bin_base64_attribute    = "bin_base64_attribute";
    private static final String TAG__xml_node_attribute     = "xml_node_attribute";

    // Member element indexes
    private static final int m__enumeration_test          =  0;
    /**
     * Element indexes follow the order of the tag constants, 0 through 21. The same numbers are
     * the first argument of getMemberElementPrimal, hasMethod and setMemberBusinessElementPrimal,
     * the first slot of each static map entry, the first value in each get, has and set adapter
     * array in retrieveMetadata, and the position of the member in the members array, so none can
     * be renumbered alone.
     */
    private static final int m__string_test               =  1;
    private static final int m__number_test               =  2;
    private static final int m__int_test                  =  3;
    private static final int m__boolean_test              =  4;
    private static final int m__dateTime_test             =  5;
    private static final int m__dateTime_tz_test          =  6;
    private static final int m__date_test                 =  7;
    private static final int m__time_test                 =  8;
    private static final int m__time_tz_test              =  9;
    private static final int m__i1_test                   = 10;
    private static final int m__i2_test                   = 11;
    private static final int m__i4_test                   = 12;
    private static final int m__i8_test                   = 13;
    private static final int m__ui1_test                  = 14;
    private static final int m__ui2_test                  = 15;
    private static final int m__ui4_test                  = 16;
    private static final int m__ui8_test                  = 17;
    private static final int m__r4_test                   = 18;
    private static final int m__r8_test                   = 19;
    private static final int m__bin_base64_test           = 20;
    private static final int m__xml_node_test            = 21;

    // Member attribute indexes
    private static final int m__enumeration_attribute    = 22;
    /**
     * Attribute indexes continue straight on from the last element, 22 through 43, giving one
     * index space of 44 slots that matches s_memberCount. The attribute accessors never pass these
     * numbers; they appear only as the first slot of the static map entries and as the positions
     * members[22] to members[43] in retrieveMetadata.
     */
    private static final int m__string_attribute         = 23;
    private static final int m__number_attribute         = 24;
    private static final int m__int_attribute            = 25;
    private static final int m__boolean_attribute        = 26;
    private static final int m__dateTime_attribute       = 27;
    private static final int m__dateTime_tz_attribute    = 28;
    private static final int m__date_attribute           = 29;
    private static final int m__time_attribute           = 30;
    private static final int m__time_tz_attribute        = 31;
    private static final int m__i1_attribute             = 32;
    private static final int m__i2_attribute             = 33;
    private static final int m__i4_attribute             = 34;
    private static final int m__i8_attribute             = 35;
    private static final int m__ui1_attribute            = 36;
    private static final int m__ui2_attribute            = 37;
    private static final int m__ui4_attribute            = 38;
    private static final int m__ui8_attribute            = 39;
    private static final int m__r4_attribute             = 40;
    private static final int m__r8_attribute             = 41;
    private static final int m__bin_base64_attribute     = 42;
    private static final int m__xml_node_attribute       = 43;    

    // BusinessObject information that should be the same for all instances
    private static final int s_memberCount                          = 44;
    /**
     * Zero vector members and the empty s_classElements array are handed to the superclass by the
     * constructor; every member in this class is read and written through primal accessors, and
     * retrieveMetadata declares all 44 through createPrimalMemberMetadata.
     */
    private static final int s_vectorCount                          = 0;
    /**
     * Initial capacity is s_memberCount because the static block stores one entry per member, 44
     * in all. The map is static and final, so the same instance is filled once during class
     * initialization and then passed to the superclass by every constructor call.
     */
    private static final Dictionary s_elementsByTagName             = new Hashtable(s_memberCount);
    /**
     * Holds no classes, matching the new Class[0] registered with putBusinessObjectInfo in the
     * static block; the constructor passes this one empty array to each instance.
     */
    private static final Class[] s_classElements                    = new Class[0];
    /**
     * Cache for retrieveMetadata: it stays null until the first call builds the descriptor and is
     * returned unchanged afterwards. It cannot be final because it is assigned in a method rather
     * than in the static block.
     */
    private static IBusinessObjectMetadata s_metadata               = null;

    // Static initializer
    static
    {
        // Get the metadata information
        String[] metadataStrings =
        {
            datatypestest2._TAG_NAME,
            "datatypestest2",
            "com.valmeren.test.regression.typesafe.datatypestest2"
        };

        // Register the metadata information
        BusinessObject.putBusinessObjectInfo(datatypestest2.class,
                metadataStrings,
                new Class[0]) ;

       // Each numbered block below assigns a new three-int array to this variable before storing
       // it, so no two map entries share an array. The layout is the member index followed by two
       // -1 slots, and all 44 entries use -1 in both of the last two positions.
       int[] newStructElemArray;

        // Create the individual elements and populate the hashtables
        // 0 
            {
                // Looking up _enumeration_test_type in the map returns {0, -1, -1}; the 0 is the
                // same index that get_enumeration_test, has_enumeration_test and
                // set_enumeration_test pass to the superclass.
                newStructElemArray = new int[] { m__enumeration_test, -1, -1 };
                // Hashtable.put throws on a null key or value and replaces any earlier value
                // stored under an equal key. The 44 keys used here are all different, since
                // element tags end in _type and attribute names in _attribute, so the map ends
                // with exactly 44 entries.
                s_elementsByTagName.put(TAG__enumeration_test, newStructElemArray);
            }
        // 1 
            {
                // Index 1 under _string_test_type; the blocks keep the order of the index
                // constants, so block n stores the member whose index is n.
                newStructElemArray = new int[] { m__string_test, -1, -1 };
                s_elementsByTagName.put(TAG__string_test, newStructElemArray);
            }
        // 2 
            {
                newStructElemArray = new int[] { m__number_test, -1, -1 };
                s_elementsByTagName.put(TAG__number_test, newStructElemArray);
            }
        // 3 
            {
                newStructElemArray = new int[] { m__int_test, -1, -1 };
                s_elementsByTagName.put(TAG__int_test, newStructElemArray);
            }
        // 4 
            {
                newStructElemArray = new int[] { m__boolean_test, -1, -1 };
                s_elementsByTagName.put(TAG__boolean_test, newStructElemArray);
            }
        // 5 
            {
                newStructElemArray = new int[] { m__dateTime_test, -1, -1 };
                s_elementsByTagName.put(TAG__dateTime_test, newStructElemArray);
            }
        // 6 
            {
                newStructElemArray = new int[] { m__dateTime_tz_test, -1, -1 };
                s_elementsByTagName.put(TAG__dateTime_tz_test, newStructElemArray);
            }
        // 7 
            {
                newStructElemArray = new int[] { m__date_test, -1, -1 };
                s_elementsByTagName.put(TAG__date_test, newStructElemArray);
            }
        // 8 
            {
                newStructElemArray = new int[] { m__time_test, -1, -1 };
                s_elementsByTagName.put(TAG__time_test, newStructElemArray);
            }
        // 9 
            {
                newStructElemArray = new int[] { m__time_tz_test, -1, -1 };
                s_elementsByTagName.put(TAG__time_tz_test, newStructElemArray);
            }
        // 10 
            {
                newStructElemArray = new int[] { m__i1_test, -1, -1 };
                s_elementsByTagName.put(TAG__i1_test, newStructElemArray);
            }
        // 11
            {
                newStructElemArray = new int[] { m__i2_test, -1, -1 };
                s_elementsByTagName.put(TAG__i2_test, newStructElemArray);
            }
        // 12 
            {
                newStructElemArray = new int[] { m__i4_test, -1, -1 };
                s_elementsByTagName.put(TAG__i4_test, newStructElemArray);
            }
        // 13 
            {
                newStructElemArray = new int[] { m__i8_test, -1, -1 };
                s_elementsByTagName.put(TAG__i8_test, newStructElemArray);
            }
        // 14 
            {
                newStructElemArray = new int[] { m__ui1_test, -1, -1 };
                s_elementsByTagName.put(TAG__ui1_test, newStructElemArray);
            }
        // 15
            {
                newStructElemArray = new int[] { m__ui2_test, -1, -1 };
                s_elementsByTagName.put(TAG__ui2_test, newStructElemArray);
            }
        // 16 
            {
                newStructElemArray = new int[] { m__ui4_test, -1, -1 };
                s_elementsByTagName.put(TAG__ui4_test, newStructElemArray);
            }
        // 17 
            {
                newStructElemArray = new int[] { m__ui8_test, -1, -1 };
                s_elementsByTagName.put(TAG__ui8_test, newStructElemArray);
            }
        // 18 
            {
                newStructElemArray = new int[] { m__r4_test, -1, -1 };
                s_elementsByTagName.put(TAG__r4_test, newStructElemArray);
            }
        // 19
            {
                newStructElemArray = new int[] { m__r8_test, -1, -1 };
                s_elementsByTagName.put(TAG__r8_test, newStructElemArray);
            }
        // 20
            {
                newStructElemArray = new int[] { m__bin_base64_test, -1, -1 };
                s_elementsByTagName.put(TAG__bin_base64_test, newStructElemArray);
            }
        // 21 
            {
                // Last element entry, index 21; from the next block on, the keys switch from
                // element tags to attribute names while the indexes keep counting.
                newStructElemArray = new int[] { m__xml_node_test, -1, -1 };
                s_elementsByTagName.put(TAG__xml_node_test, newStructElemArray);
            }
        // 22 
            {
                // Attributes go into the same map as elements, keyed by the bare attribute name.
                // The entry {22, -1, -1} continues directly after 21, so the index range of an
                // entry, 0 to 21 or 22 to 43, is what separates elements from attributes in this
                // map.
                newStructElemArray = new int[] { m__enumeration_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__enumeration_attribute, newStructElemArray);
            }
        // 23 
            {
                newStructElemArray = new int[] { m__string_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__string_attribute, newStructElemArray);
            }
        // 24 
            {
                newStructElemArray = new int[] { m__number_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__number_attribute, newStructElemArray);
            }
        // 25
            {
                newStructElemArray = new int[] { m__int_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__int_attribute, newStructElemArray);
            }
        // 26 
            {
                newStructElemArray = new int[] { m__boolean_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__boolean_attribute, newStructElemArray);
            }
        // 27 
            {
                newStructElemArray = new int[] { m__dateTime_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__dateTime_attribute, newStructElemArray);
            }
        // 28 
            {
                newStructElemArray = new int[] { m__dateTime_tz_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__dateTime_tz_attribute, newStructElemArray);
            }
        // 29 
            {
                newStructElemArray = new int[] { m__date_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__date_attribute, newStructElemArray);
            }
        // 30 
            {
                newStructElemArray = new int[] { m__time_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__time_attribute, newStructElemArray);
            }
        // 31 
            {
                newStructElemArray = new int[] { m__time_tz_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__time_tz_attribute, newStructElemArray);
            }
        // 32 
            {
                newStructElemArray = new int[] { m__i1_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__i1_attribute, newStructElemArray);
            }
        // 33
            {
                newStructElemArray = new int[] { m__i2_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__i2_attribute, newStructElemArray);
            }
        // 34 
            {
                newStructElemArray = new int[] { m__i4_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__i4_attribute, newStructElemArray);
            }
        // 35 
            {
                newStructElemArray = new int[] { m__i8_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__i8_attribute, newStructElemArray);
            }
        // 36 
            {
                newStructElemArray = new int[] { m__ui1_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__ui1_attribute, newStructElemArray);
            }
        // 37
            {
                newStructElemArray = new int[] { m__ui2_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__ui2_attribute, newStructElemArray);
            }
        // 38 
            {
                newStructElemArray = new int[] { m__ui4_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__ui4_attribute, newStructElemArray);
            }
        // 39 
            {
                newStructElemArray = new int[] { m__ui8_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__ui8_attribute, newStructElemArray);
            }
        // 40 
            {
                newStructElemArray = new int[] { m__r4_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__r4_attribute, newStructElemArray);
            }
        // 41
            {
                newStructElemArray = new int[] { m__r8_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__r8_attribute, newStructElemArray);
            }
        // 42
            {
                newStructElemArray = new int[] { m__bin_base64_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__bin_base64_attribute, newStructElemArray);
            }
        // 43 
            {
                // Final entry, index 43 under xml_node_attribute. The whole block runs once during
                // class initialization, which Java completes before the first constructor call, so
                // every instance receives the fully built map.
                newStructElemArray = new int[] { m__xml_node_attribute, -1, -1 };
                s_elementsByTagName.put(TAG__xml_node_attribute, newStructElemArray);
            }

    }//End static initializer

    /**
     * Creates an empty instance of this type of BusinessObject. The information about the
     * available elements is common to all BusinessObjects of the same type.
     */
    public datatypestest2()
    {
        // The superclass receives the record tag, the member count 44, zero vectors, the empty
        // class array and the shared tag map; the last argument is false for every instance. This
        // class declares no instance fields, so every member value is reached only through the
        // index-based and name-based superclass calls below.
        super(datatypestest2._TAG_NAME,
            s_memberCount,
            s_vectorCount,
            s_classElements,
            s_elementsByTagName,
            false);

    }//end datatypestest2()

    public int get_enumeration_test()
    {
        // getMemberElementPrimal takes the member index and a type code. Every int-returning
        // member in this class passes code 3, including int_test, i4_test and ui2_test, so a new
        // int member should use 3 as well. The result is cast to PrimalVal before its value is
        // read.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__enumeration_test, 3));
        // getInt returns a primitive, so this getter has no null to give back;
        // has_enumeration_test is the separate call that tests index 0 through hasMethod.
        return primal.getInt();
    }

    public boolean has_enumeration_test()
    {
        // hasMethod takes the member index, not the tag, so this call must use the same index as
        // the getter and setter of this member.
        return hasMethod(datatypestest2.m__enumeration_test);
    }

    public void set_enumeration_test(int value) 
    {
        // Element setters pass three things: the member index, the value wrapped by
        // PrimalVal.getInstance, and the element tag. The getter and the has check pass no tag, so
        // the setters are the only element accessors that supply one.
        setMemberBusinessElementPrimal(datatypestest2.m__enumeration_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__enumeration_test);
    }

    public String get_string_test()
    {
        // Code 7 selects the String form through getString. Every String member in the class uses
        // code 7, including the dateTime_tz, date, time and time_tz members further down. Metadata
        // slot 3 describes this getter with the same pair {1, 7}.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__string_test, 7));
        return primal.getString();
    }

    public boolean has_string_test()
    {
        return hasMethod(datatypestest2.m__string_test);
    }

    public void set_string_test(String value) 
    {
        // The String overload of PrimalVal.getInstance is chosen here at compile time because
        // value is declared String; every other setter reaches its own overload by the same rule,
        // from its declared parameter type.
        setMemberBusinessElementPrimal(datatypestest2.m__string_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__string_test);
    }

    // Input restricted numeric of type decimal handled as java.math BigDecimal
    public BigDecimal get_number_test()
    {
        // Code 9 pairs with getBigDecimal; number_test and number_attribute are the only two
        // members that use it. Metadata slot 6 carries {2, 9} for this getter.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__number_test, 9));
        return primal.getBigDecimal();
    }

    public boolean has_number_test()
    {
        return hasMethod(datatypestest2.m__number_test);
    }

    public void set_number_test(BigDecimal value) 
    {
        // The BigDecimal is wrapped as passed; this class sets no scale or precision before
        // handing it on.
        setMemberBusinessElementPrimal(datatypestest2.m__number_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__number_test);
    }

    public int get_int_test()
    {
        // Read exactly like enumeration_test, with code 3 and getInt; the two members differ only
        // in index, tag and the label string each gets in retrieveMetadata, int here and
        // enumeration there.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__int_test, 3));
        return primal.getInt();
    }

    public boolean has_int_test()
    {
        // Index 3 here is this member's slot; the 3 passed as a type code in get_int_test is a
        // separate value that happens to be equal, so renumbering members must leave the code
        // untouched.
        return hasMethod(datatypestest2.m__int_test);
    }

    public void set_int_test(int value) 
    {
        setMemberBusinessElementPrimal(datatypestest2.m__int_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__int_test);
    }

    public boolean get_boolean_test()
    {
        // Code 0 pairs with getBoolean; boolean_attribute and the boolean entries in
        // retrieveMetadata use the same 0. Metadata slot 12 describes this getter with {4, 0}.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__boolean_test, 0));
        return primal.getBoolean();
    }

    public boolean has_boolean_test()
    {
        return hasMethod(datatypestest2.m__boolean_test);
    }

    public void set_boolean_test(boolean value) 
    {
        setMemberBusinessElementPrimal(datatypestest2.m__boolean_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__boolean_test);
    }

    public Date get_dateTime_test()
    {
        // Only the two plain dateTime members come back as java.util.Date, through code 10 and
        // getDate. The dateTime_tz, date and time members are kept as Strings under code 7
        // instead.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__dateTime_test, 10));
        return primal.getDate();
    }

    public boolean has_dateTime_test()
    {
        return hasMethod(datatypestest2.m__dateTime_test);
    }

    public void set_dateTime_test(Date value) 
    {
        // The Date overload of PrimalVal.getInstance is picked because value is declared
        // java.util.Date; the tz setter below takes a String and so reaches the String overload.
        setMemberBusinessElementPrimal(datatypestest2.m__dateTime_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__dateTime_test);
    }

    public String get_dateTime_tz_test()
    {
        // Unlike dateTime_test, this member is read as a String with code 7, so no conversion to
        // Date happens in this class; the caller receives the text from getString.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__dateTime_tz_test, 7));
        return primal.getString();
    }

    public boolean has_dateTime_tz_test()
    {
        return hasMethod(datatypestest2.m__dateTime_tz_test);
    }

    public void set_dateTime_tz_test(String value) 
    {
        // Same String overload as set_string_test; only the index 6 and the tag
        // _dateTime_tz_test_type tell the two setters apart.
        setMemberBusinessElementPrimal(datatypestest2.m__dateTime_tz_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__dateTime_tz_test);
    }

    public String get_date_test()
    {
        // Index 7 read as a String with code 7; here the member index and the type code are equal
        // only by numbering, and they play separate roles.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__date_test, 7));
        return primal.getString();
    }

    public boolean has_date_test()
    {
        return hasMethod(datatypestest2.m__date_test);
    }

    public void set_date_test(String value) 
    {
        setMemberBusinessElementPrimal(datatypestest2.m__date_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__date_test);
    }

    public String get_time_test()
    {
        // Index 8, also a String under code 7, like the date and tz members; metadata slot 24
        // carries {8, 7}.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__time_test, 7));
        return primal.getString();
    }

    public boolean has_time_test()
    {
        // Checks index 8, the same index that set_time_test below writes as the literal 8.
        return hasMethod(datatypestest2.m__time_test);
    }


	/**
	 * Set the time_test member.
	 * @param  value
	 */
	public void set_time_test(String value) 
	{
		// From this setter on, index and tag are written as literals instead of the constants: 8
		// and _time_test_type equal m__time_test and TAG__time_test, and the static map entry for
		// that tag holds 8, so any renumbering or renaming must update all three by hand.
		// BusinessObject.PrimalVal names the same nested type that the earlier methods use
		// unqualified.
		setMemberBusinessElementPrimal(8, BusinessObject.PrimalVal.getInstance(value), "_time_test_type"); 
	}

	/**
	 * Gets the time_tz_test member. 
	 * @return String 
	 */
	public String get_time_tz_test() 
	{
		// Reads index 9 with code 7 and calls getString directly on the result, without the cast
		// to PrimalVal that the earlier getters apply; both forms end in the same accessor call.
		return (getMemberElementPrimal( 9,  7).getString()); 
	}

	/**
	 * Determines if the time_tz_test member is set. 
	 * @return boolean 
	 */
	public boolean has_time_tz_test() 
	{
		// The literal 9 equals m__time_tz_test; the has checks from here on pass literal indexes
		// in the same way as the getters and setters.
		return hasMethod( 9); 
	}

	/**
	 * Set the time_tz_test member.
	 * @param  value
	 */
	public void set_time_tz_test(String value) 
	{
		// Index 9 with tag _time_tz_test_type, matching the static map entry stored for that tag.
		setMemberBusinessElementPrimal(9, BusinessObject.PrimalVal.getInstance(value), "_time_tz_test_type"); 
	}

	/**
	 * Gets the i1_test member. 
	 * @return byte 
	 */
	public byte get_i1_test() 
	{
		// i1_test is carried as a Java byte through code 1 and getByte, the narrowest integer type
		// in this class, range -128 to 127. Metadata slot 30 describes it with {10, 1}.
		return (getMemberElementPrimal( 10,  1).getByte()); 
	}

	/**
	 * Determines if the i1_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i1_test() 
	{
		return hasMethod( 10); 
	}

	/**
	 * Set the i1_test member.
	 * @param  value
	 */
	public void set_i1_test(byte value) 
	{
		// Because value is declared byte, an int constant needs a cast at the call site:
		// set_i1_test(5) does not compile while set_i1_test((byte) 5) does, since method calls do
		// not narrow int constants.
		setMemberBusinessElementPrimal(10, BusinessObject.PrimalVal.getInstance(value), "_i1_test_type"); 
	}

	/**
	 * Gets the i2_test member. 
	 * @return short 
	 */
	public short get_i2_test() 
	{
		// i2_test uses short with code 2 and getShort, range -32768 to 32767; metadata slot 33
		// carries {11, 2}.
		return (getMemberElementPrimal( 11,  2).getShort()); 
	}

	/**
	 * Determines if the i2_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i2_test() 
	{
		return hasMethod( 11); 
	}

	/**
	 * Set the i2_test member.
	 * @param  value
	 */
	public void set_i2_test(short value) 
	{
		// As with the byte setter, an int constant needs a cast here: set_i2_test((short) 300).
		setMemberBusinessElementPrimal(11, BusinessObject.PrimalVal.getInstance(value), "_i2_test_type"); 
	}

	/**
	 * Gets the i4_test member. 
	 * @return int 
	 */
	public int get_i4_test() 
	{
		// Stored and read like int_test, code 3 and getInt, but on its own index 12 with its own
		// tag; metadata slot 36 carries {12, 3}.
		return (getMemberElementPrimal( 12,  3).getInt()); 
	}

	/**
	 * Determines if the i4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i4_test() 
	{
		return hasMethod( 12); 
	}

	/**
	 * Set the i4_test member.
	 * @param  value
	 */
	public void set_i4_test(int value) 
	{
		// Literal 12 and _i4_test_type match m__i4_test and TAG__i4_test.
		setMemberBusinessElementPrimal(12, BusinessObject.PrimalVal.getInstance(value), "_i4_test_type"); 
	}

	/**
	 * Gets the i8_test member. 
	 * @return long 
	 */
	public long get_i8_test() 
	{
		// i8_test uses long with code 4 and getLong; a value such as 3000000000L fits here but
		// exceeds the int range of i4_test, whose largest value is 2147483647.
		return (getMemberElementPrimal( 13,  4).getLong()); 
	}

	/**
	 * Determines if the i8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_i8_test() 
	{
		return hasMethod( 13); 
	}

	/**
	 * Set the i8_test member.
	 * @param  value
	 */
	public void set_i8_test(long value) 
	{
		// Long overload of getInstance; an int argument widens to long automatically, so
		// set_i8_test(5) compiles without a cast.
		setMemberBusinessElementPrimal(13, BusinessObject.PrimalVal.getInstance(value), "_i8_test_type"); 
	}

	/**
	 * Gets the ui1_test member. 
	 * @return short 
	 */
	public short get_ui1_test() 
	{
		// ui1_test is declared short, one size wider than the byte of i1_test, and shares code 2
		// and getShort with i2_test. A value of 200 fits this short but not a byte, whose largest
		// value is 127.
		return (getMemberElementPrimal( 14,  2).getShort()); 
	}

	/**
	 * Determines if the ui1_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui1_test() 
	{
		return hasMethod( 14); 
	}

	/**
	 * Set the ui1_test member.
	 * @param  value
	 */
	public void set_ui1_test(short value) 
	{
		// Takes a short, so storing 200 needs set_ui1_test((short) 200); this class makes no range
		// check on the value.
		setMemberBusinessElementPrimal(14, BusinessObject.PrimalVal.getInstance(value), "_ui1_test_type"); 
	}

	/**
	 * Gets the ui2_test member. 
	 * @return int 
	 */
	public int get_ui2_test() 
	{
		// The widening repeats: ui2_test is an int under code 3, so 60000, above the short maximum
		// of 32767, can be held. Metadata slot 45 carries {15, 3}.
		return (getMemberElementPrimal( 15,  3).getInt()); 
	}

	/**
	 * Determines if the ui2_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui2_test() 
	{
		return hasMethod( 15); 
	}

	/**
	 * Set the ui2_test member.
	 * @param  value
	 */
	public void set_ui2_test(int value) 
	{
		// Same int overload as set_int_test and set_i4_test; only the literal index 15 and the tag
		// differ.
		setMemberBusinessElementPrimal(15, BusinessObject.PrimalVal.getInstance(value), "_ui2_test_type"); 
	}

	/**
	 * Gets the ui4_test member. 
	 * @return long 
	 */
	public long get_ui4_test() 
	{
		// ui4_test is a long under code 4, so a value such as 4000000000L, above Integer.MAX_VALUE
		// of 2147483647, can be held. Metadata slot 48 carries {16, 4}.
		return (getMemberElementPrimal( 16,  4).getLong()); 
	}

	/**
	 * Determines if the ui4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui4_test() 
	{
		return hasMethod( 16); 
	}

	/**
	 * Set the ui4_test member.
	 * @param  value
	 */
	public void set_ui4_test(long value) 
	{
		// Takes a long; an int argument widens without a cast, as with set_i8_test.
		setMemberBusinessElementPrimal(16, BusinessObject.PrimalVal.getInstance(value), "_ui4_test_type"); 
	}

	/**
	 * Gets the ui8_test member. 
	 * @return BigInteger 
	 */
	public BigInteger get_ui8_test() 
	{
		// ui8_test is the only element held as a BigInteger, read with code 8 and getBigInteger; a
		// BigInteger can hold values above Long.MAX_VALUE, 9223372036854775807, which a long
		// cannot. Metadata slot 51 carries {17, 8}.
		return (getMemberElementPrimal( 17,  8).getBigInteger()); 
	}

	/**
	 * Determines if the ui8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_ui8_test() 
	{
		return hasMethod( 17); 
	}

	/**
	 * Set the ui8_test member.
	 * @param  value
	 */
	public void set_ui8_test(BigInteger value) 
	{
		// The BigInteger reference is wrapped as given; this class makes no range or null check
		// before the call.
		setMemberBusinessElementPrimal(17, BusinessObject.PrimalVal.getInstance(value), "_ui8_test_type"); 
	}

	/**
	 * Gets the r4_test member. 
	 * @return float 
	 */
	public float get_r4_test() 
	{
		// r4_test uses float with code 5 and getFloat, while r8_test below uses double with code
		// 6; metadata slot 54 carries {18, 5}.
		return (getMemberElementPrimal( 18,  5).getFloat()); 
	}

	/**
	 * Determines if the r4_test member is set. 
	 * @return boolean 
	 */
	public boolean has_r4_test() 
	{
		return hasMethod( 18); 
	}

	/**
	 * Set the r4_test member.
	 * @param  value
	 */
	public void set_r4_test(float value) 
	{
		// Float overload of getInstance; a double argument such as 1.5 needs a cast or an f
		// suffix, 1.5f, since double does not narrow to float in a method call.
		setMemberBusinessElementPrimal(18, BusinessObject.PrimalVal.getInstance(value), "_r4_test_type"); 
	}

	/**
	 * Gets the r8_test member. 
	 * @return double 
	 */
	public double get_r8_test() 
	{
		// Code 6 and getDouble at index 19; metadata slot 57 carries {19, 6}.
		return (getMemberElementPrimal( 19,  6).getDouble()); 
	}

	/**
	 * Determines if the r8_test member is set. 
	 * @return boolean 
	 */
	public boolean has_r8_test() 
	{
		return hasMethod( 19); 
	}

	/**
	 * Set the r8_test member.
	 * @param  value
	 */
	public void set_r8_test(double value) 
	{
		// An int or float argument widens to double here without a cast.
		setMemberBusinessElementPrimal(19, BusinessObject.PrimalVal.getInstance(value), "_r8_test_type"); 
	}

	/**
	 * Gets the bin_base64_test member. 
	 * @return byte[] 
	 */
	public byte[] get_bin_base64_test() 
	{
		// bin_base64_test is read with code 11 as a byte[] from getByteArray; whether the returned
		// array is shared with storage is decided by getByteArray, not by this class.
		return (getMemberElementPrimal( 20,  11).getByteArray()); 
	}

	/**
	 * Determines if the bin_base64_test member is set. 
	 * @return boolean 
	 */
	public boolean has_bin_base64_test() 
	{
		return hasMethod( 20); 
	}

	/**
	 * Set the bin_base64_test member.
	 * @param  value
	 */
	public void set_bin_base64_test(byte[] value) 
	{
		// The array reference is passed to getInstance as given; this class makes no copy of it.
		setMemberBusinessElementPrimal(20, BusinessObject.PrimalVal.getInstance(value), "_bin_base64_test_type"); 
	}

	/**
	 * Gets the xml_node_test member. 
	 * @return Node 
	 */
	public Node get_xml_node_test() 
	{
		// Code 12 and getXMLNode return an org.w3c.dom.Node; index 21 is the last element slot and
		// metadata slot 63 carries {21, 12}.
		return (getMemberElementPrimal( 21,  12).getXMLNode()); 
	}

	/**
	 * Determines if the xml_node_test member is set. 
	 * @return boolean 
	 */
	public boolean has_xml_node_test() 
	{
		return hasMethod( 21); 
	}

	/**
	 * Set the xml_node_test member.
	 * @param  value
	 */
	public void set_xml_node_test(Node value) 
	{
		// Node overload of getInstance with tag _xml_node_test_type; this is the last element
		// setter, at index 21.
		setMemberBusinessElementPrimal(21, BusinessObject.PrimalVal.getInstance(value), "_xml_node_test_type"); 
	}

    // Attributes
	// ----------  
	public int get_enumeration_attribute() 
	{
		// Attributes are addressed by name: attributeToPrimalVal takes the attribute name and a
		// type code, here 3 for an int, and neither m__enumeration_attribute nor the static map
		// entry for index 22 is used. The literal name must stay equal to
		// TAG__enumeration_attribute, the key the static block registered.
		return this.attributeToPrimalVal("enumeration_attribute", 3).getInt();
	}
	
	public void set_enumeration_attribute(int value_) 
	{
		// primalValToAttribute takes the wrapped value first and the name second, the reverse
		// order of attributeToPrimalVal, and no index is passed, unlike the element setters.
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "enumeration_attribute");
	}

	public boolean has_enumeration_attribute() 
	{
		// hasAttribute checks by name, whereas the element checks go through hasMethod with an
		// index.
		return hasAttribute("enumeration_attribute");
	}
		
	public String get_string_attribute() 
	{
		// Code 7 and getString, as for string_test; each attribute shares its type code with the
		// element of the same type. Metadata slot 68 describes this getter.
		return this.attributeToPrimalVal("string_attribute", 7).getString();
	}
	
	public void set_string_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "string_attribute");
	}

	public boolean has_string_attribute() 
	{
		return hasAttribute("string_attribute");
	}
		
	public BigDecimal get_number_attribute() 
	{
		// Code 9 with getBigDecimal, the same pair get_number_test uses; metadata slot 70.
		return this.attributeToPrimalVal("number_attribute", 9).getBigDecimal();
	}
	
	public void set_number_attribute(BigDecimal value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "number_attribute");
	}

	public boolean has_number_attribute() 
	{
		return hasAttribute("number_attribute");
	}
		
	public int get_int_attribute() 
	{
		// Read like enumeration_attribute, code 3 and getInt; the two differ only in name and
		// metadata label.
		return this.attributeToPrimalVal("int_attribute", 3).getInt();
	}
	
	public void set_int_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "int_attribute");
	}

	public boolean has_int_attribute() 
	{
		return hasAttribute("int_attribute");
	}
		
	public boolean get_boolean_attribute() 
	{
		// Code 0 and getBoolean, as for boolean_test; metadata slot 74.
		return this.attributeToPrimalVal("boolean_attribute", 0).getBoolean();
	}
	
	public void set_boolean_attribute(boolean value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "boolean_attribute");
	}

	public boolean has_boolean_attribute() 
	{
		return hasAttribute("boolean_attribute");
	}
		
	public Date get_dateTime_attribute() 
	{
		// The plain dateTime attribute is the only attribute returned as java.util.Date, through
		// code 10 and getDate.
		return this.attributeToPrimalVal("dateTime_attribute", 10).getDate();
	}
	
	public void set_dateTime_attribute(Date value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "dateTime_attribute");
	}

	public boolean has_dateTime_attribute() 
	{
		return hasAttribute("dateTime_attribute");
	}
		
	public String get_dateTime_tz_attribute() 
	{
		// Returned as a String under code 7, like the element dateTime_tz_test, not as a Date.
		return this.attributeToPrimalVal("dateTime_tz_attribute", 7).getString();
	}
	
	public void set_dateTime_tz_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "dateTime_tz_attribute");
	}

	public boolean has_dateTime_tz_attribute() 
	{
		return hasAttribute("dateTime_tz_attribute");
	}
		
	public String get_date_attribute() 
	{
		// date_attribute is text under code 7 as well; metadata slot 80.
		return this.attributeToPrimalVal("date_attribute", 7).getString();
	}
	
	public void set_date_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "date_attribute");
	}

	public boolean has_date_attribute() 
	{
		return hasAttribute("date_attribute");
	}
		
	public String get_time_attribute() 
	{
		return this.attributeToPrimalVal("time_attribute", 7).getString();
	}
	
	public void set_time_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "time_attribute");
	}

	public boolean has_time_attribute() 
	{
		return hasAttribute("time_attribute");
	}
		
	public String get_time_tz_attribute() 
	{
		// time_tz_attribute is text under code 7; metadata slot 84.
		return this.attributeToPrimalVal("time_tz_attribute", 7).getString();
	}
	
	public void set_time_tz_attribute(String value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "time_tz_attribute");
	}

	public boolean has_time_tz_attribute() 
	{
		return hasAttribute("time_tz_attribute");
	}
		
	public byte get_i1_attribute() 
	{
		// Code 1 and getByte, byte range -128 to 127; metadata slot 86.
		return this.attributeToPrimalVal("i1_attribute", 1).getByte();
	}
	
	public void set_i1_attribute(byte value_) 
	{
		// Needs a cast for int constants: set_i1_attribute((byte) 5).
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i1_attribute");
	}

	public boolean has_i1_attribute() 
	{
		return hasAttribute("i1_attribute");
	}
		
	public short get_i2_attribute() 
	{
		// Code 2 and getShort; metadata slot 88.
		return this.attributeToPrimalVal("i2_attribute", 2).getShort();
	}
	
	public void set_i2_attribute(short value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i2_attribute");
	}

	public boolean has_i2_attribute() 
	{
		return hasAttribute("i2_attribute");
	}
		
	public int get_i4_attribute() 
	{
		return this.attributeToPrimalVal("i4_attribute", 3).getInt();
	}
	
	public void set_i4_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i4_attribute");
	}

	public boolean has_i4_attribute() 
	{
		return hasAttribute("i4_attribute");
	}
		
	public long get_i8_attribute() 
	{
		// Code 4 and getLong; metadata slot 92.
		return this.attributeToPrimalVal("i8_attribute", 4).getLong();
	}
	
	public void set_i8_attribute(long value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "i8_attribute");
	}

	public boolean has_i8_attribute() 
	{
		return hasAttribute("i8_attribute");
	}
		
	public short get_ui1_attribute() 
	{
		// Declared short, like ui1_test, under code 2; 200 fits here but not in i1_attribute.
		return this.attributeToPrimalVal("ui1_attribute", 2).getShort();
	}
	
	public void set_ui1_attribute(short value_) 
	{
		// Storing 200 needs set_ui1_attribute((short) 200).
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui1_attribute");
	}

	public boolean has_ui1_attribute() 
	{
		return hasAttribute("ui1_attribute");
	}
		
	public int get_ui2_attribute() 
	{
		// Declared int under code 3, so 60000 fits even though it exceeds the short range.
		return this.attributeToPrimalVal("ui2_attribute", 3).getInt();
	}
	
	public void set_ui2_attribute(int value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui2_attribute");
	}

	public boolean has_ui2_attribute() 
	{
		return hasAttribute("ui2_attribute");
	}
		
	public long get_ui4_attribute() 
	{
		// Declared long under code 4, so 4000000000L fits.
		return this.attributeToPrimalVal("ui4_attribute", 4).getLong();
	}
	
	public void set_ui4_attribute(long value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui4_attribute");
	}

	public boolean has_ui4_attribute() 
	{
		return hasAttribute("ui4_attribute");
	}
		
	public BigInteger get_ui8_attribute() 
	{
		// The only attribute read as a BigInteger, through code 8 and getBigInteger; metadata slot
		// 100.
		return this.attributeToPrimalVal("ui8_attribute", 8).getBigInteger();
	}
	
	public void set_ui8_attribute(BigInteger value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "ui8_attribute");
	}

	public boolean has_ui8_attribute() 
	{
		return hasAttribute("ui8_attribute");
	}
		
	public float get_r4_attribute() 
	{
		// Code 5 and getFloat; metadata slot 102.
		return this.attributeToPrimalVal("r4_attribute", 5).getFloat();
	}
	
	public void set_r4_attribute(float value_) 
	{
		// A double such as 2.5 needs an f suffix or a cast, as in set_r4_attribute(2.5f).
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "r4_attribute");
	}

	public boolean has_r4_attribute() 
	{
		return hasAttribute("r4_attribute");
	}
		
	public double get_r8_attribute() 
	{
		// Code 6 and getDouble; metadata slot 104.
		return this.attributeToPrimalVal("r8_attribute", 6).getDouble();
	}
	
	public void set_r8_attribute(double value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "r8_attribute");
	}

	public boolean has_r8_attribute() 
	{
		return hasAttribute("r8_attribute");
	}
		
	public byte[] get_bin_base64_attribute() 
	{
		// Code 11 and getByteArray; the array returned comes from the superclass accessor, as for
		// bin_base64_test.
		return this.attributeToPrimalVal("bin_base64_attribute", 11).getByteArray();
	}
	
	public void set_bin_base64_attribute(byte[] value_) 
	{
		// The array reference is passed as given, without a copy in this class.
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "bin_base64_attribute");
	}

	public boolean has_bin_base64_attribute() 
	{
		return hasAttribute("bin_base64_attribute");
	}
		
	public Node get_xml_node_attribute() 
	{
		// Code 12 and getXMLNode for the last attribute, whose registered index is 43; metadata
		// slot 108.
		return this.attributeToPrimalVal("xml_node_attribute", 12).getXMLNode();
	}
	
	public void set_xml_node_attribute(Node value_) 
	{
		this.primalValToAttribute(BusinessObject.PrimalVal.getInstance(value_), "xml_node_attribute");
	}

	public boolean has_xml_node_attribute() 
	{
		// This has check, like the other 21 attribute has checks, has no entry in
		// retrieveMetadata, which describes only get and set for attributes.
		return hasAttribute("xml_node_attribute");
	}
		

	/**
	 * Empty and package-private: calling it does nothing except trigger class initialization if
	 * that has not happened yet, because invoking a static method is one of the events that runs
	 * the static block in Java.
	 */
	static void initializeClass()
	{
	}  // initializeClass()


    
	/**
	 * Builds the class description lazily: the first call fills s_metadata, and later calls skip
	 * the block and return the cached object.
	 */
	public static IBusinessObjectMetadata retrieveMetadata()
	{
		// Only a null cache triggers the build, so the 110 method and 44 member descriptors are
		// made once per loaded class.
		if (s_metadata == null)
		{
			// 110 slots: 22 elements each expose get, has and set, 66 descriptors, and 22
			// attributes expose only get and set, 44 more. Element k sits at 3k, 3k+1 and 3k+2, so
			// xml_node_test with k = 21 fills 63, 64 and 65; attribute j sits at 66 + 2j and 67 +
			// 2j, so xml_node_attribute with j = 21 fills 108 and 109.
			IMethodMetadata[] methods = new IMethodMetadata[110];
			// One member descriptor per index, 0 to 43, the same count as s_memberCount;
			// members[i] describes the member whose m__ constant is i.
			IMemberMetadata[] members = new IMemberMetadata[44];
			// Every descriptor below is made by this one factory, obtained through
			// getMetadataFactory.
			IMetadataFactory factory = getMetadataFactory();
			// Reused for getter return types and setter parameter types alike; each block assigns
			// a fresh value before using it, so the initial null is never passed.
			IPrimalObjectMetadata returnType = null;
			// Reassigned per method: a zero-length array for getters and has checks, a fresh
			// one-slot array for setters.
			IParameterMetadata[] parameters;

			// adapter kinds: 18 get, 19 has, 22 set, 23 get attribute, 24 set attribute
			//get_enumeration_test
			parameters = new IParameterMetadata[0];
			// The first argument is the Java type name and the second a label string;
			// enumeration_test and int_test share the Java type int but get different labels.
			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Getter descriptor: the output parameter is named after the member,
			// _enumeration_test, and the adapter gets {0, 3}, the member index and type code that
			// get_enumeration_test itself passes.
			methods[0] = factory.createMethodMetadata("get_enumeration_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_enumeration_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{0,3}, null,null),null);
			//has_enumeration_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// Has descriptors pass just the member index, {0}, mirroring the single argument of
			// hasMethod, and name their boolean output after the method.
			methods[1] = factory.createMethodMetadata("has_enumeration_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_enumeration_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{0},null,null),null);
			//set_enumeration_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			
			
			// The setter's one input parameter reuses the type made on the line before; a new
			// one-slot array is allocated, so the getter's empty array is left alone.
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_enumeration_test",returnType,null);

			// Setter descriptors have a null return and carry the element tag in a one-string
			// array alongside {0, 3}: the index and tag that set_enumeration_test passes, plus the
			// getter's type code.
			methods[2] = factory.createMethodMetadata("set_enumeration_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{0,3}, new String[] {"_enumeration_test_type"}, null),null);
			//get_string_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// {1, 7}: index 1 with the String code, the pair get_string_test passes.
			methods[3] = factory.createMethodMetadata("get_string_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_string_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{1,7}, null,null),null);
			//has_string_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// {1}: the index that has_string_test passes to hasMethod.
			methods[4] = factory.createMethodMetadata("has_string_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_string_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{1},null,null),null);
			//set_string_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_string_test",returnType,null);

			// Setter adapter for index 1 with tag _string_test_type, the key stored for index 1 in
			// the static map.
			methods[5] = factory.createMethodMetadata("set_string_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{1,7}, new String[] {"_string_test_type"}, null),null);
			//get_number_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			// {2, 9}: the BigDecimal code, as in get_number_test.
			methods[6] = factory.createMethodMetadata("get_number_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_number_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{2,9}, null,null),null);
			//has_number_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[7] = factory.createMethodMetadata("has_number_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_number_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{2},null,null),null);
			//set_number_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_number_test",returnType,null);

			methods[8] = factory.createMethodMetadata("set_number_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{2,9}, new String[] {"_number_test_type"}, null),null);
			//get_int_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","int",null);
			// {3, 3}: the two equal values play the separate roles of member position and type
			// code.
			methods[9] = factory.createMethodMetadata("get_int_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_int_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{3,3}, null,null),null);
			//has_int_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[10] = factory.createMethodMetadata("has_int_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_int_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{3},null,null),null);
			//set_int_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","int",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_int_test",returnType,null);

			methods[11] = factory.createMethodMetadata("set_int_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{3,3}, new String[] {"_int_test_type"}, null),null);
			//get_boolean_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// {4, 0}: boolean code 0 at index 4.
			methods[12] = factory.createMethodMetadata("get_boolean_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_boolean_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{4,0}, null,null),null);
			//has_boolean_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[13] = factory.createMethodMetadata("has_boolean_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_boolean_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{4},null,null),null);
			//set_boolean_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_boolean_test",returnType,null);

			methods[14] = factory.createMethodMetadata("set_boolean_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{4,0}, new String[] {"_boolean_test_type"}, null),null);
			//get_dateTime_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			// {5, 10}: the Date code, as get_dateTime_test passes.
			methods[15] = factory.createMethodMetadata("get_dateTime_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{5,10}, null,null),null);
			//has_dateTime_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[16] = factory.createMethodMetadata("has_dateTime_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_dateTime_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{5},null,null),null);
			//set_dateTime_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_test",returnType,null);

			methods[17] = factory.createMethodMetadata("set_dateTime_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{5,10}, new String[] {"_dateTime_test_type"}, null),null);
			//get_dateTime_tz_test
			parameters = new IParameterMetadata[0];
			// Java type String with label dateTime.tz, so the adapter below carries the String
			// code 7, not the Date code 10.
			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			methods[18] = factory.createMethodMetadata("get_dateTime_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{6,7}, null,null),null);
			//has_dateTime_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[19] = factory.createMethodMetadata("has_dateTime_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_dateTime_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{6},null,null),null);
			//set_dateTime_tz_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_tz_test",returnType,null);

			methods[20] = factory.createMethodMetadata("set_dateTime_tz_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{6,7}, new String[] {"_dateTime_tz_test_type"}, null),null);
			//get_date_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			// {7, 7}: date_test is index 7 and uses the String code 7.
			methods[21] = factory.createMethodMetadata("get_date_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_date_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{7,7}, null,null),null);
			//has_date_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[22] = factory.createMethodMetadata("has_date_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_date_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{7},null,null),null);
			//set_date_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_date_test",returnType,null);

			methods[23] = factory.createMethodMetadata("set_date_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{7,7}, new String[] {"_date_test_type"}, null),null);
			//get_time_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			// {8, 7}: these match the literal index 8 used by set_time_test and the String code
			// used by get_time_test.
			methods[24] = factory.createMethodMetadata("get_time_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{8,7}, null,null),null);
			//has_time_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[25] = factory.createMethodMetadata("has_time_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_time_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{8},null,null),null);
			//set_time_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_test",returnType,null);

			// The tag _time_test_type here must stay equal to the literal in set_time_test and to
			// TAG__time_test.
			methods[26] = factory.createMethodMetadata("set_time_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{8,7}, new String[] {"_time_test_type"}, null),null);
			//get_time_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			// {9, 7}: the index and code that get_time_tz_test writes as literals.
			methods[27] = factory.createMethodMetadata("get_time_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{9,7}, null,null),null);
			//has_time_tz_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[28] = factory.createMethodMetadata("has_time_tz_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_time_tz_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{9},null,null),null);
			//set_time_tz_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_tz_test",returnType,null);

			methods[29] = factory.createMethodMetadata("set_time_tz_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{9,7}, new String[] {"_time_tz_test_type"}, null),null);
			//get_i1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			// {10, 1}: byte code 1, label i1.
			methods[30] = factory.createMethodMetadata("get_i1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{10,1}, null,null),null);
			//has_i1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[31] = factory.createMethodMetadata("has_i1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{10},null,null),null);
			//set_i1_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i1_test",returnType,null);

			methods[32] = factory.createMethodMetadata("set_i1_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{10,1}, new String[] {"_i1_test_type"}, null),null);
			//get_i2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			// {11, 2}: short code 2.
			methods[33] = factory.createMethodMetadata("get_i2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{11,2}, null,null),null);
			//has_i2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[34] = factory.createMethodMetadata("has_i2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{11},null,null),null);
			//set_i2_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i2_test",returnType,null);

			methods[35] = factory.createMethodMetadata("set_i2_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{11,2}, new String[] {"_i2_test_type"}, null),null);
			//get_i4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			// {12, 3}: the int code, under label i4 rather than int.
			methods[36] = factory.createMethodMetadata("get_i4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{12,3}, null,null),null);
			//has_i4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[37] = factory.createMethodMetadata("has_i4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{12},null,null),null);
			//set_i4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i4_test",returnType,null);

			methods[38] = factory.createMethodMetadata("set_i4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{12,3}, new String[] {"_i4_test_type"}, null),null);
			//get_i8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			// {13, 4}: long code 4.
			methods[39] = factory.createMethodMetadata("get_i8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{13,4}, null,null),null);
			//has_i8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[40] = factory.createMethodMetadata("has_i8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_i8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{13},null,null),null);
			//set_i8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i8_test",returnType,null);

			methods[41] = factory.createMethodMetadata("set_i8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{13,4}, new String[] {"_i8_test_type"}, null),null);
			//get_ui1_test
			parameters = new IParameterMetadata[0];
			// Java type short with label ui1, matching the short that get_ui1_test returns; the
			// adapter below passes code 2, the same as for i2_test.
			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			methods[42] = factory.createMethodMetadata("get_ui1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{14,2}, null,null),null);
			//has_ui1_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[43] = factory.createMethodMetadata("has_ui1_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui1_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{14},null,null),null);
			//set_ui1_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui1_test",returnType,null);

			methods[44] = factory.createMethodMetadata("set_ui1_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{14,2}, new String[] {"_ui1_test_type"}, null),null);
			//get_ui2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			// {15, 3}: ui2 carried as int.
			methods[45] = factory.createMethodMetadata("get_ui2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{15,3}, null,null),null);
			//has_ui2_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[46] = factory.createMethodMetadata("has_ui2_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui2_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{15},null,null),null);
			//set_ui2_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui2_test",returnType,null);

			methods[47] = factory.createMethodMetadata("set_ui2_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{15,3}, new String[] {"_ui2_test_type"}, null),null);
			//get_ui4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			// {16, 4}: ui4 carried as long.
			methods[48] = factory.createMethodMetadata("get_ui4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{16,4}, null,null),null);
			//has_ui4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[49] = factory.createMethodMetadata("has_ui4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{16},null,null),null);
			//set_ui4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui4_test",returnType,null);

			methods[50] = factory.createMethodMetadata("set_ui4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{16,4}, new String[] {"_ui4_test_type"}, null),null);
			//get_ui8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// {17, 8}: the BigInteger code, used by no other element.
			methods[51] = factory.createMethodMetadata("get_ui8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{17,8}, null,null),null);
			//has_ui8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[52] = factory.createMethodMetadata("has_ui8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_ui8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{17},null,null),null);
			//set_ui8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui8_test",returnType,null);

			methods[53] = factory.createMethodMetadata("set_ui8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{17,8}, new String[] {"_ui8_test_type"}, null),null);
			//get_r4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			// {18, 5}: float code.
			methods[54] = factory.createMethodMetadata("get_r4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{18,5}, null,null),null);
			//has_r4_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[55] = factory.createMethodMetadata("has_r4_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_r4_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{18},null,null),null);
			//set_r4_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r4_test",returnType,null);

			methods[56] = factory.createMethodMetadata("set_r4_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{18,5}, new String[] {"_r4_test_type"}, null),null);
			//get_r8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			// {19, 6}: double code.
			methods[57] = factory.createMethodMetadata("get_r8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{19,6}, null,null),null);
			//has_r8_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[58] = factory.createMethodMetadata("has_r8_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_r8_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{19},null,null),null);
			//set_r8_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r8_test",returnType,null);

			methods[59] = factory.createMethodMetadata("set_r8_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{19,6}, new String[] {"_r8_test_type"}, null),null);
			//get_bin_base64_test
			parameters = new IParameterMetadata[0];
			// Java type byte[] with label bin.base64; the adapter below passes code 11.
			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			methods[60] = factory.createMethodMetadata("get_bin_base64_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_bin_base64_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{20,11}, null,null),null);
			//has_bin_base64_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[61] = factory.createMethodMetadata("has_bin_base64_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_bin_base64_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{20},null,null),null);
			//set_bin_base64_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_bin_base64_test",returnType,null);

			methods[62] = factory.createMethodMetadata("set_bin_base64_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{20,11}, new String[] {"_bin_base64_test_type"}, null),null);
			//get_xml_node_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// {21, 12}: the last element getter, at slot 63.
			methods[63] = factory.createMethodMetadata("get_xml_node_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_xml_node_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 18, new int[]{21,12}, null,null),null);
			//has_xml_node_test
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			methods[64] = factory.createMethodMetadata("has_xml_node_test",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"has_xml_node_test",returnType,null),createBoMethodAdapter(datatypestest2.class, 19, new int[]{21},null,null),null);
			//set_xml_node_test
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_xml_node_test",returnType,null);

			// Slot 65, the last element descriptor; attribute descriptors start at 66.
			methods[65] = factory.createMethodMetadata("set_xml_node_test",parameters,null,createBoMethodAdapter(datatypestest2.class, 22, new int[]{21,12}, new String[] {"_xml_node_test_type"}, null),null);
			//get_enumeration_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Attribute getter adapters pass only the type code, {3}, plus the attribute name,
			// mirroring attributeToPrimalVal; no member index appears, unlike the element
			// adapters.
			methods[66] = factory.createMethodMetadata("get_enumeration_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_enumeration_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"enumeration_attribute"},null),null);
			//set_enumeration_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_enumeration_attribute",returnType,null);

			// The attribute setter adapter uses the same {3} and name, and no has descriptor
			// follows, so the next getter lands at slot 68.
			methods[67] = factory.createMethodMetadata("set_enumeration_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"enumeration_attribute"}, null),null);
			//get_string_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// {7} with the name string_attribute, the same literal that get_string_attribute
			// passes.
			methods[68] = factory.createMethodMetadata("get_string_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_string_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"string_attribute"},null),null);
			//set_string_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_string_attribute",returnType,null);

			methods[69] = factory.createMethodMetadata("set_string_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"string_attribute"}, null),null);
			//get_number_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			// {9}, the BigDecimal code.
			methods[70] = factory.createMethodMetadata("get_number_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_number_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{9}, new String[] {"number_attribute"},null),null);
			//set_number_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_number_attribute",returnType,null);

			methods[71] = factory.createMethodMetadata("set_number_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{9}, new String[] {"number_attribute"}, null),null);
			//get_int_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","int",null);
			// {3}, the same code as enumeration_attribute, under label int.
			methods[72] = factory.createMethodMetadata("get_int_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_int_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"int_attribute"},null),null);
			//set_int_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","int",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_int_attribute",returnType,null);

			methods[73] = factory.createMethodMetadata("set_int_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"int_attribute"}, null),null);
			//get_boolean_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			// {0}, the boolean code.
			methods[74] = factory.createMethodMetadata("get_boolean_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_boolean_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{0}, new String[] {"boolean_attribute"},null),null);
			//set_boolean_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_boolean_attribute",returnType,null);

			methods[75] = factory.createMethodMetadata("set_boolean_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{0}, new String[] {"boolean_attribute"}, null),null);
			//get_dateTime_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			// {10}, the only attribute adapter with the Date code.
			methods[76] = factory.createMethodMetadata("get_dateTime_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{10}, new String[] {"dateTime_attribute"},null),null);
			//set_dateTime_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_attribute",returnType,null);

			methods[77] = factory.createMethodMetadata("set_dateTime_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{10}, new String[] {"dateTime_attribute"}, null),null);
			//get_dateTime_tz_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			// {7}: the dateTime.tz attribute is text, like its element counterpart.
			methods[78] = factory.createMethodMetadata("get_dateTime_tz_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_dateTime_tz_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"dateTime_tz_attribute"},null),null);
			//set_dateTime_tz_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_dateTime_tz_attribute",returnType,null);

			methods[79] = factory.createMethodMetadata("set_dateTime_tz_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"dateTime_tz_attribute"}, null),null);
			//get_date_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			methods[80] = factory.createMethodMetadata("get_date_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_date_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"date_attribute"},null),null);
			//set_date_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_date_attribute",returnType,null);

			methods[81] = factory.createMethodMetadata("set_date_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"date_attribute"}, null),null);
			//get_time_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			methods[82] = factory.createMethodMetadata("get_time_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"time_attribute"},null),null);
			//set_time_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_attribute",returnType,null);

			methods[83] = factory.createMethodMetadata("set_time_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"time_attribute"}, null),null);
			//get_time_tz_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			methods[84] = factory.createMethodMetadata("get_time_tz_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_time_tz_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{7}, new String[] {"time_tz_attribute"},null),null);
			//set_time_tz_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_time_tz_attribute",returnType,null);

			methods[85] = factory.createMethodMetadata("set_time_tz_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{7}, new String[] {"time_tz_attribute"}, null),null);
			//get_i1_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			// {1}, byte code, label i1.
			methods[86] = factory.createMethodMetadata("get_i1_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i1_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{1}, new String[] {"i1_attribute"},null),null);
			//set_i1_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i1_attribute",returnType,null);

			methods[87] = factory.createMethodMetadata("set_i1_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{1}, new String[] {"i1_attribute"}, null),null);
			//get_i2_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			// {2}, short code.
			methods[88] = factory.createMethodMetadata("get_i2_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i2_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{2}, new String[] {"i2_attribute"},null),null);
			//set_i2_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i2_attribute",returnType,null);

			methods[89] = factory.createMethodMetadata("set_i2_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{2}, new String[] {"i2_attribute"}, null),null);
			//get_i4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			methods[90] = factory.createMethodMetadata("get_i4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"i4_attribute"},null),null);
			//set_i4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i4_attribute",returnType,null);

			methods[91] = factory.createMethodMetadata("set_i4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"i4_attribute"}, null),null);
			//get_i8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			// {4}, long code.
			methods[92] = factory.createMethodMetadata("get_i8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_i8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{4}, new String[] {"i8_attribute"},null),null);
			//set_i8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_i8_attribute",returnType,null);

			methods[93] = factory.createMethodMetadata("set_i8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{4}, new String[] {"i8_attribute"}, null),null);
			//get_ui1_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			// {2}: the ui1 attribute carried as short, like i2_attribute.
			methods[94] = factory.createMethodMetadata("get_ui1_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui1_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{2}, new String[] {"ui1_attribute"},null),null);
			//set_ui1_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui1_attribute",returnType,null);

			methods[95] = factory.createMethodMetadata("set_ui1_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{2}, new String[] {"ui1_attribute"}, null),null);
			//get_ui2_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			// {3}: the ui2 attribute carried as int.
			methods[96] = factory.createMethodMetadata("get_ui2_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui2_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{3}, new String[] {"ui2_attribute"},null),null);
			//set_ui2_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui2_attribute",returnType,null);

			methods[97] = factory.createMethodMetadata("set_ui2_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{3}, new String[] {"ui2_attribute"}, null),null);
			//get_ui4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			// {4}: the ui4 attribute carried as long.
			methods[98] = factory.createMethodMetadata("get_ui4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{4}, new String[] {"ui4_attribute"},null),null);
			//set_ui4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui4_attribute",returnType,null);

			methods[99] = factory.createMethodMetadata("set_ui4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{4}, new String[] {"ui4_attribute"}, null),null);
			//get_ui8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// {8}: the BigInteger code, as for ui8_test.
			methods[100] = factory.createMethodMetadata("get_ui8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_ui8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{8}, new String[] {"ui8_attribute"},null),null);
			//set_ui8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_ui8_attribute",returnType,null);

			methods[101] = factory.createMethodMetadata("set_ui8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{8}, new String[] {"ui8_attribute"}, null),null);
			//get_r4_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			// {5}, float code.
			methods[102] = factory.createMethodMetadata("get_r4_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r4_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{5}, new String[] {"r4_attribute"},null),null);
			//set_r4_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r4_attribute",returnType,null);

			methods[103] = factory.createMethodMetadata("set_r4_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{5}, new String[] {"r4_attribute"}, null),null);
			//get_r8_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			// {6}, double code.
			methods[104] = factory.createMethodMetadata("get_r8_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_r8_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{6}, new String[] {"r8_attribute"},null),null);
			//set_r8_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_r8_attribute",returnType,null);

			methods[105] = factory.createMethodMetadata("set_r8_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{6}, new String[] {"r8_attribute"}, null),null);
			//get_bin_base64_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			// {11}, the byte-array code, label bin.base64.
			methods[106] = factory.createMethodMetadata("get_bin_base64_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_bin_base64_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{11}, new String[] {"bin_base64_attribute"},null),null);
			//set_bin_base64_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_bin_base64_attribute",returnType,null);

			methods[107] = factory.createMethodMetadata("set_bin_base64_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{11}, new String[] {"bin_base64_attribute"}, null),null);
			//get_xml_node_attribute
			parameters = new IParameterMetadata[0];
			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// {12}, the Node code, at slot 108.
			methods[108] = factory.createMethodMetadata("get_xml_node_attribute",parameters,factory.createParameterMetadata(IParameterMetadata.SCOPE_OUT,"_xml_node_attribute",returnType,null),createBoMethodAdapter(datatypestest2.class, 23, new int[]{12}, new String[] {"xml_node_attribute"},null),null);
			//set_xml_node_attribute
			parameters = new IParameterMetadata[1];			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			
			
			parameters[0] = factory.createParameterMetadata(IParameterMetadata.SCOPE_IN,"_xml_node_attribute",returnType,null);

			// Slot 109 fills the last of the 110 method entries.
			methods[109] = factory.createMethodMetadata("set_xml_node_attribute",parameters,null,createBoMethodAdapter(datatypestest2.class, 24, new int[]{12}, new String[] {"xml_node_attribute"}, null),null);
			//_enumeration_test

			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Element member descriptors take the member name with a leading underscore, its type,
			// and an accessor built from the type code, two arguments of 1 used for every member,
			// the member index, -1 and the element tag. Here code 3, index 0 and
			// _enumeration_test_type repeat what get_enumeration_test and set_enumeration_test
			// pass; the last argument is false for every element and true for every attribute.
			members[0] = factory.createPrimalMemberMetadata("_enumeration_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 0, -1, "_enumeration_test_type"),null,false,false);
			//_string_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// Code 7, index 1, tag _string_test_type.
			members[1] = factory.createPrimalMemberMetadata("_string_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 1, -1, "_string_test_type"),null,false,false);
			//_number_test

			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			members[2] = factory.createPrimalMemberMetadata("_number_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 9, 1, 1, 2, -1, "_number_test_type"),null,false,false);
			//_int_test

			returnType = factory.createPrimalObjectMetadata("int","int",null);
			members[3] = factory.createPrimalMemberMetadata("_int_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 3, -1, "_int_test_type"),null,false,false);
			//_boolean_test

			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			members[4] = factory.createPrimalMemberMetadata("_boolean_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 0, 1, 1, 4, -1, "_boolean_test_type"),null,false,false);
			//_dateTime_test

			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			// Code 10 and index 5; the returnType built just above is java.util.Date.
			members[5] = factory.createPrimalMemberMetadata("_dateTime_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 10, 1, 1, 5, -1, "_dateTime_test_type"),null,false,false);
			//_dateTime_tz_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			// Code 7 at index 6: the descriptor's Java type is String, matching
			// get_dateTime_tz_test.
			members[6] = factory.createPrimalMemberMetadata("_dateTime_tz_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 6, -1, "_dateTime_tz_test_type"),null,false,false);
			//_date_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			members[7] = factory.createPrimalMemberMetadata("_date_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 7, -1, "_date_test_type"),null,false,false);
			//_time_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			members[8] = factory.createPrimalMemberMetadata("_time_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 8, -1, "_time_test_type"),null,false,false);
			//_time_tz_test

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			members[9] = factory.createPrimalMemberMetadata("_time_tz_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, 9, -1, "_time_tz_test_type"),null,false,false);
			//_i1_test

			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			// Code 1, index 10.
			members[10] = factory.createPrimalMemberMetadata("_i1_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 1, 1, 1, 10, -1, "_i1_test_type"),null,false,false);
			//_i2_test

			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			members[11] = factory.createPrimalMemberMetadata("_i2_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, 11, -1, "_i2_test_type"),null,false,false);
			//_i4_test

			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			members[12] = factory.createPrimalMemberMetadata("_i4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 12, -1, "_i4_test_type"),null,false,false);
			//_i8_test

			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			members[13] = factory.createPrimalMemberMetadata("_i8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, 13, -1, "_i8_test_type"),null,false,false);
			//_ui1_test

			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			// Code 2, index 14: the ui1 element described as short.
			members[14] = factory.createPrimalMemberMetadata("_ui1_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, 14, -1, "_ui1_test_type"),null,false,false);
			//_ui2_test

			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			members[15] = factory.createPrimalMemberMetadata("_ui2_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, 15, -1, "_ui2_test_type"),null,false,false);
			//_ui4_test

			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			members[16] = factory.createPrimalMemberMetadata("_ui4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, 16, -1, "_ui4_test_type"),null,false,false);
			//_ui8_test

			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// Code 8, index 17.
			members[17] = factory.createPrimalMemberMetadata("_ui8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 8, 1, 1, 17, -1, "_ui8_test_type"),null,false,false);
			//_r4_test

			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			members[18] = factory.createPrimalMemberMetadata("_r4_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 5, 1, 1, 18, -1, "_r4_test_type"),null,false,false);
			//_r8_test

			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			members[19] = factory.createPrimalMemberMetadata("_r8_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 6, 1, 1, 19, -1, "_r8_test_type"),null,false,false);
			//_bin_base64_test

			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			// Code 11, index 20.
			members[20] = factory.createPrimalMemberMetadata("_bin_base64_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 11, 1, 1, 20, -1, "_bin_base64_test_type"),null,false,false);
			//_xml_node_test

			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// members[21], the last element; its index and tag match get_xml_node_test and the
			// static map.
			members[21] = factory.createPrimalMemberMetadata("_xml_node_test", returnType, 1, 1, createPrimalMemberAccessor(datatypestest2.class, returnType, 12, 1, 1, 21, -1, "_xml_node_test_type"),null,false,false);
			//_enumeration_attribute

			returnType = factory.createPrimalObjectMetadata("int","enumeration",null);
			// Attribute members use createAttributeMemberAccessor, which takes the attribute name
			// in place of an index and tag. The member's own name keeps a leading underscore,
			// _enumeration_attribute, while the accessor gets enumeration_attribute, the name the
			// get and set methods use. The final true is the one flag that differs from the
			// element entries.
			members[22] = factory.createPrimalMemberMetadata("_enumeration_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "enumeration_attribute"), null,false, true);
			//_string_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","string",null);
			// Code 7 with name string_attribute, at position 23, equal to m__string_attribute.
			members[23] = factory.createPrimalMemberMetadata("_string_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "string_attribute"), null,false, true);
			//_number_attribute

			returnType = factory.createPrimalObjectMetadata("java.math.BigDecimal","number",null);
			members[24] = factory.createPrimalMemberMetadata("_number_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 9, 1, 1, "number_attribute"), null,false, true);
			//_int_attribute

			returnType = factory.createPrimalObjectMetadata("int","int",null);
			members[25] = factory.createPrimalMemberMetadata("_int_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "int_attribute"), null,false, true);
			//_boolean_attribute

			returnType = factory.createPrimalObjectMetadata("boolean","boolean",null);
			members[26] = factory.createPrimalMemberMetadata("_boolean_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 0, 1, 1, "boolean_attribute"), null,false, true);
			//_dateTime_attribute

			returnType = factory.createPrimalObjectMetadata("java.util.Date","dateTime",null);
			// Code 10, the Date form, at position 27.
			members[27] = factory.createPrimalMemberMetadata("_dateTime_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 10, 1, 1, "dateTime_attribute"), null,false, true);
			//_dateTime_tz_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","dateTime.tz",null);
			members[28] = factory.createPrimalMemberMetadata("_dateTime_tz_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "dateTime_tz_attribute"), null,false, true);
			//_date_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","date",null);
			members[29] = factory.createPrimalMemberMetadata("_date_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "date_attribute"), null,false, true);
			//_time_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time",null);
			members[30] = factory.createPrimalMemberMetadata("_time_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "time_attribute"), null,false, true);
			//_time_tz_attribute

			returnType = factory.createPrimalObjectMetadata("java.lang.String","time.tz",null);
			members[31] = factory.createPrimalMemberMetadata("_time_tz_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 7, 1, 1, "time_tz_attribute"), null,false, true);
			//_i1_attribute

			returnType = factory.createPrimalObjectMetadata("byte","i1",null);
			// Code 1, at position 32.
			members[32] = factory.createPrimalMemberMetadata("_i1_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 1, 1, 1, "i1_attribute"), null,false, true);
			//_i2_attribute

			returnType = factory.createPrimalObjectMetadata("short","i2",null);
			members[33] = factory.createPrimalMemberMetadata("_i2_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, "i2_attribute"), null,false, true);
			//_i4_attribute

			returnType = factory.createPrimalObjectMetadata("int","i4",null);
			members[34] = factory.createPrimalMemberMetadata("_i4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "i4_attribute"), null,false, true);
			//_i8_attribute

			returnType = factory.createPrimalObjectMetadata("long","i8",null);
			members[35] = factory.createPrimalMemberMetadata("_i8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, "i8_attribute"), null,false, true);
			//_ui1_attribute

			returnType = factory.createPrimalObjectMetadata("short","ui1",null);
			// Code 2, at position 36, ui1 as short.
			members[36] = factory.createPrimalMemberMetadata("_ui1_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 2, 1, 1, "ui1_attribute"), null,false, true);
			//_ui2_attribute

			returnType = factory.createPrimalObjectMetadata("int","ui2",null);
			members[37] = factory.createPrimalMemberMetadata("_ui2_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 3, 1, 1, "ui2_attribute"), null,false, true);
			//_ui4_attribute

			returnType = factory.createPrimalObjectMetadata("long","ui4",null);
			members[38] = factory.createPrimalMemberMetadata("_ui4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 4, 1, 1, "ui4_attribute"), null,false, true);
			//_ui8_attribute

			returnType = factory.createPrimalObjectMetadata("java.math.BigInteger","ui8",null);
			// Code 8, at position 39.
			members[39] = factory.createPrimalMemberMetadata("_ui8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 8, 1, 1, "ui8_attribute"), null,false, true);
			//_r4_attribute

			returnType = factory.createPrimalObjectMetadata("float","r4",null);
			members[40] = factory.createPrimalMemberMetadata("_r4_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 5, 1, 1, "r4_attribute"), null,false, true);
			//_r8_attribute

			returnType = factory.createPrimalObjectMetadata("double","r8",null);
			members[41] = factory.createPrimalMemberMetadata("_r8_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 6, 1, 1, "r8_attribute"), null,false, true);
			//_bin_base64_attribute

			returnType = factory.createPrimalObjectMetadata("byte[]","bin.base64",null);
			members[42] = factory.createPrimalMemberMetadata("_bin_base64_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 11, 1, 1, "bin_base64_attribute"), null,false, true);
			//_xml_node_attribute

			returnType = factory.createPrimalObjectMetadata("org.w3c.dom.Node","xml.node",null);
			// members[43], the last slot, matching m__xml_node_attribute and the final static map
			// entry.
			members[43] = factory.createPrimalMemberMetadata("_xml_node_attribute", returnType, 1, 1, createAttributeMemberAccessor(datatypestest2.class, returnType, 12, 1, 1, "xml_node_attribute"), null,false, true);

			// The descriptor gets the fully qualified class name and the short name, the same two
			// strings registered in the static block after the tag name, together with both filled
			// arrays. Assigning it to s_metadata is the last step, so an exception from any
			// factory call above leaves the cache null and the next call starts the build again.
			s_metadata = factory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.datatypestest2","datatypestest2",methods,members,null,false);
		}

		// Returns the cached descriptor; every call after the first gets the same object.
		return s_metadata;
	}
}
