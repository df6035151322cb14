/*
 * Invokes a business method with parameters taken from the first input node and converts the
 * result into the response document according to the method's declared return type. The converted
 * parameters are also passed to GWTable through a static call, and that call comes before the
 * invocation. A single business object is converted directly, while an iterator result is walked
 * element by element. After conversion, StatusHandler checks the document for an error node and,
 * if one is present, a GWNetListException is thrown carrying both the response and the derived
 * error document. Failures are logged with the class name and rethrown.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.Node;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.error.ErrorDocumentForGWNetList;
import com.garrarix.owimpl.xmlconnector.error.StatusHandler;
import com.garrarix.owimpl.xmlconnector.exception.GWNetListException;
import com.garrarix.owimpl.xmlconnector.exception.MethodNotSupportedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;
import com.garrarix.owimpl.xmlconnector.process.netlist.GWTable;

public class GWNetListExecution extends ProcessHandler {
	private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process", "XMLConnectorProcess");

	/**
	 * The fetch-size arguments are not used here; an iterator result is read to its end.
	 */
	public Document invoke(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_, final int i_fetchSize_,
			final boolean i_isLimitedFetch_) throws Exception {
		try {
			processInitialization();

			final IMethodMetadata j_methodMetada = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetada.getParameters();
			Object[] ar_inputParameters = new Object[m_parameterMD.length];
			final ObjectXMLConvertor objectXMLConvertor = new ObjectXMLConvertor();
			// Only item(0) is converted; any further nodes in the list are ignored.
			ar_inputParameters = objectXMLConvertor.covertXMLToObject(j_nodeList_.item(0), m_parameterMD);

			// Pass the input parameters to the GWTable class
			GWTable.setMetadata(ar_inputParameters);

			m_returnObject = j_methodMetada.invokeWithStrings(j_BOM_, ar_inputParameters);

			// The declared return type, not the runtime object, picks the conversion path; a type
			// that is neither business-object nor iterator metadata leaves the document without
			// rows.
			final IParameterMetadata j_returnParameter = j_methodMetada.getReturnType();
			if (j_returnParameter.getType() instanceof IBusinessObjectMetadata) {
				// Conversion here uses the inherited m_convertor, not the local objectXMLConvertor
				// created above.
				m_convertor.covertObjectToXML((BusinessObject) m_returnObject, m_rootNode);
			} else if (j_returnParameter.getType() instanceof IIteratorMetadata) {
				final IIteratorMetadata itereatorMetadata = (IIteratorMetadata) j_returnParameter.getType();
				itereatorMetadata.getBusinessObjectType();
				// The cast relies on the return metadata: the iterator branch is only taken when
				// the declared type is IIteratorMetadata.
				final Iterator iterator = (Iterator) m_returnObject;
				while (iterator.hasMoreElements()) {
					final Object object = iterator.nextElement();
					m_convertor.covertObjectToXML((BusinessObject) object, m_rootNode);
				}
			}

			/******************** get execution status and error details from the document ********************************/
			final StatusHandler statusHandler = new StatusHandler();
			// This runs after all rows are written, so any error node placed in the document
			// during conversion is found.
			final Node returnElementNode = statusHandler.getErrorDocumentNode(m_responseDocument);
			if (returnElementNode != null) {
				// create error document
				final ErrorDocumentForGWNetList errorDocumentForGWNetList = new ErrorDocumentForGWNetList();
				final Document errorDocument = errorDocumentForGWNetList.createErrorDocument(m_responseDocument, returnElementNode);
				throw new GWNetListException(m_responseDocument, errorDocument);
			}
		} catch (final Exception exception) {
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}

		return m_responseDocument;
	}

	/**
	 * Always throws MethodNotSupportedException; no lazy-iterator form exists for this execution
	 * type.
	 */
	public IXMLCIterator invokeSync(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_,
			final int i_fetchSize_, final boolean i_isLimitedFetch_) throws Exception {
		throw new MethodNotSupportedException();
	}
}
