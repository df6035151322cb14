/*
 * Method metadata for business objects: it adds no state and passes every argument to
 * MethodMetadata, whose checks apply unchanged. BusinessObjectMetadata accepts only this interface
 * for its methods.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;

public class BusinessObjectMethodMetadata extends MethodMetadata implements IBusinessObjectMethodMetadata
{
   /**
    * Constructor
    * @param   p_name
    * @param   p_parameters
    * @param   p_returnMetadata
    * @param   p_implementation
    * @param   p_description
    * @throws IllegalArgumentException
    */
   BusinessObjectMethodMetadata(String                   p_name,
                                IParameterMetadata[] p_parameters,
                                IParameterMetadata   p_returnMetadata,
                                IMethodImplementationAdapter       p_implementation,
                                String[]                 p_description) throws IllegalArgumentException 
   {
      // The constructor is package-private, so instances are created only by code in this package.
      super(p_name, p_parameters, p_returnMetadata, p_implementation, p_description);
   }
}
