package com.valmeren.co;

public interface QueryByDLL extends Query {
    /**
     * Key under which AbstractLangObjFactory registers QueryByDLLObjectFactory.
     */
    String LANGUAGE = "QueryByDLL";

    /**
     * The same element names as BaanDLLCall, plus metadata.
     */
    String DLL_TAG = "dll";
    String METHOD_TAG = "method";
    String PARAMETERS_TAG = "parameters";
    String METADATA_TAG = "metadata";


    void enableMetaData(boolean enable);

    /**
     * Set the name of the DLL to call.
     *
     * @param dll The name of the DLL.
     */
    void setDLL(String dll);

    /**
     * Set the method to call.
     *
     * @param className   The name of the dll that needs to be called.
     * @param method      The name of the method in the dll that needs to be called.
     * @param cachingMode The caching mode.
     */
    void setMethod(String className, String method, String cachingMode);

    /**
     * Get the name of the DLL to call.
     *
     * @return The name of the DLL.
     */
    String getDLLName();


    /**
     * Get the name of the method to call.
     *
     * @return The method.
     */
    String getMethodName();

    BusinessElement getParameters();

    /**
     * Length and scale arrive as strings.
     */
    void addParameter(String name, String type, String inout, String lengthAsString, String scaleAsString, Object value);

    /**
     * The argument order differs from addParameter: length comes right after the element, followed
     * by the parameter type, the function type and the scale.
     */
    void addParameterElement(BusinessElement paramElement, String lengthAsString, String paramType, String functionTypeAsString, String scaleAsString);

    void addBusinessElementParameter(BusinessElement be);


}
