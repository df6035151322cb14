/*
 * Exposes a result set description from the com.garrarix database layer through
 * java.sql.ResultSetMetaData. Most methods forward the column index unchanged to the wrapped
 * object and rethrow its DatabaseException as JDBCSQLException. getColumnClassName differs: it
 * reads the type code through getColumnType and maps it to a Java class name itself. unwrap and
 * isWrapperFor consider only this wrapper, never the wrapped object.
 */
package com.selnedor.jdbc;

import com.garrarix.ow.b3.database.DatabaseException;
import com.garrarix.ow.b3.database.IResultSetMetaData;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public
class
JDBCResultSetMetaData
  implements ResultSetMetaData
{
   /**
    * Set by the constructor and never replaced; every column query reads from it.
    */
   private IResultSetMetaData m_resultSetMetaData;
  
   /**
    * Called from JDBCPreparedStatement.getMetaData; the argument is stored as given with no null
    * check, so a null would fail only on the first forwarded call.
    */
   JDBCResultSetMetaData( IResultSetMetaData resultSetMetaData )
   {
     m_resultSetMetaData = resultSetMetaData;
   }

   public
   String
   getCatalogName(int column)
     throws SQLException
   {
     try
     {
       // Column indexes are passed through with no range check here, in this and every other
       // forwarding method; an out-of-range index is reported only if the wrapped object throws.
       return m_resultSetMetaData.getCatalogName(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   String
   getColumnClassName(int column)
     throws SQLException
   {
     // Going through getColumnType means a DatabaseException while reading the type already
     // arrives as JDBCSQLException.
     int type = getColumnType(column);

     // Maps a code to the class name a JDBC caller expects for that column, e.g. Types.SMALLINT
     // gives "java.lang.Short"; codes not listed, such as Types.BIGINT, fall out of the switch to
     // the exception below.
     switch( type )
     {
       case Types.INTEGER:
         return "java.lang.Integer";
       case Types.SMALLINT:
         return "java.lang.Short";
       case Types.DOUBLE:
         return "java.lang.Double";
       case Types.VARCHAR:
         return "java.lang.String";
       case Types.BOOLEAN:
         return "java.lang.Boolean";
       case Types.DATE:
         return "java.sql.Date";
       case Types.TIMESTAMP:
         return "java.sql.Timestamp";
       // non-standard type codes reported by the database layer
       case 103:
       case 106:
         return "java.lang.Integer";
     }

     // Unmapped codes are not guessed: the message carries the numeric code, e.g. ending "for type
     // -5" for Types.BIGINT.
     throw new SQLException ( "JDBCResultSetMetaData.getColumnClassName Not implemented for type " + type);
   }

   public
   int
   getColumnCount()
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getColumnCount();
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   int
   getColumnDisplaySize(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getColumnDisplaySize(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   String
   getColumnLabel(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getColumnLabel(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   String
   getColumnName(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getColumnName( column );
     }
     catch ( DatabaseException ex )
     {
       throw new JDBCSQLException (ex);
     }
   }

   public
   int
   getColumnType(int column)
     throws SQLException
   {
     try
     {
       // The layer's code is returned unchanged, so values outside java.sql.Types, such as the 103
       // and 106 handled in getColumnClassName, reach callers as they are.
       return m_resultSetMetaData.getColumnType( column );
     }
     catch ( DatabaseException ex )
     {
       throw new JDBCSQLException (ex);
     }
   }

   public
   String
   getColumnTypeName(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getColumnTypeName(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   int
   getPrecision(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getPrecision(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   int
   getScale(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getScale(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   String
   getSchemaName(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getSchemaName(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   String
   getTableName(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.getTableName(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isAutoIncrement(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isAutoIncrement(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isCaseSensitive(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isCaseSensitive(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isCurrency(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isCurrency(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isDefinitelyWritable(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isDefinitelyWritable(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   int
   isNullable(int column)
     throws SQLException
   {
     try
     {
       // The int is passed through as is; JDBC callers compare it with columnNoNulls,
       // columnNullable and columnNullableUnknown, and nothing is translated here.
       return m_resultSetMetaData.isNullable(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isReadOnly(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isReadOnly(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isSearchable(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isSearchable(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isSigned(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isSigned(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   public
   boolean
   isWritable(int column)
     throws SQLException
   {
     try
     {
       return m_resultSetMetaData.isWritable(column);
     }
     catch (DatabaseException dbe)
     {
       throw new JDBCSQLException (dbe);
     }
   }

   // Java 6 and later
   public
   <T> T
   unwrap(Class<T> iface)
     throws SQLException
   {
     // Checks only this wrapper's own types: unwrap(ResultSetMetaData.class) returns this object,
     // while a request for IResultSetMetaData throws, because the wrapped object is never offered.
     if (iface.isInstance(this))
       return iface.cast(this);
     throw new SQLException("JDBCResultSetMetaData is not a " + iface.getName());
   }

   public
   boolean
   isWrapperFor(Class<?> iface)
     throws SQLException
   {
     // Agrees with unwrap: true exactly when unwrap would return rather than throw.
     return iface.isInstance(this);
   }
}
