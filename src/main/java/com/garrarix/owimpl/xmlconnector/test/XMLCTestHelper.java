package com.garrarix.owimpl.xmlconnector.test;

import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.xml.sax.SAXException;
import com.garrarix.b3.xml.sax.SAXParseException;
import com.garrarix.ow.xmlconnector.IRequestProcessor;
import com.garrarix.ow.xmlconnector.XMLConnectorFactory;
import com.garrarix.owimpl.xmlconnector.util.XMLReader;
import com.valmeren.test.regression.typesafe.b3TestManager;
import com.valmeren.xml.dom.SAXDocument;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XMLCTestHelper {
    private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

    public XMLCTestHelper()
    {
    }
   
    /**
    * This method cleans the tables before usage
    *
    */
    public void initializeTables(String componentName) {
        try {
            // Any failure while setting up the tables is swallowed, so the later steps run even if
            // setup did not happen.
            b3TestManager b3Test = new b3TestManager();
            b3Test.initialize(componentName);
            b3Test.initializetest();
            b3Test.close();
        } catch (Exception e) {
            
        }
    }

    /**
    * This method creates the request document for the "show" method on the Streets object.
    */
    public String CreateRequestDocForShow(String componentName) {
       String requestString = "<Request><ObjectName>Streets</ObjectName><MethodName>show</MethodName><ComponentName>" + componentName +"</ComponentName><Parameters><streetCode>1</streetCode></Parameters></Request>";
                
        return requestString;
    }
    
    /**
    * This method executes XML document to perform action at server
    * @return boolean value if the document has been accepted for processing
    */
    public boolean ExecuteRequest(String requestString, StringBuffer buffer, StringBuffer errors) {
        IRequestProcessor processor = XMLConnectorFactory.getProcessor();
        // The processor is closed on both branches before the result is returned.
        if (processor.execute(null, requestString, buffer, errors)) {
            processor.close();
            return true;
        } else {
            processor.close();
            return false;
        }
    }
    
    /**
    * This method checks if the document is a Success document; if not, the error text
    * is appended to DetailMessage.
    * 
    * @return true if the document could be read, false otherwise
    */
    public boolean ScanErrorDoc(StringBuffer strB, StringBuffer DetailMessage) {
        XMLReader reader = new XMLReader();       
        try {
            Document doc = StringToDocument(strB.toString());
            // If the reply cannot be parsed, doc is null, this line throws, and the catch turns it
            // into a false return.
            String result = reader.getNodeValue(doc.getDocumentElement(), "result");
            // Any result other than "Success" counts as a failure, and the text of the error
            // node's errorText is appended.
            if (!result.equals("Success")) {
                Node sourceNode = (Node) doc.getDocumentElement();
                Node resultNode = reader.getNode(sourceNode, "error");
                DetailMessage.append(reader.getNodeValue(resultNode, "errorText"));
            }           
            return true;
        } catch (Exception e) {
        }        
        return false;
    }
   
    /**
    * This method converts string to DOM document
    * 
    */    
    private Document StringToDocument(String responseXML) throws SAXParseException, SAXException, Exception {
        Document doc = null;
        try {
            // Encoded as UTF-8 bytes because the parser reads from a stream, not from the string
            // itself.
            ByteArrayInputStream is = new ByteArrayInputStream(responseXML.getBytes("UTF8"));   
            doc = new SAXDocument();
            ((SAXDocument) doc).load(is);
        } catch (Exception pce) {
        }
        return doc;
    }
   
    /**
    * This method  verifies the result is same as expected
    * 
    */  

    public boolean CompareResults(StringBuffer showResponse) {
       // The expected birthDate is today's date as yyyy-MM-dd, so the comparison only holds if the
       // fill step stamped the same date on the same day.
       SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
             Date date = new Date();
             String date1 = formatter.format(date);    
        
        String expectedResult = "<?xml version=\"1.0\"?><Response><Streets><streetNumber>1</streetNumber><streetCode>1</streetCode><streetName>street 1</streetName><zipcode>AAAA1</zipcode><Residents><birthDate>" +  date1  + "</birthDate><christianName>pietje 1</christianName><function>beroep 1</function><lastName>puk 1</lastName><salary>100.21</salary><status>1</status><streetCode>1</streetCode><date>1973-07-06T22:10:00</date></Residents><Residents><birthDate>" +  date1  + "</birthDate><christianName>pietje 2</christianName><function>beroep 2</function><lastName>puk 2</lastName><salary>100.21</salary><status>1</status><streetCode>1</streetCode><date>1973-07-06T22:10:00</date></Residents><Residents><birthDate>" +  date1  + "</birthDate><christianName>pietje 3</christianName><function>beroep 3</function><lastName>puk 3</lastName><salary>100.21</salary><status>1</status><streetCode>1</streetCode><date>1973-07-06T22:10:00</date></Residents></Streets></Response>";
        // The comparison is exact on the whole string, so any difference in whitespace, element
        // order or XML declaration makes the test fail.
        if (expectedResult.equals(showResponse.toString()) == false) {
            return false;
        }
        return true;
        
    }
    
    /**
    * This method creates the request document for the "fillTabletmboa100_110" method on the b3Test object.
    */
    public String CreateRequestDocForCreate(String componentName) {
       // Nr_Records is 1, which must match the single street that CompareResults expects.
       String requestString = "<Request><ObjectName>b3Test</ObjectName><MethodName>fillTabletmboa100_110</MethodName><ComponentName>" + componentName +"</ComponentName><Parameters><Nr_Records>1</Nr_Records></Parameters></Request>";
                
        return requestString;
    }
    
    /**
    * This method creates the request document that removes the records from a table
    */
    public String ClearTables(String tablename, String componentName) {
       String requestString = "<Request><ObjectName>b3Test</ObjectName><MethodName>tableclear</MethodName><ComponentName>" + componentName +"</ComponentName><Parameters><tablename>" + tablename + "</tablename></Parameters></Request>";
                
        return requestString;
    }
}
