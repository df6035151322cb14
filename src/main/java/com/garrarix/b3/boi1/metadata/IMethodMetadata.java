package com.garrarix.b3.boi1.metadata;

import java.lang.reflect.InvocationTargetException;

/**
 * Specifies the method set of the IMethodMetadata class.
 * Each implementation should implement an individual MethodMetada.
 * An instance of this class represents metadata describing a method
 * with a name, return parameter, and formal input parameters list.
 * The type information for parameters is based on the
 * IObjectMetadata type specified with each parameter in its
 * metadata, the structure of which is a IParameterMetadata.
 * An instance of this class describes either a MOF class model
 * ClassOperationClass, or a business object (not a manager)
 * accessMethod.
 */
public interface IMethodMetadata {

    /**
     * Returns the name of the method.
     *
     * @return     the name of the method.
     */
    String getName();


    /**
     * Returns the formal parameters of the method.
     *
     * @return     formal input parameters array/collection.
     */
    IParameterMetadata[] getParameters(); // TODO: Does this need to return a copy of the array? Do we try to protect our privates by copying them when returning?

    /**
     * Returns the return type of the method.
     * @return     return parameter.
     */
    IParameterMetadata getReturnType();



    /**
     * Invokes the method the Metadata represents.
     *
     * @param businessObject the business object on which we have to invoke the method.
     * @param parameters the parameter array for the method invocation.
     * @return object the value returned by the method, or null if it didn't return a value.
     * @throws IllegalArgumentException if the parameter types do not match
     * @throws InvocationTargetException if the implementation throws an exception.
     */
    Object invoke(Object businessObject, Object[] parameters) throws IllegalArgumentException, InvocationTargetException;


    /**
     * Invokes the method the Metadata represents.
     * This invoke method the exact same as the normal invoke, except that the return
     * type of the method is always a String. Used by COM to easily invoke the method.
     *
     * @param businessObject the business object on which we have to invoke the method.
     * @param parameters the parameter array for the method invocation.
     * @return String the value returned by the method, or null if it didn't return a value.
     * @throws IllegalArgumentException if the parameter types do not match
     * @throws InvocationTargetException if the implementation throws an exception.
     */
	Object invokeWithStrings(Object businessObject, Object[] parameters) throws IllegalArgumentException, InvocationTargetException;

    /**
     * The meta information description
     * @return description for each user .
     */
    String[] getDescription();
}
