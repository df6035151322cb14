package com.garrarix.b3.boi1.metadata;

/**
 * Specifies the method set of a MemberMetadata class.
 * Each implementation should implement an individual MemberMetadata entity class.
 * An instance of this class represents metadata describing an entity within one of several
 * combinations of documentation terms, based on usage type:
 * <ul>
 * <li>MOF: Class Model AssociationClassMember
 * <li>MOF: Class Model AttributeClassMember
 * <li>MOF: Programming Model AssociationClassMember
 * <li>MOF: Programming Model AttributeClassMember
 * <li>MOF: Business Object AssociationMember
 * <li>MOF: Business Object AttributeMember
 * </ul>
 */
public interface IMemberMetadata {
    /**
     * Represents a constant which, returned by
     * getCardinalityMin()
     * or getCardinalityMax(), indicates that
     * the member has no bounding limit.  A typical
     * use of this value from the MetadataUtil would be in setting the maximum
     * cardinality of an array member whose maximum number of elements
     * varies dynamically.  In MOF terms, this is metadata for an
     * AttributeClassMember, and INFINITE_CARDINALITY is used when
     * the attributes multiplicityUpper is set to -1, indicating the attribute
     * has no upper multiplicity limit.
     */
    int INFINITE_CARDINALITY = -1; // TODO: Move this to java types/primitives factory class.

    /**
     * Returns the name of the member.
     * From MOF, this is the name property of AttributeClassMember.
     *
     * @return the name of the member.
     */
    String getName();

    /**
     * Obtains type metadata at same access level as this member.
     * For an attribute, in MOF terms, this is the type
     * specified in the meta information for an AttributeClassMember.
     * For an association, in MOF terms, this is the value-type
     * specified in the header of a Map or List which contains the
     * value for the member, inside a BusinessObject.
     *
     * @return     IObjectMetadata/primitive.
     * @see        IObjectMetadata
     */
    IObjectMetadata getType();

    /**
     * Obtains the members cardinality minima.
     * Cardinal Minima shall be positive or zero, indicating
     * the member must define at least this many attributes.
     * From MOF, this comes from AttributeClassMember.multiplicityLower.
     *
     * @return     the array/attribute cardinal minima.
     */
    int getCardinalityMin();

    /**
     * Obtains the members maximum cardinal.
     * From MOF in general, this comes from AttributeClassMember.multiplicityUpper.
     * For an attribute member, the value is only
     * positive, and indicates the member must not define more
     * than the given integer valued cardinality.
     * There is a special case applicable to only attributes:
     * When the member, if it is an attribute, has a 0..-1 multiplicity,
     * this maximum cardinality method will return INFINITE_CARDINALITY,
     * which indicates the members cardinality value is not at all
     * affected by an upper-bound.
     * For an association member, INFINITE_CARDINALITY indicates the
     * maximum cardinality should always be calculated and returned
     * by the actual attribute value getter method.
     *
     * @return     the array/attribute cardinal maxima.
     */
    int getCardinalityMax();


    /**
     * Retrieves the value for the business object class provided in the parameter.
     * This value will be retrieved using an accessor method usually named "getValue"
     * on the business object class. The value returned is usually the object
     * itself except for primal types, where a primal wrapper is returned.
     *
     * @param object the business object class
     * @return the object member value
     * @throws IllegalArgumentException if the parameter is not of the correct type.
     */
    Object getValue(Object object) throws IllegalArgumentException;

    /**
     * Sets the value for the member in the business object class
     * provided in the parameter.
     * This is done using an accessor method usually named "setValue"
     * on the business object class.
     *
     * @param businessObject the business object class
     * @param value the value to be set for the business object class
     * @throws IllegalArgumentException if one of the parameters are not of the correct type.
     */
    void setValue(Object businessObject, Object value) throws IllegalArgumentException;

    /**
     * The meta information description.
     * @return description for each user .
     */
    String[] getDescription();

    /**
     * Returns whether this metadata is from a read-only context.  If so,
     * the service that serves the data may know the data cannot be modified.
     * Intended use is to indicate if there is no setter method
     * available, or the setter method throws an exception when called,
     * in the given usage context.  That is, a higher level service that
     * uses this metadata may invoke the corresponding setter method for at
     * least one instance whose metadata is known to contain that
     * member, and the set method must not throw an
     * UnsupportedOperationException.  In this way, the setter will
     * not cause a throw given the other constraints of the setter method
     * regarding when it may be called.  The isReadOnly method is intended
     * for use by higher level services to determine if they must provide
     * a different error/warning to a user if they try to access a
     * setter while not in the appropriate state when the setter might (in
     * other states) work.
     * @return true if metadata is read only, otherwise false.
     */
    boolean isReadOnly();

    /**
     * Return this value to indicate this is an attribute.
     */
    boolean isAttribute();

}
