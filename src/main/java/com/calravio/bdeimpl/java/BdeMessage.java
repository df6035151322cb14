/*
 * Exposes a message entity (code, type, text, source, help fields, index and two nested
 * components) as typed read accessors over the generic BusinessDataEntity store. Each getter
 * passes a row number of s_metaData to an inherited helper, which looks up that row's name and
 * asks the proxy for the value or component stored under it. The nested details and reference are
 * read by creating an empty wrapper and letting getComponent attach the child proxy to it.
 * createResultException builds a message around a proxy carried by an implementation-level
 * exception.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.BdeException;
import com.calravio.bde.BdeResultException;
import com.calravio.bde.IBdeMessage;
import com.calravio.bde.IBdeMessageDetails;
import com.calravio.bde.IBdeMessageReference;
import com.calravio.bdeimpl.generic.BdeImplResultException;

public class BdeMessage extends BusinessDataEntity implements IBdeMessage
{
	/**
	 * Row 0 holds the entity name, and row k holds field k as {name, type}. The id passed to the
	 * helpers equals the row index, so messageIndex is row 8, written 7+1.
	 */
	private static final String[][] s_metaData;
	static
	{
		s_metaData =
			new String[][] {
			{ "Message" },
			{ "messageCode", TYPE_STRING },  // 1
			{ "messageType", TYPE_STRING }, // 2
			{ "messageText", TYPE_STRING }, // 3
			{ "messageSource", TYPE_STRING },	// 4
			{ "messageCorrectiveAction",      TYPE_STRING },	// 5
			{ "messageAdditionalHelpText",    TYPE_STRING },	// 6
			{ "messageAdditionalHelpURI",     TYPE_STRING },	// 7
			{ "messageIndex",     TYPE_STRING },	// 8
			{ "MessageDetails", TYPE_COMPONENT },	// 9
 			{ "MessageReference", TYPE_COMPONENT }};	//10
	}
	/**
	 * Package-private; names the new proxy after row 0, "Message".
	 */
	BdeMessage ( )
	{
		super ( s_metaData[ITEM_NAME][0] );
	}

	public boolean hasMessageDetails() {
		return super.hasComponent(1+8);
	}
	/**
	 * Creates an empty details wrapper and lets getComponent swap in the child proxy stored under
	 * row 9, MessageDetails; a failed lookup surfaces as BdeException.
	 */
	public IBdeMessageDetails getMessageDetails() throws BdeException {
		BdeMessageDetails bde = new BdeMessageDetails();
		getComponent(1+8, bde);
		return bde;
	}

	public boolean hasMessageReference() {
		return super.hasComponent(2+8);
	}
	public IBdeMessageReference getMessageReference() throws BdeException {
		BdeMessageReference bde = new BdeMessageReference();
		getComponent(2+8, bde);
		return bde;
	}

	public String getMessageIndex ( ) throws BdeException {
		return this.getStringValue ( 7+1 );
	}
	public boolean hasMessageIndex ( ) {
		return this.hasValue ( 7+1 );
	}

	public String getMessageCorrectiveAction ( ) throws BdeException {
		return this.getStringValue ( 4+1 );
	}
	public boolean hasMessageCorrectiveAction ( ) {
		return this.hasValue ( 4+1 );
	}

	public String getMessageAdditionalHelpText ( ) throws BdeException {
		return this.getStringValue ( 5+1 );
	}
	public boolean hasMessageAdditionalHelpText ( ) {
		return this.hasValue ( 5+1 );
	}

	public String getMessageAdditionalHelpURI ( ) throws BdeException {
		return this.getStringValue ( 6+1 );
	}
	public boolean hasMessageAdditionalHelpURI ( ) {
		return this.hasValue ( 6+1 );
	}

	public String getMessageCode ( ) throws BdeException {
		return this.getStringValue ( 0+1 );
	}

	public String getMessageSource ( ) throws BdeException {
		return this.getStringValue ( 3+1 );
	}

	public String getMessageText ( ) throws BdeException {
		return this.getStringValue ( 2+1 );
	}

	public String getMessageType ( ) throws BdeException {
		return this.getStringValue ( 1+1 );
	}

	/**
	 * Any exception while reading the text is caught and replaced by a fixed notice, so printing a
	 * message does not throw from here.
	 */
	public String toString ( )
	{
		try
		{
			return this.getMessageText();
		}
		catch ( Exception e )
		{
			return "Message does not contain messageText";
		}
	}

	/**
	 * Out-of-range rows or columns are caught and reported as null; BusinessDataEntity relies on
	 * that null to end its facet scan.
	 */
	protected String getMetaData ( int i, int j )
	{
		try
		{
			return s_metaData[i][j];
		}
		catch ( Exception e )
		{
			return null;
		}
	}

	/**
	 * No field of this entity is listed through an iterator, so every id gets null.
	 */
	protected BdeIterator _createComponentIterator(int i)
	{
		switch( i )
		{
			default:
			return null;
		}
	}
	static String _getPrimaryKeys (String keyPrefix)
	{
		return null;
	}
	/**
	 * Replaces the proxy the constructor built with the one carried by the exception, so the
	 * returned BdeResultException reads that exception's message data.
	 */
	public static BdeResultException createResultException(BdeImplResultException e)
	{
		BdeMessage bde = new BdeMessage();
		bde.setImpl(e.getBdeMessage());
		return new BdeResultException(bde);
	}
}
