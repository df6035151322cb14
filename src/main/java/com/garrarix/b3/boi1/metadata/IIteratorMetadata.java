package com.garrarix.b3.boi1.metadata;

/**
 * Specifies the method set of an IteratorMetadata
 * entity class.  An instance of
 * this class represents metadata describing a BusinessObject Iterator.
 * In B3 documentation terms, this metadata describes a Class Model
 * IteratorClass, a Programming Model IteratorClass, and
 * a Business Object Iterator.
 */
public interface IIteratorMetadata extends IObjectMetadata {
    /**
     * Returns the runtime type of the business object, that is in turn the
     * type of the elements returned by the iterator.
     *
     * @return     runtime type of business object.
     */
    IBusinessObjectMetadata getBusinessObjectType();
}
