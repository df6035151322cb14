package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.Options;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Vector;

public class JDBCDriver implements java.sql.Driver {
    /**
     * acceptsURL and the prefix stripping in connect both use this value, so changing it moves
     * both together.
     */
    public static final String URL = "jdbc:ssa://";

    /**
     * Returned by getMajorVersion and getMinorVersion; independent of the version string
     * JDBCDatabaseMetaData reads from JDBCConnectorComponentInfo.
     */
    private static final int    MAJOR_VERSION = 2;
    private static final int    MINOR_VERSION = 0;
    private static final boolean JDBC_COMPLIANT = false;

    /**
     * Property keys: user, password and variables are read in connectWithURLParams, and every key
     * except variables is listed by getPropertyInfo.
     */
    private static final String PARAMETER_BSE_HOST = "BSE_HOST";
    private static final String PARAMETER_COMPANYNUMBER= "COMPNR";
    private static final String PARAMETER_SINGLE_COMP_MODE = "SINGLECOMPMODE";
    private static final String PARAMETER_VARIABLES = "variables";
    private static final String PARAMETER_USER = "user";
    private static final String PARAMETER_PASSWORD = "password";

    //static Registration.
    static {
        // Runs once when the class is initialised, so loading it (for example with Class.forName)
        // is enough for DriverManager to offer it. A registration failure becomes
        // ExceptionInInitializerError, which leaves the class unusable.
        try {
            DriverManager.registerDriver(new JDBCDriver());
        }
        catch (SQLException SQLErr) {
            throw new ExceptionInInitializerError(SQLErr.getMessage());
        }
    }

    public java.sql.Connection connect(String url, java.util.Properties info) throws java.sql.SQLException {
        if (acceptsURL(url))
            return connectWithURLParams(url.substring(URL.length()), info);
        return null;
    }
    
    protected java.sql.Connection connectWithURLParams(String url, java.util.Properties info) throws java.sql.SQLException {
        
        String connectionString = url;
        // A missing user or password stays null; a missing variables entry defaults to the empty
        // string.
        String user = info.getProperty(JDBCDriver.PARAMETER_USER, null);
        String pass = info.getProperty(JDBCDriver.PARAMETER_PASSWORD, null);
        String variables = info.getProperty(JDBCDriver.PARAMETER_VARIABLES, "");
        // "variables" is taken out of a copy before the merge so that it goes in only as the
        // separate variables argument; the caller's own Properties object keeps it.
        info = (java.util.Properties) info.clone();
        info.remove(JDBCDriver.PARAMETER_VARIABLES);

        try {
            Options options = Options.mergeProperties(info, variables);
            return ( new JDBCConnection(connectionString, user, pass, options ) );
        }
        catch (SQLException SQLErr) {
            // A SQLException from the merge or from the connection is rethrown unchanged. Any
            // other exception keeps only its message, which is wrapped in DatabaseException and
            // then JDBCSQLException, so callers see a SQLException in both cases.
            throw SQLErr;
        }
        catch (Exception e) {
            DatabaseException exception = new DatabaseException(e.getMessage());
            throw new JDBCSQLException(exception);
        }
    }


    public boolean acceptsURL(String url) throws java.sql.SQLException {
        if (url.startsWith(URL))
            return true;
        return false;
    }
    /**
     * The url argument is unused. Each entry's current value comes from info (null if absent),
     * none is marked required, and the order of the entries is fixed.
     */
    public java.sql.DriverPropertyInfo[] getPropertyInfo(String url, java.util.Properties info) throws java.sql.SQLException {
        DriverPropertyInfo propertyInfo;

        Vector<Object> driverPropertyInfo = new Vector<Object>();

        //BSE_HOST parameter
        propertyInfo = new DriverPropertyInfo(JDBCDriver.PARAMETER_BSE_HOST, info.getProperty(JDBCDriver.PARAMETER_BSE_HOST));
        propertyInfo.required = false;
        propertyInfo.description = "Hostname of ERP System";
        driverPropertyInfo.add(propertyInfo);

        //Company Number parameter
        propertyInfo = new DriverPropertyInfo(JDBCDriver.PARAMETER_COMPANYNUMBER, info.getProperty(JDBCDriver.PARAMETER_COMPANYNUMBER));
        propertyInfo.required = false;
        propertyInfo.description = "Company number, overruling default user company, The company number must be a whole number in the range 0 - 999.";
        driverPropertyInfo.add(propertyInfo);

        // SingleComp mode parameter
        propertyInfo = new DriverPropertyInfo(JDBCDriver.PARAMETER_SINGLE_COMP_MODE, info.getProperty(JDBCDriver.PARAMETER_SINGLE_COMP_MODE));
        propertyInfo.required = false;
        propertyInfo.description = "The property SINGLE_COMP_MODE indicates that the Column Company number Key is not added to the metadata methods PrimaryKeys, ImportedKeys and ExportedKeys, default the Driver runs in multi company mode.";
        driverPropertyInfo.add(propertyInfo);
        
        // Password parameter
        propertyInfo = new DriverPropertyInfo(JDBCDriver.PARAMETER_PASSWORD, info.getProperty(JDBCDriver.PARAMETER_PASSWORD));
        propertyInfo.required = false;
        propertyInfo.description = "The 'user' and 'password' property are used (together with a BusComponent) to connect (activate) a specific BaanDB Driver. In case of a LOCALPROCESS setup these properties are not used.";
        driverPropertyInfo.add(propertyInfo);
        
        // User parameter
        propertyInfo = new DriverPropertyInfo(JDBCDriver.PARAMETER_USER, info.getProperty(JDBCDriver.PARAMETER_USER));
        propertyInfo.required = false;
        propertyInfo.description = "The 'user' and 'password' property are used (together with a BusComponent) to connect (activate) a specific BaanDB Driver. In case of a LOCALPROCESS setup these properties are not used.";
        driverPropertyInfo.add(propertyInfo);
        
        
        // The Vector's size, five here, fixes the array length, and copyInto fills the array in
        // insertion order.
        DriverPropertyInfo[] infoList = new DriverPropertyInfo[driverPropertyInfo.size()];
        driverPropertyInfo.copyInto(infoList);
        return infoList;
    }

    public int getMajorVersion() {
        return JDBCDriver.MAJOR_VERSION;
    }
    public int getMinorVersion() {
        return JDBCDriver.MINOR_VERSION;
    }
    public boolean jdbcCompliant() {
        return JDBCDriver.JDBC_COMPLIANT;
    }

    public java.util.logging.Logger   getParentLogger() throws SQLFeatureNotSupportedException {
        return null;
    }

    
}
