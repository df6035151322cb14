package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeCommunicationException;
import com.calravio.bde.BdeException;
import com.calravio.bde.BdeResultException;
import com.calravio.bde.Date;
import com.calravio.bde.DateTime;
import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeMessageIterator;
import com.calravio.bde.IBdeSelection;
import com.calravio.bde.Time;
import com.calravio.bdeimpl.generic.BdeFilterImpl;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;
import com.calravio.bdeimpl.generic.BdeProxyIterator;
import com.calravio.bdeimpl.generic.BdeProxyManager;
import com.calravio.bdeimpl.generic.BdeSelectionImpl;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Base for all BDE-Specific Business Data Entity Manager classes.
 *
 */
public abstract class BdeManager {

	/**
	 * These are instance fields, not constants, so each manager carries its own copy; the values 0
	 * to 3 are what setProcessingScope expects.
	 */
	public int PROCESSING_SCOPE_REQUEST = 0;
	public int PROCESSING_SCOPE_BDE = 1;
	public int PROCESSING_SCOPE_BDE_COMPONENT = 2;
	public int PROCESSING_SCOPE_NOT_APPLICABLE = 3;

	protected BdeProxyManager m_impl;




	/** Constructor
	 *@algorithm <li>Create implementation dependent object.
	 *	  <li>if ImpException occurrs throw new BdeException
	 */
	public BdeManager() throws BdeException {
		try {
			m_impl = new BdeProxyManager(_getPrimaryKeys(), _getBdeName() );
		} catch (BdeImplCommunicationException e) {
			throw(new BdeException (e.getMessage()));
		}
	}


	/** initialize
	 *@algorithm <li>Perform initialization.
	 *	  <li>if ImpException occurrs throw new BdeException
	 *@param initString initialization parameter.
	 */
	public void initialize(String initString) throws BdeException {
		try {
			m_impl.initialize(initString);
		} catch (BdeImplCommunicationException e) {
			throw(new BdeException (e.getMessage()));
		}
	}

	/** setTimeOut
	 *@algorithm Set the default time-out value for the operations.
	 *@param time_out Specifies the time-out limit value.
	 */
	public void setTimeOut(long time_out) {
		m_impl.setTimeOut(time_out);
	}

	/** getTimeOut
	 *@algorithm Returns the current default time-out value.
	 *@return current default time-out value.
	 */
	public long getTimeOut() {
		return (m_impl.getTimeOut());
	}

	/** getIteratorFetchSize
	 *@algorithm Returns the current default value of fetch size (number of messages to be read per fetch)
	 */
	public int getIteratorFetchSize() {
		return (m_impl.getIteratorFetchSize());
	}


	/** setIteratorFetchSize
	 *@algorithm Set the default fetch size(number of messages to be read per fetch) for the operations.
	 *@param fetchSize The number of messages to be read per fetch.
	 */
	public void setIteratorFetchSize(int fetchSize) {
		m_impl.setIteratorFetchSize(fetchSize);
	}

	/** ping
	 *@algorithm Checks if the communication with the server is alive.
	 *	  <li>if ImpException occurrs throw new BdeException.
	 */
	public void ping() throws BdeException {
		try {
			m_impl.ping();
		} catch (BdeImplCommunicationException e) {
			throw(new BdeException (e.getMessage()));
		}
	}

	/** setDefaultSorting
	 *@algorithm Set the default sorting.
	 *@param bOnOff whether default sorting is switched on.
	 */
	public void setDefaultSorting(boolean bOnOff) {
		m_impl.setDefaultSorting(bOnOff);
	}

	/** close - do cleanup.
	 *@algorithm <li>Close the implementation.
	 *	  <li>if ImpException occurrs throw new BdeException
	 */
	public void close() throws BdeException {
		try {
			m_impl.close();
		} catch (BdeImplCommunicationException e) {
			throw(new BdeException (e.getMessage()));
		}
	}

	void addToUserSession(com.garrarix.b3impl.boi1.UserSession userSession) throws BdeException
	{
		try {
			m_impl.addToUserSession(userSession);
		} catch (BdeImplCommunicationException e) {
			throw(new BdeException (e.getMessage()));
		}
	}


	BdeProxyManager getImpl() {
		return(m_impl);
	}


	/** setSelection
	*@algorithm Set the <code>selection</code> which to applied to operations on this manager.
	*@param selection selection which needs to be applied.
	*/
	public void setSelection(IBdeSelection selection)
	{
		BdeSelectionImpl selImpl = null;
		if (selection != null) {
			selImpl = ((BdeSelection) selection).getImpl();
		}
		m_impl.setSelection(selImpl);
	}

	/** setFilter
	*@algorithm Set the <code>filter</code> which to applied to operations on this manager.
	*@param filter which needs to be applied.
	*/
	public void setFilter(IBdeFilter filter)
	{
		BdeFilterImpl filterImpl = null;
		if (filter != null) {
			filterImpl = ((BdeFilter) filter).getImpl();
		}
		m_impl.setFilter(filterImpl);
	}

    /**
     * Check if messages exist.
     */
	public boolean hasInformation()
	{
		return (m_impl.hasInformation());
	}
    /**
     * Clear information messages.
     */
	public void clearInformation()
	{
		m_impl.clearInformation();
	}
    /**
     * Return message iterator.
     */
	public IBdeMessageIterator getInformation() throws BdeException
	{
		// The message iterator is wrapped like any entity iterator, and the cast relies on
		// BdeMessageIterator implementing IBdeMessageIterator.
		BdeIterator it = (new BdeMessageIterator());
		it.setImpl(m_impl.getInformation());
		return ((IBdeMessageIterator) it);
	}


    /**
	 * Returns the primary keys of this Business Data Entity.
	 * <p>Passed to the generic implementation when this manager is constructed.
	 *
	 * @return	the primary keys
	 * @methodtype	abstractGetter
	 */
	protected abstract String _getPrimaryKeys();

	/**
	 * Returns the base-name of this Business Data Entity manager.
	 * <p>
	 * <p>This method must return the table/bde name
	 * <p>ie "MyBusinessDataEntity"
	 * <p>Any overriding implementation must abide by this contract or the entire bde implementation will not function.
	 *
	 * @return	The bde base name
	 * @methodtype	abstractGetter
	 */
	protected abstract String _getBdeName();





	/**
	 * API to create a Bde Object for this manager type
	 * <p>
	 * <p>Instantiate your BDE object and return it
	 * <p>Any overriding implementation must abide by this contract or the entire bde implementation will not function.
	 *
	 */
	protected abstract BusinessDataEntity _createBde();

	/**
	 * API to create a BdeIterator object for this manager type
	 * <p>
	 * <p>Instantiate your BDEIterator object and return it
	 * <p>Any overriding implementation must abide by this contract or the entire bde implementation will not function.
	 *
	 */
	protected abstract BdeIterator _createIterator();

    /**
     * API performed by business objects to perform List requests
     */
	protected BdeIterator list(int override)
		 throws BdeCommunicationException, BdeResultException, BdeException {
		try {
			BdeProxyIterator proxIt = new BdeProxyIterator(m_impl, override, _getBdeName());
			BdeIterator origIter = _createIterator();
			origIter.setImpl(proxIt);
			return origIter;
		} catch (Exception e) {
			throw(processBdeImplException(e));
		}
	}

    /**
     * API performed by business objects to perform Show requests
     */
	protected BusinessDataEntity show(BusinessDataEntity bde)
		 throws BdeCommunicationException, BdeResultException, BdeException {
		try {
			BdeProxy returnBde = m_impl.executeShow(bde.getImpl());
			BusinessDataEntity obj = _createBde();
			obj.setImpl(returnBde);
			return obj;
		} catch (Exception e) {
			throw(processBdeImplException(e));
		}
	}

    /**
     * API performed by business objects to perform Create requests
     */
	protected void create(BusinessDataEntity bde)
		 throws BdeCommunicationException, BdeResultException, BdeException
	{
        try {
            m_impl.executeCreate(bde.getImpl());
        } catch (Exception e) {
                throw(processBdeImplException(e));
        }
	}
    /**
     * API performed by business objects to perform Change requests
     */
	protected void change(BusinessDataEntity bde)
		 throws BdeCommunicationException, BdeResultException, BdeException
	{
        try {
            m_impl.executeChange(bde.getImpl());
        } catch (Exception e) {
                throw(processBdeImplException(e));
        }
	}
    /**
     * API performed by business objects to perform Delete requests
     */
	protected void delete(BusinessDataEntity bde)
		 throws BdeCommunicationException, BdeResultException, BdeException
	{
        try {
            m_impl.executeDelete(bde.getImpl());
        } catch (Exception e) {
                throw(processBdeImplException(e));
        }
	}

    /**
     * API performed by business objects to perform Specific requests
     */
	protected void specific(BusinessDataEntity bde, String fi_name)
		 throws BdeCommunicationException, BdeResultException, BdeException
	{
		try {
			m_impl.executeSpecific(bde.getImpl(), fi_name);
		} catch (Exception e) {
			throw(processBdeImplException(e));
		}
	}

	/**
	 * Process any exception that was thrown by the internal generic Bde implementation, converting it into the
	 * appropriate Exception to be thrown by this implementation.
	 *
	 * @param	exceptionToBeProcessed	the implementation exception resulting from a call with the internal generic Bde implementation.
	 * @return	the exception that this implementation should use to pass back to the Bde issuer.
	 */
	private BdeException processBdeImplException(Exception exceptionToBeProcessed) {
		BdeException exceptionToBeReturned;
		if (exceptionToBeProcessed instanceof BdeImplException) {
			exceptionToBeReturned = new BdeException(exceptionToBeProcessed.getMessage());
		} else if (exceptionToBeProcessed instanceof BdeImplCommunicationException) {
			exceptionToBeReturned = new BdeCommunicationException(exceptionToBeProcessed.getMessage());
			return(exceptionToBeReturned);
		} else if (exceptionToBeProcessed instanceof BdeImplResultException) {
			exceptionToBeReturned = BdeMessage.createResultException((BdeImplResultException) exceptionToBeProcessed);
		} else {
			// any other exception is wrapped as a plain BdeException
			exceptionToBeReturned = new BdeException(exceptionToBeProcessed.getMessage());
		}
		return(exceptionToBeReturned);
	}

	/**
	 * Set processing scope for current bde operation.
	 * @param type Processing scope type, one of the PROCESSING_SCOPE_ values
	 */
	public void setProcessingScope (int type) throws BdeException {
		try {
            m_impl.setProcessingScope(type);
        } catch (Exception e) {
				throw(processBdeImplException(e));
        }
	}

	/**
	 * check if the system supports the given processing scope.
	 */
	public boolean supportsProcessingScope (int type) throws BdeException {
		try {
			return (m_impl.supportsProcessingScope(type));
		} catch (Exception e) {
				throw(processBdeImplException(e));
		}
	}

	/**
	 * Checks if the system (server) supports the referential integrity management.
	*/
	public boolean supportsReferentialIntegrity() throws BdeException {
		try {
			return (m_impl.supportsReferentialIntegrity());
		} catch (Exception e) {
				throw(processBdeImplException(e));
		}
	}

	/**
	 * Enables/disables the automatic management of the reference integrity in the system (server).
	*/
	public void automaticReferences( boolean b_flag ) {
		m_impl.automaticReferences(b_flag);
	}

	/**
	 * Sets the references for this business document.
	*/
	public void createReference(BusinessDataEntity document) throws BdeException {
		try {
			m_impl.createReference(document.getImpl());
		} catch (Exception e) {
				throw(processBdeImplException(e));
		}
	}

	/**
	 * Deletes the references for this business document.
	*/
	public void deleteReference(BusinessDataEntity document) throws BdeException {
		try {
			m_impl.deleteReference(document.getImpl());
		} catch (Exception e) {
				throw(processBdeImplException(e));
		}
	}


	//START SPECIFIC CONTROL ATTRIBUTES METHODS
	/**
	 * utility to determine if a particular specific control attribute is supplied
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return true if the specific control attribute has been supplied, false otherwise.
	 */
	protected boolean hasSpecificControlAttribute(int ixAttribute) {
		return(m_impl.hasSpecificControlAttribute(ixAttribute));
	}

	/**
	 * Retrieve a boolean specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	bool representation of the specific control attribute.
	 */
	protected boolean getBooleanSpecificControlAttribute(int ixAttribute) throws BdeException {
		// Boolean parsing never fails: any text other than a case-insensitive "true", or null,
		// yields false.
		String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
		return(new Boolean(specificControlAttribute).booleanValue());
	}

	/**
	 * Retrieve a byte specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	byte representation of the specific control attribute.
	 */
	protected byte getByteSpecificControlAttribute(int ixAttribute) throws BdeException {
	    String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Byte.parseByte(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Byte(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve a short specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	short representation of the specific control attribute.
	 */
	protected short getShortSpecificControlAttribute(int ixAttribute) throws BdeException {
	    String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Short.parseShort(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Short(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve an int specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	int representation of the specific control attribute.
	 */
	protected int getIntSpecificControlAttribute(int ixAttribute) throws BdeException {
	    String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Integer.parseInt(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Integer(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve a long specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	long representation of the specific control attribute.
	 */
	protected long getLongSpecificControlAttribute(int ixAttribute) throws BdeException {
	    String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Long.parseLong(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Long(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve a double specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	double representation of the specific control attribute.
	 */
	protected double getDoubleSpecificControlAttribute(int ixAttribute) throws BdeException {
	    String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Double.parseDouble(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Double(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve a float specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	float representation of the specific control attribute.
	 */
	protected float getFloatSpecificControlAttribute(int ixAttribute) throws BdeException {
		String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
	    try {
	    	return(Float.parseFloat(specificControlAttribute));
	    }  catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("Float(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
	    }
	}

	/**
	 * Retrieve a BigInteger specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	BigInteger representation of the specific control attribute.
	 */
	protected BigInteger getBigIntegerSpecificControlAttribute(int ixAttribute) throws BdeException {
		String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
		try {
			return(new BigInteger(specificControlAttribute));
		} catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("BigInteger(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
		}
	}

	/**
	 * Retrieve a BigDecimal specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	BigDecimal representation of the specific control attribute.
	 */
	protected BigDecimal getBigDecimalSpecificControlAttribute(int ixAttribute) throws BdeException {
		String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
		try {
			return(new BigDecimal(specificControlAttribute));
		} catch (NumberFormatException e) {
	    	throw(logAndCreateBdeException("BigDecimal(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
		}
	}

	/**
	 * Retrieve a char specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	char representation of the specific control attribute.
	 */
	protected char getCharSpecificControlAttribute(int ixAttribute) throws BdeException {
		// An empty or null value makes charAt fail, and that is reported as a parsing error; for
		// longer text only the first character is kept.
		String specificControlAttribute = getStringSpecificControlAttribute(ixAttribute);
		try {
			return(specificControlAttribute.charAt(0));
		} catch (Exception e) {
	    	throw(logAndCreateBdeException("Char(" + specificControlAttribute + ") parsing error, for meta index " + ixAttribute));
		}
	}

	/**
	 * Retrieve a string specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	String representation of the specific control attribute.
	 */
	protected String getStringSpecificControlAttribute(int ixAttribute) throws BdeException {
		try {
			return(m_impl.getSpecificControlAttribute(ixAttribute));
		} catch (BdeImplException e) {
			throw(logAndCreateBdeException(e.getMessage()));
		}
	}

	/**
	 * Retrieve a text specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	Text representation of the specific control attribute.
	 */
	protected String getTextSpecificControlAttribute(int ixAttribute) throws BdeException {
		return(getStringSpecificControlAttribute(ixAttribute));
	}

	/**
	 * Retrieve a Date specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	Date representation of the specific control attribute.
	 */
	protected Date getDateSpecificControlAttribute(int ixAttribute) throws BdeException {
		// Unlike the numeric getters, a malformed value here is not wrapped as a BdeException but
		// propagates from valueOf as it is thrown.
		return(Date.valueOf(getStringSpecificControlAttribute(ixAttribute)));
	}

	/**
	 * Retrieve a Time specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	Time representation of the specific control attribute.
	 */
	protected Time getTimeSpecificControlAttribute(int ixAttribute) throws BdeException {
		return(Time.valueOf(getStringSpecificControlAttribute(ixAttribute)));
	}

	/**
	 * Retrieve a DateTime specific control attribute
	 *
	 * @param ixAttribute	the metadata index representing the specific control attribute
	 * @return	DateTime representation of the specific control attribute.
	 */
	protected DateTime getDateTimeSpecificControlAttribute(int ixAttribute) throws BdeException {
		return(DateTime.valueOf(getStringSpecificControlAttribute(ixAttribute)));
	}

	/**
	 * integral specific control attribute setter implementations, we're just setting a string
	 */
	protected void setBooleanSpecificControlAttribute(int ixAttribute, boolean val) throws BdeException {
		// Values are stored as text, so for example a double 1.5 is stored as "1.5" and read back
		// with the matching parser.
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setByteSpecificControlAttribute(int ixAttribute, byte val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setShortSpecificControlAttribute(int ixAttribute, short val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setIntSpecificControlAttribute(int ixAttribute, int val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setLongSpecificControlAttribute(int ixAttribute, long val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setDoubleSpecificControlAttribute(int ixAttribute, double val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setFloatSpecificControlAttribute(int ixAttribute, float val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}


	/**
	 * Bcd specific control attribute setter implementations, we're just setting a string
	 */
	protected void setBigIntegerSpecificControlAttribute(int ixAttribute, BigInteger val) throws BdeException {
		// A null BigInteger or BigDecimal is stored as an empty string, which the matching getter
		// would then fail to parse.
		setStringSpecificControlAttribute(ixAttribute, (val == null ? "" : val.toString()));
	}

	protected void setBigDecimalSpecificControlAttribute(int ixAttribute, BigDecimal val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, (val == null ? "" : val.toString()));
	}


    /**
	 * non-String specific control attribute setter implementations, we're just setting a string
	 */
	protected void setCharSpecificControlAttribute(int ixAttribute, char val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val + "");
	}

	protected void setTextSpecificControlAttribute(int ixAttribute, String val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val);
	}

	protected void setStringSpecificControlAttribute(int ixAttribute, String val) throws BdeException {
		try {
			m_impl.setSpecificControlAttribute(ixAttribute, val);
		} catch (BdeImplException e) {
			throw(logAndCreateBdeException(e.getMessage()));
		}
	}

	/**
	 * A null Date, Time or DateTime throws NullPointerException here, unlike the null handling in
	 * the BigInteger and BigDecimal setters.
	 */
	protected void setDateSpecificControlAttribute(int ixAttribute, Date val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val.toString());
	}

	protected void setTimeSpecificControlAttribute(int ixAttribute, Time val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val.toString());
	}

	protected void setDateTimeSpecificControlAttribute(int ixAttribute, DateTime val) throws BdeException {
		setStringSpecificControlAttribute(ixAttribute, val.toString());
	}

	/**
	 * unset a particular specific control attribute
	 * @param ixAttribute	the metadata index representing the specific control attribute to unset
	 */
	protected void unsetSpecificControlAttribute(int ixAttribute) {
		m_impl.unSetSpecificControlAttribute(ixAttribute);
	}

	//END SPECIFIC CONTROL ATTRIBUTES METHODS

	/**
	 * log any String to the error logger, returning the exception
	 * @param msg	the message to log
	 * @return	the resulting exception containing the message logged.
	 */
	private BdeException logAndCreateBdeException(String msg) {
		BdeProxy.s_logger.errorMessage(msg);
		return(new BdeException(msg));
	}



}
