/*
 * Picks the MethodHandler subclass for a request. When method metadata exists, the return data
 * type string decides: the DLL type gives DLLBased, the SQL-suffixed or QueryByDLL types give
 * ShowList, or AddShowList for add methods with no return type. Without method metadata the
 * upper-cased method name selects Synchronize, MethodList for an empty name, or GWNetList; every
 * other case raises NullReturnTypeException.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.NullReturnTypeException;

class MethodHandlerFactory {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
//==================================================================
// Declaring logger to have the tracing records for the developers
//==================================================================
    private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.preparedmetadata", "XMLConnectorPreparedMetadata");
    /**
     * The factory method
	 * @param p_managerMd
     * The manager meta data object
	 * @param p_methodMd
     * The method meta data object
	 * @param p_genSynchronization
	 * @param p_methodName
	 * @param p_returnDataType
	 * @return MethodHandler
     */
    public static MethodHandler getHandler(IManagerMetadata p_managerMd,
										   IManagerMethodMetadata p_methodMd,
		 								   boolean p_genSynchronization,
										   String p_methodName,
										   String p_returnDataType) throws Exception{

		MethodHandler gh = null;

		// Upper-casing makes the name checks below case-insensitive; it also means p_methodName
		// must not be null.
		String methodName = p_methodName.toUpperCase();

		try {
			if (p_methodMd != null) {
				String returnDataType = p_returnDataType;

				if(p_returnDataType.equals("BaanDLL") == true) {
					gh = new DLLBased(p_managerMd, p_methodMd);
				} else if(p_returnDataType.endsWith("BaanSQL") == true || p_returnDataType.equals("QueryByDLL") == true ) {
					// A query without a return type is accepted only when the name, in its
					// original case, starts with "add", so "addOrder" passes but "AddOrder"
					// throws.
					if(p_methodMd.getReturnType() == null) {
						if(p_methodName.startsWith("add") == true) {
							gh = new AddShowList(p_managerMd, p_methodMd);    
						} else {
							throw new NullReturnTypeException("Method: " + p_methodName + ", must return a value");
						} 
						
					} else {
						gh = new ShowList(p_managerMd, p_methodMd);
					} 
				} else {
					throw new NullReturnTypeException("Method: " + p_methodName + ", is not supported by XML Connector.");
				}
				
                    
			} else if (methodName.equals("SYNCHRONIZE") == true) {
				try{
				// Constructor failures are logged before being rethrown unchanged.
				gh = new Synchronize(p_managerMd);
				}
				catch(Exception e)
				{
					s_logger.errorException(e);
					throw(e);
				}
			} else if (methodName.equals("") == true) {
				gh = new MethodList(p_managerMd, p_genSynchronization);
			} else if (methodName.equals("GWNETLIST") == true) {
				// p_methodMd is null on this path, so GWNetList starts without method metadata.
				gh = new GWNetList(p_managerMd, p_methodMd);
			} else {
				throw new NullReturnTypeException("Method: " + p_methodName + ", is not supported by XML Connector.");
			}
		} catch (Exception e) {         
			throw e;
		}
		return (gh);
    }
}
