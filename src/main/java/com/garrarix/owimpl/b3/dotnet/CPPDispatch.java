package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ServerException;

/**
 * This is the class which is the dispatcher from Java land to the C land.
 * the 'native' keyword indicates that the function is implemented in native
 * code which is loaded from the java2cpp.dll.
 */
public class CPPDispatch
{
	/**
	 * The static block runs once when the class is first used, so any native call here fails with
	 * UnsatisfiedLinkError if the library cannot be found or loaded.
	 */
	static 
	{
		System.loadLibrary("java2cpp");
	}
	
	/** Single method to dispatch fn calls to non-java land. */
	public native static String dispatch(	String  a_strObject, 	
											String  a_strMethod,	
											IParameter[] a_refParameters	,
											IParameter   a_refReturnValue) 
											throws ServerException;

	// this method is the call into .net to load and initialize the com engine
	public native static int    initializeCOMImpl(LogWrap log);
	/**
	 * Convenience entry point that hands the native side a fresh LogWrap, through which it can
	 * write to the server log.
	 */
	public static     int    initializeCOMImplLocal() 
	{
		return initializeCOMImpl(new LogWrap());
	}
	public native static int    closeCOMImpl();
	
}
