/*
 * Chooses the ProcessHandler subclass for a call. When method metadata is present, the choice
 * follows its programming model and return type; when it is absent, the choice follows the method
 * name alone.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.owimpl.xmlconnector.exception.NullReturnTypeException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

/**
 * Factory for the ProcessHandler
 * matching the Programming Model of a method
 * 
 */
public class ProcessHandlerFactory {

    private static final String COPYRIGHT = "(c) Copyright 2007 Example Vendor. All Rights Reserved.";
    
    /**
     * 
     * @param sMethodName Methodname
     * @param preparedMetadata Metadata with Parameter- and Field Elements
     * @return relevant ProcessHandler object
     * @throws NullReturnTypeException
     */
    
    public static ProcessHandler getProcessHandler(String sMethodName, IPreparedMetadata preparedMetadata) throws Exception {
        String sMethod;

        // The upper-cased copy is used only in the no-metadata branch, and a null method name
        // fails here before the try block.
        sMethod = sMethodName.toUpperCase();
        try {
            if ( preparedMetadata.getMethodMetada() != null ) {
    
                String strProgrammingModel = preparedMetadata.getMethodMetada().getProgrammingModel().toString();
                
                // Programming-model strings are compared exactly, so case and spelling must match.
                if (strProgrammingModel.equals("BaanDLL") ) 
                    return new DLLExecution();
                else if ( strProgrammingModel.equals("BaanSQL") || strProgrammingModel.equals("QueryByDLL") ) {
                    // A query model with a return type gets ShowListExecution; without one, only
                    // names starting with lowercase "add" get AddShowListExecution, so "addItem"
                    // passes and "AddItem" throws.
                    if ( preparedMetadata.getMethodMetada().getReturnType() != null) 
                        return new ShowListExecution();
                    else if (sMethodName.startsWith("add") ) 
                        return new AddShowListExecution();
                    else

                        throw new NullReturnTypeException("Method: "+sMethodName+", must return a value");
                }
                else               
                    throw new NullReturnTypeException("Method: "+sMethodName+", is not supported by XML Connector.");

            } else { //No metadata
                // Matching uses the upper-cased name, so "synchronize" in any case selects
                // SynchronizeExecution.
                if (sMethod.equals("SYNCHRONIZE"))
                    return new SynchronizeExecution();
                else if (sMethod.equals("GWNETLIST"))
                    return new GWNetListExecution(); 
                else
                    throw new NullReturnTypeException("Method: "+sMethodName+", is not supported by XML Connector.");
            }
        }
        
        catch( Exception e ) {   
            // Exceptions, including NullReturnTypeException, reach the caller unchanged.
            throw e;
        }           
    }
}
