/*
 * Typed resident entity, keyed by firstName and lastName, and used as the Residents component of
 * Streets_1. Its slots follow s_metaData rows 1 to 7, and each accessor passes its row number to
 * BusinessDataEntity. The key attributes can be set only by the two-argument constructor or by
 * code in this package. Streets_1 uses that constructor to build instances for its create, change
 * and delete component calls. The other attributes have public get, set, has and unset methods,
 * and _getPrimaryKeys reports the key names with a prefix when the entity is nested.
 */
package com.calravio.bdetest.typesafe1;

public class Residents extends com.calravio.bdeimpl.java.BusinessDataEntity {
        
    /**
     * salary carries totalDigits and fractionDigits facets, yet getSalary and setSalary read and
     * write it as a double.
     */
    private static final String[][] s_metaData = {
        {"Residents"},
        {"firstName", TYPE_STRING, "maxLength:30", "minLength:1"},
        {"lastName", TYPE_STRING, "maxLength:30", "minLength:1"},
        {"dateOfBirth", TYPE_DATE},
        {"function", TYPE_STRING, "maxLength:30"},
        {"salary", TYPE_DECIMAL, "totalDigits:8", "fractionDigits:2"},
        {"status", TYPE_STRING, "enumeration:", "enumeration:married", "enumeration:single", "enumeration:other"},
        {"date", TYPE_DATETIME}
    };

    /**
     * Qualified names such as "Residents.firstName"; _getPrimaryKeys builds its key list from
     * FIRSTNAME and LASTNAME.
     */
    public static final String _ALL_ = "Residents" + ".*";
    public static final String FIRSTNAME = "Residents" + "." + "firstName";
    public static final String LASTNAME = "Residents" + "." + "lastName";
    public static final String DATEOFBIRTH = "Residents" + "." + "dateOfBirth";
    public static final String FUNCTION = "Residents" + "." + "function";
    public static final String SALARY = "Residents" + "." + "salary";
    public static final String STATUS = "Residents" + "." + "status";
    public static final String DATE = "Residents" + "." + "date";
        
    /**
     * Package-private, so only package code such as ResidentsIterator and
     * Streets_1.createResidents() can make a Residents without its key.
     */
    Residents() {
        super(s_metaData[0][0]);
    }

    /**
     * The public way to get a keyed instance, because the key setters are package-private. A
     * BdeException from either setter stops construction.
     */
    public Residents(java.lang.String firstName, java.lang.String lastName) throws com.calravio.bde.BdeException {
        super(s_metaData[0][0]);
        this.setFirstName(firstName);
        this.setLastName(lastName);
    }

    public java.lang.String getFirstName() throws com.calravio.bde.BdeException {
        return super.getStringValue(1);
    }

    /**
     * Package-private, so outside code cannot change a key after construction; the key attributes
     * also have no has or unset methods.
     */
    void setFirstName(java.lang.String firstName) throws com.calravio.bde.BdeException {
        super.setStringValue(1, firstName);
    }

    public java.lang.String getLastName() throws com.calravio.bde.BdeException {
        return super.getStringValue(2);
    }

    void setLastName(java.lang.String lastName) throws com.calravio.bde.BdeException {
        super.setStringValue(2, lastName);
    }

    public com.calravio.bde.Date getDateOfBirth() throws com.calravio.bde.BdeException {
        return super.getDateValue(3);
    }

    public void setDateOfBirth(com.calravio.bde.Date date) throws com.calravio.bde.BdeException {
        super.setDateValue(3, date);
    }

    public boolean hasDateOfBirth() {
        return super.hasValue(3);
    }

    public void unsetDateOfBirth() {
        super.unsetValue(3);
    }

    public java.lang.String getFunction() throws com.calravio.bde.BdeException {
        return super.getStringValue(4);
    }

    public void setFunction(java.lang.String function) throws com.calravio.bde.BdeException {
        super.setStringValue(4, function);
    }

    public boolean hasFunction() {
        return super.hasValue(4);
    }

    public void unsetFunction() {
        super.unsetValue(4);
    }

    public double getSalary() throws com.calravio.bde.BdeException {
        return super.getDoubleValue(5);
    }

    public void setSalary(double salary) throws com.calravio.bde.BdeException {
        super.setDoubleValue(5, salary);
    }

    public boolean hasSalary() {
        return super.hasValue(5);
    }

    public void unsetSalary() {
        super.unsetValue(5);
    }

    public java.lang.String getStatus() throws com.calravio.bde.BdeException {
        return super.getStringValue(6);
    }

    public void setStatus(java.lang.String status) throws com.calravio.bde.BdeException {
        super.setStringValue(6, status);
    }

    public boolean hasStatus() {
        return super.hasValue(6);
    }

    public void unsetStatus() {
        super.unsetValue(6);
    }

    /**
     * This date slot holds a DateTime, unlike dateOfBirth in slot 3, which holds a Date.
     */
    public com.calravio.bde.DateTime getDate() throws com.calravio.bde.BdeException {
        return super.getDateTimeValue(7);
    }

    public void setDate(com.calravio.bde.DateTime time) throws com.calravio.bde.BdeException {
        super.setDateTimeValue(7, time);
    }

    public boolean hasDate() {
        return super.hasValue(7);
    }

    public void unsetDate() {
        super.unsetValue(7);
    }

    /**
     * An index out of range yields null. For example, getMetaData(1, 3) is "minLength:1", but
     * getMetaData(4, 3) is null because the function row has three entries.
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
        // No row here is a component, so every index yields null.
        return null;
    }

    /* ================================== */
    /* = PRIMARY KEY ATTRIBUTE SUPPORT = */
    /* ================================== */

    static String _getPrimaryKeys(String prefix) {
        // With an empty prefix, this returns "Residents.firstName;Residents.lastName;". Streets_1
        // passes "Streets_1." and gets
        // "Streets_1.Residents.firstName;Streets_1.Residents.lastName;".
        StringBuffer sb = new StringBuffer();
        sb.append(prefix + Residents.FIRSTNAME + ";");
        sb.append(prefix + Residents.LASTNAME + ";");
        return sb.toString();
    }
}
