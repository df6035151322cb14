package com.garrarix.b3.boi1.metadata;

/**
 * Specifies methods to be implemented by sub-interface ObjectMetadata
 * and ObjectMetadata sub-classes.
 * These methods describe a type,
 * as the member metadata and parameter metadata classes indicate
 * the type of value contained in the member or parameter.
 * In MOF terms, this class corresponds to ClassifierClass.
 * For the BusinessObject class model, the IBusinessObjectMetadata
 * class corresponds to the ClassClass.
 * The IDataTypeMetadata class indicates a DatatypeClass.
 */
public interface IObjectMetadata {

    /**
     * Obtains the type name, that is, the identifier for this type.
     * From MOF, this comes from a ClassifierClass' name.
     * Objects with a MOF ClassifierClass referring to
     * the same name parameter must return
     * the same type-name value through this IObjectMetadata
     * entity classs getTypeName() method.
     *
     * @return     the type-name.
     */
    String getTypeName();

    /**
     * FFDC Returns human-consumed information about the type,
     */
    String[] getDescription();

    /**
     * Returns whether this metadata is from a read-only context.  If so,
     * the service that serves the data may know the data cannot be modified.
     * Intended use is to indicate if no setter methods
     * available, or any attempt to define a setter method
     * throws an exception when called, in the given usage context.
     * The isReadOnly method is intended
     * for use by higher level services to determine if they must provide
     * a different error/warning to a user if they try to access a
     * setter while not in the appropriate state when the setter might (in
     * other states) work.
     * @return true if metadata is read only, otherwise false.
     */
    boolean isReadOnly();
}
