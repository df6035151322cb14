/*
 * Exposes a business object with eight single-valued primal members (birth date, christian name,
 * function, last name, salary, status, street code and date) as typed Java getters, presence
 * checks and setters. Each member is addressed by a fixed index from 0 to 7 and a four-letter tag.
 * The static initializer runs first: it registers the class under the tag "tmboa110" and fills the
 * shared tag-to-index dictionary that every instance hands to BusinessObject through the
 * constructor. Instance accessors only forward the member index, a per-type number and, for
 * setters, the tag to inherited BusinessObject methods. retrieveMetadata builds a reflective
 * description of the same 24 methods and 8 members once and caches it in a static field.
 */
package com.valmeren.test.regression.typesafe;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;

public class Residents
        extends BusinessObject {
    /**
     * Element tag of the whole object. The same literal is passed to BusinessObject in the static
     * initializer and in the constructor, so all three must stay equal.
     */
    static final String _TAG_NAME = "tmboa110";
    /**
     * Member tags. Each must equal the literal used for the same member in s_elementsByTagName, in
     * its setter and in its metadata accessor, or a lookup by tag and a write by index would point
     * at different members.
     */
    private static final String TAG_birthDate = "bdat";
    private static final String TAG_christianName = "cnam";
    private static final String TAG_function = "func";
    private static final String TAG_lastName = "lnam";
    private static final String TAG_salary = "sala";
    private static final String TAG_status = "stat";
    private static final String TAG_streetCode = "strc";
    private static final String TAG_date = "utcd";
    /**
     * Member indexes 0 to 7 follow the order in which the members are listed. Accessors,
     * dictionary entries and both metadata arrays use these same positions, written as literals.
     */
    private static final int m_birthDate = 0;
    private static final int m_christianName = 1;
    private static final int m_function = 2;
    private static final int m_lastName = 3;
    private static final int m_salary = 4;
    private static final int m_status = 5;
    private static final int m_streetCode = 6;
    private static final int m_date = 7;
    /**
     * Eight members and zero vector elements, the same counts the constructor passes to
     * BusinessObject.
     */
    private static final int s_memberCount = 8;
    private static final int s_vectorCount = 0;
    /**
     * Shared by every instance and filled once in the static initializer. It maps each tag to an
     * int array whose first element is the member index; for example "sala" maps to {4, -1, -1}.
     * The initial capacity of 8 matches the eight entries.
     */
    private static final Dictionary s_elementsByTagName = new Hashtable(8);
    /**
     * Empty, consistent with the vector count of zero; passed unchanged to the base constructor.
     */
    private static final Class[] s_classElements = {
            };
    /**
     * Cache for retrieveMetadata. It stays null until the first successful call, and the shown
     * code assigns it nowhere else.
     */
    private static IBusinessObjectMetadata s_metadata = null;

    // Lazily resolved Class object for this type
    static Class residentsClass;

    static {
        // Registers the class with BusinessObject under three names (the tag, the short name and
        // the fully qualified name) before any tag entries are added. The conditional calls
        // loadClass only while residentsClass is still null and stores the result, so every later
        // use in this file reuses the same Class object.
        BusinessObject.putBusinessObjectInfo((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), new String[]{"tmboa110", "Residents", "com.valmeren.test.regression.typesafe.Residents"}, new Class[0]);
        // The second and third slots are -1 in every entry. Only the first slot differs, and it
        // holds the index that the matching setter also uses.
        s_elementsByTagName.
                put("bdat", new int[]{0, -1, -1});

        s_elementsByTagName.
                put("cnam", new int[]{1, -1, -1});

        s_elementsByTagName.
                put("func", new int[]{2, -1, -1});

        s_elementsByTagName.
                put("lnam", new int[]{3, -1, -1});

        s_elementsByTagName.
                put("sala", new int[]{4, -1, -1});

        s_elementsByTagName.
                put("stat", new int[]{5, -1, -1});

        s_elementsByTagName.
                put("strc", new int[]{6, -1, -1});

        s_elementsByTagName.
                put("utcd", new int[]{7, -1, -1});

    }

    /**
     * Hands the base class the object tag, member count 8, vector count 0 and the two static
     * tables, so all instances are built from the same dictionary and class array.
     */
    public Residents() {
        super("tmboa110", 8, 0, s_classElements, s_elementsByTagName, false);
    }

    /**
     * Reads member 0 through the base class and converts it with getString. The second argument is
     * 7 for every String member in this file, 6 for salary, 3 for the two int members and 10 for
     * date. The same number reappears in that member's metadata adapter and accessor.
     */
    public String getBirthDate() {
        return this.getMemberElementPrimal(0, 7).getString();
    }

    /**
     * Presence checks forward only the member index to the inherited hasMethod and pass no
     * per-type number. This matches the single-element index arrays given to the has-adapters in
     * retrieveMetadata.
     */
    public boolean hasBirthDate() {
        return this.hasMethod(0);
    }

    /**
     * Wraps the value with PrimalVal.getInstance and stores it at index 0 together with the tag
     * "bdat". The index and the tag must name the same dictionary entry.
     */
    public void setBirthDate(String param) {
        setMemberBusinessElementPrimal(0, PrimalVal.getInstance(param), "bdat");
    }

    /**
     * Same pattern as getBirthDate, using index 1 and the String number 7.
     */
    public String getChristianName() {
        return this.getMemberElementPrimal(1, 7).getString();
    }

    public boolean hasChristianName() {
        return this.hasMethod(1);
    }

    /**
     * Index 1 and tag "cnam" must stay paired, as they are in the dictionary.
     */
    public void setChristianName(String param) {
        setMemberBusinessElementPrimal(1, PrimalVal.getInstance(param), "cnam");
    }

    /**
     * Index 2 with the String number 7.
     */
    public String getFunction() {
        return this.getMemberElementPrimal(2, 7).getString();
    }

    public boolean hasFunction() {
        return this.hasMethod(2);
    }

    /**
     * Index 2 with tag "func".
     */
    public void setFunction(String param) {
        setMemberBusinessElementPrimal(2, PrimalVal.getInstance(param), "func");
    }

    /**
     * Index 3 with the String number 7.
     */
    public String getLastName() {
        return this.getMemberElementPrimal(3, 7).getString();
    }

    public boolean hasLastName() {
        return this.hasMethod(3);
    }

    /**
     * Index 3 with tag "lnam".
     */
    public void setLastName(String param) {
        setMemberBusinessElementPrimal(3, PrimalVal.getInstance(param), "lnam");
    }

    /**
     * Salary uses 6 instead of 7 and reads the wrapped value with getDouble.
     */
    public double getSalary() {
        return this.getMemberElementPrimal(4, 6).getDouble();
    }

    public boolean hasSalary() {
        return this.hasMethod(4);
    }

    /**
     * The double overload of PrimalVal.getInstance runs here, so changing the parameter type
     * changes which factory overload is called.
     */
    public void setSalary(double param) {
        setMemberBusinessElementPrimal(4, PrimalVal.getInstance(param), "sala");
    }

    /**
     * Status and street code both use 3 and read the value with getInt.
     */
    public int getStatus() {
        return this.getMemberElementPrimal(5, 3).getInt();
    }

    public boolean hasStatus() {
        return this.hasMethod(5);
    }

    /**
     * The int overload of getInstance is used, with index 5 and tag "stat".
     */
    public void setStatus(int param) {
        setMemberBusinessElementPrimal(5, PrimalVal.getInstance(param), "stat");
    }

    public int getStreetCode() {
        return this.getMemberElementPrimal(6, 3).getInt();
    }

    public boolean hasStreetCode() {
        return this.hasMethod(6);
    }

    /**
     * Index 6 with tag "strc", the same pair held in the dictionary entry.
     */
    public void setStreetCode(int param) {
        setMemberBusinessElementPrimal(6, PrimalVal.getInstance(param), "strc");
    }

    /**
     * Date uses 10 and reads the value with getDate.
     */
    public Date getDate() {
        return this.getMemberElementPrimal(7, 10).getDate();
    }

    public boolean hasDate() {
        return this.hasMethod(7);
    }

    /**
     * The Date overload of getInstance is used, and the tag "utcd" ties this write to entry 7.
     */
    public void setDate(Date param) {
        setMemberBusinessElementPrimal(7, PrimalVal.getInstance(param), "utcd");
    }

    /**
     * Empty body, because all class setup lives in the static initializer. Calling it still forces
     * class initialization under Java rules, which runs that initializer if it has not run yet.
     */
    static void initializeClass() {
    }

    /**
     * Builds the metadata on the first call and returns the cached instance afterwards. Method
     * entries come in groups of three per member, in the order getter, has-method, setter, so
     * member m fills slots 3m, 3m+1 and 3m+2. For example, salary (member 4) fills slots 12, 13
     * and 14. Member entries use slots 0 to 7 of their own array.
     */
    public static IBusinessObjectMetadata retrieveMetadata() {
        if (s_metadata == null) {
            // 24 is three methods for each of the eight members.
            IMethodMetadata[] methodMetadata = new IMethodMetadata[24];
            IMemberMetadata[] memberMetadata = new IMemberMetadata[8];
            IMetadataFactory metadataFactory = BusinessObject.getMetadataFactory();

            IParameterMetadata[] parmMetadata0 = new IParameterMetadata[0];
            // Each primal type pairs a Java type name with a second name. birthDate pairs
            // java.lang.String with "date", while the other String members use "string";
            // getBirthDate still returns a String.
            IPrimalObjectMetadata primalMetadata0 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);

            // Getter entry: no input parameters, one SCOPE_OUT result named after the member, and
            // an adapter built with 18 and the pair {member index, per-type number}, with no tags.
            // Every getter entry in this method uses 18.
            methodMetadata[0] = metadataFactory.createMethodMetadata("getBirthDate", parmMetadata0, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "birthDate", primalMetadata0, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{0, 7}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata1 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata1 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            // Has-method entry: a boolean result and an adapter built with 19 and only the member
            // index, as hasBirthDate does.
            methodMetadata[1] = metadataFactory.createMethodMetadata("hasBirthDate", parmMetadata1, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasBirthDate", primalMetadata1, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{0}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata2 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata2 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);
            // The setter input is a single SCOPE_IN parameter named after the member.
            parmMetadata2[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "birthDate", primalMetadata2, null);

            // Setter entry: null return metadata and an adapter built with 22, the same index pair
            // as the getter, and the member tag, here "bdat". Every setter entry in this method
            // uses 22.
            methodMetadata[2] = metadataFactory.createMethodMetadata("setBirthDate", parmMetadata2, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{0, 7}, new String[]{"bdat"}, null), null);

            IParameterMetadata[] parmMetadata3 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata3 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            // Christian name occupies method slots 3 to 5 and carries the pair {1, 7}.
            methodMetadata[3] = metadataFactory.createMethodMetadata("getChristianName", parmMetadata3, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "christianName", primalMetadata3, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{1, 7}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata4 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata4 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[4] = metadataFactory.createMethodMetadata("hasChristianName", parmMetadata4, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasChristianName", primalMetadata4, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{1}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata5 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata5 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parmMetadata5[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "christianName", primalMetadata5, null);

            methodMetadata[5] = metadataFactory.createMethodMetadata("setChristianName", parmMetadata5, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{1, 7}, new String[]{"cnam"}, null), null);

            IParameterMetadata[] parmMetadata6 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata6 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            // Function occupies method slots 6 to 8 and carries the pair {2, 7}.
            methodMetadata[6] = metadataFactory.createMethodMetadata("getFunction", parmMetadata6, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "function", primalMetadata6, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{2, 7}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata7 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata7 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[7] = metadataFactory.createMethodMetadata("hasFunction", parmMetadata7, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasFunction", primalMetadata7, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{2}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata8 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata8 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parmMetadata8[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "function", primalMetadata8, null);

            methodMetadata[8] = metadataFactory.createMethodMetadata("setFunction", parmMetadata8, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{2, 7}, new String[]{"func"}, null), null);

            IParameterMetadata[] parmMetadata9 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata9 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            // Last name occupies method slots 9 to 11 and carries the pair {3, 7}.
            methodMetadata[9] = metadataFactory.createMethodMetadata("getLastName", parmMetadata9, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "lastName", primalMetadata9, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{3, 7}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata10 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata10 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[10] = metadataFactory.createMethodMetadata("hasLastName", parmMetadata10, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasLastName", primalMetadata10, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{3}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata11 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata11 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);
            parmMetadata11[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "lastName", primalMetadata11, null);

            methodMetadata[11] = metadataFactory.createMethodMetadata("setLastName", parmMetadata11, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{3, 7}, new String[]{"lnam"}, null), null);

            IParameterMetadata[] parmMetadata12 = new IParameterMetadata[0];
            // Salary is described as Java double with "r8", and its adapters carry {4, 6},
            // matching getSalary.
            IPrimalObjectMetadata primalMetadata12 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);

            methodMetadata[12] = metadataFactory.createMethodMetadata("getSalary", parmMetadata12, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "salary", primalMetadata12, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{4, 6}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata13 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata13 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[13] = metadataFactory.createMethodMetadata("hasSalary", parmMetadata13, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasSalary", primalMetadata13, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{4}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata14 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata14 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);
            parmMetadata14[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "salary", primalMetadata14, null);

            methodMetadata[14] = metadataFactory.createMethodMetadata("setSalary", parmMetadata14, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{4, 6}, new String[]{"sala"}, null), null);

            IParameterMetadata[] parmMetadata15 = new IParameterMetadata[0];
            // The int members use "i4", and the second element of their pair is 3.
            IPrimalObjectMetadata primalMetadata15 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

            methodMetadata[15] = metadataFactory.createMethodMetadata("getStatus", parmMetadata15, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "status", primalMetadata15, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{5, 3}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata16 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata16 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[16] = metadataFactory.createMethodMetadata("hasStatus", parmMetadata16, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStatus", primalMetadata16, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{5}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata17 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata17 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            parmMetadata17[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "status", primalMetadata17, null);

            methodMetadata[17] = metadataFactory.createMethodMetadata("setStatus", parmMetadata17, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{5, 3}, new String[]{"stat"}, null), null);

            IParameterMetadata[] parmMetadata18 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata18 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

            // Street code occupies method slots 18 to 20 and carries the pair {6, 3}.
            methodMetadata[18] = metadataFactory.createMethodMetadata("getStreetCode", parmMetadata18, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "streetCode", primalMetadata18, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{6, 3}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata19 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata19 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[19] = metadataFactory.createMethodMetadata("hasStreetCode", parmMetadata19, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasStreetCode", primalMetadata19, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{6}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata20 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata20 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);
            parmMetadata20[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "streetCode", primalMetadata20, null);

            methodMetadata[20] = metadataFactory.createMethodMetadata("setStreetCode", parmMetadata20, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{6, 3}, new String[]{"strc"}, null), null);

            IParameterMetadata[] parmMetadata21 = new IParameterMetadata[0];
            // Date members use java.util.Date with "dateTime" and the number 10, the last group in
            // slots 21 to 23.
            IPrimalObjectMetadata primalMetadata21 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);

            methodMetadata[21] = metadataFactory.createMethodMetadata("getDate", parmMetadata21, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "date", primalMetadata21, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 18, new int[]{7, 10}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata22 = new IParameterMetadata[0];
            IPrimalObjectMetadata primalMetadata22 = metadataFactory.createPrimalObjectMetadata("boolean", "boolean", null);

            methodMetadata[22] = metadataFactory.createMethodMetadata("hasDate", parmMetadata22, metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_OUT, "hasDate", primalMetadata22, null),

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 19, new int[]{7}, (String[]) null, null), null);

            IParameterMetadata[] parmMetadata23 = new IParameterMetadata[1];
            IPrimalObjectMetadata primalMetadata23 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);
            parmMetadata23[0] = metadataFactory.createParameterMetadata(IParameterMetadata.SCOPE_IN, "date", primalMetadata23, null);

            methodMetadata[23] = metadataFactory.createMethodMetadata("setDate", parmMetadata23, null,

                    BusinessObject.createBoMethodAdapter((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), 22, new int[]{7, 10}, new String[]{"utcd"}, null), null);

            // Each member entry gets its type object from a separate factory call rather than
            // reusing those of the method entries. Each accessor receives the per-type number,
            // then 1, 1, the member index, -1 and the tag; here that is index 0 and tag "bdat".
            IPrimalObjectMetadata primalMetadata24 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "date", null);

            // The values 1, 1 after the type object are the same for all eight members. Only the
            // name, type, per-type number, index and tag vary.
            memberMetadata[0] = metadataFactory.createPrimalMemberMetadata("birthDate", primalMetadata24, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata24, 7, 1, 1, 0, -1, "bdat"), null, false, false);

            IPrimalObjectMetadata primalMetadata25 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            // Index 1 with tag "cnam" and the String number 7.
            memberMetadata[1] = metadataFactory.createPrimalMemberMetadata("christianName", primalMetadata25, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata25, 7, 1, 1, 1, -1, "cnam"), null, false, false);

            IPrimalObjectMetadata primalMetadata26 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            memberMetadata[2] = metadataFactory.createPrimalMemberMetadata("function", primalMetadata26, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata26, 7, 1, 1, 2, -1, "func"), null, false, false);

            IPrimalObjectMetadata primalMetadata27 = metadataFactory.createPrimalObjectMetadata("java.lang.String", "string", null);

            memberMetadata[3] = metadataFactory.createPrimalMemberMetadata("lastName", primalMetadata27, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata27, 7, 1, 1, 3, -1, "lnam"), null, false, false);

            IPrimalObjectMetadata primalMetadata28 = metadataFactory.createPrimalObjectMetadata("double", "r8", null);

            // Salary's accessor carries 6 and index 4, the same values that getSalary and the
            // salary adapters use.
            memberMetadata[4] = metadataFactory.createPrimalMemberMetadata("salary", primalMetadata28, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata28, 6, 1, 1, 4, -1, "sala"), null, false, false);

            IPrimalObjectMetadata primalMetadata29 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

            // Status and street code accessors both carry 3, and differ only in index (5 and 6)
            // and tag.
            memberMetadata[5] = metadataFactory.createPrimalMemberMetadata("status", primalMetadata29, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata29, 3, 1, 1, 5, -1, "stat"), null, false, false);

            IPrimalObjectMetadata primalMetadata30 = metadataFactory.createPrimalObjectMetadata("int", "i4", null);

            memberMetadata[6] = metadataFactory.createPrimalMemberMetadata("streetCode", primalMetadata30, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata30, 3, 1, 1, 6, -1, "strc"), null, false, false);

            IPrimalObjectMetadata primalMetadata31 = metadataFactory.createPrimalObjectMetadata("java.util.Date", "dateTime", null);

            // Last member: index 7, per-type number 10 and tag "utcd", matching getDate, setDate
            // and the dictionary entry.
            memberMetadata[7] = metadataFactory.createPrimalMemberMetadata("date", primalMetadata31, 1, 1,
                    BusinessObject.createPrimalMemberAccessor((residentsClass == null ? (residentsClass = loadClass("com.valmeren.test.regression.typesafe.Residents")) : residentsClass), primalMetadata31, 10, 1, 1, 7, -1, "utcd"), null, false, false);
            // This assignment alone publishes the result. If any factory call above throws,
            // s_metadata stays null and the next call starts over.
            s_metadata = metadataFactory.createBusinessObjectMetadata("com.valmeren.test.regression.typesafe.Residents", "Residents", methodMetadata, memberMetadata, null, false);
        }
        // Later calls skip the whole block and return the same object.
        return s_metadata;
    }


    /**
     * Used by every lazy Class lookup in this file. It turns the checked ClassNotFoundException
     * into a NoClassDefFoundError carrying only the message, so the static initializer and
     * retrieveMetadata need no throws clause. The caught exception is not attached as the cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
