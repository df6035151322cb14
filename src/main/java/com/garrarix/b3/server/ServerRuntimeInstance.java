package com.garrarix.b3.server;

import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

/**
 * Base implementation of an IDatabaseInstance. Makes an easy base class for
 * runtimes in an application server in case you only want to implement part of
 * it.
 */
public class ServerRuntimeInstance implements IDatabaseInstance {
    /**
     * Shared by all instances and subclasses, so every default-method call logs under the same
     * category.
     */
    private static final ILogger s_logger = LoggerFactory.createLogger( "com.garrarix.b3.server", "ServerRuntimeInstance" ); //$NON-NLS-1$
    private static String LOG_ERROR = "GENERIC SERVER: ServerRuntimeImpl: Default implementation of function called, make sure you implement it in your server specific code"; //$NON-NLS-1$
    private static String EXCEPTION_ERROR = "GENERIC SERVER: ServerRuntimeImpl: Default implementation of function called, function not implemented in this Server"; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see com.garrarix.b3.server.IDatabaseInstance#close()
     */
    @Override
    public void close() throws ServerException {
        // Closing is not a no-op by default: a subclass that holds no resources still has to
        // override close(), or closing it throws.
        error();
    }

    /**
     * Returns the server dialog.
     * 
     * @return null by default, subclasses override this.
     */
    public BaseServerUI getServerDialog() {
        // Unlike the DB_ methods, this default returns null instead of throwing, so callers must
        // handle a missing dialog.
        return null;
    }

    /**
     * Default implementation for this method is to print an error message and
     * throw a ServerException.
     * 
     * @return nothing.
     * @throws ServerException
     *             always.
     */
    public Object error() throws ServerException {
        // The message is logged before the exception is thrown, so the call is recorded even if a
        // caller swallows the ServerException.
        s_logger.errorMessage( LOG_ERROR );
        // Throwing here is what keeps every default DB_ method from returning; the statements
        // after each error() call exist only to satisfy the compiler and are never reached.
        throw new ServerException( EXCEPTION_ERROR );
    }

    /**
     * Default implementation:
     * print error message and throw exception.
     * @throws ServerException
     *            Always
     */
    public void DB_initialize(int dbType, String url) throws ServerException {
        error();
    }

    /**
     * Default implementation:
     * Print error message and throw exception.
     * @throws ServerException
     *            always
     */
    public String DB_productName() throws ServerException {
        error();
        // Unreachable, because error() always throws; the null return is only there so the method
        // compiles.
        return null;
    }

    /**
     * Default implementation:
     * Print error message and throw exception.
     * @throws ServerException
     *           always!
     */
    public String DB_productVersion() throws ServerException {
        error();
        return null;
    }

    /**
     * Default implementation:
     * Print error message and throw exception.
     * @throws ServerException
     *            always!
     */
    public IDBInformation DB_getDatabaseInformation() throws ServerException {
    	error();
    	return null;
        
    }

    

    /**
     * Default implementation:
     * Print error message and throw exception.
     * @throws ServerException
     *           always!
     */
	@Override
	public String DB_prepareStatement(String sql) throws ServerException {
		error();
		return null;
	}
	
    /**
     * Default implementation:
     * Print error message and throw exception.
     * @throws ServerException
     *          always!
     */
	public String DB_executeStatement(String statement, String [] params) throws ServerException {
	error();
	return null;	
	}

	/**
	 * Default implementation:
	 * Print error message and throw exception.
	 * @throws ServerException
	 *           always!
	 */
	public IDBRowSet DB_fetchSet(String statement, int nrRows, int maxRows) throws ServerException {
		error();
		return null;
	}
	
	/**
	 * Default implementation:
	 * Print error message and throw exception.
	 * @throws ServerException
	 *           always!
	 */
	public IDBRowSet DB_getDataBaseMeta(String metaType, String[] params) throws ServerException {
		error();
		return null;
	}
	        

	/**
	 * Like the other DB_ defaults, this always throws ServerException until a subclass overrides
	 * it.
	 */
	public IDBRowSetMetaData DB_getRowSetMetaData(String statement) throws ServerException {
    	error();
    	return null;
	}


	/**
	 * Statement lifecycle calls (reset, close, parameter metadata) also throw by default, so a
	 * subclass that prepares statements must override these as well.
	 */
	@Override
	public String DB_resetStatement(String statement) throws ServerException {
		error();
		return null;
	}

	@Override
	public String DB_closeStatement(String statement) throws ServerException {
		error();
		return null;
	}

	@Override
	public IDBParameterMetaData DB_getParameterMetaData(String statement) throws ServerException {
		error();
		return null;
	}
        
    
}
