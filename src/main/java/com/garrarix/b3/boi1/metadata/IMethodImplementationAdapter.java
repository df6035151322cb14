package com.garrarix.b3.boi1.metadata;

import java.lang.reflect.InvocationTargetException;

/**
 * Interface defining the invocation methods for Method Metadata.
 */
public interface IMethodImplementationAdapter {
    /**
     * Invokes the method the Metadata represents.
     *
     * @param businessObject the business object on which we have to invoke the method.
     * @param parameters the parameter array for the method invocation.
     * @return object the value returned by the method, or null if it didn't return a value.
     * @throws IllegalArgumentException if the parameter types do not match
     * @throws InvocationTargetException if the implementation throws an exception.
     */
    public Object invoke(Object businessObject, Object[] parameters) throws IllegalArgumentException, InvocationTargetException;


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
	public Object invokeWithStrings(Object businessObject, Object[] parameters) throws IllegalArgumentException, InvocationTargetException;

}
