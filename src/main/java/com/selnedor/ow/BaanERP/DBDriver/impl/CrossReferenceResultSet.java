package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.SQLException;

/**
 * List the Foreign Keys in foreignTable that relate to primaryTable.
 * 
 * We extend ImportedKeysResultSet, but filter down to rows which have
 * PKTABLE_NAME equal to primaryTable.
 */
public class CrossReferenceResultSet extends ImportedKeysResultSet
{
	/************************************************************************/
	private String m_PrimaryTable;

	/**
	 * Column label of the parent rows that the filter compares.
	 */
	private static final String PKTABLE_NAME = "PKTABLE_NAME";

	/************************************************************************/
	/**
	 * Constructor.
	 * 
	 * This generates imported keys in foreignTable, and filters out those which
	 * reference keys in primaryTable. For more information see
	 * ImportedKeysResultSet().
	 * 
	 * @param connection
	 *            Which database to query against.
	 * @param primaryTable
	 *            The table that has primary keys, referred to by Foreign keys.
	 * @param foreignTable
	 *            The table that has a foreign key, referring to primary keys.
	 */
	CrossReferenceResultSet(Connection connection, String primaryTable,
			String foreignTable)
	{
		// The parent constructor builds all imported keys of foreignTable up front. This class
		// only filters them while iterating.
		super( connection, foreignTable );
		m_PrimaryTable = primaryTable;
	}

	/************************************************************************/
	public boolean next() throws SQLException
	{
		// Rows whose PKTABLE_NAME differs are skipped. The comparison is an exact, case-sensitive
		// equals against the trimmed primaryTable.
		while( super.next() )
		{
			if( getString( PKTABLE_NAME ).equals( m_PrimaryTable ) )
			{
				return true;
			}
		}

		return false;
	}
}
// end of CrossReferenceResultSet
