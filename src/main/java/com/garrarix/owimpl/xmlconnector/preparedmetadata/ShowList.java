package com.garrarix.owimpl.xmlconnector.preparedmetadata;

import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Node;

/**	This	<code>ShowList</code> class
    handles the generation of metadata
    for all the manages objects of type <i>ShowList</i>
    or <i>GetList</i>.

    It generates the metadata for all the request,
    response and error streams
    with respect to the <i>ShowList</i> type.
    Its parent is <i>Query</i>
    with corresponding request, response and
    error implementation of methods(generateRequest etc.)
 */


class ShowList extends Query {

	/**	Copyright Information.
     */

    private static final String COPYRIGHT = "(c) Copyright 2007 Sample Vendor. All Rights Reserved.";

    /**
	 *	Constructor:- Generate a ShowList method from the metadata.
     *	@param managerMd
     *	@param method
	 */

	public ShowList(IManagerMetadata managerMd, IMethodMetadata method) {

		super(managerMd, method);
	}

	/**	To generate request stream for <i>ShowList</i> method type.
	 */
	public Node generateRequest() {
		
		return genRequest(m_methodMd.getParameters(),maxCardinality);	
	}
	
	/**	To generate response stream for <i>showList</i> method type.
	 */
	public Node generateResponse() {
		
		// Clearing the emitted-type list first lets the response define its types again even after
		// a request was generated on the same object.
		m_businessObjectVector.removeAllElements();
		// Methods other than SHOW* may return any number of records
		if (!(m_methodMd.getName().toUpperCase().startsWith("SHOW")))
			maxCardinality = "unbounded"; 
		return genResponse(m_methodMd,maxCardinality);
	}
	
	/**	To generate error stream for the <i>SHowList</i>.
	 */
	public Node generateError() {
		
		return genError();
	}
	
}
