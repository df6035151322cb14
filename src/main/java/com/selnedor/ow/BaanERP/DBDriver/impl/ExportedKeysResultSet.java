package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.IResultSet;
import com.selnedor.ow.BaanERP.DBDriver.IStatement;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

/**
 * List the Foreign Keys that refer to primaryKey, from all foreign tables.
 * 
 * Implementation: Query the columns that refer to the table, and keep the
 * ones whose reference in the table metadata points to the table.
 */
public class ExportedKeysResultSet extends KeysResultSet
{
	/************************************************************************/
	private static final ILogger s_logger = LoggerFactory
			.createLogger( ExportedKeysResultSet.class );

	/************************************************************************/
	/**
	 * Constructor.
	 * 
	 * Queries ttadv422 for the columns referring to the table, then builds
	 * the keys from the metadata of the referring tables.
	 * 
	 * @param connection
	 *            Which database to query against.
	 * @param primaryKey
	 *            The table to search references to. Its first 8 characters
	 *            are split into the parts matched against rfpa, rfmo and rffn.
	 */
	ExportedKeysResultSet(Connection connection, String primaryKey) throws SQLException
	{
		// Needs at least 8 characters; a shorter name throws StringIndexOutOfBoundsException.
		// "abcdefgh" gives "ab", "cde" and "fgh", and any characters after the eighth are ignored
		// here.
		final String primaryTable = primaryKey.substring( 0, 2 );
		final String primaryColumn = primaryKey.substring( 2, 5 );
		final String foreignColumn = primaryKey.substring( 5, 8 );

		// Create and execute a single query to extract the columns referring
		// to this table.
		String query = "select ttadv422.rfpa, ttadv422.rfmo, ttadv422.rffn, ttadv422.cpac, ttadv422.cmod, ttadv422.flno, ttadv422.fdnm from ttadv422"
				+ " where {ttadv422.rfpa, ttadv422.rfmo, ttadv422.rffn} = {'" + escapeLiteral( primaryTable ) + "', '"
				+ escapeLiteral( primaryColumn ) + "', '" + escapeLiteral( foreignColumn )
				+ "'} and ttadv422.company_nr = 0 group by ttadv422.rfpa, ttadv422.rfmo, ttadv422.rffn, ttadv422.cpac,"
				+ " ttadv422.cmod, ttadv422.flno, ttadv422.fdnm";
		s_logger.flowMessage(connection.m_prefix + "Query executed for getExportedKeys(): " + query);

		IStatement statement = connection.createStatement();
		statement.prepare( query );
		statement.execute();

		// iterate over the result to get each foreign key
		IResultSet resultSet = statement.getResultSet();
		while( resultSet.next() )
		{
			String cpac = "";
			try
			{
				// The unqualified label is tried first and the qualified one second. If both fail,
				// the exception leaves the constructor.
				cpac = resultSet.getString( "cpac" );
			}
			catch( SQLException e )
			{
				cpac = resultSet.getString( "ttadv422.cpac" );
			}

			String cmod = "";
			try
			{
				cmod = resultSet.getString( "cmod" );
			}
			catch( SQLException e )
			{
				cmod = resultSet.getString( "ttadv422.cmod" );
			}

			String flno = "";
			try
			{
				flno = resultSet.getString( "flno" );
			}
			catch( SQLException e )
			{
				flno = resultSet.getString( "ttadv422.flno" );
			}

			String fdnm = "";
			try
			{
				fdnm = resultSet.getString( "fdnm" );
			}
			catch( SQLException e )
			{
				fdnm = resultSet.getString( "ttadv422.fdnm" );
			}

			// construct the foreign table from the higher level name
			String fkTable = cpac + cmod + flno;

			// here we do a more expensive processing:
			// we go to the metadata propagated by the metadata driver and use
			// the results from the metadata driver to build the exported keys
			try
			{
				// get the fk column from the metadata
				IJbdb.IColumn fkColumn = connection.getTableMetadata( fkTable ).getColumn( fdnm.trim() );

				IJbdb.IReference ref = fkColumn.getReference();
				if( null != ref )
				{
					IJbdb.IColumn primaryColumnJbdb = ref.getReferenceColumn();
					// The split above only narrows the query. A key is kept only if the referenced
					// table equals the full primaryKey string.
					if( primaryKey.equals( primaryColumnJbdb.getTable().getTableName() ) )
					{
						// get the update and delete rules
						int nUpdateSpec = get_jdbc_rule_type( ref.getUpdateMode() );
						int nDeleteSpec = get_jdbc_rule_type( ref.getDeleteMode() );
						String fkName = fkColumn.getBaseName();
						String pkName = primaryColumnJbdb.getBaseName();

						// the fk column can consist of multiple parts
						if( fkColumn.isCombined() )
						{
							// multi part keys
							IJbdb.IColumn[] fkChildren = fkColumn.getChildren();
							IJbdb.IColumn[] pkChildren = primaryColumnJbdb.getChildren();

							int nColIndex = 0;
							// nColIndex is declared outside the loop so that it equals
							// fkChildren.length afterwards. The company part then gets the next
							// sequence number: 2 children give 3.
							for( nColIndex = 0; nColIndex < fkChildren.length; nColIndex++ )
							{
								IJbdb.IColumn cf = fkChildren[nColIndex];
								// pkChildren must have at least as many entries as fkChildren.
								IJbdb.IColumn cp = pkChildren[nColIndex];

								String fkChildName = cf.getBaseName();
								String pkChildName = cp.getBaseName();

								// create key
								addPKTABLE_NAME( primaryKey );
								addPKCOLUMN_NAME( pkChildName );

								addFKTABLE_NAME( "" + cpac + cmod + flno );
								addFKCOLUMN_NAME( fkChildName );
								addKEY_SEQ( nColIndex + 1 );

								addUPDATE_RULE( nUpdateSpec );
								addDELETE_RULE( nDeleteSpec );

								addPK_NAME( pkName );
								addFK_NAME( fkName );
							}
							// Only multi-company mode adds a company-number part to the key.
							if( false == connection.isSingleCompanyMode() )
							{
								addCompNrToKey( primaryKey, "" + cpac + cmod
										+ flno, pkName, fkName, nColIndex + 1,
										nUpdateSpec, nDeleteSpec );
							}
						}
						// "normal" key
						else
						{
							// create key for the primary key
							addPKTABLE_NAME( primaryKey );
							addPKCOLUMN_NAME( pkName );

							addFKTABLE_NAME( "" + cpac + cmod + flno );
							addFKCOLUMN_NAME( fkName );
							addKEY_SEQ( 1 );

							addUPDATE_RULE( nUpdateSpec );
							addDELETE_RULE( nDeleteSpec );

							addPK_NAME( pkName );
							addFK_NAME( fkName );

							// create the key for the CompNr entry
							if( false == connection.isSingleCompanyMode() )
							{
								// A single-part key has sequence 1, so the company part is 2.
								addCompNrToKey( primaryKey, "" + cpac + cmod
										+ flno, pkName, fkName, 2, nUpdateSpec,
										nDeleteSpec );
							}
						}
					}
				}
			}
			catch( SQLException e )
			{
				// columns whose metadata cannot be read are skipped
			}
		}

		// close the statement
		statement.close();
	}

	/************************************************************************/
	/**
	 * Doubles the single quotes of a value placed in a quoted SQL literal.
	 */
	private static String escapeLiteral(String value)
	{
		// Each quote is doubled: a'b becomes a''b. A null value throws NullPointerException.
		StringBuffer result = new StringBuffer( value.length() );
		for( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			if( c == '\'' )
			{
				result.append( '\'' );
			}
			result.append( c );
		}
		return result.toString();
	}

}
// end of ExportedKeysResultSet
