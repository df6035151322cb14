package com.garrarix.b3.boi1.metadata;

/**
 * Metadata of a method defined by a business object.
 */
public interface IBusinessObjectMethodMetadata extends IMethodMetadata {
}
