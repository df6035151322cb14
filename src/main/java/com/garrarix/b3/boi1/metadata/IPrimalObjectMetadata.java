package com.garrarix.b3.boi1.metadata;

/**
 * Metadata for a primal type, a type whose values are read and written directly rather than as a
 * business object.
 */
public interface IPrimalObjectMetadata extends IObjectMetadata {
    /**
     * For our implementations, this is the same type as the type name.
     */
    String getXmlDataType();
}
