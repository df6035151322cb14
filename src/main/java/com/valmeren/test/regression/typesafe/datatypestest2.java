package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Every instance of this type shares the static tables below. Each member is addressed by an index
 * from 0 to 43, and the XML tag names are mapped to those indexes.
 */
public class datatypestest2 extends BusinessObject
{

    static final String _TAG_NAME= "datatypestest2";

    // Member element tag field names
    private static final String TAG__enumeration_test         = "_enumeration_test_type";
    /**
     * These strings are the lookup keys in s_elementsByTagName. Each one must match the incoming
     * XML tag exactly.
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
     * Attribute names share the same lookup map as the element tags. They must therefore differ
     * from every element tag name.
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
     * There are no repeated (vector) members in this type, so the count is zero.
     */
    private static final int s_vectorCount                          = 0;
    /**
     * This map is keyed by tag name and shared by all instances. Each value is an int[] whose
     * first slot is the member index. A repeated tag name would make Hashtable.put replace the
     * earlier entry, so that member could no longer be found by its tag.
     */
    private static final Dictionary s_elementsByTagName             = new Hashtable(s_memberCount);
    /**
     * The array is empty because no member is a nested BusinessObject class. Every member here is
     * a primitive value.
     */
    private static final Class[] s_classElements                    = new Class[0];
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

       // This variable is reused for every entry. Each block assigns a new array before the put,
       // so no two map entries share an array.
       int[] newStructElemArray;

        // Create the individual elements and populate the hashtables
        // 0 
            {
                // Every entry has the form { memberIndex, -1, -1 }. Only the first slot varies
                // across the 44 entries, and a new member should follow the same layout.
                newStructElemArray = new int[] { m__enumeration_test, -1, -1 };
                s_elementsByTagName.put(TAG__enumeration_test, newStructElemArray);
            }
        // 1 
            {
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
                newStructElemArray = new int[] { m__xml_node_test, -1, -1 };
                s_elementsByTagName.put(TAG__xml_node_test, newStructElemArray);
            }
        // 22 
            {
                // From here on the entries register attribute names, using indexes 22 and up.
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
                newStructElemArray = new int[] { m__xml_node_attribute, -1, -1 };
                // This last entry, index 43, completes all 44 members counted by s_memberCount.
                s_elementsByTagName.put(TAG__xml_node_attribute, newStructElemArray);
            }

    }//End static initializer

    /**
     * Creates an empty instance of this type of BusinessObject. The information about the
     * available elements is common to all BusinessObjects of the same type.
     */
    public datatypestest2()
    {
        // The constructor hands the shared static tables to the superclass rather than copies. The
        // static initializer has already filled the map by the time any constructor runs. The
        // final argument is false for this type.
        super(datatypestest2._TAG_NAME,
            s_memberCount,
            s_vectorCount,
            s_classElements,
            s_elementsByTagName,
            false);

    }//end datatypestest2()

    public int get_enumeration_test()
    {
        // The second argument must match the value type the getter expects. Throughout this class,
        // int getters pass 3, String getters pass 7, BigDecimal passes 9, Date passes 10 and
        // boolean passes 0. The result is cast to PrimalVal, so the stored primal must be of that
        // class.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__enumeration_test, 3));
        // getInt is read from the primal, so the enumeration member is handled as an int, the same
        // way as int_test.
        return primal.getInt();
    }

    public boolean has_enumeration_test()
    {
        // Presence is tested by member index only. The tag name is not used here.
        return hasMethod(datatypestest2.m__enumeration_test);
    }

    public void set_enumeration_test(int value) 
    {
        // The tag name is passed along with the index, so the setter relies on the TAG__ constant
        // matching the entry registered under this index.
        setMemberBusinessElementPrimal(datatypestest2.m__enumeration_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__enumeration_test);
    }

    public String get_string_test()
    {
        // String members use code 7. The tz, date and time members below use the same code and are
        // read as String.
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
        // The String value is wrapped as given, under the string_test index and tag.
        setMemberBusinessElementPrimal(datatypestest2.m__string_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__string_test);
    }

    // Input restricted numeric of type decimal handled as java.math BigDecimal
    public BigDecimal get_number_test()
    {
        // The number member uses code 9 and comes back as a BigDecimal, so decimal precision is
        // preserved rather than converted to a floating type.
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
        // The BigDecimal value goes through the same PrimalVal.getInstance path as the other
        // types.
        setMemberBusinessElementPrimal(datatypestest2.m__number_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__number_test);
    }

    public int get_int_test()
    {
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__int_test, 3));
        return primal.getInt();
    }

    public boolean has_int_test()
    {
        return hasMethod(datatypestest2.m__int_test);
    }

    public void set_int_test(int value) 
    {
        // The int value is stored under the int_test index. The enumeration setter uses the same
        // int form under a different index.
        setMemberBusinessElementPrimal(datatypestest2.m__int_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__int_test);
    }

    public boolean get_boolean_test()
    {
        // Boolean members use code 0, which differs from the int code 3 even though both are
        // primitives.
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
        // The boolean value is wrapped with PrimalVal.getInstance(boolean) and stored under the
        // boolean_test index and tag.
        setMemberBusinessElementPrimal(datatypestest2.m__boolean_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__boolean_test);
    }

    public Date get_dateTime_test()
    {
        // Only this dateTime member is read as a java.util.Date, using code 10. The timezone
        // variant is read as a String.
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
        // The Date value is wrapped as given, under the dateTime_test index and its matching tag.
        setMemberBusinessElementPrimal(datatypestest2.m__dateTime_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__dateTime_test);
    }

    public String get_dateTime_tz_test()
    {
        // The timezone-qualified dateTime member is read as a String with code 7, unlike the
        // Date-typed dateTime_test above.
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
        // The value is stored as a String exactly as given. No parsing into a date happens in this
        // setter.
        setMemberBusinessElementPrimal(datatypestest2.m__dateTime_tz_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__dateTime_tz_test);
    }

    public String get_date_test()
    {
        // The date member is read as a String with code 7, not as a Date.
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
        // The value is stored as a String with no conversion, so its format is whatever the caller
        // supplies.
        setMemberBusinessElementPrimal(datatypestest2.m__date_test,
            PrimalVal.getInstance(value), datatypestest2.TAG__date_test);
    }

    public String get_time_test()
    {
        // The time member is likewise read as a String with code 7.
        PrimalVal primal = ((PrimalVal)getMemberElementPrimal(
            datatypestest2.m__time_test, 7));
        return primal.getString();
    }

    public boolean has_time_test()
    {
        return hasMethod(datatypestest2.m__time_test);
    }

}
