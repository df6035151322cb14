package com.garrarix.owimpl.test;

import com.garrarix.b3.dom.Document;

/**
 * The class contains the functionality to generate the output for the request
 */


public class OutputGenerator
    {

    private InputProcessor m_inp;
    private String m_methodName;
    private String m_BOIName;
    private String m_componentName;
    private String m_managerName;
    private RepFileReader m_repFileReader;
    private String m_repFileName;

    /**
    *  The method returns the XML output for the corresponding Request XML
    *  @param xmlDoc XML Request
    *  @param doc    Document in which the output is placed
    *  @throws Exception on any runtime errors
    */
    public String executeMethod(Document xmlDoc,Document doc)throws Exception
        {
	try
        {
        m_methodName = XMLReader.getTextNodeValue(xmlDoc, "Method");
	}
	catch(Exception e)
        {
        throw new Exception(" Method Name not passed"); 
	}

	try
        {
	m_componentName = XMLReader .getTextNodeValue(xmlDoc, "ComponentName");
	}
	catch(Exception e){
	throw new Exception(" Component Name  not present"); 
		}
	try{
	m_managerName = XMLReader .getTextNodeValue(xmlDoc, "ManagerName");
	}
	catch(Exception e){
	throw new Exception(" Manager Name  not present"); 
		}
	
	m_inp = new InputProcessor(xmlDoc);
	m_inp.processInput();

	doc.appendChild (m_inp.getDocument().getDocumentElement());
	return m_methodName;
        }
    }
