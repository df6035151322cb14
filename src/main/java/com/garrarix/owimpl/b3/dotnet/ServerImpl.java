package com.garrarix.owimpl.b3.dotnet;

import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ServerRuntimeImpl;

/**
 * This class provides the implementation for B3 server .
 */

public class ServerImpl extends ServerRuntimeImpl
{
	/**
	 * Null when running headless, so every use is guarded.
	 */
	private ServerDialog m_Dialog = null;
	/**
	 * Constructor.
	 * @param a_refAppCallBack the application callback
	 */
	ServerImpl(
				IServerApplicationCallBack a_refAppCallBack,
				ServerDialog a_refDialog /*this param in optional, can be null*/
			) 
			throws ServerLicenseException
		{
      			// The runtime is constructed with the fixed number 7064 and the display name
      			// "Connector for .Net".
      			super( a_refAppCallBack, 7064,"Connector for .Net", false );
			m_Dialog = a_refDialog;
		}

	/** The method that handles all the method dispatching.
	  * calls the JAVA/CPP entry point. 
	  */
	public synchronized String dispatch( 
											String  a_strObject,
											String  a_strMethod,
											IParameter[] a_refParameters ,
											IParameter   a_refReturnValue  ) 
		throws ServerException 
	{
		String strErrRet = null;
		if(m_Dialog != null)
			m_Dialog.dispatchstart();	
			
		try
			{
				strErrRet = CPPDispatch.dispatch	( 
														a_strObject			, 
														a_strMethod			, 
														a_refParameters		
														,a_refReturnValue	
													);
				
			}
		catch ( UnsatisfiedLinkError refE )	 // excluding if the required version of dll does not exist
			{
			}
		catch ( ServerException refE)
			{
				if(m_Dialog != null)
					m_Dialog.SetStats(false);
				if(m_Dialog != null)
					m_Dialog.dispatchstop();
				throw refE;
			}
		// A null or empty result means success; any other text is the native error message and is
		// returned to the caller.
		if ( (strErrRet == null) || (strErrRet.length() == 0 ) )	
			{
				if(m_Dialog != null)
					m_Dialog.SetStats(true);
			}
		else
			{
				if(m_Dialog != null)
					m_Dialog.SetStats(false);
			}

		if(m_Dialog != null)
			m_Dialog.dispatchstop();
		return	strErrRet	;
	}

}
