/*
 * Supplies the usage text that TestBoi.main prints when it gets no arguments, and again after an
 * invalid command, an invalid option or a wrong argument count. The text is one fixed string with
 * no state.
 */
package com.garrarix.ow.test;

/**
 * Package-private, so only classes in com.garrarix.ow.test, such as TestBoi, can call it.
 */
class HelpText
{
	/**
	 * Static and stateless, so callers use it without an instance, and each call returns the same
	 * text.
	 */
	static String getHelpText()
	{
		  // Each line ends in "\r\n" except the last, so System.out.println supplies the final
		  // line break. The command words gen, listm and exec and the option letters m, r and f
		  // described here match what CommandProcessor.processCommand parses, so any change to
		  // that parsing should be mirrored here. The parser also takes the commands with a
		  // leading dash and in any letter case, as in "-GEN", which this text does not mention.
		  return 	"Usage:\tjava com.garrarix.ow.test.TestBoi gen {rm} [arguments] [f filename]\r\n"+
		"\t(to generate the  request XML document)\t\r\n"+
		"  or \r\n"+
		"\tjava com.garrarix.ow.test.TestBoi listm {rm}  [arguments] [f filename]\r\n"+
		"\t(to generate a XML document containing a list of all methods supported by the specified BOI)\r\n"+
		"  or\r\n"+
		"\tjava com.garrarix.ow.test.TestBoi exec  inputdocument [f filename]\r\n"+
		"\t(to execute a method of a BOI given the request document)\r\n\r\n"+
		"\twhere Options include :\r\n"+
		"\t -m\t generate the request XML document or the XML document listing all methods supported by the BOI,\r\n "+ 
		"\t\t using manager name .See examples for  more details.\r\n"+
		"\t -r\t generate the request XML Document or the XML document listing all methods supported by the BOI,\r\n"+
		"\t\t using the Repository file and BOI Name. See examples for more details.\t\r\n"+
		"\t -f\t specify the file name for the output document.\r\n\r\n"+
		"  Examples:\r\n"+
		"\tExample 1: To generate the request XML document with default/specified file name using manager name of \r\n"+
		"\t           SalesOrders BOI for create method. \r\n"+
		"\t           java com.garrarix.ow.test.TestBoi gen -m com.garrarix.boi.distribution.SalesOrdersManager Create\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi gen -m com.garrarix.boi.distribution.SalesOrdersManager Create -f \r\n"+
		"\t           \"c:\\sales orders\\input.xml\" \r\n"+
		"\r\n"+
		"\tExample 2: To generate the request XML document with default/specified file name using the repository \r\n"+
		"\t           file name of the 'ADC' domain pack, which contains the SalesOrders BOI, for the create method.\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi gen -r ADC.rep SalesOrders Create\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi gen -r ADC.rep SalesOrders Create -f \"c:\\sales orders\\input.xml\"\r\n"+
		"\r\n"+
		"\tExample 3: To generate the XML document containing the list of methods supported by the BOI with the \r\n"+
		"\t           default/specified file name,using manager name of  SalesOrders BOI.\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi listm  -m com.garrarix.boi.common.FirstFreeNumbersManager\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi listm -m com.garrarix.boi.common.FirstFreeNumbersManager -f \r\n"+
		"\t           \"c:\\sales orders\\input.xml\"\r\n"+
		"\r\n"+ 
		"\tExample 4: To generate the XML document containing the list of methods supported by the SalesOrders BOI \r\n"+
		"\t           with default/specified filename, using the repository file name of the  'ADC' domain pack, \r\n"+
		"\t           which contains theSalesOrders BOI.\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi listm -r ADC.rep FirstFreeNumbers \r\n"+
		"\t           java com.garrarix.ow.test.TestBoi listm -r ADC.rep FirstFreeNumbers -f \"c:\\sales orders\\input.xml\"\r\n"+
		"\tExample 5: To execute a method of a BOI given the request XMl Document as input.xml with the output after\r\n"+
		"\t           execution generated in the default/specified file.\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi exec  \"c:\\sales orders\\input.xml\"\r\n"+
		"\t           java com.garrarix.ow.test.TestBoi exec  \"c:\\sales orders\\input.xml\" -f \"c:\\sales orders\\output.xml\"";
	}

   
} // End: Class HelpText
