/*
 * Manager method metadata that also records a programming model. The superclass constructor runs
 * first, and then the runtime class name of the implementation adapter is compared with three
 * fixed nested class names, each tied to one ProgrammingModel constant.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.dt.ProgrammingModel;

public class ManagerMethodMetadata extends MethodMetadata implements IManagerMethodMetadata
{
   private final ProgrammingModel m_model;
   
   /**
    * constructor
    * @param   p_name
    * @param   p_parameters
    * @param   p_returnMetadata
    * @param   p_implementation
    * @param   p_description
    * @throws  IllegalArgumentException
    */
   ManagerMethodMetadata(String                 p_name, 
                         IParameterMetadata[] p_parameters,
                         IParameterMetadata   p_returnMetadata,
                         IMethodImplementationAdapter       p_implementation,
                         String[]               p_description) throws IllegalArgumentException
   {
      super(p_name, p_parameters, p_returnMetadata, p_implementation, p_description);
      
      // The match is on the exact runtime class name, so a subclass of one of these adapters does
      // not match and falls through to the exception.
      String adapterClass = new String(p_implementation.getClass().getName());
      if (adapterClass.equals("com.garrarix.b3.boi1.BusinessObjectManager$BsqMethodAdapter"))
      {
         m_model = ProgrammingModel.BAAN_SQL;
      }
      else if (adapterClass.equals("com.garrarix.b3.boi1.BusinessObjectManager$BdcMethodAdapter"))
      {
         m_model = ProgrammingModel.BAAN_DLL;
      }
      else if (adapterClass.equals("com.garrarix.b3.boi1.BusinessObjectManager$QbdMethodAdapter"))
      {
         m_model = ProgrammingModel.QUERY_BY_DLL;
      }
      else
      {
         // Any other adapter class is rejected here, so every constructed instance has m_model set
         // to one of the three models.
         throw new IllegalArgumentException("p_implementation is an instance of invalid class");
      }
      
   }

   public ProgrammingModel getProgrammingModel()
   {
      return m_model;
   }
   
}
