/*
 * Resolves a manager and method by name and delegates schema generation to the MethodHandler
 * chosen by MethodHandlerFactory. The constructor works in a fixed order: it checks the version
 * requirement for Synchronize, loads the manager metadata, looks up the named method unless the
 * name is empty or Synchronize, and then builds the handler, so any failure surfaces before an
 * object exists. The three node getters call the handler afresh each time.
 */
package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMethodMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.garrarix.b3.dom.Node;
import com.garrarix.owimpl.xmlconnector.exception.EmptyBOIVersionException;
import com.garrarix.owimpl.xmlconnector.exception.ManagerNotFoundException;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotFoundException;
import com.garrarix.owimpl.xmlconnector.exception.UnManagedObjectException;
import com.garrarix.owimpl.xmlconnector.util.Conversions;

public class PreparedMetadataImpl implements IPreparedMetadata {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
    private MethodHandler m_method = null;
    private IManagerMethodMetadata m_methodMd = null;
    private IManagerMetadata m_managerMd = null;

    /**
     * Constructor
     * @param p_managerName
     *                  Manger name
     * @param p_methodName
     *                  Method name
	 * @param p_boIVersion
     *                  BOI version
     * @throws ManagerNotFoundException
     *                  thrown when the Business Object Manager is not found
     * @throws MethodNotFoundException
     *                  thrown when the Method is not found in Business Object Manager
     * @throws Exception
     *                  General Exception    
     */
    public PreparedMetadataImpl(String p_managerName, String p_methodName, String p_boIVersion)
							throws ManagerNotFoundException, Exception {

    	boolean genSynchronization = false;

		try {
        	genSynchronization = getSynchronizeFlag(p_methodName, p_boIVersion);

			// Synchronize needs a version that passes getSynchronizeFlag; otherwise the request
			// fails before the manager is loaded.
			if(p_methodName.equalsIgnoreCase("Synchronize") == true && 
				genSynchronization == false) {
				throw new UnManagedObjectException("Synchronize method is not supported");
			}

		} catch (Exception e) {
			throw e;
		}
		
		try {
    	    m_managerMd = MetadataUtil.getManagerMetadata(p_managerName);
		} catch (Exception e) {
			// Any lookup failure becomes ManagerNotFoundException, discarding the original
			// exception.
			throw new ManagerNotFoundException("Business Object Manager, " + p_managerName + " not found in the CLASSPATH");
		}

		// Stays empty for empty and Synchronize names; otherwise it holds what getMethodMd left in
		// it, which the factory matches against the supported return types.
		StringBuffer returnDataType = new StringBuffer();

		if(p_methodName.equals("") == false && p_methodName.equalsIgnoreCase("Synchronize") == false) {
			IManagerMethodMetadata[] methods = m_managerMd.getMethods2();
        	Conversions conv = new Conversions();

			m_methodMd = conv.getMethodMd(p_methodName, methods, returnDataType);
			if(m_methodMd == null) {
				throw new MethodNotFoundException();			
			}
		}

		m_method = MethodHandlerFactory.getHandler(m_managerMd, 
						m_methodMd, genSynchronization, p_methodName, returnDataType.toString());
    }

    public Node getMethodParameterMetadata() {
        return ( m_method.generateRequest());
    }

    public Node getMethodReturnValuesMetadata() {
        return ( m_method.generateResponse());
    }

    public Node getMethodErrorMetadata() {
        return ( m_method.generateError());
    }

	public IManagerMethodMetadata getMethodMetada() {
		return(m_methodMd);
	}

	public IManagerMetadata getmanagerMetadata() {
		return(m_managerMd);
	}    

	private boolean getSynchronizeFlag(String p_methodName, String p_boIVersion) throws EmptyBOIVersionException {  

		int version = 0;

		// Only these three names need a version; any other method yields false without reading
		// p_boIVersion.
		if(p_methodName.equalsIgnoreCase("Synchronize") == true || p_methodName.toUpperCase().equalsIgnoreCase("MultipleManager") == true || p_methodName.equals("") == true) {
			if(p_boIVersion.trim().equals("") == true) {
				throw new EmptyBOIVersionException();
			} else {
				try {
					// The character at index 1 is the version: "x5w" gives 5, which exceeds 4 and
					// ends with "w", so true, while "x4w" or "x5" give false. A non-digit there,
					// or a version shorter than two characters, throws and yields false.
					version = Integer.parseInt(p_boIVersion.substring(1,2));
					if( version > 4  && p_boIVersion.endsWith("w"))
                		return (true);
					else
                		return (false);
				} catch (Exception e) {
                	return (false);
				}
			}
        } else {
			return (false);
		}
	}
}
