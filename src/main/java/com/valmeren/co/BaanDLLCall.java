package com.valmeren.co;

/**
 * A BaanDLLCall object contains all information necessary to call a DLL.
 */
public interface BaanDLLCall extends Constructor {

    /**
     * Key under which AbstractLangObjFactory registers DllObjectFactory.
     */
    String LANGUAGE = "BaanDLL";

    /**
     * Child element names for the DLL, method and parameters parts of the call.
     */
    String DLL_TAG = "dll";
    String METHOD_TAG = "method";
    String PARAMETERS_TAG = "parameters";

    /**
     * Set the name of the DLL to call.
     *
     * @param dll the name of the DLL to call.
     */
    void setDLL(String dll);

    void setMethod(String dll, String method, String cachingMode);

    /**
     * Same as the three-argument form plus an option value.
     */
    void setMethod(String dll, String method, String cachingMode, String option);

    String getDLLName();

    String getMethodName();

    BusinessElement getMethod();

    BusinessElement getParameters();

    /**
     * Takes both a string representation and a value object for the same parameter.
     */
    void addParameter(String name, String type, String stringRepresentation, String inout, String separator, Object valueObject);

    void addParameterElement(BusinessElement param, String name, String type, String inout, String separator);

    void addBusinessElementParameter(BusinessElement param);

}
