package com.garrarix.b3.boi1.metadata;

/**
 * Specifies the method set of a ParameterMetadata class.
 * An instance of this class represents metadata describing a parameter
 * of a method.
 */
public interface IParameterMetadata {

    /** Constant for MOF keyword in. */
    String SCOPE_IN = "in".intern();
    /** Constant for MOF keyword inout. */
    String SCOPE_INOUT = "inout".intern();
    /** Constant for MOF keyword out. */
    String SCOPE_OUT = "out".intern();

    /**
     * Returns the reference model-dependent scope of the parameter.
     * For a MOF definition, this is in, out, or inout.
     *
     * @return     model-dependent scope identifier.
     */
    String getScope();

    /**
     * Returns the parameter name.
     *
     * @return     the parameter name.
     */
    String getName();

    /**
     * Obtains type metadata of this parameter.
     *
     * @return     IObjectMetadata/primitive.
     * @see        IObjectMetadata
     */
    IObjectMetadata getType();

    /**
     * The meta information description
     * @return description for each user.
     */
    String[] getDescription();
}
