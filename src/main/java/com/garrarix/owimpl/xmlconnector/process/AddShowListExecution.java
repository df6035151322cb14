/*
 * Runs a business method once per input XML node and then writes every object in the manager's own
 * result iterator into the response, or hands that iterator back for lazy reading. Each node is
 * converted to a parameter array against the method's parameter metadata and passed to
 * invokeWithStrings; only the last call's return value is kept in m_returnObject. The rows are
 * read from j_BOM_.getIterator(), not from the returned value, so the calls on the manager must
 * come before the iterator is fetched. Both methods log the class name and the exception, then
 * rethrow it unchanged.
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
import com.garrarix.owimpl.xmlconnector.preparedmetadata.IPreparedMetadata;

class AddShowListExecution extends ProcessHandler {
	private static final String COPYRIGHT = "(c) Copyright 2007 Example Corp. All Rights Reserved.";

	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.process", "XMLConnectorProcess");

	/**
	 * Builds the response document. With an empty node list the loop runs zero times and no method
	 * is invoked, yet the manager's iterator is still read.
	 */
	public Document invoke(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_, final int i_fetchSize_,
			final boolean i_isLimitedFetch_) throws Exception {
		try {
			// Called first, before anything is written to m_rootNode or m_responseDocument is
			// returned.
			processInitialization();

			final IMethodMetadata j_methodMetadata = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetadata.getParameters();
			Object[] ar_inputParameters;
			ar_inputParameters = new Object[m_parameterMD.length];
			final ObjectXMLConvertor objectXMLConvertor = new ObjectXMLConvertor();
			for (int i = 0; i < j_nodeList_.getLength(); i++) {
				ar_inputParameters = objectXMLConvertor.covertXMLToObject(j_nodeList_.item(i), m_parameterMD);
				m_returnObject = j_methodMetadata.invokeWithStrings(j_BOM_, ar_inputParameters);
			}

			final Iterator iterator = j_BOM_.getIterator();

			// The fetch size is set before hasMoreElements is first called, so it is in place
			// before any element is read.
			if (i_isLimitedFetch_) {
				iterator.setFetchSize(i_fetchSize_);
			}

			// An empty iterator is not an error here: the response document is returned with no
			// rows added.
			if (iterator.hasMoreElements() == false) {
				return m_responseDocument;
			} else {
				while (iterator.hasMoreElements()) {
					final Object object = iterator.nextElement();
					objectXMLConvertor.covertObjectToXML((BusinessObject) object, m_rootNode);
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
	 * Runs the same invocation loop but builds no XML and skips processInitialization; the caller
	 * pulls rows from the returned XMLCIterator instead.
	 */
	public IXMLCIterator invokeSync(final BusinessObjectManager j_BOM_, final NodeList j_nodeList_, final IPreparedMetadata j_preparedMetada_,
			final int i_fetchSize_, final boolean i_isLimitedFetch_) throws Exception {
		Object[] ar_inputParameters = null;
		try {
			final IMethodMetadata j_methodMetadata = j_preparedMetada_.getMethodMetada();
			m_parameterMD = j_methodMetadata.getParameters();
			ar_inputParameters = new Object[m_parameterMD.length];
			final ObjectXMLConvertor objectXMLConvertor = new ObjectXMLConvertor();
			for (int i = 0; i < j_nodeList_.getLength(); i++) {
				ar_inputParameters = objectXMLConvertor.covertXMLToObject(j_nodeList_.item(i), m_parameterMD);
				m_returnObject = j_methodMetadata.invokeWithStrings(j_BOM_, ar_inputParameters);
			}

			Iterator j_iterator = j_BOM_.getIterator();

			if (i_isLimitedFetch_) {
				j_iterator.setFetchSize(i_fetchSize_);
			}

			// The XMLCIterator wraps the manager's iterator, with the fetch size already applied
			// when the fetch is limited.
			final XMLCIterator j_XMLCIterator = new XMLCIterator();
			j_XMLCIterator.setIteratorObject(j_iterator);

			ar_inputParameters = null;

			j_iterator = null;

			return j_XMLCIterator;

		} catch (final Exception exception) {
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(exception);
			throw exception;
		}

	}

}
