package com.garrarix.b3.boi1.metadata;

/**
 * This interface must be implemented by the code performing
 * get/set operations on the members of a <code>BusinessObject</code>.
 */
public interface IMemberAccessor {
    /**
     * The implementation of this method should implement the logic which
     * retrieves the value of a given member in the given business object class.
     *
     * @param businessObject  business object class which "contains" the member.
     * @return                non-primal value of the member.
     * @exception             IllegalArgumentException
     */
    Object getValue(Object businessObject) throws IllegalArgumentException;

    /**
     * The implementation of this method should implement the logic which
     * sets the value of a given member in the given business object class.
     *
     * @param businessObject  business object class which "contains" the member.
     * @param object          non-primal value of the member.
     * @exception             IllegalArgumentException
     */
    void setValue(Object businessObject,
                  Object object) throws IllegalArgumentException;
}
