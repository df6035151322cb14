package com.garrarix.owimpl.xmlconnector.tools;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.b3.dom.Text;
import com.garrarix.ow.xmlconnector.IMetadataGenerator;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.owimpl.xmlconnector.test.XMLCTestHelper;
import com.garrarix.owimpl.xmlconnector.util.Conversions;
import com.garrarix.owimpl.xmlconnector.util.FileIO;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;

import java.io.File;

/**
 * Defines the ClientXMLC class. 
 * It provides an interface for the XML Connector Utility.
 * Invokes GetMetaData interface  to get the metadata such as the Request , Response and Error Schema for a specified method.
 * Stores the schema as a text file for later processing
 *
 */
public class ClientXMLC {
    
    /**
     * Set by every constructor call and never reset here, so once any instance exists it stays
     * true for the whole class.
     */
    private static boolean init = false;
    private static final String ANGULAR_BRACKET = ">";  
    /**
     * folder name to hold schema for Request, Response and Error msg related to a specific method
     */
    public static final String METADATA_FOLDER ="Metadata";  
    /**
     * Default Constructor    
     */
    public ClientXMLC(){  
        init = true;  
     }
    
    /**
     * Generates the Request, Response and Error schema for a method
     * @param boName is the Business object name
     * @param methodName is the Method name in the  Business object
     * @param fileLoc where you want to store the Schema of the Request, Response, Error xml msg
     * @param returnAsBuffer indicates to store the result message in buffer or own file.
     * @param ReturnBuffer receives the request schema when returnAsBuffer is true
     * @return true if everything goes fine, false otherwise 
    */
    public boolean genSchema(String boName, String methodName, String fileLoc, boolean returnAsBuffer,StringBuffer ReturnBuffer)
    {      
        StringBuffer reqSchemaBuffer = new StringBuffer();
        // The my* names alias the same buffers, so whatever getMetadata appends is what gets
        // written out or returned below.
        StringBuffer myReqSchema = reqSchemaBuffer;
        StringBuffer resSchemaBuffer = new StringBuffer();
        StringBuffer myResSchema  = resSchemaBuffer;
        StringBuffer errSchemaBuffer = new StringBuffer();
        StringBuffer myErrSchema = errSchemaBuffer;
        StringBuffer errLogBuffer = new StringBuffer();
        StringBuffer myErrLog = errLogBuffer;
        boolean result;
        IMetadataGenerator mdGetter = XMLConnectorFactory.getMetadataGenerator();

        // The names are concatenated straight into the request XML, so a name holding markup
        // characters changes the request document itself.
        result = mdGetter.getMetadata("<Request><ObjectName>"+boName+"</ObjectName><MethodName>"+methodName+"</MethodName><Format>XMLSchema</Format></Request>",
                                      myReqSchema, myResSchema, myErrSchema, myErrLog);
        // The generator is closed right after the single call, so a new one is fetched from the
        // factory on each genSchema call.
        mdGetter.close();
        
        // For a fileLoc of "out" the folder becomes "out" + separator + "Metadata", and every file
        // below is written inside it.
        String parent = fileLoc +File.separator + METADATA_FOLDER ;
                      
        File d = new File(parent);

        // On success nothing is written to the error log file, even if getMetadata put text into
        // it.
        if (result) {
           // In buffer mode only the request schema is handed back; the response and error schemas
           // are dropped and no folder is created.
           if(!returnAsBuffer){
            if( !d.exists()) {
                d.mkdirs();
            }       
            //Create Filestore for req, res and err schema's                    
            FileIO.writeData(parent+File.separator+"Request"+"_"+boName+"_"+methodName+".xsd",myReqSchema,false);
            FileIO.writeData(parent+File.separator+"Response"+"_"+boName+"_"+methodName+".xsd",myResSchema,false);
            FileIO.writeData(parent+File.separator+"Error"+"_"+boName+"_"+methodName+".xsd",myErrSchema,false);
            }
            else
                ReturnBuffer.append(myReqSchema.toString());
             
        } else {
            // The folder is created on failure too, even when the log turns out empty and no file
            // is written.
            if( !d.exists()) {
                d.mkdirs();
            }
            // A log of only whitespace counts as empty, so no ErrLog file is created for it.
            if (!myErrLog.toString().trim().equals("")) {
                //Create Error File Store
                FileIO.writeData(parent+File.separator+"ErrLog_"+boName+"_"+methodName+".xml",myErrLog,false);
            }
        }

        
        return result;
        
    }
    
    /**
     * Generates the Request, Response and Error DTD for a method
     * @param boName is the Business object name
     * @param methodName is the Method name in the  Business object
     * @param fileLoc where you want to store the Request, Response, Error DTD 
     * @return true if everything goes fine, false otherwise
     */
    public boolean genDTD(String boName, String methodName, String fileLoc)
    {      
        StringBuffer reqSchemaBuffer = new StringBuffer();
        StringBuffer myReqSchema = reqSchemaBuffer;
        StringBuffer resSchemaBuffer = new StringBuffer();
        StringBuffer myResSchema  = resSchemaBuffer;
        StringBuffer errSchemaBuffer = new StringBuffer();
        StringBuffer myErrSchema = errSchemaBuffer;
        StringBuffer errLogBuffer = new StringBuffer();
        StringBuffer myErrLog = errLogBuffer;

        boolean result;
        IMetadataGenerator mdGetter = XMLConnectorFactory.getMetadataGenerator();
        // Same request as genSchema except the Format is DTD, so the three buffers receive DTD
        // text instead of XSD.
        result = mdGetter.getMetadata("<Request><ObjectName>"+boName+"</ObjectName><MethodName>"+methodName+"</MethodName><Format>DTD</Format></Request>",
                             myReqSchema, myResSchema, myErrSchema, myErrLog);
        mdGetter.close();
        
        String parent = fileLoc+File.separator+METADATA_FOLDER;
        
        File d = new File(parent);

        // Unlike genSchema, a failed call writes nothing at all, and the error log is only saved
        // on success.
        if (result) {
            if( !d.exists()) {
                d.mkdirs();
            }
            // The DTD overload of writeData is passed ">" as its extra argument, unlike the
            // boolean false used for the .xsd and log files.
            FileIO.writeData(parent+File.separator+"Request"+"_"+boName+"_"+methodName+".dtd",myReqSchema,ANGULAR_BRACKET);
            FileIO.writeData(parent+File.separator+"Response"+"_"+boName+"_"+methodName+".dtd",myResSchema,ANGULAR_BRACKET);
          
            FileIO.writeData(parent+File.separator+"Error"+"_"+boName+"_"+methodName+".dtd",myErrSchema,ANGULAR_BRACKET);
            if (!myErrLog.toString().trim().equals("")) {
            //Create Error file for error msg
            FileIO.writeData(parent+File.separator+"ErrLog"+"_"+boName+"_"+methodName+".xml",myErrLog,false);
            }
        }
        return result;
        
    }

    
    /**
    * 
     * @param boName is the Business object name
    * @param errorMsg This parameter will be filled with the error message if an error occurs. 
    * @return String[] Methods names in this BO
    */
    public String [] getMethodList(String  boName,StringBuffer errorMsg)
    {  
        String[] metNames = null;   
        StringBuffer resultdoc = new StringBuffer();
        StringBuffer reqSchemaBuffer = new StringBuffer();
        Conversions conv = new Conversions();
        XMLReader reader = new XMLReader();
        XMLCTestHelper scanError = new XMLCTestHelper();
        // Kept null until the factory call inside try so the finally block can reach it.
        IMetadataGenerator mdGetter = null;
        boolean result;
        try
        {
           mdGetter = XMLConnectorFactory.getMetadataGenerator();
           result = mdGetter.getMethodList(boName, reqSchemaBuffer, resultdoc);
           if(result)
            {  
              Document temp = conv.StringToDocument(reqSchemaBuffer.toString());
              
              Element root = temp.getDocumentElement();
              
              NodeList methodNameList = root.getElementsByTagName("MethodName");
              // The array has one slot per MethodName element, so a document without any yields an
              // empty array, not null.
              metNames = new String [methodNameList.getLength()];
              for(int i =0; i < methodNameList.getLength();i++)
                {
                  // The first child is cast to Text; an empty element has no child and is stored
                  // as an empty string.
                  Text metName = (Text) (methodNameList.item(i).getFirstChild());
                  if(metName == null)
                      metNames[i] = "";
                  else
                      metNames[i] = metName.getNodeValue();
   
                }   
            }
            else{
                // When ScanErrorDoc returns false the method falls through and returns null
                // anyway, since metNames is never set on this path.
                if(scanError.ScanErrorDoc(resultdoc, errorMsg))
                    return null;                
            }
        } catch (Exception ex) {
             if(scanError.ScanErrorDoc(resultdoc, errorMsg))
                 return null;  
        }
        finally{    mdGetter.close(); }
        // Null whenever getMethodList reported failure or parsing threw; errorMsg then holds
        // whatever ScanErrorDoc put in it.
        return metNames; 
    }

}
