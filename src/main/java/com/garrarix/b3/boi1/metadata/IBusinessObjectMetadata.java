package com.garrarix.b3.boi1.metadata;

/**
 * Specifies the method set of a BusinessObjectMetadata class.
 * Each BusinessObject should supply an implementation for this interface.
 * Corresponds 1-1 with an ClassModelClass, a ProgrammingModelClass, and a BusinessObject.
 */
public interface IBusinessObjectMetadata extends IObjectMetadata {

    /**
     * Returns the BusinessObject-defined methods.
     *
     * @return     primitive/array of method metadata.
     */
    IMethodMetadata[] getMethods(); // TODO: Does this need to return a copy of the array? Do we try to protect our privates by copying them when returning?

    /**
     * Returns the BusinessObject-defined methods.
     *
     * @return     primitive/array of method metadata.
     */
    IBusinessObjectMethodMetadata[] getMethods2(); // TODO: Does this need to return a copy of the array? Do we try to protect our privates by copying them when returning?

    /**
     * Returns the BusinessObject-defined members.
     *
     * @return     primitive/array of member metadata.
     */
    IMemberMetadata[] getMembers(); // TODO: Does this need to return a copy of the array? Do we try to protect our privates by copying them when returning?

    /**
     * Returns a new object of the type referred to by the metadata.
     * The returned object has the same type as the business object class whose
     * metadata describes the new object through a call to getTypeName(),
     * but this method need not return an object
     * of the same class which is used to describe the object at design-time.
     * For example, an interpretive tool described by the same metadata
     * as used for design-time in a C-based interpreted-language IDE would need
     * to return an object of a class that can be mapped to the
     * integer type specific by the metadata for the object.
     * On the other hand, a Java-language-specific IDE might be able to return
     * an object of the exact class used by the metadata into which an author
     * would map the semantics of this object.
     */
    Object newInstance();

    /**
     * Returns the data type of the XMLObject which represents this Object in a
     * XML Business Object Interface implementation.  This method is only
     * implemented by the base classes of concrete ObjectMetadata implementation,
     * one of which is BusinessObjectMetadata.
     *
     * @return the name of the xml datatype for this object
     */
    String getXmlDataType();
}
