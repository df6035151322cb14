/*
 * Walks the business data entities returned by backend requests, one element at a time, fetching
 * further batches on demand. The main constructors send a first request through
 * BdeManager.executeBdeRequest; nextElement drains the current batch and, when it is empty and not
 * the last one, doNextRequest sends back the previous reply's control area to get the next batch.
 * A batch is last when its control area has no tags or has no iteratorID value.
 * m_iteratorFetchSize starts from the manager's setting and is replaced by any iteratorFetchSize
 * tag in a reply.
 */
package com.calravio.bdeimpl.generic;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.dom.NodeList;
import com.calravio.bdeimpl.generic.impl.BdeReply;
import com.calravio.bdeimpl.generic.impl.BdeRequest;
import com.calravio.bdeimpl.generic.impl.ControlArea;

import java.util.Vector;

public class BdeIteratorImpl
{
	private BdeManager m_impl;
	private IBatch m_currentBatch;
	private String m_BdeName;
	private String m_methodName;
	private BdeSelectionImpl m_selection;
	private BdeFilterImpl m_filter;
	private int m_iteratorFetchSize;
	private static final String STD_MTD_LIST = "List";
	private static final String CONTROL_TAG_MAXNUMBER_OBJECTS = "maxNumberOfObjects";

	public BdeIteratorImpl( BdeProxyManager impl, int maxNumberOfObjects, String bdeName ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		this( impl, maxNumberOfObjects, bdeName, STD_MTD_LIST );
	}

	public BdeIteratorImpl( BdeProxyManager impl, int maxNumberOfObjects, String bdeName, String methodName ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		m_impl = impl;
		m_selection = impl.getSelection();
		m_filter = impl.getFilter();

		if ( bdeName != null )
		{
			// Keeps only the part before the first ":;:" separator, so "A:;:B" becomes "A"; a
			// separator at index 0 leaves the whole name unchanged.
			int i = bdeName.indexOf(":;:");

			if ( i > 0 )
			{
				m_BdeName = bdeName.substring( 0, i );
			}
			else
			{
				m_BdeName = bdeName;
			}
		}
		else
		{
			m_BdeName = bdeName;
		}

		m_methodName = methodName;

		// Must run last, because doFirstRequest reads the name, method, selection and filter
		// assigned above.
		m_currentBatch = doFirstRequest( maxNumberOfObjects );
	}

	/**
	 * Wraps an existing node list with no manager; BatchSimple always reports itself as last, so
	 * no request is ever sent.
	 */
	public BdeIteratorImpl(NodeList nodelist)
	{
		m_currentBatch = new BatchSimple(nodelist);
	}

	public BdeIteratorImpl( BdeManager impl, BdeSelectionImpl selection, BusinessDataEntityImpl bde, String bdeName, String methodName ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		m_impl = impl;
		m_BdeName = bdeName;
		m_methodName = methodName;
		m_iteratorFetchSize = m_impl.getIteratorFetchSize();
		BdeRequest request = new BdeRequest( m_BdeName, m_methodName );
		request.setSelection( selection );
		if ( bde != null )
		{
			request.setBde( bde.getRoot() );
		}
		BdeReply reply = m_impl.executeBdeRequest( request, true );

		Vector bdes = reply.getBdes();
		// A null control area makes this batch last, so this constructor fetches only the single
		// reply and never pages.
		m_currentBatch = new Batch( ( ControlArea ) null, bdes );
	}

	public boolean hasMoreElements()
	{
		boolean hasMore = m_currentBatch.hasMoreBdes();
		boolean isLast = m_currentBatch.isLastBatch();

		// Returns true while elements remain or another batch may follow, so nextElement can still
		// return null if a later batch arrives empty and last.
		if ( ( hasMore == false ) && ( isLast == true ) )
		{
			return false;
		}

		return true;
	}

	public Element nextElement() throws BdeImplException, BdeImplCommunicationException, BdeImplResultException
	{
		if ( m_currentBatch.hasMoreBdes() == true )
		{
			return m_currentBatch.getNextBde();
		}
		if ( m_currentBatch.isLastBatch() == true )
		{
			return ( Element ) null;
		}
		else
		{
			// The recursion repeats fetching until an element appears or a last batch is reached;
			// the cast holds because only a Batch can be non-last.
			m_currentBatch = doNextRequest( ( Batch ) m_currentBatch );
			return nextElement();
		}
	}

	private Batch getBatch( BdeRequest request ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		BdeReply reply = m_impl.executeBdeRequest( request, true );
		// get control area
		ControlArea controlArea = reply.getControlArea();

		if ( controlArea != null )
		{
			String fetchSize = controlArea.getControlAreaTagValue("iteratorFetchSize");

			if ( fetchSize != null )
			{
				// The value a reply returns is sent with every later request; a non-numeric value
				// makes parseInt throw NumberFormatException.
				m_iteratorFetchSize = Integer.parseInt( fetchSize );
			}
		}
		Vector bdes = reply.getBdes();

		return new Batch( controlArea, bdes );
	}

	private Batch doFirstRequest( int maxNumberOfObjects ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		m_iteratorFetchSize = m_impl.getIteratorFetchSize();

		BdeRequest request = new BdeRequest( m_BdeName, m_methodName );
		request.setSelection( m_selection );
		request.setFilter( m_filter );

		// A negative maximum leaves the tag out of the request; zero is still sent.
		if ( maxNumberOfObjects >= 0 )
		{
			request.setControlAreaTag(CONTROL_TAG_MAXNUMBER_OBJECTS, "" + maxNumberOfObjects );
		}

		request.setControlAreaTag("iteratorFetchSize", "" + m_iteratorFetchSize );

		return getBatch( request );
	}

	private IBatch doNextRequest( Batch batch ) throws BdeImplCommunicationException, BdeImplResultException, BdeImplException
	{
		// This control area comes from a non-last reply, so it carries the iteratorID that tells
		// the backend which result set to continue.
		ControlArea controlArea = batch.m_controlArea;

		controlArea.setControlAreaTag("iteratorFetchSize", "" + m_iteratorFetchSize );
		BdeRequest request = new BdeRequest( m_BdeName, m_methodName, controlArea );

		return getBatch( request );
	}
	
	interface IBatch
	{
		public Element getNextBde();

		public boolean isLastBatch();

		public boolean hasMoreBdes();
	}

	private class BatchSimple implements IBatch
	{
		private NodeList m_Data;
		private int counter = 0;

		BatchSimple( NodeList nodelist )
		{
			m_Data = nodelist;
		}

		public Element getNextBde()
		{
			if ( counter < m_Data.getLength() )
			{
				counter++;
				// Incrementing before reading means item(counter - 1) returns the element at the
				// old position, e.g. index 0 on the first call.
				return (Element)m_Data.item( counter -1 );
			}
			else
				return null;
		}

		public boolean isLastBatch()
		{
			return true;
		}

		public boolean hasMoreBdes()
		{
			if( counter < m_Data.getLength() )
				return true;
			else
				return false;
		}

	}

	private class Batch implements IBatch
	{
		public ControlArea m_controlArea;
		private Vector m_Bdes;

		Batch( ControlArea controlArea, Vector bdes )
		{
			m_controlArea = controlArea;
			m_Bdes = bdes;
		}

		public Element getNextBde()
		{
			// Takes elements from the head of the vector in order; on an empty vector get(0)
			// throws, so hasMoreBdes must be checked first.
			Element result = (Element)m_Bdes.get( 0 );
			m_Bdes.remove( 0 );
			return result;
		}
		public boolean isLastBatch()
		{
			// A control area with tags but no iteratorID, as well as a null or tagless one, ends
			// the iteration.
			if ( ( m_controlArea != null ) && ( m_controlArea.hasTags() == true ) )
			{
				String result = m_controlArea.getControlAreaTagValue("iteratorID");

				if ( result == null )
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else
			{
				return true;
			}
		}

		public boolean hasMoreBdes()
		{
			if ( m_Bdes.size() != 0 )
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}
}
