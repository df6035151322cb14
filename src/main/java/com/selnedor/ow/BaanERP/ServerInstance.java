/*
 * Exposes a database driver connection through the server runtime's IDatabaseInstance calls.
 * DB_initialize must run first: it stores the API type and opens the connection that the statement
 * calls and the driver-backed catalog calls use. DB_prepareStatement registers each prepared
 * statement under a decimal string ID, and DB_executeStatement, DB_fetchSet, DB_getRowSetMetaData,
 * DB_getParameterMetaData, DB_resetStatement and DB_closeStatement use that ID to find it again.
 * DB_getDataBaseMeta passes catalog requests to private helpers, which copy driver metadata into
 * RowSet rows in an ODBC or JDBC layout chosen by the API type. Driver SQLExceptions are logged
 * and rethrown as DatabaseException, and close releases every registered statement and then the
 * connection.
 */
package com.selnedor.ow.BaanERP;

import com.garrarix.b3.server.IDBInformation;
import com.garrarix.b3.server.IDBParameterMetaData;
import com.garrarix.b3.server.IDBRowSet;
import com.garrarix.b3.server.IDBRowSetMetaData;
import com.garrarix.b3.server.IDatabaseInstance;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerRuntimeInstance;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.b3.database.ParameterMetaData;
import com.garrarix.owimpl.b3.database.ResultSetMetaData;
import com.garrarix.owimpl.b3.database.RowSet;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.services.activation.utils.SplitString;
import com.selnedor.ow.BaanERP.DBDriver.Driver;
import com.selnedor.ow.BaanERP.DBDriver.IConnection;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.IResultSetMetaData;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * One instance owns one driver connection and the statements prepared on it. The statement
 * registry, API type and log prefix belong to the instance. The instance and statement counters
 * are static, so every instance draws from the same two sequences.
 */
public class ServerInstance extends ServerRuntimeInstance implements IDatabaseInstance {

    /**
     * Fragments of the single-row log line in DB_fetchSet. For p_Start 1 and statement ID "7" the
     * line reads 'Getting row 1 for StatementID 7' after the instance prefix.
     */
    private static final String LOG_FOR_STATEMENT_I_D = " for StatementID ";

    private static final String LOG_GETTING_ROW = "Getting row ";

    /**
     * A single logger serves the whole class. Most messages begin with LOG_PREFIX, so lines
     * written by different instances can be told apart in one log.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger( ServerInstance.class );

    // Contstants for the various different API types.
    public static int API_TYPE_ODBC2 = 0;
    /**
     * These codes are compared against m_API_TYPE. They pick the ODBC or JDBC row layout in the
     * metadata helpers and the type codes reported for dates, timestamps and intervals. The OLE-DB
     * code is named only in DB_initialize's log label. Builders that test explicitly for ODBC 2,
     * ODBC 3 or JDBC, such as getTables, getColumns and the addType methods, add no row for it.
     */
    public static int API_TYPE_ODBC3 = 1;
    public static int API_TYPE_JDBC = 2;
    public static int API_TYPE_OLEDB = 3;

    // API type, not set until DB_initialize.
    private int m_API_TYPE = -1;
    /**
     * The server UI passed to the constructor, handed back unchanged by getServerDialog.
     */
    private ServerDialog m_Dialog = null;
    /**
     * Set once in the constructor to 'DB Con(n): ', where n is this instance's number. For
     * example, the first instance created logs as 'DB Con(1): '.
     */
    public String LOG_PREFIX = null;

    // Prefix of the field names in a fetched row set.
    public static final String FIELD_PREFIX = "_";

    // Handle to the database driver and it's connection
    private IConnection m_connection = null;
    /**
     * The driver supplied at construction. DB_initialize asks it for m_connection and
     * DB_productVersion asks it for its version string. m_connection stays null until a
     * DB_initialize call succeeds.
     */
    private Driver m_driver = null;

    // Hashtable that contains all opened Statements.
    private Hashtable m_hashStements = new Hashtable();

    // statement counter, starting at 1.
    private static int iStatementCounter = 1;

    // Determine number ID of ServerInstance
    private static int iInstanceCounter = 1;

    public static final Object SyncObject = new Object();

    // The driver is used to create the connection with a baan db.
    public ServerInstance( ServerDialog p_Dialog, Driver p_driver )
    {

        // Determin the number of the ServerInstance.
        this.LOG_PREFIX = "DB Con(" + getInstanceID() + "): ";

        // The dialog is only stored. No driver call or connection attempt happens during
        // construction; connecting waits for DB_initialize.
        m_Dialog = p_Dialog;

        // Save the driver for creating connection with a baan db.
        m_driver = p_driver;

    }

    // Return Instance ID
    private static synchronized int getInstanceID()
    {

        // The post-increment runs under the class lock, returning the current value and then
        // advancing it. Instances built concurrently therefore get distinct numbers, 1, 2, 3 in
        // the order the lock is taken.
        return iInstanceCounter++;

    }

    // determine the next ID for statements that are in use.
    private static synchronized int getStatementID()
    {
        // Same scheme as getInstanceID, but for statements. The counter is static, so IDs are
        // unique across all instances rather than per connection. If instance A prepares and
        // receives 1 and instance B then prepares, B receives 2, not 1.
        return iStatementCounter++;

    }

    /**
     * Each registered statement is closed and removed, then the connection is closed if one
     * exists. SQLExceptions from these closes are logged and never propagate, so a statement that
     * fails to close does not stop the others or the connection from being closed.
     */
    public void close() throws ServerException
    {

        s_logger.message( this.LOG_PREFIX + "Close this ServerInstance" );

        // The keys are the decimal ID strings that DB_prepareStatement stored. The lookup below
        // finds each one, because the key came from this same table.
        Enumeration eHash = m_hashStements.keys();
        String sStatementID;

        while ( eHash.hasMoreElements() )
        {
            sStatementID = (String) eHash.nextElement();

            s_logger.flowMessage( this.LOG_PREFIX + "Close statement with Id '" + sStatementID
                                  + "'" );

            // Get the specified statement from the Hastable
            IStatement q = getStatement( sStatementID );

            // Each statement's close has its own try. An error on one statement is logged with its
            // reason, and the loop moves on to the next key.
            try
            {
                q.close();

            }
            catch ( SQLException sqle )
            {
                s_logger.errorMessage( this.LOG_PREFIX + "Error closing statement"
                                       + sqle.getReason() );

            } // end try catch
            // The entry is removed whether or not close succeeded. After this method the registry
            // is empty, and any later call with one of these IDs fails in getStatement.
            m_hashStements.remove( sStatementID );

        } // end while. Statements closed.

        // Close the connection as well if it exists.
        try
        {

            // The null check covers close being called before DB_initialize, or after a failed
            // connect, when no connection was ever stored.
            if ( m_connection != null )
            {
                s_logger.message( this.LOG_PREFIX + "Close the connection with Baan DB" );

                // The connection is closed only after all its statements, so statement closes
                // still reach an open connection.
                m_connection.close();

            } // end if

        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error closing connection, "
                                   + sqle.getMessage() );

        } // end try catch

    }

    // This method returns the frame that represents the server GUI.
    public BaseServerUI getServerDialog()
    {
        // Returns exactly the object given to the constructor, which is null if null was passed
        // there.
        return m_Dialog;
    }

    // Perform the actual connection to the database, with all the supplied
    // parameters.
    public void DB_initialize( int p_API_TYPE, String p_args ) throws ServerException
    {

        // Store the API type so that we can use it later.
        m_API_TYPE = p_API_TYPE;

        // Only used for logging purposes
        String sAPIType = "(?)";

        // Determine the exact used API type for logging purposes.
        if ( m_API_TYPE == ServerInstance.API_TYPE_ODBC2 )

        {
            // The label only feeds the log line below. An unrecognised code keeps '(?)', but it is
            // still stored in m_API_TYPE and the connection attempt still goes ahead.
            sAPIType = "(ODBC 2.X)";

        }
        else if ( m_API_TYPE == ServerInstance.API_TYPE_ODBC3 )
        {
            sAPIType = "(ODBC 3.X)";

        }
        else if ( m_API_TYPE == ServerInstance.API_TYPE_JDBC )

        {
            sAPIType = "(JDBC)";

        }
        else if ( m_API_TYPE == ServerInstance.API_TYPE_OLEDB )
        {
            sAPIType = "(OLE-DB)";
        }

        // Log which API type will be used.
        s_logger.message( this.LOG_PREFIX + "Database Server Instance initialize for API type '"
                          + p_API_TYPE + "' " + sAPIType );

        // The argument string goes to the driver unchanged and is also logged verbatim. This
        // instance's LOG_PREFIX is passed alongside it.
        try

        {
            // Now connect to the Database i.e. create a Connection object
            // based on the supplied arguments.

            // Log the connectionstring.
            s_logger.message( this.LOG_PREFIX + "Try to connect to Baan DB, with arument '" + p_args
                              + "'" );

            // m_API_TYPE was assigned before this call. It therefore holds the new value even when
            // connecting fails and m_connection keeps its earlier value.
            m_connection = m_driver.connect( p_args, this.LOG_PREFIX );

        }
        catch ( SQLException sqle )
        {
            // On a first call a failed connect leaves m_connection null, so later statement and
            // metadata calls cannot run. The failure reaches the caller as DatabaseException with
            // the driver's reason, SQL state and error code.
            s_logger.errorMessage( this.LOG_PREFIX + "Error creating connection, "
                                   + sqle.getMessage() );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // End DB_initialize

    // Returns the name of the component.
    public String DB_productName()
    {

        // The product name comes from the component info class, not from the database or the
        // driver. It can therefore be read before DB_initialize has run.
        BaanDBDriverAdapterComponentInfo iComponentInfo = new BaanDBDriverAdapterComponentInfo( );

        String sName = iComponentInfo.getComponentName( );

        s_logger.message( this.LOG_PREFIX + "DB Productname" + sName );

        return ( sName );

    }

    // Returns the version of the component, its patch level and the version of the driver.
    public String DB_productVersion()
    {

        try

        {

            BaanDBDriverAdapterComponentInfo iComponentInfo =
                    new BaanDBDriverAdapterComponentInfo( );

            // The result has the shape 'OW:<component version>.<patch level>,DB:<driver version>'.
            // Only this line depends on the driver, and it does not need an open connection.
            String sVersion =
                    "OW:" + iComponentInfo.getVersion( ) + "." + iComponentInfo.getPatchLevel( )
                            + ",DB:" + m_driver.getVersion( );

            s_logger.message( this.LOG_PREFIX + "DB Driver version, " + sVersion );

            return ( sVersion );

        }
        catch ( SQLException sqle )
        {
            // A SQLException here is logged and the method falls through to return the literal
            // 'unknown' instead of throwing. Callers always get a string.
            s_logger.errorMessage( this.LOG_PREFIX + "DB_productVersion, " + sqle.getMessage( ) );

        } // end try catch

        // Simply return this string to signal that the version number
        // could not be determined.
        return ( "unknown" );

    } // End DB_productnVersion

    /**
     * Passes the connection's database information to DatabaseInformation.fillOWDBInformation and
     * returns the result. It needs a prior successful DB_initialize, because m_connection is
     * dereferenced directly.
     */
    public IDBInformation DB_getDatabaseInformation() throws ServerException
    {

        try
        {
            // Fill the information object from the information of the connection.
            return ( DatabaseInformation.fillOWDBInformation( m_connection.getDatabaseInformation( ) ) );

        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error get database Information, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );
        }

    }

    /**
     * Creates a statement on the open connection and prepares the given text. Only after that does
     * it take an ID and register the statement, so a prepare failure uses no ID and leaves the
     * registry untouched. The returned string is the key that every later statement call must pass
     * back.
     */
    public String DB_prepareStatement( String p_StatementIdent ) throws ServerException
    {
        try

        {
            s_logger.message( this.LOG_PREFIX + "Trying to create new Statement" );

            // Create a new statement object for the connection
            // that already exists.
            IStatement newstatement = m_connection.createStatement( );

            s_logger.message( this.LOG_PREFIX + "Trying to prepare '" + p_StatementIdent + "'" );

            // Instruct Baan to prepare the ident.
            newstatement.prepare( p_StatementIdent );

            // Determine the next statement ID.
            int PARMID = getStatementID( );

            // Place the statement in a hashtable so that we can provide
            // the ability to operate and reference multiple statements.
            m_hashStements.put( ( PARMID ) + "", newstatement );

            // The ID is stored and returned as its decimal string, so 12 becomes "12". The same
            // string is the Hashtable key, so a caller must echo it exactly; "012" or " 12" will
            // not be found.
            s_logger.message( this.LOG_PREFIX + "Create & prepare OK, Return statementID "
                              + PARMID );

            // Return the abovementioned int ID...
            return ( ( PARMID ) + "" );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error creating new statement, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end preparestatement

    // Release resources used by the resultset associated with the supplied statement, the
    // statement itself is still being kept alive.
    public String DB_resetStatement( String p_statementID ) throws ServerException
    {

        s_logger.message( this.LOG_PREFIX + "Trying to reset Statement '" + p_statementID + "'" );

        // An unknown ID makes getStatement throw ServerException before any driver call. The
        // lookup sits outside the try because only SQLException is caught there.
        IStatement statement = getStatement( p_statementID );

        // Only the statement's current result set is closed. The statement stays registered under
        // the same ID, and the call reports completion as '<id> resetted', for example '5
        // resetted'.
        try

        {

            // Free up any previously allocated resources, also effectively clears
            // all field bindings.
            statement.getResultSet( ).close( );

            // return the statement id to indicate completion.
            return ( p_statementID + " resetted" );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error resetting statement, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end DB_resetStatement

    public String DB_closeStatement( String p_statementID ) throws ServerException
    {

        // An unknown ID fails here with ServerException before anything is closed, and nothing is
        // removed from the registry.
        IStatement statement = getStatement( p_statementID );

        try

        {
            s_logger.message( this.LOG_PREFIX + "Trying to close Statement '" + p_statementID
                              + "'" );

            // The registry entry is removed only after close returns normally. If close throws,
            // the ID stays registered, and close() on the instance will try it again. On success
            // the call returns '<id> closed'.
            statement.close( );

            // Remove this statement from the hashtable.
            m_hashStements.remove( p_statementID );

            return ( p_statementID + " closed" );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error resetting statement, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end DB_closeStatement

    /**
     * Binds each supplied string to the prepared statement by 1-based position and then executes
     * it; DB_fetchSet reads the rows afterwards. A null or empty parameter array executes the
     * statement with no binding at all.
     */
    public String DB_executeStatement( String p_StatementID, String[ ] p_parms )
            throws ServerException
    {

        s_logger.message( this.LOG_PREFIX + "Trying to execute Statement '" + p_StatementID + "'" );

        // getStatement is inside this try, but its ServerException is not a SQLException. It
        // therefore propagates as is instead of being converted to DatabaseException.
        try

        {

            // Retrieve the prepared statement.
            IStatement statement = getStatement( p_StatementID );

            // Do we have any parameters to be bound?
            if ( p_parms != null && p_parms.length > 0 )

            {

                // All parameters are written to one log line before any is bound. For the values a
                // and b the line ends with " 0:'a' 1:'b'".
                StringBuffer sbParameters = new StringBuffer( );

                sbParameters.append( LOG_PREFIX + "process Parameters," );

                for ( int i = 0; i < p_parms.length; i++ )
                {
                    sbParameters.append( " " + i + ":'" + p_parms[ i ] + "'" );

                }
                s_logger.message( sbParameters.toString( ) );

                // Iterate through the supplied array of arguments, binding them as strings.
                for ( int n = 0; n < p_parms.length; n++ )

                {

                    s_logger.flowMessage( this.LOG_PREFIX + "Binding parameter# " + n + ", '"
                                          + p_parms[ n ] + "'" );

                    // Array index n maps to parameter position n + 1, so p_parms[0] binds to
                    // position 1. Every value is bound as a string, whatever the parameter's type.
                    // A bind that throws ends the loop, and execute is not reached.
                    statement.setString( ( n + 1 ), p_parms[ n ] );

                } // end for
            } // end if

            // Finally execute this statement.
            statement.execute( );

            // return the statement id to indicate completion.
            return ( p_StatementID + " executed" );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error executing statement, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end DB_executeStatement

    /**
     * Reads up to p_Numrows rows from the statement's result set with next() and returns them as a
     * RowSet. Each row's fields are named after their column positions. The statement must have
     * been prepared and executed under this ID; an unknown ID raises ServerException before the
     * try.
     */
    public IDBRowSet DB_fetchSet( String p_StatementID, int p_Start, int p_Numrows )
            throws ServerException
    {

        // A request for exactly one row gets the shorter log line built from the LOG_ constants.
        // Any other count logs both the start and the size.
        if ( p_Numrows == 1 )
        {

            s_logger.message( this.LOG_PREFIX + LOG_GETTING_ROW + p_Start
                              + LOG_FOR_STATEMENT_I_D + p_StatementID );

        }
        else
        {

            s_logger.message( this.LOG_PREFIX + "Getting next Fetch for StatementID '"
                              + p_StatementID + "', start " + p_Start + ", size " + p_Numrows );

        }

        // Retrieve the prepared statement.
        IStatement statement = getStatement( p_StatementID );

        try

        {

            // Obtain the result set representing all results from the executed statement.
            IResultSet rset = statement.getResultSet( );

            // Create the RowSet to return depending on the number of rows requested.
            IDBRowSet dbFetch = new RowSet( );

            // Retrieve the number of fields for this result set.
            int numcols = rset.getMetaData( ).numResultCols( );

            // For the number of rows specified by p_Numrows retrieve and add to our collection
            // which is then returned as a rowset; stop when the result set is exhausted.
            for ( int m = 1; m <= p_Numrows && rset.next( ); m++ )

            {

                // In the loop condition the row count is tested before next(), so once p_Numrows
                // rows are collected no further row is consumed from the cursor. A p_Numrows of 0
                // or less returns an empty RowSet without calling next(). addRow opens the row
                // that the following addField calls fill.
                dbFetch.addRow( );

                // Retrieve every column value, column 1 in the db is column one in the
                // result set.
                for ( int n = 1; n <= numcols; n++ )
                {

                    // The field name is FIELD_PREFIX followed by the 1-based column number, and
                    // each value is read with getString. A three-column result gives fields _1, _2
                    // and _3 in every row.
                    dbFetch.addField( FIELD_PREFIX + n, rset.getString( n ) );

                }

            } // end for

            // When fewer rows remain than were requested, the RowSet simply holds fewer rows. An
            // exhausted result set returns an empty RowSet, not an error.
            return ( dbFetch );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error fetching data, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end DB_fetchSet

    // Retrieve the identified statement from the hashtable. If not exist throw
    // exception
    private IStatement getStatement( String sStatementID ) throws ServerException
    {

        // Looks the ID up in this instance's registry, keyed by the decimal ID string. A missing
        // key means an ID that was never issued, was already closed, or was issued by another
        // instance. In that case the method logs and throws ServerException instead of returning
        // null, so callers can use the result directly.
        IStatement q = (IStatement) m_hashStements.get( sStatementID );

        if ( q == null )
        {

            s_logger.errorMessage( this.LOG_PREFIX + "Statement '" + sStatementID
                                   + "' not found" );

            // Throw a server exception since we can't find the statement.
            throw ( new ServerException( "Statement with ID '" + sStatementID
                                         + "' Does not exist" ) );

        } // end if
        else

        {

            return ( q );

        } // end else

    }

    // A numeric argument is a statement ID, any other argument names a database
    // metadata method.
    public IDBRowSetMetaData DB_getRowSetMetaData( String p_sStatementID ) throws ServerException
    {

        // Will be either 0 of higher indicating a valid statement id has been
        // passed in though -1 indicates something else.
        int iStatementIdValid = -1;

        // A numeric string such as "7" parses to a statement ID. Anything else, such as
        // "@getTables", throws here and leaves the value at -1, which routes to database metadata.
        // The text "-1" also takes the metadata path; issued IDs start at 1, so none of them
        // equals it.
        try

        {
            // Cause an exception to occur if the value is not numeric and if no exception
            // occurs set the value.
            iStatementIdValid = Integer.parseInt( p_sStatementID );

        }
        catch ( Exception ex )
        {

        }

        // On this path there is no statement lookup. The text and the stored API type are passed
        // to DatabaseMetaDataMetaData, which supplies the description.
        if ( iStatementIdValid == -1 )
        {
            s_logger.message( this.LOG_PREFIX + "Get DatabaseMetadata MetaData for method '"
                              + p_sStatementID + "'" );

            // Determine Metadata of Current database.
            return ( DatabaseMetaDataMetaData.DB_getRowSetMetaData( p_sStatementID, m_API_TYPE ) );

        }

        s_logger.message( this.LOG_PREFIX + "Get ResultsetMetadata for StatementID '"
                          + p_sStatementID + "'" );

        // Retrieve the prepared statement.
        IStatement statement = getStatement( p_sStatementID );

        try

        {
            // Return the resultsetmetadata of the prepared statement.
            IResultSetMetaData metadata = statement.getResultSet( ).getMetaData( );

            // One metadata row is added per result column, in column order from 1 to
            // numResultCols. The third argument of addRowFromType is always an empty string.
            IDBRowSetMetaData result = new ResultSetMetaData( );

            // For the total number of columns in the result set
            // retrieve metadata in turn and add to result set.
            for ( int i = 1; i <= metadata.numResultCols( ); i++ )
            {

                // Determine the JBC type equivalent.
                int ijDBC_Type = Datatypes.FromBaanDBtoJDBC( metadata.getColumnType( i ) );

                // The column type goes through Datatypes before it is recorded, while the length
                // and nullability are copied exactly as the driver reports them.
                int collength = metadata.getColumnLength( i );

                int nullable = metadata.getColumnNullable( i );

                result.addRowFromType( ijDBC_Type, metadata.getColumnName( i ), "",
                                       collength,
                                       nullable );

            } // end for

            return ( result );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error get ResultsetMetadata, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    }

    // Implement the general function "DB_getDataBaseMeta".
    public IDBRowSet DB_getDataBaseMeta( String p_sFunction, String[ ] p_parms )
            throws ServerException
    {

        // Sends a catalog function name to the matching private helper, together with positional
        // parameters. The name must match exactly, including the leading @ and its letter case.
        s_logger.message( this.LOG_PREFIX + "Get Database MetaData for '" + p_sFunction + "'" );

        // Logging and null replacement run only for a non-empty array. A null or empty array goes
        // straight to the name checks below.
        if ( p_parms != null && p_parms.length != 0 )

        {

            StringBuffer sbParameters = new StringBuffer( );

            sbParameters.append( LOG_PREFIX + "MetaData Parameters," );

            for ( int i = 0; i < p_parms.length; i++ )
            {

                if ( p_parms[ i ] == null )
                {

                    // Null entries are replaced with empty strings in the caller's own array
                    // before any helper runs. The helpers can then call equals or length on every
                    // element, and an absent table name hits their HY009 check instead of throwing
                    // NullPointerException.
                    p_parms[ i ] = "";

                } // end if

                sbParameters.append( " " + i + ":'" + p_parms[ i ] + "'" );

            } // end for

            s_logger.message( sbParameters.toString( ) );

        } // end if

        // Each branch reads a fixed number of leading elements. @getTables, @getColumns and
        // @getCrossReference use two, @getSpecialColumns four, @getIndexInfo three, the exported,
        // imported and primary key calls and @getTypeInfo one, and @getTableTypes none. Any extra
        // elements are ignored.
        if ( p_sFunction.equals( "@getTables" ) )
        {
            return ( getTables( p_parms[ 0 ], p_parms[ 1 ] ) );

        }
        else if ( p_sFunction.equals( "@getColumns" ) )
        {
            return ( getColumns( p_parms[ 0 ], p_parms[ 1 ] ) );

        }
        else if ( p_sFunction.equals( "@getSpecialColumns" ) )
        {
            return ( getSpecialColumns( p_parms[ 0 ], p_parms[ 1 ], p_parms[ 2 ], p_parms[ 3 ] ) );

        }
        else if ( p_sFunction.equals( "@getCrossReference" ) )
        {
            // Element 0 is passed as the primary-key table and element 1 as the foreign-key table.
            return ( getCrossReference( p_parms[ 0 ], p_parms[ 1 ] ) );

        }
        else if ( p_sFunction.equals( "@getExportedKeys" ) )

        {
            return ( getExportedKeys( p_parms[ 0 ] ) );

        }
        else if ( p_sFunction.equals( "@getImportedKeys" ) )
        {
            return ( getImportedKeys( p_parms[ 0 ] ) );

        }
        else if ( p_sFunction.equals( "@getPrimaryKeys" ) )
        {
            return ( getPrimaryKeys( p_parms[ 0 ] ) );

        }
        else if ( p_sFunction.equals( "@getIndexInfo" ) )
        {
            return ( getIndexInfo( p_parms[ 0 ], p_parms[ 1 ], p_parms[ 2 ] ) );

        }
        else if ( p_sFunction.equals( "@getTypeInfo" ) )
        {
            // If the type code is missing, null-replaced or not numeric, the catch leaves it at 0,
            // and getTypeInfo treats 0 as a request for every type. A missing array element is
            // covered too, because the catch accepts any Exception. For example, "12" selects the
            // VARCHAR row alone.
            int iDataType = 0;

            try

            {
                // Cause an exception to occur if the value is not numeric and if no exception
                // occurs set the value.
                iDataType = Integer.parseInt( p_parms[ 0 ] );
            }
            catch ( Exception ex )
            {
            }

            return ( getTypeInfo( iDataType ) );

        }
        else if ( p_sFunction.equals( "@getTableTypes" ) )
        {
            return ( getTableTypes( ) );

        }
        else
        {

            // Any name not matched above is logged and raised as ServerException. No helper runs
            // and no driver call is made.
            s_logger.errorMessage( this.LOG_PREFIX + "unknown function '" + p_sFunction
                                   + "' in DB_getDataBaseMeta" );

            throw ( new ServerException( "unknown function '" + p_sFunction
                                         + "' in DB_getDataBaseMeta" ) );

        } // end if
    }

    // end getDataBaseMeta

    /**
     * Get the Parameter MetaData for the specified statement id.
     **/

    public IDBParameterMetaData DB_getParameterMetaData( String p_StatementID )
            throws ServerException
    {

        // Builds one metadata row for each prepared parameter whose mapped type falls into one of
        // the handled kinds, with a fixed size per kind. A parameter of any other type adds no
        // row, so the result can hold fewer rows than numParameters reports.
        s_logger.message( this.LOG_PREFIX + "getParameterMetaData for statementID "
                          + p_StatementID );

        IDBParameterMetaData pmResult = new ParameterMetaData( );

        try

        {

            // Retrieve the prepared statement.
            IStatement statement = getStatement( p_StatementID );

            // The driver numbers parameters from 1. Loop index 0 therefore asks about parameter 1,
            // and the last index asks about parameter iParms.
            int iParms = statement.numParameters( );

            for ( int parmnr = 0; parmnr < iParms; parmnr++ )
            {

                // Baan parameter numbers start with 1.
                int iJDBC_Type = ( Datatypes.FromBaanDBtoJDBC( statement
                        .getParameterType( parmnr + 1 ) ) );

                // The switch keys on the mapped code. The codes 103 and 106 share the INTEGER
                // branch, which overwrites iJDBC_Type with INTEGER so that the reported code
                // matches the INTEGER type name.
                switch ( iJDBC_Type )
                {
                    case java.sql.Types.INTEGER:
                    // Interval types are passed as integers.
                    case 103:
                    case 106:
                    {

                        iJDBC_Type = java.sql.Types.INTEGER;

                        s_logger.flowMessage( this.LOG_PREFIX + "adding Type to ParameterMetadata, "
                                              + iJDBC_Type + ", "
                                              + "INTEGER" );

                        // Each row is added with a first argument of 1, then the type code, the
                        // type name, the size, two zeros and a boolean. INTEGER uses size 4 with
                        // true, DOUBLE 8 with true, VARCHAR 3092 with false, DATE 6 with false and
                        // TIMESTAMP 16 with false.
                        pmResult.addParameterMetaDataRow( 1, iJDBC_Type, "INTEGER", 4, 0, 0, true );

                        break;

                    }

                    case java.sql.Types.DOUBLE:
                    {

                        s_logger.flowMessage( this.LOG_PREFIX + "adding Type to ParameterMetadata, "
                                              + iJDBC_Type + ", "
                                              + "DOUBLE" );

                        pmResult.addParameterMetaDataRow( 1, iJDBC_Type, "DOUBLE", 8, 0, 0, true );

                        break;

                    }

                    case java.sql.Types.VARCHAR:

                    {

                        s_logger.flowMessage( this.LOG_PREFIX + "adding Type to ParameterMetadata, "
                                              + iJDBC_Type + ", "
                                              + "VARCHAR" );

                        pmResult.addParameterMetaDataRow( 1, iJDBC_Type, "VARCHAR", 3092, 0, 0, false );

                        break;

                    }

                    case java.sql.Types.DATE:
                    {

                        // The substitution applies only to ODBC 2. ODBC 3, JDBC and other API
                        // types receive java.sql.Types.DATE unchanged in both the log line and the
                        // row.
                        if ( m_API_TYPE == API_TYPE_ODBC2 )
                        {
                            // ODBC_Date = 9
                            iJDBC_Type = 9;

                        }

                        s_logger.flowMessage( this.LOG_PREFIX + "adding Type to ParameterMetadata, "
                                              + iJDBC_Type + ", "
                                              + "DATE" );

                        pmResult.addParameterMetaDataRow( 1, iJDBC_Type, "DATE", 6, 0, 0, false );

                        break;

                    }

                    case java.sql.Types.TIMESTAMP:
                    {

                        // Same rule as DATE. Only ODBC 2 sees the substituted timestamp code;
                        // every other API type keeps java.sql.Types.TIMESTAMP.
                        if ( m_API_TYPE == API_TYPE_ODBC2 )
                        {
                            // ODBC_Timestamp = 11
                            iJDBC_Type = 11;
                        }

                        s_logger.flowMessage( this.LOG_PREFIX + "adding Type to ParameterMetadata, "
                                              + iJDBC_Type + ", "
                                              + "TIMESTAMP" );

                        pmResult.addParameterMetaDataRow( 1, iJDBC_Type, "TIMESTAMP", 16, 0, 0, false );

                        break;

                    }
                    // A mapped type outside the five handled kinds and the two interval codes adds
                    // nothing. The loop continues with the next parameter.
                    default:

                    {

                        break;

                    }
                }

            }

            return ( pmResult );
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error getParameterMetaData, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    }

    // Remove enclosing ASCII 39 character from string.
    private String strip( String p_input )
    {

        // Trims apostrophes and spaces from both ends, trailing end first. " 'TABLE' " loses its
        // trailing space and apostrophe and becomes " 'TABLE", then its leading space and
        // apostrophe, giving "TABLE". Inner characters are kept, so "SYSTEM TABLE" survives
        // intact. A string made only of quotes and spaces shrinks to an empty string.
        String sHelp = p_input;

        String sResultString = null;

        String sEndString = "'";
        String sBeginString = "'";
        // search for character 32.
        String sEndString1 = " ";

        String sBeginString1 = " ";
        // ASCII 39 is apostrophe.

        // First from end.
        while ( sHelp.endsWith( sEndString ) == true || sHelp.endsWith( sEndString1 ) == true )
        {

            // Each pass removes one character. The loop stops at the first character that is
            // neither an apostrophe nor a space, or when the string is empty, because endsWith
            // then returns false and substring is not reached.
            sResultString = sHelp.substring( 0, sHelp.length( ) - 1 );

            sHelp = sResultString;

        }

        while ( sHelp.startsWith( sBeginString ) == true || sHelp.startsWith( sBeginString1 ) == true )
        {
            sResultString = sHelp.substring( 1, sHelp.length( ) );

            sHelp = sResultString;

        }

        return ( sHelp );

    }

    // Implement getTables-statement for a catalog and a comma separated list of table types.
    private IDBRowSet getTables( String m_catalog,
                                 String p_typeString )
            throws ServerException

    {
        // Lists the tables of a catalog, optionally filtered by a comma-separated list of table
        // types. Rows use the ODBC layout for ODBC 2 and ODBC 3 and the JDBC layout for JDBC. Both
        // arguments must be non-null, because they are compared with equals.
        IResultSet result;

        // An empty catalog with the type "%" is answered without any driver call. The result has
        // two rows with empty outer fields, one for TABLE and one for SYSTEM TABLE.
        if ( m_catalog.equals( "" ) && p_typeString.equals( "%" ) )
        {
            RowSet dbTable = new RowSet( );

            // The ODBC and JDBC tests exclude each other, so each row is added in one layout only.
            // Under any other API type the returned RowSet is empty.
            if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
            {

                dbTable.addTableRowODBC( "", "TABLE", "" );
                dbTable.addTableRowODBC( "", "SYSTEM TABLE", "" );

            }

            if ( m_API_TYPE == API_TYPE_JDBC )
            {
                dbTable.addTableRowJDBC( "", "TABLE", "" );
                dbTable.addTableRowJDBC( "", "SYSTEM TABLE", "" );
            }

            return dbTable;

        }

        try

        {

            // A non-empty type string is split by SplitString with a comma separator, and each
            // part is stripped. A part such as " 'TABLE'" therefore reaches the driver as TABLE.
            // An empty type string instead asks the driver for every table in the catalog.
            if ( !p_typeString.equals( "" ) )
            {

                SplitString split = new SplitString( p_typeString, "," );

                String[] liststring = split.getParts( );

                for ( int i = 0; i < liststring.length; i++ )

                {
                    liststring[ i ] = strip( liststring[ i ] );

                }

                result =
                        m_connection.getDatabaseMetaData( ).getTables( m_catalog, liststring );

                // end if
            }
            else
            {

                result = m_connection.getDatabaseMetaData( ).getTables( m_catalog );

            }

            RowSet dbTable = new RowSet( );

            // Driver columns 1, 2 and 3 are copied into the row in that order, and both layout
            // calls take them in the same order. As in the synthetic case, API types other than
            // ODBC 2, ODBC 3 and JDBC add nothing.
            while ( result.next( ) )
            {

                if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
                {

                    dbTable.addTableRowODBC( result.getString( 1 ),
                                             result.getString( 2 ),
                                             result.getString( 3 ) );

                } // End if

                if ( m_API_TYPE == API_TYPE_JDBC )
                {

                    dbTable.addTableRowJDBC( result.getString( 1 ),
                                             result.getString( 2 ),
                                             result.getString( 3 ) );

                } // End if

            } // End while

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getTables.
            return dbTable;

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error getTables, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    }

    // Implement getTableTypes-statement.
    private IDBRowSet getTableTypes( ) throws ServerException

    {

        // A fixed two-row answer, TABLE and then SYSTEM TABLE, each in a single TABLE_TYPE field.
        // It makes no driver call and does not depend on the API type.
        RowSet tabletypes = new RowSet( );

        tabletypes.addRow( );
        tabletypes.addField( "TABLE_TYPE", "TABLE" );
        tabletypes.addRow( );
        tabletypes.addField( "TABLE_TYPE", "SYSTEM TABLE" );

        return tabletypes;

    }

    // Implement getColumns-statement.
    private IDBRowSet getColumns( String tablename, String columnname )
            throws ServerException

    {

        // Asks the driver for the columns of one table and emits one row per column of a handled
        // type. Each type has a fixed size, except VARCHAR, whose size is the length the driver
        // reports.
        s_logger.message( this.LOG_PREFIX + "getColumns tableNamePattern '" + tablename
                          + "', columnNamePattern '" + columnname + "'" );

        IResultSet result;
        int jdbc_type;
        int BaanDB_type;
        String jdbc_type_string;
        int collength;
        int nullable;

        // An empty table name fails with DatabaseException, state HY009 and error code 0, before
        // any driver call. A null name reaching here through DB_getDataBaseMeta has already been
        // turned into an empty string.
        if ( tablename.length( ) == 0 )

        {

            s_logger.errorMessage( "Try to call getColumns without table name '" + tablename + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

        }

        try

        {
            result = m_connection.getDatabaseMetaData( ).getColumns( tablename );

            RowSet columntable = new RowSet( );

            while ( result.next( ) )
            {

                // Driver columns are read as strings: 1 is the table name, 2 the column name, 3
                // the type code, 4 the length, 5 the nullability and 6 the remarks. Columns 3 to 5
                // are parsed as ints. A non-numeric value raises NumberFormatException, which the
                // SQLException handler below does not catch.
                BaanDB_type = Integer.parseInt( result.getString( 3 ) );

                // The type name and the numeric code both come from Datatypes for the same driver
                // code, so TYPE_NAME and DATA_TYPE describe the same type.
                jdbc_type_string = Datatypes.FromBaanDBtoJDBCString( BaanDB_type );

                jdbc_type = Datatypes.FromBaanDBtoJDBC( BaanDB_type );

                collength = Integer.parseInt( result.getString( 4 ) );

                nullable = Integer.parseInt( result.getString( 5 ) );

                if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
                {

                    // Only INTEGER, DOUBLE, VARCHAR, DATE and TIMESTAMP produce rows. The switch
                    // has no default branch, so a column of any other mapped type is left out of
                    // the result.
                    switch ( jdbc_type )
                    {
                        case java.sql.Types.INTEGER:
                        {

                            // INTEGER rows report size 10, buffer length 4, decimal digits 0 and
                            // radix 10. In both layouts, every row sets NULLABLE to 0 and
                            // IS_NULLABLE to NO.
                            columntable.addColumnRowODBC
                                    ( // TABLE_CAT
                                     null,
                                     // TABLE_SCHEM
                                     null,
                                     // TABLE_NAME
                                     result.getString( 1 ),
                                     // COLUMN_NAME
                                     result.getString( 2 ),
                                     // DATA_TYPE
                                     (short) jdbc_type,
                                     // TYPE_NAME
                                     jdbc_type_string,
                                     // COLUMN_SIZE
                                     new Integer( 10 ),
                                     // BUFFER_LENGTH
                                     new Integer( 4 ),
                                     // DECIMAL_DIGITS
                                     new Short( (short) 0 ),
                                     // NUM_PREC_RADIX
                                     new Short( (short) 10 ),
                                     // NULLABLE
                                     (short) 0,
                                     // REMARKS
                                     result.getString( 6 ),
                                     // COLUMN_DEF
                                     null,
                                     // SQL_DATA_TYPE
                                     (short) jdbc_type,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // CHAR_OCTET_LENGTH
                                     null,
                                     // ORDINAL_POSITION
                                     nullable,
                                     // IS_NULLABLE
                                     "NO" );

                            break;

                        }
                        case java.sql.Types.DOUBLE:
                        {
                            // DOUBLE rows report size 15, buffer length 8, radix 2 and a null
                            // decimal digits field.
                            columntable.addColumnRowODBC
                                    ( // TABLE_CAT
                                     null,
                                     // TABLE_SCHEM
                                     null,
                                     // TABLE_NAME
                                     result.getString( 1 ),
                                     // COLUMN_NAME
                                     result.getString( 2 ),
                                     // DATA_TYPE
                                     (short) jdbc_type,
                                     // TYPE_NAME
                                     jdbc_type_string,
                                     // COLUMN_SIZE
                                     new Integer( 15 ),
                                     // BUFFER_LENGTH
                                     new Integer( 8 ),
                                     // DECIMAL_DIGITS
                                     null,
                                     // NUM_PREC_RADIX
                                     new Short( (short) 2 ),
                                     // NULLABLE
                                     (short) 0,
                                     // REMARKS
                                     result.getString( 6 ),
                                     // COLUMN_DEF
                                     null,
                                     // SQL_DATA_TYPE
                                     (short) jdbc_type,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // CHAR_OCTET_LENGTH
                                     null,
                                     // ORDINAL_POSITION
                                     nullable,
                                     // IS_NULLABLE
                                     "NO" );

                            break;

                        }

                        case java.sql.Types.VARCHAR:

                        {

                            // VARCHAR is the only case that uses the driver length, both as size
                            // and as buffer length; a column of length 30 reports 30 and 30. Its
                            // radix and decimal digits are null.
                            columntable.addColumnRowODBC
                                    ( // TABLE_CAT
                                     null,
                                     // TABLE_SCHEM
                                     null,
                                     // TABLE_NAME
                                     result.getString( 1 ),
                                     // COLUMN_NAME
                                     result.getString( 2 ),
                                     // DATA_TYPE
                                     (short) jdbc_type,
                                     // TYPE_NAME
                                     jdbc_type_string,
                                     // COLUMN_SIZE
                                     new Integer( collength ),
                                     // BUFFER_LENGTH
                                     new Integer( collength ),
                                     // DECIMAL_DIGITS
                                     null,
                                     // NUM_PREC_RADIX
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // REMARKS
                                     result.getString( 6 ),
                                     // COLUMN_DEF
                                     null,
                                     // SQL_DATA_TYPE
                                     (short) jdbc_type,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // CHAR_OCTET_LENGTH
                                     null,
                                     // ORDINAL_POSITION
                                     nullable,
                                     // IS_NULLABLE
                                     "NO" );

                            break;

                        }

                        case java.sql.Types.DATE:

                        {

                            // The ODBC 2 code is written back into jdbc_type, so DATA_TYPE and
                            // SQL_DATA_TYPE both carry it. jdbc_type is reassigned from the driver
                            // for each row, and the JDBC block below runs only for JDBC, so the
                            // change affects this ODBC row alone.
                            if ( m_API_TYPE == API_TYPE_ODBC2 )
                            {
                                jdbc_type = 9;
                            }

                            // DATE rows report size 10 and buffer length 6. TIMESTAMP rows below
                            // report 19 and 16 and get the same ODBC 2 substitution.
                            columntable.addColumnRowODBC
                                    ( // TABLE_CAT
                                     null,
                                     // TABLE_SCHEM
                                     null,
                                     // TABLE_NAME
                                     result.getString( 1 ),
                                     // COLUMN_NAME
                                     result.getString( 2 ),
                                     // DATA_TYPE
                                     (short) jdbc_type,
                                     // TYPE_NAME
                                     jdbc_type_string,
                                     // COLUMN_SIZE
                                     new Integer( 10 ),
                                     // BUFFER_LENGTH
                                     new Integer( 6 ),
                                     // DECIMAL_DIGITS
                                     null,
                                     // NUM_PREC_RADIX
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // REMARKS
                                     result.getString( 6 ),
                                     // COLUMN_DEF
                                     null,
                                     // SQL_DATA_TYPE
                                     (short) jdbc_type,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // CHAR_OCTET_LENGTH
                                     null,
                                     // ORDINAL_POSITION
                                     nullable,
                                     // IS_NULLABLE
                                     "NO" );

                            break;

                        }

                        case java.sql.Types.TIMESTAMP:

                        {

                            if ( m_API_TYPE == API_TYPE_ODBC2 )
                            {
                                jdbc_type = 11;
                            }

                            columntable.addColumnRowODBC
                                    ( // TABLE_CAT
                                     null,
                                     // TABLE_SCHEM
                                     null,
                                     // TABLE_NAME
                                     result.getString( 1 ),
                                     // COLUMN_NAME
                                     result.getString( 2 ),
                                     // DATA_TYPE
                                     (short) jdbc_type,
                                     // TYPE_NAME
                                     jdbc_type_string,
                                     // COLUMN_SIZE
                                     new Integer( 19 ),
                                     // BUFFER_LENGTH
                                     new Integer( 16 ),
                                     // DECIMAL_DIGITS
                                     null,
                                     // NUM_PREC_RADIX
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // REMARKS
                                     result.getString( 6 ),
                                     // COLUMN_DEF
                                     null,
                                     // SQL_DATA_TYPE
                                     (short) jdbc_type,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // CHAR_OCTET_LENGTH
                                     null,
                                     // ORDINAL_POSITION
                                     nullable,
                                     // IS_NULLABLE
                                     "NO" );

                            break;

                        }

                    }

                } // End if

                // The JDBC sizes and radixes match the ODBC rows. Buffer length is 0 here, and the
                // slots that are null in the ODBC rows hold int 0. DATE and TIMESTAMP keep their
                // java.sql.Types codes, because no substitution happens in this branch.
                if ( m_API_TYPE == API_TYPE_JDBC )
                {

                    switch ( jdbc_type )
                    {
                        case java.sql.Types.INTEGER:
                            columntable.addColumnRowJDBC(
                                                          // TABLE_CAT
                                                          null,
                                                          // TABLE_SCHEM
                                                          null,
                                                          // TABLE_NAME
                                                          result.getString( 1 ),
                                                          // COLUMN_NAME
                                                          result.getString( 2 ),
                                                          // DATA_TYPE
                                                          jdbc_type,
                                                          // TYPE_NAME
                                                          jdbc_type_string,
                                                          // COLUMN_SIZE
                                                          10,
                                                          // BUFFER_LENGTH
                                                          0,
                                                          // DECIMAL_DIGITS
                                                          0,
                                                          // NUM_PREC_RADIX
                                                          10,
                                                          // NULLABLE
                                                          0,
                                                          // REMARKS
                                                          result.getString( 6 ),
                                                          // COLUMN_DEF
                                                          null,
                                                          // SQL_DATA_TYPE
                                                          jdbc_type,
                                                          // SQL_DATETIME_SUB
                                                          0,
                                                          // CHAR_OCTET_LENGTH
                                                          0,
                                                          // ORDINAL_POSITION
                                                          nullable,
                                                          // IS_NULLABLE
                                                          "NO" );

                            break;

                        case java.sql.Types.DOUBLE:
                            columntable.addColumnRowJDBC(
                                                          // TABLE_CAT
                                                          null,
                                                          // TABLE_SCHEM
                                                          null,
                                                          // TABLE_NAME
                                                          result.getString( 1 ),
                                                          // COLUMN_NAME
                                                          result.getString( 2 ),
                                                          // DATA_TYPE
                                                          jdbc_type,
                                                          // TYPE_NAME
                                                          jdbc_type_string,
                                                          // COLUMN_SIZE
                                                          15,
                                                          // BUFFER_LENGTH
                                                          0,
                                                          // DECIMAL_DIGITS
                                                          0,
                                                          // NUM_PREC_RADIX
                                                          2,
                                                          // NULLABLE
                                                          0,
                                                          // REMARKS
                                                          result.getString( 6 ),
                                                          // COLUMN_DEF
                                                          null,
                                                          // SQL_DATA_TYPE
                                                          jdbc_type,
                                                          // SQL_DATETIME_SUB
                                                          0,
                                                          // CHAR_OCTET_LENGTH
                                                          0,
                                                          // ORDINAL_POSITION
                                                          nullable,
                                                          // IS_NULLABLE
                                                          "NO" );

                            break;

                        case java.sql.Types.VARCHAR:
                            // VARCHAR again takes its size from the driver length. Its radix is 0
                            // in this layout.
                            columntable.addColumnRowJDBC( // TABLE_CAT
                                                         null,
                                                         // TABLE_SCHEM
                                                         null,
                                                         // TABLE_NAME
                                                         result.getString( 1 ),
                                                         // COLUMN_NAME
                                                         result.getString( 2 ),
                                                         // DATA_TYPE
                                                         jdbc_type,
                                                         // TYPE_NAME
                                                         jdbc_type_string,
                                                         // COLUMN_SIZE
                                                         collength,
                                                         // BUFFER_LENGTH
                                                         0,
                                                         // DECIMAL_DIGITS
                                                         0,
                                                         // NUM_PREC_RADIX
                                                         0,
                                                         // NULLABLE
                                                         0,
                                                         // REMARKS
                                                         result.getString( 6 ),
                                                         // COLUMN_DEF
                                                         null,
                                                         // SQL_DATA_TYPE
                                                         jdbc_type,
                                                         // SQL_DATETIME_SUB
                                                         0,
                                                         // CHAR_OCTET_LENGTH
                                                         0,
                                                         // ORDINAL_POSITION
                                                         nullable,
                                                         // IS_NULLABLE
                                                         "NO" );

                            break;

                        case java.sql.Types.DATE:
                            columntable.addColumnRowJDBC( // TABLE_CAT
                                                         null,
                                                         // TABLE_SCHEM
                                                         null,
                                                         // TABLE_NAME
                                                         result.getString( 1 ),
                                                         // COLUMN_NAME
                                                         result.getString( 2 ),
                                                         // DATA_TYPE
                                                         jdbc_type,
                                                         // TYPE_NAME
                                                         jdbc_type_string,
                                                         // COLUMN_SIZE
                                                         10,
                                                         // BUFFER_LENGTH
                                                         0,
                                                         // DECIMAL_DIGITS
                                                         0,
                                                         // NUM_PREC_RADIX
                                                         0,
                                                         // NULLABLE
                                                         0,
                                                         // REMARKS
                                                         result.getString( 6 ),
                                                         // COLUMN_DEF
                                                         null,
                                                         // SQL_DATA_TYPE
                                                         jdbc_type,
                                                         // SQL_DATETIME_SUB
                                                         0,
                                                         // CHAR_OCTET_LENGTH
                                                         0,
                                                         // ORDINAL_POSITION
                                                         nullable,
                                                         // IS_NULLABLE
                                                         "NO" );

                            break;

                        case java.sql.Types.TIMESTAMP:
                            columntable.addColumnRowJDBC(
                                                          // TABLE_CAT
                                                          null,
                                                          // TABLE_SCHEM
                                                          null,
                                                          // TABLE_NAME
                                                          result.getString( 1 ),
                                                          // COLUMN_NAME
                                                          result.getString( 2 ),
                                                          // DATA_TYPE
                                                          jdbc_type,
                                                          // TYPE_NAME
                                                          jdbc_type_string,
                                                          // COLUMN_SIZE
                                                          19,
                                                          // BUFFER_LENGTH
                                                          0,
                                                          // DECIMAL_DIGITS
                                                          0,
                                                          // NUM_PREC_RADIX
                                                          0,
                                                          // NULLABLE
                                                          0,
                                                          // REMARKS
                                                          result.getString( 6 ),
                                                          // COLUMN_DEF
                                                          null,
                                                          // SQL_DATA_TYPE
                                                          jdbc_type,
                                                          // SQL_DATETIME_SUB
                                                          0,
                                                          // CHAR_OCTET_LENGTH
                                                          0,
                                                          // ORDINAL_POSITION
                                                          nullable,
                                                          // IS_NULLABLE
                                                          "NO" );

                            break;

                        // end switch
                    }

                } // End if

                // end while result.next();
            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getColumns.
            return ( columntable );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error getColumns, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    }

    // Implement getSpecialColumns-statement; no special columns are reported.
    private IDBRowSet getSpecialColumns( String catalog,
                                         String schema,
                                         String table,
                                         String columnname )
            throws ServerException

    {

        // Returns a new empty RowSet for any API type, with no driver call.
        RowSet dbRowSet = new RowSet( );

        return ( dbRowSet );

    } // end getSpecialColumns

    // Implement getPrimaryKeys-statement.
    private IDBRowSet getPrimaryKeys( String tablename ) throws ServerException

    {
        IResultSet result;
        short keyseq;

        // Copies the driver's primary-key rows into the ODBC primary-key layout, whatever the API
        // type. The catalog and schema fields are always null.
        s_logger.message( this.LOG_PREFIX + "getPrimaryKeys tableName '" + tablename + "'" );

        // Same HY009 check as getColumns. An empty name fails before the driver is asked.
        if ( tablename.length( ) == 0 )

        {

            s_logger.errorMessage( "Try to call getPrimaryKeys without table name '" + tablename
                                   + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

        }

        try

        {

            result = m_connection.getDatabaseMetaData( ).getPrimaryKeys( tablename );

            RowSet columntable = new RowSet( );

            while ( result.next( ) )
            {

                // Driver columns: 1 is the table, 2 the column, 3 the key sequence as text and 4
                // the key name. Short.parseShort throws NumberFormatException for text that is not
                // numeric or lies outside the short range, such as 40000. That exception is not
                // caught by the SQLException handler.
                keyseq = Short.parseShort( result.getString( 3 ) );

                columntable.addPrimaryKeyRowODBC
                        (
                         // TABLE_CAT
                         null,
                         // TABLE_SCHEM
                         null,
                         // TABLE_NAME
                         result.getString( 1 ),
                         // COLUMN_NAME
                         result.getString( 2 ),
                         // KEY_SEQ
                         keyseq,
                         // PK_NAME
                         result.getString( 4 ) );

            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getPrimaryKeys.
            return ( columntable );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger
                    .errorMessage( this.LOG_PREFIX + "Error getPrimaryKeys, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    } // end getPrimaryKeys

    // Implement getIndexInfo-statement, based on the primary keys of the table.
    private IDBRowSet getIndexInfo( String tablename,
                                    String N_UNIQUE,
                                    String Q_ESNURE )
            throws ServerException

    {
        // Builds index information from the table's primary key alone. Each key column becomes one
        // row of a clustered index with NON_UNIQUE false, and the key sequence serves as the
        // ordinal position.
        IResultSet result;

        s_logger.message( this.LOG_PREFIX + "getPrimaryKeys tableName '" + tablename + "'" );

        if ( tablename.length( ) == 0 )

        {

            s_logger
                    .errorMessage( "Try to call getIndexInfo without table name '" + tablename
                                   + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

        }

        try

        {
            // Reads the same driver primary-key result as getPrimaryKeys, so the same column
            // layout applies: table, column, sequence, key name.
            result = m_connection.getDatabaseMetaData( ).getPrimaryKeys( tablename );

            int i;

            RowSet columntable = new RowSet( );

            while ( result.next( ) )
            {

                String string_keyseq;
                string_keyseq = result.getString( 3 );

                // new Short parses the sequence text. Non-numeric text throws
                // NumberFormatException, which is not caught by the handler below.
                Short keyseq = new Short( string_keyseq );

                String indexname = result.getString( 4 );

                // Strip everything up to and including the first dot.
                i = indexname.indexOf( '.' );

                // Everything up to and including the first dot is dropped, so "tab.idx1" becomes
                // "idx1" and "a.b.c" becomes "b.c". The test is i > 0, so a name with no dot, or
                // one that starts with a dot, is kept whole.
                if ( i > 0 )
                {

                    indexname = indexname.substring( i + 1 );

                }

                // JDBC gets a boolean false for NON_UNIQUE. Every other API type, ODBC 2 and ODBC
                // 3 included, takes the else branch with short 0. Both layouts report the type as
                // tableIndexClustered and cardinality and pages as 0.
                if ( m_API_TYPE == API_TYPE_JDBC )
                {

                    columntable.addIndexInfoRowJDBC
                            (
                             // TABLE_CAT
                             null,
                             // TABLE_SCHEM
                             null,
                             // TABLE_NAME
                             result.getString( 1 ),
                             // NON_UNIQUE
                             false,
                             // INDEX_QUALIFIER
                             null,
                             // INDEX_NAME
                             indexname,
                             // TYPE
                             (short) java.sql.DatabaseMetaData.tableIndexClustered,
                             // ORDINAL_POSITION
                             keyseq,
                             // COLUMN_NAME
                             result.getString( 2 ),
                             // ASC_OR_DESC
                             null,
                             // CARDINALITY
                             0,
                             // PAGES
                             0,
                             // FILTER_CONDITION
                             null );

                }
                else
                {

                    columntable.addIndexInfoRowODBC
                            (
                             // TABLE_CAT
                             null,
                             // TABLE_SCHEM
                             null,
                             // TABLE_NAME
                             result.getString( 1 ),
                             // NON_UNIQUE
                             (short) 0,
                             // INDEX_QUALIFIER
                             null,
                             // INDEX_NAME
                             indexname,
                             // TYPE
                             (short) java.sql.DatabaseMetaData.tableIndexClustered,
                             // ORDINAL_POSITION
                             keyseq,
                             // COLUMN_NAME
                             result.getString( 2 ),
                             // ASC_OR_DESC
                             null,
                             // CARDINALITY
                             0,
                             // PAGES
                             0,
                             // FILTER_CONDITION
                             null );

                }

            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getIndexInfo.
            return ( columntable );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger.errorMessage( this.LOG_PREFIX + "Error getIndexInfo, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    } // end geIndexInfo

    // Implement getImportedKeys-statement.
    private IDBRowSet getImportedKeys( String tablename )
            throws ServerException

    {
        // Checks the table name, asks the driver for imported keys and converts each row through
        // addForeignKey. getExportedKeys and getCrossReference follow the same pattern with their
        // own driver calls.
        IResultSet result;

        s_logger.message( this.LOG_PREFIX + "getImportedKeys tableName '" + tablename + "'" );

        if ( tablename.length( ) == 0 )
        {

            s_logger.errorMessage( "Try to call getImportedKeys without table name '" + tablename
                                   + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

            // end if
        }

        try

        {
            result = m_connection.getDatabaseMetaData( ).getImportedKeys( tablename );

            RowSet dbRowSet = new RowSet( );

            while ( result.next( ) )
            {
                // addForeignKey declares SQLException, so a driver error while reading a row
                // reaches the handler here. A NumberFormatException from its number parsing does
                // not.
                addForeignKey( dbRowSet, result );

            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getImportedKeys.
            return ( dbRowSet );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger
                    .errorMessage( this.LOG_PREFIX + "Error getImportedKeys, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end getImportedKeys

    // Implement getExportedKeys-statement.
    private IDBRowSet getExportedKeys( String tablename )
            throws ServerException

    {
        IResultSet result;

        s_logger.message( this.LOG_PREFIX + "getExportedKeys tableName '" + tablename + "'" );

        if ( tablename.length( ) == 0 )
        {

            s_logger.errorMessage( "Try to call getExportedKeys without table name '" + tablename
                                   + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

            // end if
        }

        try

        {
            // Same flow as getImportedKeys, but the driver is asked for the keys other tables hold
            // against this one.
            result = m_connection.getDatabaseMetaData( ).getExportedKeys( tablename );

            RowSet dbRowSet = new RowSet( );

            while ( result.next( ) )
            {

                addForeignKey( dbRowSet, result );

            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getExportedKeys.
            return ( dbRowSet );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger
                    .errorMessage( this.LOG_PREFIX + "Error getExportedKeys, " + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        } // end try catch

    } // end getExportedKeys

    // Implement getCrossReference-statement.
    private IDBRowSet getCrossReference( String PK_tablename,
                                         String FK_tablename )
            throws ServerException

    {
        IResultSet result;

        s_logger.message( this.LOG_PREFIX + "getCrossReference pkTableName '" + PK_tablename
                          + "', fkTableName '" + FK_tablename + "'" );

        // Both names must be non-empty. If either is empty, HY009 is raised before any driver
        // call.
        if ( PK_tablename.length( ) == 0 || FK_tablename.length( ) == 0 )
        {

            s_logger.errorMessage( "Try to call getCrossReference without table name '"
                                   + PK_tablename + "', '" + FK_tablename + "'" );

            throw ( new com.garrarix.b3.server.DatabaseException(
                                                              "Invalid use of null pointer (Table name not specified)",
                                                              "HY009", 0 ) );

            // end if
        }

        try

        {
            // The primary-key table is passed first and the foreign-key table second, in the order
            // DB_getDataBaseMeta took them from the parameter array.
            result = m_connection.getDatabaseMetaData( ).getCrossReference( PK_tablename,
                                                                            FK_tablename );

            RowSet dbRowSet = new RowSet( );

            while ( result.next( ) )
            {

                addForeignKey( dbRowSet, result );

            }

            // Close the resultset to release the cursor.
            result.close( );

            // Return rows resultset from getCrossReference.
            return ( dbRowSet );

            // end try
        }
        catch ( SQLException sqle )
        {
            s_logger
                    .errorMessage( this.LOG_PREFIX + "Error getCrossReference, "
                                   + sqle.getMessage( ) );

            // Convert from a SQLException into a database exception
            // retaining as much information as possible.
            throw new com.garrarix.b3.server.DatabaseException( sqle.getReason( ), sqle.getSQLState( ),
                                                            sqle.getErrorCode( ) );

        }

    } // end of getCrossReference

    // Add the current foreign key row of the result set to the row set.
    private void addForeignKey( IDBRowSet dbRowSet,
                                IResultSet p_result )
            throws SQLException

    {

        // Converts one driver foreign-key row, read by position, into an ODBC-layout row for every
        // API type. The columns are: 1 PK table, 2 PK column, 3 FK table, 4 FK column, 5 key
        // sequence, 6 update rule, 7 delete rule, 8 FK name, 9 PK name. The catalog and schema
        // fields are null.
        short keyseq;
        short updaterule;
        short deleterule;

        // The sequence and both rules are parsed as shorts. Non-numeric or out-of-range text
        // throws NumberFormatException, which callers do not convert.
        keyseq = Short.parseShort( p_result.getString( 5 ) );
        updaterule = Short.parseShort( p_result.getString( 6 ) );
        deleterule = Short.parseShort( p_result.getString( 7 ) );

        // Only under ODBC 2, a rule value of 3 is rewritten as 1, separately for update and
        // delete. All other values, and all other API types, pass through as read. For example,
        // update 3 and delete 0 under ODBC 2 give update 1 and delete 0.
        if ( m_API_TYPE == API_TYPE_ODBC2 )
        {

            if ( deleterule == 3 )
            {
                deleterule = 1;
            }

            if ( updaterule == 3 )
            {
                updaterule = 1;
            }

        }

        // DEFERRABILITY is the constant 7 in every row, whatever the driver returned.
        dbRowSet.addForeignKeyODBC
                ( // PKTABLE_CAT
                 null,
                 // PKTABLE_SCHEM
                 null,
                 // PKTABLE_NAME
                 p_result.getString( 1 ),
                 // PKCOLUMN_NAME
                 p_result.getString( 2 ),
                 // FKTABLE_CAT
                 null,
                 // FKTABLE_SCHEM
                 null,
                 // FKTABLE_NAME
                 p_result.getString( 3 ),
                 // FKCOLUMN_NAME
                 p_result.getString( 4 ),
                 // KEY_SEQ
                 keyseq,
                 // UPDATE_RULE
                 new Short( updaterule ),
                 // DELETE_RULE
                 new Short( deleterule ),
                 // FK_NAME
                 p_result.getString( 8 ),
                 // PK_NAME
                 p_result.getString( 9 ),
                 // DEFERRABILITY
                 new Short( (short) 7 ) );

    } // end of addForeignKey

    /**
     * Returns description rows for one requested type code, or for all supported types when the
     * code is 0. Which codes match depends on the API type, because dates, timestamps and
     * intervals carry different codes under ODBC 2 and ODBC 3. A code with no match gives an empty
     * RowSet, not an error.
     */
    private IDBRowSet getTypeInfo( int DataType )

    {

        s_logger.message( this.LOG_PREFIX + "getTypeInfo," + DataType );

        RowSet dbRowSet = new RowSet( );

        switch ( DataType )

        {

            // Code 0 adds INTEGER, DOUBLE, VARCHAR, DATE, TIMESTAMP, INTERVAL_SECOND and
            // INTERVAL_DAY in that order. Each addType method picks its own layout and adds
            // nothing for an API type it does not handle.
            case 0:

                addType_INTEGER( dbRowSet );
                addType_DOUBLE( dbRowSet );
                addType_VARCHAR( dbRowSet );

                addType_DATE( dbRowSet );

                addType_TIMESTAMP( dbRowSet );

                addType_INTERVAL_SECOND( dbRowSet );
                addType_INTERVAL_DAY( dbRowSet );

                break;

            // 4, 8 and 12 are the java.sql.Types codes for INTEGER, DOUBLE and VARCHAR. They match
            // under every API type, although the addType method may still add nothing for an
            // unhandled type.
            case 4:
                addType_INTEGER( dbRowSet );
                break;
            case 8:
                addType_DOUBLE( dbRowSet );
                break;
            case 12:
                addType_VARCHAR( dbRowSet );
                break;
            // 9, 11, -86 and -83 match only under ODBC 2. They are the codes carried by the ODBC 2
            // rows of addType_DATE, addType_TIMESTAMP, addType_INTERVAL_SECOND and
            // addType_INTERVAL_DAY.
            case 9:
                if ( m_API_TYPE == API_TYPE_ODBC2 )
                {
                    addType_DATE( dbRowSet );
                }
                break;
            case 11:
                if ( m_API_TYPE == API_TYPE_ODBC2 )
                {
                    addType_TIMESTAMP( dbRowSet );
                }
                break;
            case -86:
                if ( m_API_TYPE == API_TYPE_ODBC2 )
                {
                    addType_INTERVAL_SECOND( dbRowSet );
                }
                break;
            case -83:
                if ( m_API_TYPE == API_TYPE_ODBC2 )
                {
                    addType_INTERVAL_DAY( dbRowSet );
                }
                break;
            // 91, 93, 103 and 106 match only under ODBC 3, and they are the codes its DATE,
            // TIMESTAMP, INTERVAL_DAY and INTERVAL_SECOND rows carry. Under any other API type
            // they add no rows.
            case 91:
                if ( m_API_TYPE == API_TYPE_ODBC3 )
                {
                    addType_DATE( dbRowSet );
                }
                break;
            case 93:
                if ( m_API_TYPE == API_TYPE_ODBC3 )
                {
                    addType_TIMESTAMP( dbRowSet );
                }
                break;
            case 103:
                if ( m_API_TYPE == API_TYPE_ODBC3 )
                {
                    addType_INTERVAL_DAY( dbRowSet );
                }
                break;
            case 106:
                if ( m_API_TYPE == API_TYPE_ODBC3 )
                {
                    addType_INTERVAL_SECOND( dbRowSet );
                }
                break;
            // Any other code, including one that is valid under a different API type, leaves the
            // RowSet empty.
            default:
            // There is no others data types
        }

        return ( dbRowSet );

    } // end getTypeInfo

    /**
     * Adds one INTEGER description row. ODBC 2 and ODBC 3 share the ODBC layout with Short and
     * Integer wrappers, JDBC uses the JDBC layout with booleans for the yes or no fields, and any
     * other API type adds nothing.
     */
    private void addType_INTEGER( IDBRowSet dbRowSet )

    {

        if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
        {

            // Both layouts give size 10, searchable 2, radix 10 and minimum and maximum scale 0.
            // The ODBC call also passes a final interval precision of null.
            dbRowSet.addTypeRowODBC( "INTEGER", // The data type name.
                                     // SQL data type.
                                     (short) java.sql.Types.INTEGER,
                                     // The maximum column size that the server supports for this
                                     // data type.
                                     new Integer( 10 ),
                                     // Character(s) used to prefix a literal; for example, a quote
                                     // character for character data types or "0x" for binary data
                                     // types.
                                     null,
                                     // Character(s) used to terminate a literal; for example, a
                                     // quote character for character data types.
                                     null,
                                     // Parameters used in creating data type.
                                     null,
                                     // Specifies whether the data type accepts a null value.
                                     (short) 0,
                                     // indicates if a character data type is case-sensitive in
                                     // collations and comparisons.
                                     (short) 0,
                                     // Searchable.
                                     (short) 2,
                                     // Specifies whether this data type can have the
                                     // unsigned data type attribute.
                                     new Short( (short) 0 ),
                                     // Specifies whether the data type has a fixed precision
                                     // and scale.
                                     (short) 0,
                                     // indicates whether the data type can be used as an
                                     // auto-incrementing value.
                                     new Short( (short) 0 ),
                                     // The localized version of the data source-dependent name of
                                     // the data type.
                                     null,
                                     // The minimum scale for this data type.
                                     new Short( (short) 0 ),
                                     // The maximum scale for the data type.
                                     new Short( (short) 0 ),
                                     // SQL data type (non-datetime and non-interval types).
                                     (short) java.sql.Types.INTEGER,
                                     // The subtype code for datetime data types.
                                     null,
                                     // Specifies the value to use as the base for
                                     // calculating the column size.
                                     new Integer( 10 ),
                                     // Interval precision.
                                     null );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )
        {

            // Name of the data type
            dbRowSet.addTypeRowJDBC( "INTEGER",
                                     // Constant expression representing the data type.
                                     java.sql.Types.INTEGER,
                                     // The maximum column size that the server supports for this
                                     // data type.
                                     10,
                                     // Character(s) used to prefix a literal; for example, a quote
                                     // character for character data types or "0x" for binary data
                                     // types.
                                     null,
                                     // Character(s) used to terminate a literal; for example, a
                                     // quote character for character data types.
                                     null,
                                     // Parameters used in creating data type.
                                     null,
                                     // Specifies whether this datatype is NULL allowed
                                     (short) 0,
                                     // Specifies whether the data type accepts a case-sensitive
                                     // value.
                                     false,
                                     // Specifies whether the data type accepts a searchable value.
                                     // In particular,the columns of SQL_SEARCHABLE type cancan be
                                     // in the WHERE clause.
                                     (short) 2,
                                     // Specifies whether the data type accepts a unsigned value.
                                     false,
                                     // Specifies whether this data type has a fixed precision
                                     // and scale.
                                     false,
                                     // Specifies whether this data type is auto-incrementing.
                                     false,
                                     // The localized version of the data source-dependent name of
                                     // the data type. Null if a localized name is not supported by
                                     // the data source.
                                     null,
                                     // The minimum scale for this data type.
                                     (short) 0,
                                     // The maximum scale of this data type.
                                     (short) 0,
                                     // SQL Data type as it appears in the SQL_DESC_TYPE record
                                     // field in the IRD.
                                     java.sql.Types.INTEGER,
                                     // SQL_DATETIME_SUB
                                     null,
                                     // NUM_PREC_RADIX
                                     10 );

        } // End if

    } // end addType_INTEGER

    /**
     * Same shape as the INTEGER row, with DOUBLE's code and a size of 15. The radix stays 10 here,
     * unlike the radix 2 that getColumns reports for DOUBLE columns.
     */
    private void addType_DOUBLE( IDBRowSet dbRowSet )

    {

        if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
        {
            dbRowSet.addTypeRowODBC( "DOUBLE",
                                     (short) java.sql.Types.DOUBLE,
                                     new Integer( 15 ),
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     (short) 2,
                                     new Short( (short) 0 ),
                                     (short) 0,
                                     new Short( (short) 0 ),
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) java.sql.Types.DOUBLE,
                                     null,
                                     new Integer( 10 ),
                                     null );
        }
        else if ( m_API_TYPE == API_TYPE_JDBC )
        {
            dbRowSet.addTypeRowJDBC( "DOUBLE",
                                     java.sql.Types.DOUBLE,
                                     15,
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     false,
                                     (short) 2,
                                     false,
                                     false,
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     java.sql.Types.DOUBLE,
                                     null,
                                     10 );

        } // End if_else
    }

    // end addType_DOUBLE

    private void addType_VARCHAR( IDBRowSet dbRowSet )

    {

        // VARCHAR differs from the numeric rows. It is the only type marked case-sensitive (1 in
        // the ODBC row, true in the JDBC row), its unsigned and auto-increment slots are null in
        // the ODBC row, and its radix is null for ODBC and 0 for JDBC. Its ODBC searchable value
        // is 3.
        if ( ( m_API_TYPE == API_TYPE_ODBC2 ) || ( m_API_TYPE == API_TYPE_ODBC3 ) )
        {
            dbRowSet.addTypeRowODBC( "VARCHAR",
                                     // VARCHAR
                                     (short) java.sql.Types.VARCHAR,
                                     // Maximum supported size.
                                     new Integer( 3092 ),
                                     // prefix identification.
                                     null,
                                     // suffix identification.
                                     null,
                                     // Parameter creation parameters.
                                     null,
                                     // nullable field.
                                     (short) 0,
                                     // case sensitive identifier?
                                     (short) 1,
                                     // searchable ?
                                     (short) 3,
                                     // unsigned attribute of numeric datatype?
                                     null,
                                     // fixed precision and scale?
                                     (short) 0,
                                     // auto unique value?
                                     null,
                                     // localized version of data source dependent column type
                                     // name.
                                     null,
                                     // min_scale
                                     new Short( (short) 0 ),
                                     // max_scale
                                     new Short( (short) 0 ),
                                     // sql_data_type
                                     (short) java.sql.Types.VARCHAR,
                                     // sql_datetime_sub
                                     null,
                                     // sql_num_prec_radix
                                     null,
                                     // interval precision
                                     null );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )
        {
            // The JDBC row keeps the ODBC size of 3092 but uses searchable 2.
            dbRowSet.addTypeRowJDBC( "VARCHAR",
                                     java.sql.Types.VARCHAR,
                                     3092,
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     true,
                                     (short) 2,
                                     false,
                                     false,
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     java.sql.Types.VARCHAR,
                                     null,
                                     0 );

        } // End if

    } // end addType_VARCHAR

    /**
     * DATE needs three branches because its code depends on the API type. Literals are formed with
     * the prefix "DATE '" and the suffix "'", so a value v is written as DATE 'v'.
     */
    private void addType_DATE( IDBRowSet dbRowSet )

    {

        // ODBC 2 uses code 9. Both ODBC rows report size 12 and datetime subtype 1.
        if ( m_API_TYPE == API_TYPE_ODBC2 )
        {
            dbRowSet.addTypeRowODBC( "DATE",
                                     // ODBC_Date = 9;
                                     (short) 9,
                                     new Integer( 12 ),
                                     "DATE '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     (short) 0,
                                     // SEARCHABLE
                                     (short) 2,
                                     null,
                                     (short) 0,
                                     null,
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) 9,
                                     new Short( (short) 1 ),
                                     null,
                                     null );
        }
        else if ( m_API_TYPE == API_TYPE_ODBC3 )
        {
            dbRowSet.addTypeRowODBC( "DATE",
                                     // ODBC_Date = 91;
                                     (short) java.sql.Types.DATE,
                                     new Integer( 12 ),
                                     "DATE '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     (short) 0,
                                     // SEARCHABLE
                                     (short) 2,
                                     null,
                                     (short) 0,
                                     null,
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) java.sql.Types.DATE,
                                     new Short( (short) 1 ),
                                     null,
                                     null );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )

        {
            // The JDBC row reports size 10, passes subtype 1 as an Integer and uses radix 0.
            dbRowSet.addTypeRowJDBC( "DATE",
                                     // JDBC_Date = 91
                                     java.sql.Types.DATE,
                                     10,
                                     "DATE '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     false,
                                     // SEARCHABLE
                                     (short) 2,
                                     false,
                                     false,
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     java.sql.Types.DATE,
                                     ( Integer.valueOf( 1 ) ),
                                     0 );

        } // End if

    } // end addType_DATE

    /**
     * TIMESTAMP follows the DATE pattern with the prefix "TIMESTAMP '" and subtype 3.
     */
    private void addType_TIMESTAMP( IDBRowSet dbRowSet )

    {

        if ( m_API_TYPE == API_TYPE_ODBC2 )
        {
            // ODBC 2 uses code 11. Both ODBC rows report size 21.
            dbRowSet.addTypeRowODBC( "TIMESTAMP",
                                     // ODBC_Timestamp = 11
                                     (short) 11,
                                     new Integer( 21 ),
                                     "TIMESTAMP '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     (short) 0,
                                     // SEARCHABLE
                                     (short) 2,
                                     null,
                                     (short) 0,
                                     null,
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) 11,
                                     new Short( (short) 3 ),
                                     null,
                                     null );
        }
        else if ( m_API_TYPE == API_TYPE_ODBC3 )

        {
            dbRowSet.addTypeRowODBC( "TIMESTAMP",
                                     (short) java.sql.Types.TIMESTAMP,
                                     new Integer( 21 ),
                                     "TIMESTAMP '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     (short) 0,
                                     // SEARCHABLE
                                     (short) 2,
                                     null,
                                     (short) 0,
                                     null,
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) java.sql.Types.TIMESTAMP,
                                     new Short( (short) 3 ),
                                     null,
                                     null );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )
        {
            // The JDBC row reports size 19, subtype 3 and radix 0.
            dbRowSet.addTypeRowJDBC( "TIMESTAMP",
                                     java.sql.Types.TIMESTAMP,
                                     19,
                                     "TIMESTAMP '",
                                     "'",
                                     // CREATE_PARAMS
                                     null,
                                     // NULLABLE
                                     (short) 0,
                                     // CASE_SENSITIVE
                                     false,
                                     // SEARCHABLE
                                     (short) 2,
                                     false,
                                     false,
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     java.sql.Types.TIMESTAMP,
                                     3,
                                     0 );

        } // End if

    } // end addType_TIMESTAMP

    /**
     * INTERVAL_SECOND uses -86 under ODBC 2 and 106 under ODBC 3 and JDBC. Every layout gives size
     * 10, subtype 6 and radix 10, and the ODBC rows add an interval precision of 9.
     */
    private void addType_INTERVAL_SECOND( IDBRowSet dbRowSet )

    {

        if ( m_API_TYPE == API_TYPE_ODBC2 )
        {
            dbRowSet.addTypeRowODBC( "INTERVAL_SECOND",
                                     (short) -86,
                                     new Integer( 10 ),
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     (short) 2,
                                     new Short( (short) 0 ),
                                     (short) 0,
                                     new Short( (short) 0 ),
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) -86,
                                     new Short( (short) 6 ),
                                     new Integer( 10 ),
                                     // max precision interval_second = 9
                                     new Short( (short) 9 ) );
        }
        else if ( m_API_TYPE == API_TYPE_ODBC3 )
        {
            dbRowSet.addTypeRowODBC( "INTERVAL_SECOND",
                                     // SQL_INTERVAL_SECOND = 106
                                     (short) 106,
                                     new Integer( 10 ),
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     (short) 2,
                                     new Short( (short) 0 ),
                                     (short) 0,
                                     new Short( (short) 0 ),
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) 106,
                                     new Short( (short) 6 ),
                                     new Integer( 10 ),
                                     // max precision interval_second = 9
                                     new Short( (short) 9 ) );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )
        {
            // The JDBC row uses 106 both as DATA_TYPE and as the SQL data type.
            dbRowSet.addTypeRowJDBC( "INTERVAL_SECOND",
                                     // SQL_INTERVAL_SECOND := 106
                                     106,
                                     10,
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     false,
                                     // Searchable
                                     (short) 2,
                                     false,
                                     // is fixed Prec Scale
                                     false,
                                     // auto increment
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     106,
                                     6,
                                     10 );

        } // End if

    } // end addType_INTERVAL_SECOND

    /**
     * INTERVAL_DAY uses -83 under ODBC 2 and 103 under ODBC 3 and JDBC. Every layout gives size
     * 10, subtype 3 and radix 10, and the ODBC rows add an interval precision of 9.
     */
    private void addType_INTERVAL_DAY( IDBRowSet dbRowSet )

    {

        if ( m_API_TYPE == API_TYPE_ODBC2 )
        {
            dbRowSet.addTypeRowODBC( "INTERVAL_DAY",
                                     (short) -83,
                                     new Integer( 10 ),
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     (short) 2,
                                     new Short( (short) 0 ),
                                     (short) 0,
                                     new Short( (short) 0 ),
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) -83,
                                     new Short( (short) 3 ),
                                     new Integer( 10 ),
                                     new Short( (short) 9 ) );

        }
        else if ( m_API_TYPE == API_TYPE_ODBC3 )

        {
            dbRowSet.addTypeRowODBC( "INTERVAL_DAY",
                                     // ODBC_INTERVAL_DAY = 103;
                                     (short) 103,
                                     new Integer( 10 ),
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     (short) 2,
                                     new Short( (short) 0 ),
                                     (short) 0,
                                     new Short( (short) 0 ),
                                     null,
                                     new Short( (short) 0 ),
                                     new Short( (short) 0 ),
                                     (short) 103,
                                     new Short( (short) 3 ),
                                     new Integer( 10 ),
                                     new Short( (short) 9 ) );

        }
        else if ( m_API_TYPE == API_TYPE_JDBC )

        {
            // The JDBC row uses 103 both as DATA_TYPE and as the SQL data type, matching the
            // INTERVAL_SECOND row's use of 106.
            dbRowSet.addTypeRowJDBC( "INTERVAL_DAY",
                                     // SQL_INTERVAL_DAY = 103
                                     103,
                                     10,
                                     null,
                                     null,
                                     null,
                                     (short) 0,
                                     false,
                                     // Searchable
                                     (short) 2,
                                     false,
                                     // is fixed Prec Scale
                                     false,
                                     // auto increment
                                     false,
                                     null,
                                     (short) 0,
                                     (short) 0,
                                     103,
                                     // DATA_SUBTYPE Code for the INTERVAL day
                                     3,
                                     10 );

        } // End if

    } // end addType_INTERVAL_DAY

}
