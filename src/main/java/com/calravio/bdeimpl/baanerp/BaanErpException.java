/*
 * Answers queries about one held Throwable, chosen by a string command. dispatch matches the
 * command against the "X."-prefixed header strings and calls one query method. setException and
 * clearException set the shared state that every query reads. Each query logs its arguments and
 * result and returns its answer as a message bucket. getBdeMessage registers the result
 * exception's BdeProxy with the listener's Bde table and replies with the new ID.
 */
package com.calravio.bdeimpl.baanerp;

import com.garrarix.baanvm.IBucket;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.baanC.BucketUtils;
import com.calravio.bdeimpl.generic.BdeImplCommunicationException;
import com.calravio.bdeimpl.generic.BdeImplException;
import com.calravio.bdeimpl.generic.BdeImplResultException;
import com.calravio.bdeimpl.generic.BdeProxy;

class BaanErpException {

	/**
	 * Prefix character for every command name here; char plus String concatenates, so the first
	 * header is "X.hasException".
	 */
	static final char		HEADER_START = 'X';
	
	static final String	HEADER_X_HASEXCEPTION = HEADER_START + ".hasException";
	static final String	HEADER_X_HASBDECOMMEXCEPTION = HEADER_START + ".hasBdeCommunicationException";
	static final String	HEADER_X_HASBDERESULTEXCEPTION = HEADER_START + ".hasBdeResultException";
	static final String	HEADER_X_HASBDEEXCEPTION = HEADER_START + ".hasBdeException";
	static final String	HEADER_X_TOSTRING = HEADER_START + ".toString";
	static final String	HEADER_X_GETMESSAGE = HEADER_START + ".getMessage";
	static final String	HEADER_X_GETBDEMESSAGE = HEADER_START + ".getBdeMessage";
	
	private Listener        	m_listener;
	/**
	 * The exception that all queries report on; null means there is no current exception.
	 */
	private Throwable			m_exception;
	private static final  ILogger s_logger = LoggerFactory.createLogger( getCurrentClass());
	private static final String	LOG_PREFIX = "ERP (java) BaanErpException: ";
  	
	public BaanErpException(Listener listener){
		m_listener = listener;
	}
	
	/**
	 * Returns null when cmd equals none of the seven headers. Each handler only logs args.
	 */
	IBucket dispatch(String cmd, String args) throws Exception
	{
    	if (cmd.equals(HEADER_X_HASEXCEPTION))
			return hasException(args);
    	if (cmd.equals(HEADER_X_HASBDECOMMEXCEPTION))
			return hasBdeCommunicationException(args);
    	if (cmd.equals(HEADER_X_HASBDERESULTEXCEPTION))
			return hasBdeResultException(args);
    	if (cmd.equals(HEADER_X_HASBDEEXCEPTION))
			return hasBdeException(args);
		if (cmd.equals(HEADER_X_TOSTRING))
			return toString(args);
    	if (cmd.equals(HEADER_X_GETMESSAGE))
			return getMessage(args);
    	if (cmd.equals(HEADER_X_GETBDEMESSAGE))
			return getBdeMessage(args);
		return null;
	}
	
	void clearException(){
		m_exception = null;
	}
	
	void setException(Throwable exception){
		m_exception = exception;
	}
	
	IBucket hasException(String args)throws Exception{
		s_logger.message(LOG_PREFIX + "hasException(" + args + ")");
		// The answer travels as the text "true" or "false", not as a boolean.
		String out = (m_exception == null) ? "false" : "true";
		s_logger.message(LOG_PREFIX + "hasException value='" + out + "'");			
	  	return BucketUtils.newMessage(out);
	}
	
	IBucket toString(String args) throws Exception
	{
		s_logger.message(LOG_PREFIX + "toString(" + args + ")");
		// With no exception held, the reply is an empty string rather than "null".
		String out = (m_exception == null) ? "" : m_exception.toString();
		s_logger.message(LOG_PREFIX + "toString value='" + out + "'");			
		return BucketUtils.newMessage(out);
	}
	
	IBucket getMessage(String args) throws Exception
	{
		s_logger.message(LOG_PREFIX + "getMessage(" + args + ")");
		String out = null;
		if(m_exception != null){
			out = m_exception.getMessage();
		}
		// Throwable.getMessage can return null even when an exception is held, so both cases
		// collapse to "" and the bucket always carries a string.
		if(out == null)
		  out = "";
		s_logger.message(LOG_PREFIX + "getMessage value='" + out + "'");			
		return BucketUtils.newMessage(out);
	}

	IBucket hasBdeCommunicationException(String args)
	{
		s_logger.message(LOG_PREFIX + "hasBdeCommunicationException(" + args + ")");
		// instanceof is false for null, so no separate null check is needed, and subclasses also
		// match.
		String out = (m_exception instanceof BdeImplCommunicationException) ? "true" : "false";
  		s_logger.message(LOG_PREFIX + "hasBdeCommunicationException value='" + out + "'");			
		return BucketUtils.newMessage(out);
	}

	IBucket hasBdeResultException(String args)
	{
		s_logger.message(LOG_PREFIX + "hasBdeResultException(" + args + ")");
		String out = (m_exception instanceof BdeImplResultException) ? "true" : "false";
  		s_logger.message(LOG_PREFIX + "hasBdeResultException value='" + out + "'");			
		return BucketUtils.newMessage(out);
	}
	
	IBucket hasBdeException(String args)
	{
		s_logger.message(LOG_PREFIX + "hasBdeException(" + args + ")");
		String out = (m_exception instanceof BdeImplException) ? "true" : "false";
  		s_logger.message(LOG_PREFIX + "hasBdeException value='" + out + "'");			
		return BucketUtils.newMessage(out);
	}
	
	IBucket getBdeMessage(String args)throws Exception
	{
		s_logger.message(LOG_PREFIX + "getBdeMessage(" + args + ")");
		IBucket bucket;
		
		String out = null;
		// Only a BdeImplResultException carries a BdeProxy. For any other exception, or none, the
		// caller gets an error bucket instead of a message.
		if(m_exception instanceof BdeImplResultException){
			BdeProxy proxy = ((BdeImplResultException)m_exception).getBdeMessage();
			// The proxy gets a fresh ID in the Bde table and stays there until removed by
			// B.destroy.
			out = m_listener.getBde().storeBdeProxy(proxy);
			s_logger.message(LOG_PREFIX + "getMessage value='" + out + "'");			
			bucket = BucketUtils.newMessage(out);
		}
		else{
			bucket = BucketUtils.newError("No current BdeResultException");
		}

		return bucket;
	}


  /**
   * Resolves the class for the logger. While baanErpExceptionClass is null it looks the class up
   * by name on each call without storing it, and turns ClassNotFoundException into
   * NoClassDefFoundError.
   */
  private static Class getCurrentClass()
  {
  	if(baanErpExceptionClass == null) {
  		try{
  			Class clz = Class.forName("com.calravio.bdeimpl.baanerp.BaanErpException");
  			return clz;
  		}
  		catch (ClassNotFoundException cnfe){
  			throw new NoClassDefFoundError(cnfe.getMessage());
  		}
  	}
  	else
  	  return baanErpExceptionClass;
  }

  static Class baanErpExceptionClass = null;

}
