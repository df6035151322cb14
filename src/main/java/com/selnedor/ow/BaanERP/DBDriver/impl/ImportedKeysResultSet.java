package com.selnedor.ow.BaanERP.DBDriver.impl;

import com.selnedor.ow.BaanERP.DBDriver.SQLException;
import com.selnedor.ow.BaanERP.DBDriver.jni.IJbdb;

/**
 * List all Foreign keys in foreignTable, and the Primary keys they refer to.
 * 
 * The keys are built from the table metadata: every column that has a
 * reference yields the foreign key, and the referenced column the primary
 * key.
 */
public class ImportedKeysResultSet extends KeysResultSet
{
	/************************************************************************/
	/**
	 * Constructor.
	 * 
	 * Lists the foreign keys of the table, using the references of its
	 * columns in the table metadata.
	 * 
	 * @param connection
	 *            Which database to query against.
	 * @param foreignKey
	 *            The table to list the foreign keys of.
	 */
	ImportedKeysResultSet(Connection connection, String foreignKey)
	{
		// For each column with a reference, add the referenced columns as
		// primary key and the column (or its parts) as foreign key.

		try
		{
			// The constructor declares no SQLException, so every failure must be caught here. Keys
			// added before a failure remain, and the rest of the table is skipped.
			IJbdb.IColumn[] fkColumns = connection.getTableMetadata( foreignKey )
					.getColumns();

			for( int colIndex = 0; colIndex < fkColumns.length; colIndex++ )
			{
				IJbdb.IColumn fkColumn = fkColumns[colIndex];
				IJbdb.IReference ref = fkColumn.getReference();

				// Columns without a reference add nothing.
				if( null != ref )
				{
					IJbdb.IColumn primaryColumnJbdb = ref.getReferenceColumn();

					String pkName = primaryColumnJbdb.getBaseName();
					// Despite its name, primaryKey is the name of the referenced table.
					String primaryKey = primaryColumnJbdb.getTable()
							.getTableName();
					int nUpdateSpec = get_jdbc_rule_type( ref.getUpdateMode() );
					int nDeleteSpec = get_jdbc_rule_type( ref.getDeleteMode() );

					if( fkColumn.isCombined() )
					{
						IJbdb.IColumn[] fkChildren = fkColumn.getChildren();
						IJbdb.IColumn[] pkChildren = primaryColumnJbdb.getChildren();

						// FK_NAME is the combined column's name for every part, while
						// FKCOLUMN_NAME holds each child's name.
						String fkName = fkColumn.getBaseName();

						// The part count comes from the foreign side, and pkChildren is indexed
						// alike, so it must be at least as long.
						for( int nChild = 0; nChild < fkChildren.length; nChild++ )
						{
							IJbdb.IColumn cf = fkChildren[nChild];
							IJbdb.IColumn cp = pkChildren[nChild];

							String fkChildName = cf.getBaseName();
							String pkChildName = cp.getBaseName();

							addPKTABLE_NAME( primaryKey );
							addPKCOLUMN_NAME( pkChildName );

							addFKTABLE_NAME( foreignKey );
							addFKCOLUMN_NAME( fkChildName );
							addKEY_SEQ( nChild + 1 );

							addUPDATE_RULE( nUpdateSpec );
							addDELETE_RULE( nDeleteSpec );

							addPK_NAME( pkName );
							addFK_NAME( fkName );
						}

						// add the company number part of the key
						if( false == connection.isSingleCompanyMode() )
						{
							// The company part follows the children: 3 children give KEY_SEQ 4.
							addCompNrToKey( primaryKey, foreignKey, pkName,
									fkName, fkChildren.length + 1,
									nUpdateSpec, nDeleteSpec );
						}
					}
					// a "normal" key
					else
					{
						addPKTABLE_NAME( primaryKey );
						addPKCOLUMN_NAME( pkName );

						addFKTABLE_NAME( foreignKey );
						addFKCOLUMN_NAME( fkColumn.getBaseName() );
						addKEY_SEQ( 1 );

						addUPDATE_RULE( nUpdateSpec );
						addDELETE_RULE( nDeleteSpec );

						addPK_NAME( pkName );
						addFK_NAME( fkColumn.getBaseName() );

						// add the company number part of the key
						if( false == connection.isSingleCompanyMode() )
						{
							// A single-part key leaves sequence 2 for the company part.
							addCompNrToKey( primaryKey, foreignKey, pkName,
									fkColumn.getBaseName(), 2, nUpdateSpec,
									nDeleteSpec );
						}
					}
				}
			}
		}
		catch( SQLException e )
		{
			// a table whose metadata cannot be read yields no keys
		}
	}
}
// end of ImportedKeysResultSet
