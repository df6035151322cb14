/*
 * Typed entity with one attribute of each value type the base class offers, stored in slots
 * numbered by their row in s_metaData. Row 0 names the entity and row n describes slot n, so each
 * accessor uses its row's number: getByte, setByte, hasByte and unsetByte all use slot 2, the
 * "byte" row. Every method delegates to BusinessDataEntity, which reads the table back through
 * getMetaData. The entity has no components and no primary key attributes, so DataTypesManager
 * caches an empty key list for it.
 */
package com.calravio.bdetest.typesafe1;

public class DataTypes extends com.calravio.bdeimpl.java.BusinessDataEntity {
    /**
     * Each attribute row holds the name, a type constant, then zero or more facet strings in
     * name:value form. Row length therefore varies, from two entries for boolean to seven for
     * byte. Reordering rows would shift every slot number used below.
     */
    private static final String[][] s_metaData = {
        {"DataTypes"},
        {"boolean", TYPE_BOOLEAN},
        {"byte", TYPE_BYTE, "enumeration:2", "enumeration:1", "enumeration:4", "maxExclusive:7", "enumeration:8"},
        {"short", TYPE_SHORT, "enumeration:2", "enumeration:7", "enumeration:8", "enumeration:4"},
        {"int", TYPE_INT, "totalDigits:1"},
        {"long", TYPE_LONG, "enumeration:2", "enumeration:4", "enumeration:7", "enumeration:8"},
        {"double", TYPE_DOUBLE, "maxExclusive:7.567"},
        {"float", TYPE_FLOAT, "maxExclusive:7.567"},
        {"string", TYPE_STRING},
        {"date", TYPE_DATE, "minExclusive:2004-01-01"},
        {"time", TYPE_TIME, "maxExclusive:10:11:12"},
        {"datetime", TYPE_DATETIME},
        {"decimal", TYPE_DECIMAL}
    };

    /**
     * Qualified attribute names in entity.attribute form; for example, INT is "DataTypes.int", and
     * _ALL_ is the wildcard "DataTypes.*".
     */
    public static final String _ALL_ = "DataTypes" + ".*";
    public static final String BOOLEAN = "DataTypes" + "." + "boolean";
    public static final String BYTE = "DataTypes" + "." + "byte";
    public static final String SHORT = "DataTypes" + "." + "short";
    public static final String INT = "DataTypes" + "." + "int";
    public static final String LONG = "DataTypes" + "." + "long";
    public static final String DOUBLE = "DataTypes" + "." + "double";
    public static final String FLOAT = "DataTypes" + "." + "float";
    public static final String STRING = "DataTypes" + "." + "string";
    public static final String DATE = "DataTypes" + "." + "date";
    public static final String TIME = "DataTypes" + "." + "time";
    public static final String DATETIME = "DataTypes" + "." + "datetime";
    public static final String DECIMAL = "DataTypes" + "." + "decimal";

    public DataTypes() {
        // Column 0 of row 0 is the entity name "DataTypes". This constructor is public, and both
        // DataTypesIterator and DataTypesManager use it to make empty instances.
        super(s_metaData[0][0]);
    }

    public boolean getBoolean() throws com.calravio.bde.BdeException {
        // Slot 1 matches the "boolean" row; the other attribute groups follow the same
        // get/set/has/unset pattern with their own row number.
        return super.getBooleanValue(1);
    }

    public void setBoolean(boolean value) throws com.calravio.bde.BdeException {
        super.setBooleanValue(1, value);
    }

    public boolean hasBoolean() {
        return super.hasValue(1);
    }

    public void unsetBoolean() {
        super.unsetValue(1);
    }

    public byte getByte() throws com.calravio.bde.BdeException {
        return super.getByteValue(2);
    }

    public void setByte(byte value) throws com.calravio.bde.BdeException {
        super.setByteValue(2, value);
    }

    public boolean hasByte() {
        return super.hasValue(2);
    }

    public void unsetByte() {
        super.unsetValue(2);
    }

    public short getShort() throws com.calravio.bde.BdeException {
        return super.getShortValue(3);
    }

    public void setShort(short value) throws com.calravio.bde.BdeException {
        super.setShortValue(3, value);
    }

    public boolean hasShort() {
        return super.hasValue(3);
    }

    public void unsetShort() {
        super.unsetValue(3);
    }

    public int getInt() throws com.calravio.bde.BdeException {
        return super.getIntValue(4);
    }

    public void setInt(int value) throws com.calravio.bde.BdeException {
        super.setIntValue(4, value);
    }

    public boolean hasInt() {
        return super.hasValue(4);
    }

    public void unsetInt() {
        super.unsetValue(4);
    }

    public long getLong() throws com.calravio.bde.BdeException {
        return super.getLongValue(5);
    }

    public void setLong(long value) throws com.calravio.bde.BdeException {
        super.setLongValue(5, value);
    }

    public boolean hasLong() {
        return super.hasValue(5);
    }

    public void unsetLong() {
        super.unsetValue(5);
    }

    public double getDouble() throws com.calravio.bde.BdeException {
        return super.getDoubleValue(6);
    }

    public void setDouble(double value) throws com.calravio.bde.BdeException {
        super.setDoubleValue(6, value);
    }

    public boolean hasDouble() {
        return super.hasValue(6);
    }

    public void unsetDouble() {
        super.unsetValue(6);
    }

    public float getFloat() throws com.calravio.bde.BdeException {
        return super.getFloatValue(7);
    }

    public void setFloat(float value) throws com.calravio.bde.BdeException {
        super.setFloatValue(7, value);
    }

    public boolean hasFloat() {
        return super.hasValue(7);
    }

    public void unsetFloat() {
        super.unsetValue(7);
    }

    public String getString() throws com.calravio.bde.BdeException {
        return super.getStringValue(8);
    }

    public void setString(String value) throws com.calravio.bde.BdeException {
        super.setStringValue(8, value);
    }

    public boolean hasString() {
        return super.hasValue(8);
    }

    public void unsetString() {
        super.unsetValue(8);
    }

    /**
     * Date, time and datetime slots use the com.calravio.bde value types, not java.util classes.
     */
    public com.calravio.bde.Date getDate() throws com.calravio.bde.BdeException {
        return super.getDateValue(9);
    }

    public void setDate(com.calravio.bde.Date date) throws com.calravio.bde.BdeException {
        super.setDateValue(9, date);
    }

    public boolean hasDate() {
        return super.hasValue(9);
    }

    public void unsetDate() {
        super.unsetValue(9);
    }

    public com.calravio.bde.Time getTime() throws com.calravio.bde.BdeException {
        return super.getTimeValue(10);
    }

    public void setTime(com.calravio.bde.Time time) throws com.calravio.bde.BdeException {
        super.setTimeValue(10, time);
    }

    public boolean hasTime() {
        return super.hasValue(10);
    }

    public void unsetTime() {
        super.unsetValue(10);
    }

    public com.calravio.bde.DateTime getDatetime() throws com.calravio.bde.BdeException {
        return super.getDateTimeValue(11);
    }

    public void setDatetime(com.calravio.bde.DateTime time) throws com.calravio.bde.BdeException {
        super.setDateTimeValue(11, time);
    }

    public boolean hasDatetime() {
        return super.hasValue(11);
    }

    public void unsetDatetime() {
        super.unsetValue(11);
    }

    /**
     * The decimal row is read and written through the same double accessors as slot 6, so its
     * values carry double precision.
     */
    public double getDecimal() throws com.calravio.bde.BdeException {
        return super.getDoubleValue(12);
    }

    public void setDecimal(double value) throws com.calravio.bde.BdeException {
        super.setDoubleValue(12, value);
    }

    public boolean hasDecimal() {
        return super.hasValue(12);
    }

    public void unsetDecimal() {
        super.unsetValue(12);
    }

    /**
     * An index past the table or past a row's end gives null instead of an exception. For example,
     * getMetaData(2, 0) is "byte", but getMetaData(1, 2) is null because the boolean row has only
     * two entries.
     */
    protected String getMetaData(int row, int col) {
        try {
            return s_metaData[row][col];
        } catch (Exception ex) {
            return null;
        }
    }

    /* ===================== */
    /* = COMPONENT SUPPORT = */
    /* ===================== */

    protected com.calravio.bdeimpl.java.BdeIterator _createComponentIterator(int index) {
        // No row is of component type, so no index has a component iterator.
        return null;
    }

    /* ================================== */
    /* = PRIMARY KEY ATTRIBUTE SUPPORT = */
    /* ================================== */

    static String _getPrimaryKeys(String prefix) {
        // No attribute is a key, so nothing is appended and the result is empty whatever the
        // prefix.
        StringBuffer sb = new StringBuffer();
        return sb.toString();
    }
}
