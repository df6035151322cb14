package com.garrarix.b3.boi1.metadata;

/**
 * Metadata of a member whose type is a primal type.
 */
public interface IPrimalMemberMetadata extends IMemberMetadata {
    /**
     * Retrieves the member value of the given business object in string form.
     */
    Object getValueToString(Object object) throws IllegalArgumentException;

    /**
     * Sets the member value of the given business object from its string form.
     */
    void setValueFromString(Object object,
                            Object value) throws IllegalArgumentException;
}
