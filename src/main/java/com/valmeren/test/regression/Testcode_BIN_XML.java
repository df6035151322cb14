/*
 * Round-trip regression checks for the XMLNode and Binary parameter types of a bin_xml_Manager,
 * run against B3test.server_comp. test_BIN_XML_Datatype creates and initializes one manager and
 * passes it to five checks in a fixed order: XML copy, XML inout and return, binary copy, binary
 * inout and return, then both types inside an xml_bin_structin. It closes the manager at the end.
 * Each check brackets its work with startTest and endTest and decides success by comparing what it
 * sent with what came back, XML trees as W3CDOMWriter strings and binaries byte by byte. A
 * BoiException during setup or close marks the whole run failed through B3test.failure.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.valmeren.test.regression.typesafe.bin_xml_Manager;
import com.valmeren.test.regression.typesafe.binreturninoutreturn;
import com.valmeren.test.regression.typesafe.nodereturninoutreturn;
import com.valmeren.test.regression.typesafe.xml_bin_structin;
import com.valmeren.test.regression.typesafe.xml_bin_structout;
import com.valmeren.xml.util.W3CDOMWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

public class Testcode_BIN_XML extends Testutils
{


	public static void test_BIN_XML_Datatype()
	{
log_PrintLn("------ DLL calls with XMLNode and Binary Datatype --------");
log_PrintLn("");
		log_Print(" - creating & initialize manager");
		try
		{
			//Create a new instance
			bin_xml_Manager manager = new bin_xml_Manager();
			// initialize must succeed before any DLL call; if it throws, control jumps straight to
			// the catch below and none of the five checks runs.
			manager.initialize(B3test.server_comp);
			if (manager != null)
			{
				log_PrintLn(" Ok");
log_PrintLn("");
				log_PrintLn("  ----------------------------");
				log_PrintLn("  Testing the XMLNode datatype");
				log_PrintLn("  ----------------------------");
				log_PrintLn("");
				// All five checks share this one manager and each catches BoiException itself, so
				// a failing check is recorded through endTest and the next one still runs.
				test_copyXMLNode(manager);
				test_XMLNodereturninout(manager);
log_PrintLn("");
				log_PrintLn("  ---------------------------");
				log_PrintLn("  Testing the Binary datatype");
				log_PrintLn("  ---------------------------");
				log_PrintLn("");
				test_copyBinary(manager);
				test_Binaryreturninout(manager);
log_PrintLn("");
				log_PrintLn("  --------------------------------------------");
				log_PrintLn("  Testing Binary & XMLNode in a BusinessObject");
				log_PrintLn("  --------------------------------------------");
				log_PrintLn("");
				test_copy_XML_BIN_struct(manager);
log_PrintLn("");
	log_PrintLn(" - closing this manager");
	log_PrintLn("");
				// close is reached only after every check has returned; a BoiException thrown by
				// close itself is reported by the catch below like a setup failure.
				manager.close();
			}
			else
			{
				log_PrintLn(" failed !");
				B3test.failure();
			}
		}
		catch (BoiException e)
		{
			log_PrintLn(e.toString());
			B3test.failure();
		}
	}



	/**
	 * Builds a TestNode element with children TAG1, TAG2 and TAG3 holding Value1_, Value2_ and
	 * Value3_, sends it through copynode and passes only if the serialized copy equals the
	 * serialized input.
	 */
	public static void test_copyXMLNode(bin_xml_Manager myManager)
	{
		Node copyNode = null;
		startTest("DLL call with XMLNode in, out");
		try {
			DocumentBuilderFactory dbfac;
			org.w3c.dom.Document doc=null;
			dbfac = DocumentBuilderFactory.newInstance();
			// The empty document serves only to create the elements; the tree is never appended to
			// it, so inNode stays a detached element and is serialized on its own.
			doc = dbfac.newDocumentBuilder().newDocument();	
			org.w3c.dom.Node inNode = null;
			inNode = doc.createElement("TestNode");
			org.w3c.dom.Node tempNode = null;
			tempNode = doc.createElement("TAG1");
			doc.createTextNode("Value1");
			tempNode.appendChild(doc.createTextNode("Value1_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG2");
			tempNode.appendChild(doc.createTextNode("Value2_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG3");
			tempNode.appendChild(doc.createTextNode("Value3_"));
			inNode.appendChild(tempNode);
			// getNode2 holds the out value produced by copynode.
			copyNode = myManager.copynode(inNode).getNode2();
			// The XMLNode value comes back parsed into a document; its element is the copied tree.
			if (copyNode instanceof org.w3c.dom.Document)
				copyNode = ((org.w3c.dom.Document) copyNode).getDocumentElement();
			String sNodeIn = new W3CDOMWriter(inNode).toString();
			String sNodeOut = new W3CDOMWriter(copyNode).toString();
			// Comparison is on serialized text, so the copy passes only if element names, child
			// order and text all match exactly; a copy holding Value1 instead of Value1_ would
			// fail.
			if (sNodeIn.equals(sNodeOut)) {
				endTest(true);
			}
			else
			{
				log_PrintLn("copynode data error, xml trees are not equal ");
				log_PrintLn("NodeIn  = '"+sNodeIn+"'");
				log_PrintLn("NodeOut = '"+sNodeOut+"'");
				endTest(false);
			}
		}
		catch (BoiException e){
			log_PrintLn("BoiException in copynode");
			log_PrintLn(e.toString());
			endTest(false);
		}
		catch (Exception e){
			log_PrintLn("Exception in copynode - creation of XML Nodes");
			log_PrintLn( e.toString());
			endTest(false);
		}
	}




	/**
	 * Sends the same three-tag tree as an inout argument and checks the function result and the
	 * changed inout value against each other and against the input.
	 */
	public static void test_XMLNodereturninout(bin_xml_Manager myManager)
	{
		startTest("DLL call with XMLNode inout & return");
		try {
			DocumentBuilderFactory dbfac;
			org.w3c.dom.Document doc=null;
			dbfac = DocumentBuilderFactory.newInstance();
			doc = dbfac.newDocumentBuilder().newDocument();
			org.w3c.dom.Node inNode = null;
			nodereturninoutreturn resultValue = null;
			inNode = doc.createElement("TestNode");
			org.w3c.dom.Node tempNode = null;
			tempNode = doc.createElement("TAG1");
			tempNode.appendChild(doc.createTextNode("Value1_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG2");
			tempNode.appendChild(doc.createTextNode("Value2_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG3");
			tempNode.appendChild(doc.createTextNode("Value3_"));
			inNode.appendChild(tempNode);
			resultValue = myManager.nodereturninout(inNode);
			// returnedFromparam is the inout value after the call, returned is the function's own
			// result.
			Node returnedFromparam = resultValue.getNodereturninout();
			Node returned = resultValue.get_node();
			String sNodeIn = new W3CDOMWriter(inNode).toString();
			String sNodereturninout = new W3CDOMWriter(returnedFromparam).toString();
			String sNode_return = new W3CDOMWriter(returned).toString();
			// Both results must serialize to identical text and yet differ from the input, so an
			// inout value that comes back unchanged fails even when it equals the return value.
			if ( sNodereturninout.equals(sNode_return) &&
				!sNodereturninout.equals(sNodeIn))
			{
				endTest(true);
			}
			else
			{
				// In this method endTest runs before the diagnostic lines, so the three strings
				// are logged after the result is recorded.
				endTest(false);
				log_PrintLn("XMLNode inout & return data error,   ");
				log_PrintLn("NodeIn        = '"+sNodeIn+"'");
				log_PrintLn("NodeReturned  = '"+sNodereturninout+"'");
				log_PrintLn("NodeOut       = '"+sNode_return+"'");
			}
		}
		catch (BoiException e){
			endTest(false);
			log_PrintLn("BoiException in XMLNode inout & return");
			log_PrintLn(e.toString());
		}
		catch (Exception e){
			log_PrintLn("Exception in copynode - creation of XML Nodes");
			log_PrintLn( e.toString());
			endTest(false);
		}
	}




	/**
	 * Sends 256 bytes through copybin and compares the out copy with the input, length first and
	 * then byte by byte.
	 */
	public static void test_copyBinary(bin_xml_Manager myManager)
	{
		startTest("DLL call with Binary in, out");
		try {
			byte[] myByte1=new byte[256];
			byte[] returnedCopy=null;
			boolean success=true;
			for (int Indx=0x00;Indx < 256;Indx++)
			{
				// The cast wraps values above 127, for example index 200 is stored as -56, so the
				// buffer holds each byte value 0x00 to 0xFF exactly once.
				myByte1[Indx]= (byte)Indx;
			}
			returnedCopy = myManager.copybin(myByte1).getBinary2();
			// A length mismatch fails at once; otherwise the loop stops at the first differing
			// byte.
			if ( myByte1.length==returnedCopy.length)
			{
				for (int Indx=0x00;Indx < myByte1.length;Indx++)
				{
					if (myByte1[Indx]!=returnedCopy[Indx])
					{
						success=false;
						break;
					}
				}
			}
			else
			{
				success = false;
			}
			if (success)
			{
				endTest(true);
			}
			else
			{
				log_PrintLn("copyBinary data error, Binaries are not equal ");
				log_PrintLn("BinaryIn = '"+myByte1.toString()+"'");
				log_PrintLn("BinaryOut= '"+returnedCopy.toString()+"'");
				endTest(false);
			}
		}
		catch (BoiException e){
			log_PrintLn("BoiException in copyBinary");
			log_PrintLn(e.toString());
			endTest(false);
		}
	}




	/**
	 * Sends 256 bytes as an inout argument and passes when the returned inout buffer and the
	 * function result match in length and content; neither is compared with the input.
	 */
	public static void test_Binaryreturninout(bin_xml_Manager myManager)
	{
		startTest("DLL call with Binary inout & return");
		try {
			binreturninoutreturn returnBinaryValues=null;
			byte[] myByte1=new byte[256];
			byte[] returnedFromparam=null;
			byte[] returnedByDLL=null;
			boolean success=true;
			// The loop runs down from 0xFF and stops before index 0, which keeps the array's
			// default zero, so every slot still equals its own index as in test_copyBinary.
			for (int Indx=0xFF;Indx > 0x00;Indx--)
			{
				myByte1[Indx]= (byte)Indx;
			}
			returnBinaryValues = myManager.binreturninout(myByte1);
			returnedByDLL=returnBinaryValues.get_bin();
			returnedFromparam = returnBinaryValues.getBinreturninout();

			if ( returnedByDLL.length==returnedFromparam.length)
			{
				for (int Indx=0x00;Indx < returnedFromparam.length;Indx++)
				{
					if (returnedFromparam[Indx]!=returnedByDLL[Indx])
					{
						success=false;
						break;
					}
				}
			}
			else
			{
				success = false;
			}
			if (success)
			{
				endTest(true);
			}
			else
			{
				endTest(false);
				log_PrintLn("Binary inout & return data error,   ");
				log_PrintLn("BinaryReturned  = '"+returnedFromparam.toString()+"'");
				log_PrintLn("BinaryInOut     = '"+returnedByDLL.toString()+"'");
			}
		}
		catch (BoiException e){
			endTest(false);
			log_PrintLn("BoiException in Binary inout & return");
			log_PrintLn(e.toString());
		}
	}



	/* sends a xml_bin_structin to the DLL call copy_xml_bin_bo and
	compares the returned xml_bin_structout with the data sent */
	public static void test_copy_XML_BIN_struct(bin_xml_Manager myManager)
	{
		startTest("DLL call with BusinessObject with XMLs and Binaries in, out");
		try {
			boolean success=true;

			// set up testdata of binaries
			byte[] myByte1=new byte[256];
			// Same fill as test_Binaryreturninout: slot 0 keeps its default zero and each slot
			// equals its index after the byte cast.
			for (int Indx=0xFF;Indx > 0x00;Indx--)
			{
				myByte1[Indx]= (byte)Indx;
			}

			//  set up testdata of xmlnodes
			DocumentBuilderFactory dbfac;
			org.w3c.dom.Document doc=null;
			dbfac = DocumentBuilderFactory.newInstance();
			doc = dbfac.newDocumentBuilder().newDocument();
			org.w3c.dom.Node inNode = null;
			org.w3c.dom.Node tempNode = null;
			inNode = doc.createElement("TestNode");
			tempNode = doc.createElement("TAG1");
			doc.createTextNode("Value1");
			tempNode.appendChild(doc.createTextNode("Value1_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG2");
			tempNode.appendChild(doc.createTextNode("Value2_"));
			inNode.appendChild(tempNode);
			tempNode = doc.createElement("TAG3");
			tempNode.appendChild(doc.createTextNode("Value3_"));
			inNode.appendChild(tempNode);
			String sNodereturn_xml=null;
			String sNodexml=null;
			
			// load testdata into and send busobject with data		
			xml_bin_structin dataIn=new xml_bin_structin();
			// One array fills both the element and the attribute binary slot, and one node fills
			// both XML slots, so each of the four round trips below is checked against the same
			// source data.
			dataIn.setBinary01(myByte1);
			dataIn.setBinary_attr01(myByte1);
			dataIn.setXmlnode01(inNode);
			dataIn.setXmlnode_attr01(inNode);
			// getXml_bin_structout unwraps the returned object; every field is then compared
			// against the getters of dataIn rather than against the local array and node.
			xml_bin_structout returnBinaryValues = myManager.copy_xml_bin_bo(dataIn).getXml_bin_structout();
			
			// now compare everything with the testdata
			sNodereturn_xml = new W3CDOMWriter(dataIn.getXmlnode01()).toString();
			sNodexml= new W3CDOMWriter(returnBinaryValues.getXmlnode01()).toString();
			// A failed comparison only clears success; all four checks still run and endTest is
			// called once at the end with the combined result.
			if (! sNodereturn_xml.equals(sNodexml))
			{
				success=false; // that comparing non-attribute xml node didn't work correctly
			}
			
			sNodereturn_xml = new W3CDOMWriter(dataIn.getXmlnode_attr01()).toString();
			sNodexml= new W3CDOMWriter(returnBinaryValues.getXmlnode_attr01()).toString();
			if (! sNodereturn_xml.equals(sNodexml))
			{
				success=false; // that comparing attribute xml node didn't work correctly
			}
			
			// Binary fields follow the same length-then-bytes rule as test_copyBinary; the getters
			// are called again for every index inside the loop.
			if ( dataIn.getBinary01().length==returnBinaryValues.getBinary01().length)
			{
				for (int Indx=0x00;Indx < dataIn.getBinary01().length;Indx++)
				{
					if (dataIn.getBinary01()[Indx]!=returnBinaryValues.getBinary01()[Indx])
					{
						success=false;
						break;
					}
				}
			}
			else
			{
				success = false; // that comparing non-attribute binary didn't work correctly
			}
			
			if ( dataIn.getBinary_attr01().length==returnBinaryValues.getBinary_attr01().length)
			{
				for (int Indx=0x00;Indx < dataIn.getBinary_attr01().length;Indx++)
				{
					if (dataIn.getBinary_attr01()[Indx]!=returnBinaryValues.getBinary_attr01()[Indx])
					{
						success=false;
						break;
					}
				}
			}
			else
			{
				success = false; // that comparing attribute binaries didn't work correctly
			}
			
			//  now log only something and determine correct function (endTest)
			if (success)
			{
				endTest(true);
			}
			else
			{
				endTest(false);
				log_PrintLn("structures are not equal, check logfile");
			}
		}
		catch (BoiException e){
			log_PrintLn("BoiException in BusinessObject with XMLs and Binaries");
			log_PrintLn(e.toString());
			endTest(false);
		}
		catch (Exception e){
			log_PrintLn("Exception in copynode - creation of XML Nodes");
			log_PrintLn( e.toString());
			endTest(false);
		}
	}
	

}
