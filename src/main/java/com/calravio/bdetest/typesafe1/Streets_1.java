/*
 * Typed street entity, keyed by streetCode, that holds a list of Residents components. Attribute
 * slots 1 to 4 and component row 5 follow s_metaData. Attribute accessors pass their row number to
 * BusinessDataEntity. The Residents methods build Residents instances and hand them to the base
 * component operations, and _createComponentIterator supplies the ResidentsIterator for row 5.
 * _getPrimaryKeys joins this entity's own key with the nested Residents keys.
 */
package com.calravio.bdetest.typesafe1;

public class Streets_1 extends com.calravio.bdeimpl.java.BusinessDataEntity {
        
    /**
     * The streetCode pattern reads -?[1-9][0-9]* once the Java escapes are removed: an optional
     * minus sign, then a non-zero leading digit. So "123" and "-45" fit, but "0123" does not. The
     * Residents row has TYPE_COMPONENT and no facets.
     */
    private static final String[][] s_metaData = {
        {"Streets_1"},
        {"streetCode", TYPE_LONG, "totalDigits:6", "pattern:\\-?[1-9]{1}([0-9]{0,})"},
        {"streetName", TYPE_STRING, "maxLength:40", "minLength:1"},
        {"streetNumber", TYPE_LONG, "totalDigits:6"},
        {"zipCode", TYPE_STRING, "maxLength:8"},
        {"Residents", TYPE_COMPONENT}
    };

    public static final String _ALL_ = "Streets_1" + ".*";
    public static final String STREETCODE = "Streets_1" + "." + "streetCode";
    public static final String STREETNAME = "Streets_1" + "." + "streetName";
    public static final String STREETNUMBER = "Streets_1" + "." + "streetNumber";
    public static final String ZIPCODE = "Streets_1" + "." + "zipCode";
        
    /**
     * Package-private; Streets_1Iterator and Streets_1Manager._createBde use it to make empty
     * instances.
     */
    Streets_1() {
        super(s_metaData[0][0]);
    }

    /**
     * Builds an instance holding only the key. Streets_1Manager.Delete(long) and Show(long) use it
     * to name a street by streetCode.
     */
    public Streets_1(long streetCode) throws com.calravio.bde.BdeException {
        super(s_metaData[0][0]);
        this.setStreetCode(streetCode);
    }
    
    /* ============================== */
    /* === COMPONENT SUPPORT ======= */
    /* ============================== */
    
    public ResidentsIterator listResidents() throws com.calravio.bde.BdeException {
        // Index 5 is the Residents component row. The cast holds when the base class builds the
        // iterator through _createComponentIterator, whose case 5 returns a ResidentsIterator.
        return (ResidentsIterator) super.listComponents(5);
    }

    /**
     * The same instance passed to createComponent is returned, so the caller keeps a reference to
     * the keyed component for its other attributes.
     */
    public Residents createResidents(java.lang.String firstName, java.lang.String lastName) throws com.calravio.bde.BdeException {
        Residents _componentResidentsBDE = new Residents(firstName, lastName);
        super.createComponent(_componentResidentsBDE);
        return _componentResidentsBDE;
    }

    /**
     * Creates a component without a key. Outside this package its firstName and lastName cannot be
     * set afterwards, because those setters are package-private.
     */
    public Residents createResidents() throws com.calravio.bde.BdeException {
        Residents _componentResidentsBDE = new Residents();
        super.createComponent(_componentResidentsBDE);
        return _componentResidentsBDE;
    }

    /**
     * The key picks which component to change. The fresh instance carries only the key until the
     * caller sets more attributes on the returned object.
     */
    public Residents changeResidents(java.lang.String firstName, java.lang.String lastName) throws com.calravio.bde.BdeException {
        Residents _componentResidentsBDE = new Residents(firstName, lastName);
        super.changeComponent(_componentResidentsBDE);
        return _componentResidentsBDE;
    }

    /**
     * Deletes by key using a new key-only Residents, unlike the overload below, which passes an
     * existing instance to deleteExistingComponent.
     */
    public void deleteResidents(java.lang.String firstName, java.lang.String lastName) throws com.calravio.bde.BdeException {
        super.deleteComponent(new Residents(firstName, lastName));
    }

    public void deleteResidents(Residents bde) throws com.calravio.bde.BdeException {
        super.deleteExistingComponent(bde);
    }


    /* ============================== */
    /* === ATTRIBUTE SUPPORT ======== */
    /* ============================== */

    public long getStreetCode() throws com.calravio.bde.BdeException {
        return super.getLongValue(1);
    }

    /**
     * Package-private, so the key is fixed once the public constructor has set it; streetCode has
     * no has or unset methods.
     */
    void setStreetCode(long streetCode) throws com.calravio.bde.BdeException {
        super.setLongValue(1, streetCode);
    }

    public java.lang.String getStreetName() throws com.calravio.bde.BdeException {
        return super.getStringValue(2);
    }

    public void setStreetName(java.lang.String streetName) throws com.calravio.bde.BdeException {
        super.setStringValue(2, streetName);
    }

    public boolean hasStreetName() {
        return super.hasValue(2);
    }

    public void unsetStreetName() {
        super.unsetValue(2);
    }

    public long getStreetNumber() throws com.calravio.bde.BdeException {
        return super.getLongValue(3);
    }

    public void setStreetNumber(long streetNumber) throws com.calravio.bde.BdeException {
        super.setLongValue(3, streetNumber);
    }

    public boolean hasStreetNumber() {
        return super.hasValue(3);
    }

    public void unsetStreetNumber() {
        super.unsetValue(3);
    }

    public java.lang.String getZipCode() throws com.calravio.bde.BdeException {
        return super.getStringValue(4);
    }

    public void setZipCode(java.lang.String zipCode) throws com.calravio.bde.BdeException {
        super.setStringValue(4, zipCode);
    }

    public boolean hasZipCode() {
        return super.hasValue(4);
    }

    public void unsetZipCode() {
        super.unsetValue(4);
    }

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
        switch (index) {
        case 5: // Residents component row in s_metaData
            return new ResidentsIterator();
        }
        // Every other index, including attribute rows 1 to 4, has no component iterator.
        return null;
    }

    /* ================================== */
    /* = PRIMARY KEY ATTRIBUTE SUPPORT = */
    /* ================================== */

    static String _getPrimaryKeys(String prefix) {
        // With an empty prefix, this returns
        // "Streets_1.streetCode;Streets_1.Residents.firstName;Streets_1.Residents.lastName;". The
        // nested keys get "Streets_1." from row 0 rather than from the prefix argument.
        StringBuffer sb = new StringBuffer();
        sb.append(prefix + Streets_1.STREETCODE + ";");
        sb.append(Residents._getPrimaryKeys(s_metaData[0][0] + "."));
        return sb.toString();
    }
}
