package com.garrarix.b3.boi1.metadata;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * This class provides access to metadata classes.
 */

final public class MetadataUtil {

    /** The name of the method that returns the <code>BusinessObjectMetadata</code>. */
    private static final String BO_METADATA_METHODNAME = "retrieveMetadata";

    /** The name of the method that returns the <code>ManagerMetadata</code>. */
    private static final String BOM_METADATA_METHODNAME = "retrieveMetadata";

    /** The list of parameter types of the metadata method. */
    private static final Class[]  NO_PARAMETERTYPES = new Class[] {};

    /** The list of parameters of the metadata method. */
    private static final Object[]  NO_PARAMETERS = new Object[] {};

    /**
     * Constructor that prevents instantiation.
     *
     * @throws RuntimeException
     */
    private MetadataUtil() throws RuntimeException {
        // Throwing instead of only hiding the constructor also blocks instantiation through
        // reflection.
        throw new RuntimeException("MetadataUtil constructor should never be called");
    }

    /**
     * Gets the metadata of a <code>BusinessObject</code>.
     *
     * @param interfaceName The qualified class name of the <code>BusinessObject</code> for which to return the metadata.
     * @return the metadata for this business object.
     * @throws RuntimeException
     */
    public static IBusinessObjectMetadata getBusinessObjectMetadata(String interfaceName) throws RuntimeException{
        try {
            // The class is loaded by name, so interfaceName must be a fully qualified binary name.
            // A ClassNotFoundException is rethrown below with only its own message.
            Class  businessObjectClass = Class.forName(interfaceName);
            // getDeclaredMethod searches only this class, so a retrieveMetadata inherited from a
            // superclass is not found and leads to the NoSuchMethodException branch.
            Method accessMethodMetaData = businessObjectClass.getDeclaredMethod(BO_METADATA_METHODNAME, NO_PARAMETERTYPES);
            int    modifiers = accessMethodMetaData.getModifiers();
            boolean isStatic = Modifier.isStatic(modifiers);
            boolean isPublic = Modifier.isPublic(modifiers);
            Class returnType = accessMethodMetaData.getReturnType();
            // A declared return type that is a subtype of IBusinessObjectMetadata is accepted,
            // which keeps the cast below from failing on a non-null result.
            boolean returnTypeCorrect = IBusinessObjectMetadata.class.isAssignableFrom(returnType);

            // All three conditions are checked before invoking. This means a public static method
            // is called with a null receiver and the access check cannot fail.
            if (!isPublic || !isStatic || !returnTypeCorrect) {
                throw new RuntimeException("Method " + BO_METADATA_METHODNAME + " on class " + interfaceName + " should be " +
                                           "public, static and return an instance of IBusinessObjectMetadata");
            }

            // A null receiver is allowed only because the method is static. A null return value is
            // passed straight through to the caller.
            return (IBusinessObjectMetadata)accessMethodMetaData.invoke(null, NO_PARAMETERS);

        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e.getMessage());
        } catch (NoSuchMethodException e) {
            // The message concatenates the method name and "not found" with no space between them.
            throw new RuntimeException("Method " + BO_METADATA_METHODNAME + "not found in class " + interfaceName);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException("This exception should never be thrown. There is a bug.");
        } catch (InvocationTargetException exception) {
            // The cause is not chained. Only its toString and message reach the new exception, so
            // the original stack trace is lost.
            Throwable targetException = exception.getTargetException();
            throw new RuntimeException("Method " + BO_METADATA_METHODNAME +
                                       " in class " + interfaceName + " threw a throwable of type " + targetException +
                                       " with message \"" + targetException.getMessage() + "\"");
        }
    }

    /**
     * Gets the metadata of a <code>Manager</code>.
     *
     * @param interfaceName The qualified class name of the <code>Manager</code> for which to return the metadata.
     * @return the metadata for this manager.
     * @throws RuntimeException
     */
    public static IManagerMetadata getManagerMetadata(String interfaceName) throws RuntimeException {
        try {
            // This follows the same lookup and checks as getBusinessObjectMetadata, but requires a
            // return type assignable to IManagerMetadata.
            Class  managerClass = Class.forName(interfaceName);
            Method accessMethodMetaData = managerClass.getDeclaredMethod(BOM_METADATA_METHODNAME, NO_PARAMETERTYPES);
            int    modifiers = accessMethodMetaData.getModifiers();
            boolean isStatic = Modifier.isStatic(modifiers);
            boolean isPublic = Modifier.isPublic(modifiers);
            Class returnType = accessMethodMetaData.getReturnType();
            boolean returnTypeCorrect = IManagerMetadata.class.isAssignableFrom(returnType);

            // Non-public, instance or wrongly typed retrieveMetadata methods are rejected here,
            // before any invocation happens.
            if (!isPublic || !isStatic || !returnTypeCorrect) {
                throw new RuntimeException("Method " + BOM_METADATA_METHODNAME + " on class " + interfaceName + " should be " +
                                           "public, static and return an instance of IManagerMetadata");
            }

            return (IManagerMetadata)accessMethodMetaData.invoke(null, NO_PARAMETERS);

        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e.getMessage());
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Method " + BOM_METADATA_METHODNAME + "not found in class " + interfaceName);
        } catch (IllegalAccessException illegalAccessException) {
            throw new RuntimeException("This exception should never be thrown. There is a bug.");
        } catch (InvocationTargetException exception) {
            // The target's stack trace is dropped and only its type and message are kept in the
            // thrown RuntimeException.
            Throwable targetException = exception.getTargetException();
            throw new RuntimeException("Method " + BOM_METADATA_METHODNAME +
                                       " in class " + interfaceName + " threw a throwable of type " + targetException +
                                       " with message \"" + targetException.getMessage() + "\"");
        }
    }
}
