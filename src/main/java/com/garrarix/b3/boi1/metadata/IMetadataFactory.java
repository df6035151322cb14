package com.garrarix.b3.boi1.metadata;

/**
 * Creates a metadata object (ex <code>BusinessObjectMetadata</code>) based on interface
 * specfied passed to the metadata as expected by the <code>BusinessObjectAgent</code>
 */
public interface IMetadataFactory {
    /**
     * Used to create a BusinessObjectMetadata.
     * @param localClassName BO local QualifiedClassName
     * @param xmlDataType  BO dataType used to derive objects of type
     * @param methods BO methodMetadata
     * @param members BO memberMetadata
     * @param description x-doc used by the model
     * @param isReadOnly whether the metadata is read only
     * @return IBusOmetadata
     * @throws IllegalArgumentException
     */
    IBusinessObjectMetadata createBusinessObjectMetadata(String localClassName,
                                                         String xmlDataType,
                                                         IMethodMetadata[] methods,
                                                         IMemberMetadata[] members,
                                                         String[] description,
                                                         boolean isReadOnly) throws IllegalArgumentException;

    /**
     * See above.
     * @param localClassName BO local QualifiedClassName
     * @param xmlDataType  BO dataType used to derive objects of type
     * @param methods BO methodMetadata
     * @param members BO memberMetadata
     * @param description x-doc used by the model
     * @return IBusOmetadata
     * @throws IllegalArgumentException
     */
    public IBusinessObjectMetadata createBusinessObjectMetadata(String localClassName,
                                                                String xmlDataType,
                                                                IMethodMetadata[] methods,
                                                                IMemberMetadata[] members,
                                                                String[] description) throws IllegalArgumentException;

    /**
     * Used to create IIterator metadata
     * @param localClassName the  typeName of Iterator
     * @param description x-doc used by the model
     * @return IIteratorMetadata
     * @throws IllegalArgumentException
     */
    public IIteratorMetadata createIteratorMetadata(String localClassName,
                                                    String[] description)  throws IllegalArgumentException;

    /**
     * Used to create a ManagerMetadata
     * @param managerTypeName the type of the Manager
     * @param methods an array of methods that business object manages
     * @param handledTypes class types  that the business objects manages
     * @param description x-doc used by the model
     * @return IManagerMetadata
     * @throws IllegalArgumentException
     */
    public IManagerMetadata createManagerMetadata(String managerTypeName,
                                                  IMethodMetadata[] methods,
                                                  String[] handledTypes,
                                                  String[] description)  throws IllegalArgumentException;

    /**
     * Used to create a IMemberMetadata
     * @param property the name of the member
     * @param valueType local-QualifiedClassName of type.
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @param isReadOnly whether the metadata is read only
     * @return IMemberMetadata
     * @throws IllegalArgumentException
     */
    IMemberMetadata createMemberMetadata(String property,
                                         String valueType,
                                         int minimumCardinality,
                                         int maximumCardinality,
                                         IMemberAccessor accessor,
                                         String[] description,
                                         boolean isReadOnly) throws IllegalArgumentException;

    /**
     * See above.
     * @param property the name of the member
     * @param valueType local-QualifiedClassName of type.
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @return IMemberMetadata
     * @throws IllegalArgumentException
     */
    public IMemberMetadata createMemberMetadata(String property,
                                                String valueType,
                                                int minimumCardinality,
                                                int maximumCardinality,
                                                IMemberAccessor accessor,
                                                String[] description) throws IllegalArgumentException;

    /**
     * Used to create a IMemberMetadata
     * @param property the name of the member
     * @param valueType metadata of type.
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @param isReadOnly whether the metadata is read only
     * @return IMemberMetadata
     * @throws IllegalArgumentException
     */
    public IMemberMetadata createMemberMetadata(String property,
                                                IObjectMetadata valueType,
                                                int minimumCardinality,
                                                int maximumCardinality,
                                                IMemberAccessor accessor,
                                                String[] description,
                                                boolean isReadOnly) throws IllegalArgumentException;

    /**
     * See above.
     * @param property the name of the member
     * @param valueType metadata of type.
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @return IMemberMetadata
     * @throws IllegalArgumentException
     */
    public IMemberMetadata createMemberMetadata(String property,
                                                IObjectMetadata valueType,
                                                int minimumCardinality,
                                                int maximumCardinality,
                                                IMemberAccessor accessor,
                                                String[] description) throws IllegalArgumentException;

    /**
     * Used to create a PrimalMemberMetadata
     * @param property the name of the member
     * @param type the declaration
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @param isReadOnly whether the metadata is read only
     * @param isAttribute the attri indicator
     * @return IPrimalMemberMetadata
     * @throws IllegalArgumentException
     */
    IPrimalMemberMetadata createPrimalMemberMetadata(String property,
                                                     IPrimalObjectMetadata type,
                                                     int minimumCardinality,
                                                     int maximumCardinality,
                                                     IPrimalMemberAccessor accessor,
                                                     String[] description,
                                                     boolean isReadOnly,
                                                     boolean isAttribute) throws IllegalArgumentException;

    /**
     * See above.
     *
     * @param property the name of the member
     * @param type the declaration
     * @param minimumCardinality minimum number of BO's
     * @param maximumCardinality maximum number of BO's
     * @param accessor that allows get/set operations
     * @param description x-doc used by the model
     * @return IPrimalMemberMetadata
     * @throws IllegalArgumentException
     */
    public IPrimalMemberMetadata createPrimalMemberMetadata(String property,
                                                            IPrimalObjectMetadata type,
                                                            int minimumCardinality,
                                                            int maximumCardinality,
                                                            IPrimalMemberAccessor accessor,
                                                            String[] description) throws IllegalArgumentException;

    /**
     * Used to create a IPrimalObjectMetadata
     * @param typeName the local QualifiedClassName.
     * @param xmlDataType the xml-data type
     * @param description x-doc used by the model
     * @return IPrimalObjectMetadata
     * @throws IllegalArgumentException
     */
    public IPrimalObjectMetadata createPrimalObjectMetadata(String typeName,
                                                            String xmlDataType,
                                                            String[] description) throws IllegalArgumentException;


    /**
     * Used to create a IMethodMetadata
     * @param methodName the name of the method.
     * @param parameters the formal input parameter metadata.
     * @param returnType the return parameter metadata.
     * @param implementation the IMethodImplementationAdapter implemetation for this method.
     * @param description the human readable description for end user.
     * @return IMethodMetadata
     * @throws IllegalArgumentException if one the parameters contain an invalid argument.
     */
    public IMethodMetadata createMethodMetadata(String methodName,
                                                IParameterMetadata[] parameters,
                                                IParameterMetadata returnType,
                                                IMethodImplementationAdapter implementation,
                                                String[] description) throws IllegalArgumentException;


    /**
     * Used to create IParameterMetadata.
     * @param scope the qualified scope of the parameter.
     * @param name the name of the parameter.
     * @param typeName the local-QualifiedClassName. Returned to indicate the type value name
     * @param description the human readable description for end user.
     * @return IParameterMetadata
     * @throws IllegalArgumentException
     */
    IParameterMetadata createParameterMetadata(String scope,
                                               String name,
                                               String typeName,
                                               String[] description) throws IllegalArgumentException;


    /**
     * Used to create IParameterMetadata.
     * @param scope the qualified scope of the parameter.
     * @param name the name of the parameter.
     * @param type the legal type of the parameter.
     * @param description the human readable description for end user.
     * @return IParameterMetadata
     * @throws IllegalArgumentException
     */
    public IParameterMetadata createParameterMetadata(String scope,
                                                      String name,
                                                      IObjectMetadata type,
                                                      String[] description) throws IllegalArgumentException;
}
