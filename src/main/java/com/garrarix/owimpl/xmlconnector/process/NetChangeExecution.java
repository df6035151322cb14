/*
 * Invokes a business method with parameters from the first input node and treats the returned
 * value as an iterator of changed records. Parsing and row output go through
 * ObjectXMLConvertorForNetChange rather than the plain convertor. invoke writes every element into
 * the response document, while invokeSync wraps the iterator in an XMLCIterator tagged with the
 * method name "NetChange" for the caller to read lazily. A null return raises
 * RecordRetrievalFailedException in both methods; any exception is logged with the class name and
 * rethrown.
 */
package com.garrarix.owimpl.xmlconnector.process;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.BusinessObjectManager;
import com.garrarix.b3.boi1.Iterator;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.dom.Document;
import com.garrarix.b3.dom.NodeList;
import com.garrarix.ow.xmlconnector.IXMLCIterator;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.exception.RecordNotFoundException;
import com.garrarix.owimpl.xmlconnector.exception.RecordRetrievalFailedException;
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

public class NetChangeExecution extends ProcessHandler {

	private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process", "XMLConnectorProcess");

	public Document invoke(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_, final int i_fetchSize_,
			final boolean i_isLimitedFetch_) throws Exception {
		// The convertor is created outside the try block and is used for both parsing the input
		// and writing rows.
		final ObjectXMLConvertorForNetChange objectXMLConverter = new ObjectXMLConvertorForNetChange();
		try {
			processInitialization();

			final IMethodMetadata j_methodMetada = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetada.getParameters();

			Object[] ar_inputParameters = new Object[m_parameterMD.length];
			ar_inputParameters = objectXMLConverter.covertXMLToObject(j_nodeList_.item(0), m_parameterMD);

			m_returnObject = j_methodMetada.invokeWithStrings(j_BOM_, ar_inputParameters);

			if (m_returnObject == null) throw new RecordRetrievalFailedException("Record can not be retrieved");

			j_methodMetada.getReturnType();
			// A non-iterator return makes this cast throw ClassCastException, which the catch
			// block logs and rethrows.
			final Iterator iterator = (Iterator) m_returnObject;

			if (i_isLimitedFetch_) {
				iterator.setFetchSize(i_fetchSize_);
			}

			// Unlike the add-show-list execution, an empty iterator here is an error, reported as
			// RecordNotFoundException.
			if (iterator.hasMoreElements() == false) {
				throw new RecordNotFoundException("No Records found in the given Range of input");
			} else {
				while (iterator.hasMoreElements()) {
					final Object object = iterator.nextElement();
					// Rows are written with the convertor's three-argument overload, passing an
					// empty string as the third argument.
					objectXMLConverter.covertObjectToXML((BusinessObject) object, m_rootNode, "");
				}
			}

		} catch (final Exception exception) {
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}

		return m_responseDocument;
	}

	/**
	 * No processInitialization and no XML output here; rows stay in the iterator until the caller
	 * reads them.
	 */
	public IXMLCIterator invokeSync(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_,
			final int i_fetchSize_, final boolean i_isLimitedFetch_) throws Exception {
		// The variable is typed as ObjectXMLConvertor, but the instance is the NetChange subclass,
		// so any of its overrides still apply.
		final ObjectXMLConvertor objectXMLConverter = new ObjectXMLConvertorForNetChange();
		Iterator iterator = null;
		try {
			final IMethodMetadata j_methodMetada = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetada.getParameters();

			Object[] ar_inputParameters = new Object[m_parameterMD.length];
			ar_inputParameters = objectXMLConverter.covertXMLToObject(j_nodeList_.item(0), m_parameterMD);

			m_returnObject = j_methodMetada.invokeWithStrings(j_BOM_, ar_inputParameters);

			if (m_returnObject == null) throw new RecordRetrievalFailedException("Record can not be retrieved");

			// An empty iterator is not checked here; the caller receives it even with zero
			// records.
			iterator = (Iterator) m_returnObject;

			if (i_isLimitedFetch_) {
				iterator.setFetchSize(i_fetchSize_);
			}

			final XMLCIterator j_XMLCIterator = new XMLCIterator();
			j_XMLCIterator.setIteratorObject(iterator);

			/*
			 * Methodname is set in XMLCIterator
			 */
			j_XMLCIterator.setMethodName("NetChange");

			// The returned wrapper holds the iterator with the fetch size already applied when the
			// fetch is limited.
			return j_XMLCIterator;
		} catch (final Exception exception) {
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}

	}
}
