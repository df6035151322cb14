package com.garrarix.b3.boi1.metadata;

/**
 * <code>IManagerMetadata</code> contains the static data of a
 * <code>Manager</code> class, which is API used for manipulation of
 * <code>BusinessObject</code>-classes.
 *
 *  Corresponds 1-1 with a ClassModelClass, a ProgrammingModelClass, and a BusinessObject.
 */
public interface IManagerMetadata {

    /**
     * Returns the methods supported by
     * the Manager in addition to accessMethods of the
     * business objects it manages.
	 *
	 * @return the methods supported by this manager
     */
    IMethodMetadata[] getMethods();

    /**
     * Returns the methods supported by
     * the Manager in addition to accessMethods of the
     * business objects it manages.
	 * Use this method instead of {@link #getMethods()}
	 *
	 * @return the methods supported by this manager
     */
    IManagerMethodMetadata[] getMethods2();

    /**
     * The set of meta information of BusinessObjects that the Manager
     * handles.  Each entry uniquely identifies a BusinessObject
     * supported by this Manager.
     *
     * @return     BusinessObjectMetadata/collection.
     * @see        IBusinessObjectMetadata
     */
    IBusinessObjectMetadata[] getManagedObjects();

    /**
     * Returns whether this manager manages the provided type name(FFDC).
     * @param typeName The type we want to check.
     * @return "true" if this manager manages the provided type.
     */
    boolean isManagerOf(final String typeName);


    /**
     * Returns the type identifier for this Manager (FFDC).
     * The type-name of a IManagerMetadata is an identifying label.
     * The type-name of an instance of IManagerMetadata
     * equals the type-name of an instance of
     * com.garrarix.b3.boi1.AbstractManager
     * to which it provides the meta information.
     * @return     manager-type-name.
     */
    String getTypeName();

    /**
     * The meta information description
     * @return description for each user .
     */
    String[] getDescription();

}
