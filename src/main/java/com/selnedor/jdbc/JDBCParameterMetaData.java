/*
 * Gives the JDBC layer a ParameterMetaData object for a parameter metadata argument, but stores
 * nothing from that argument. Every parameter query throws SQLException naming the method; only
 * the wrapper methods answer, by testing this instance's own type.
 */
package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.IParameterMetaData;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

public class JDBCParameterMetaData implements ParameterMetaData {
    /**
     * The argument is not stored, so no later call can reach it.
     */
    JDBCParameterMetaData(IParameterMetaData arg0) { }
    public String  getParameterClassName(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getParameterClassName Not implemented");
    }
    public int     getParameterCount() throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getParameterCount Not implemented");
    }
    public int     getParameterMode(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getParameterMode Not implemented");
    }
    public int     getParameterType(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getParameterType Not implemented");
    }
    public String  getParameterTypeName(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getParameterTypeName Not implemented");
    }
    public int     getPrecision(int arg0) throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getPrecision Not implemented");
    }
    public int     getScale(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.getScale Not implemented");
    }
    public int     isNullable(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.isNullable Not implemented");
    }
    public boolean isSigned(int arg0)  throws SQLException {
        throw new SQLException("JDBCParameterMetaData.isSigned Not implemented");
    }

    // Java 6 and later
    public <T> T unwrap(Class<T> iface) throws SQLException {
        // Succeeds only when iface is a type this object is, such as ParameterMetaData itself;
        // otherwise it throws with that type's name in the message.
        if (iface.isInstance(this))
            return iface.cast(this);
        throw new SQLException("JDBCParameterMetaData is not a " + iface.getName());
    }
    /**
     * Uses the same instance test as unwrap, so it is true exactly when unwrap would succeed.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        return iface.isInstance(this);
    }
}
