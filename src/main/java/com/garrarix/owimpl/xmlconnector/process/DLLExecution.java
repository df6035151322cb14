/*
 * Runs a business method once with parameters taken from the first input node and writes the
 * single returned object into the response document. After conversion, StatusHandler inspects the
 * finished document for an error node; if one exists, an error document is built from it and a
 * DLLException carrying both documents is thrown. Every failure, including that DLLException and a
 * null result, passes through the catch block, where it is logged and rethrown. Iterator-style
 * invocation is not supported.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.ErrorDocumentForDLL;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.DLLException;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotSupportedException;
import com.garrarix.owimpl.xmlconnector.exception.RecordRetrievalFailedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

class DLLExecution extends ProcessHandler {
	private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";
	
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process", "XMLConnectorProcess");

	/**
	 * Only item(0) of the node list is used, and the fetch-size arguments are ignored, since the
	 * result is a single object rather than an iterator.
	 */
	public Document invoke(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_, final int i_fetchSize_,
			final boolean i_isLimitedFetch_) throws Exception {
		try {
			processInitialization();

			final IMethodMetadata j_methodMetadata = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetadata.getParameters();

			Object[] ar_inputParameters = new Object[m_parameterMD.length];
			final ObjectXMLConvertor objectXMLConvertor = new ObjectXMLConvertor();
			ar_inputParameters = objectXMLConvertor.covertXMLToObject(j_nodeList_.item(0), m_parameterMD);
			m_returnObject = j_methodMetadata.invokeWithStrings(j_BOM_, ar_inputParameters);

			// A null return is treated as a failed retrieval, so the conversion below never
			// receives null.
			if (m_returnObject == null) throw new RecordRetrievalFailedException("Record can not be retrieved");

			objectXMLConvertor.covertObjectToXML((BusinessObject) m_returnObject, m_rootNode);

			/******************** get execution status and error details from the document ********************************/
			final StatusHandler statusHandler = new StatusHandler();
			// The status check must run after conversion, because it reads the error details from
			// the response document just built.
			final Node returnElementNode = statusHandler.getErrorDocumentNode(m_responseDocument);
			if (returnElementNode != null) {
				// create error document
				final ErrorDocumentForDLL errorDocumentForDLL = new ErrorDocumentForDLL();
				final Document errorDocument = errorDocumentForDLL.createErrorDocument(m_responseDocument, returnElementNode);
				// Both the full response and the derived error document travel in the exception,
				// so the caller keeps the data even on error.
				throw new DLLException(m_responseDocument, errorDocument);
			}
		} catch (final Exception exception) {
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}

		return m_responseDocument;
	}

	/**
	 * Always throws MethodNotSupportedException; this execution type has no lazy-iterator form.
	 */
	public IXMLCIterator invokeSync(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_,
			final int i_fetchSize_, final boolean i_isLimitedFetch_) throws Exception {
		throw new MethodNotSupportedException();
	}
}
