package com.garrarix.b3.boi1.metadata;

/**
 * Accessor for primal members, which can also read and write
 * the member value in string form.
 */
public interface IPrimalMemberAccessor extends IMemberAccessor {

    /**
     * The implementation of this method should implement the logic which
     * retrieves the value of a given member in the given business object class
     * in its string form.
     *
     * @param businessObject  business object class which "contains" the member.
     * @return                the value of the member in string form.
     * @exception             IllegalArgumentException
     */
    Object getValueToString(Object businessObject) throws IllegalArgumentException;

    /**
     * The implementation of this method should implement the logic which
     * sets the value of a given member in the given business object class
     * from its string form.
     *
     * @param businessObject  business object class which "contains" the member.
     * @param object          value of the member in string form.
     * @exception             IllegalArgumentException
     */
    void setValueFromString(Object businessObject,
                            Object object) throws IllegalArgumentException;
}
