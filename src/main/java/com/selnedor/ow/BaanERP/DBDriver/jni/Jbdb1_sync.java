/*
 * Adapts the static native Jbdb API to the IJbdb interface, wrapping every native call in a lock
 * on Jbdb1_sync.class so only one thread at a time is inside the shared library. Most native calls
 * signal failure with false, null or a negative number, and those cases become an SQLException
 * built from the library's last error details. The nested Table, Column and Reference classes
 * expose table metadata by calling the rdi* lookups, whose answers come back as one string cut
 * into fields on a separator fetched from the library. initialize runs bdbinitapi and then logs
 * on; deInitialize logs off.
 */
package com.selnedor.ow.BaanERP.DBDriver.jni;

import com.garrarix.jbdb.Jbdb;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.selnedor.ow.BaanERP.DBDriver.SQLException;

public class Jbdb1_sync implements IJbdb {

    /**
     * A column whose full name ends with this suffix is reported by isPrimaryIndex as the primary
     * index.
     */
    private static final String PRIM_INDEX="_index1";
    /**
     * Type code that isCombined compares a column's type against; combined columns are expanded
     * into children by getChildren.
     */
    protected static final int DB_COMBINED = 13;
    /**
     * Cached per instance by _getSeparator; the flag below is needed because a char has no "unset"
     * value to test.
     */
    private char separator;
    private boolean separatorRetrieved = false;

    /**
     * Reads the reason, SQL state and vendor code the native library kept for its last failed
     * call, logs the exception and returns it for the caller to throw. Every caller invokes it
     * inside the same class lock right after the failing call, so no other thread's native call
     * can run in between and replace those details.
     */
    private static SQLException GetException() {
        SQLException ex = new SQLException(Jbdb.GetReason(),
                                           Jbdb.GetSQLState(),
                                           Jbdb.GetVendorCode());
        s_logger.errorException(ex);
        return ex;
    }

    private static final ILogger s_logger =
        LoggerFactory.createLogger(Jbdb1_sync.class);

    private static final String s_prefix            = "DB Driver: ";

    public Jbdb1_sync() {
    }

    public void connectionClose(int conn_id) throws SQLException {
    }

    /**
     * Tries the options variant first, which also takes the password; if the shared library lacks
     * that symbol (UnsatisfiedLinkError) or the jar lacks the Java method (NoSuchMethodError), it
     * falls back to bdbstartsession with the login only, so the password is not passed on that
     * path.
     */
    public int connectionCreateSession(int conn_id, String login, String password) throws SQLException {
        synchronized (Jbdb1_sync.class) {
            int session_id = -1;
            // try StartSession with options
            try {
                session_id = Jbdb.bdbstartsessionwithoptions(login, password);
            } catch (UnsatisfiedLinkError e) {
                // old lib does not support options
                // expected error in case of older version, as it must find the
                // function bdbstartsessionwithoptions in the shared library
                s_logger.message(s_prefix + "StartSession with options not supported in this jbdb shared lib, using compatible API (JBDB options disabled)");
                // call old compatible API
                session_id = Jbdb.bdbstartsession(login);
            } catch (java.lang.NoSuchMethodError e) {
                // old jar does not support options
                // same behavior as above, try the compatible API
                s_logger.message(s_prefix + "StartSession with options not supported in this jbdb.jar , using compatible API (JBDB options disabled)");
                session_id = Jbdb.bdbstartsession(login);
            }
            // Zero and negative ids both count as failure; only a positive id is handed back.
            if (session_id <= 0) {
                throw GetException();
            }
            return session_id;
        }
    }

    public int createConnection(String connectionString) throws SQLException {
        return 0;
    }

    public void deInitialize() throws SQLException {
        synchronized (Jbdb1_sync.class) {
            if (!Jbdb.bdblogoff()) {
                throw GetException();
            }
        }
    }

    /**
     * Two separate locked steps: the API is initialised with the caller's argument, then a logon
     * is made with the JVM's user.name property; either returning false raises the library's
     * error. Another thread's native call may run between the two steps, since the lock is
     * released in between.
     */
    public void initialize(String bdbinitapi_arg) throws SQLException {
        synchronized (Jbdb1_sync.class) {
            if (!Jbdb.bdbinitapi(bdbinitapi_arg)) {
                throw GetException();
            }
        }
        String login = System.getProperty("user.name");
        s_logger.flowMessage(s_prefix + "bdb_logon(" + login + ")");
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.bdblogon(login)) {
          throw GetException();
          }
        }
    }

    public void statementBindParameter(int stmt_id, int parameter, String value) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementBindParameter(stmt_id, parameter, value)) {
          throw GetException();
          }
        }
    }

    public void statementBreak(int stmt_id) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementBreak(stmt_id)) {
          throw GetException();
          }
        }
    }

    public void statementClose(int stmt_id) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementClose(stmt_id)) {
          throw GetException();
          }
        }
    }

    public void statementExecute(int stmt_id, int timeout) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementExecute(stmt_id, timeout)) {
          throw GetException();
          }
        }
    }

    /**
     * The native call is given the codes to report back: 4 means a row was fetched and yields
     * true, 5 means no more rows and yields false, and any other code, including 6, is treated as
     * a failure.
     */
    public boolean statementFetch(int stmt_id) throws SQLException {
        int rc;

        synchronized (Jbdb1_sync.class) {
          rc = Jbdb.StatementFetch(stmt_id, 4, 5, 6);
          if (rc == 4) {
            return true;
          } else if (rc == 5) {
            return false;
          } else {
            throw GetException();
          }
        }
    }

    public String statementGetArrayValue(int stmt_id, int row, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          String s = Jbdb.StatementGetArrayValue(stmt_id, row, column);

          // A null string is ambiguous, so it is returned only when the library confirms the cell
          // really is NULL; otherwise null means the call failed.
          if ( (s != null) || (Jbdb.StatementArrayValueIsNull(stmt_id, row, column))) {
          return s;
          } else {
          throw GetException();
          }
        }
    }

    public int statementGetColumnDepth(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          int rc = Jbdb.StatementGetColumnDepth(stmt_id, column);
          // Only negative values are failures; zero is returned as a valid depth.
          if (rc < 0) {
          throw GetException();
          }
          return rc;
        }
    }

    public int statementGetColumnLength(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          int rc = Jbdb.StatementGetColumnLength(stmt_id, column);
          if (rc < 0) {
          throw GetException();
          }
          return rc;
        }
    }

    public String statementGetColumnName(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          String s = Jbdb.StatementGetColumnName(stmt_id, column);
          if (s != null) {
          return s;
          } else {
          throw GetException();
          }
        }
    }

    /**
     * An SQLException from a negative result still propagates, since the catch clauses below only
     * handle linkage errors; those linkage errors yield the fixed value 2 instead of failing.
     */
    public int statementGetColumnNullable(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
            try {
                int rc = Jbdb.StatementGetColumnNullable(stmt_id, column);
                if (rc < 0) {
                    throw GetException();
                }
                return rc;
            } catch (UnsatisfiedLinkError e) {
                // Older jbdb shared library that doesn't support this functionality, fall back to a fixed value
                return 2;
            } catch (java.lang.NoSuchMethodError e) {
                // Older jbdb.jar that doesn't support this functionality, fall back to a fixed value
                return 2;
            }
        }
    }

    public int statementGetColumnType(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          int rc = Jbdb.StatementGetColumnType(stmt_id, column);
          if (rc < 0) {
          throw GetException();
          }
          return rc;
        }
    }

    public int statementGetParameterType(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
            try {
                int rc = Jbdb.StatementGetParameterType(stmt_id, column);
                // Unlike the other getters, the threshold here is 1, so a result of 0 is also
                // treated as a failure.
                if (rc < 1) {
                    throw GetException();
                }
                return rc;
            } catch (UnsatisfiedLinkError e) {
                // no SQL parameter supported (old shared lib)
                String errmsg = "StatementGetParameterType not supported in this jbdb shared lib, upgrade lib to use SQL parameters";
                s_logger.message(s_prefix + errmsg);
                // This message is built here rather than taken from the library, because the
                // native function to report an error does not exist on this path.
                throw new SQLException(errmsg);
            } catch (java.lang.NoSuchMethodError e) {
                // no SQL parameter supported (old jbdb.jar)
                String errmsg = "StatementGetParameterTypes not supported in this jbdb.jar, upgrade jar to use SQL parameters";
                s_logger.message(s_prefix + errmsg);
                throw new SQLException(errmsg);
            }
        }
    }

    /**
     * Same null handling as statementGetArrayValue: null is a value only when the library says the
     * column is NULL.
     */
    public String statementGetValue(int stmt_id, int column) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          String s = Jbdb.StatementGetValue(stmt_id, column);
          if ( (s != null) || (Jbdb.StatementValueIsNull(stmt_id, column))) {
          return s;
          } else {
          throw GetException();
          }
        }
    }

    public int statementNumParameters(int stmt_id) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          int rc = Jbdb.StatementNumParameters(stmt_id);
          if (rc < 0) {
          throw GetException();
          }
          return rc;
        }
    }

    public int statementNumResultCols(int stmt_id) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          int rc = Jbdb.StatementNumResultCols(stmt_id);
          if (rc < 0) {
          throw GetException();
          }
          return rc;
        }
    }

    public void statementPrepare(int stmt_id, String SQLString, int StringLength) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementPrepare(stmt_id, SQLString, StringLength)) {
          throw GetException();
          }
        }
    }

    public void statementSetQueryTimeout(int stmt_id, int secTimeout) throws SQLException {
        synchronized (Jbdb1_sync.class) {
          if (!Jbdb.StatementSetQueryTimeout(stmt_id, secTimeout)) {
          throw GetException();
          }
        }
    }

    /**
     * The connection id is not used; the Table constructor throws if the abbreviation is unknown
     * to the runtime data dictionary.
     */
    public ITable connectionGetTable(int conn_id, String abbreviation) throws SQLException {
      return new Table(abbreviation);
    }

    /**
     * Returns null when the lookup finds nothing; otherwise field 0 of the split record is the
     * full column name and field 5 its type.
     */
    private RdiTableColumnReturn _rdiTableColumn(String table_abbreviation, int column_no){
        String rdicolumn = null;
        synchronized ( Jbdb1_sync.class ) {
          rdicolumn = Jbdb.rditablecolumn(table_abbreviation.trim(), column_no);
        }
        return (rdicolumn == null) ? null : new RdiTableColumnReturn(_split(rdicolumn));
    }

    /**
     * A failed lookup yields type 0, which never equals DB_COMBINED; otherwise the type is field 4
     * of the split record, and a non-numeric field throws NumberFormatException.
     */
    private int _rdiColumnType(String column){
        String type;
        synchronized ( Jbdb1_sync.class ) {
          type = Jbdb.rdicolumn(column);
        }
        if (type == null) {
          return 0;
        } else {
          return Integer.parseInt(_split(type)[4]);
        }
    }

    /**
     * Null means the table is unknown; otherwise fields 0 and 1 hold the key count and column
     * count.
     */
    private RdiTableReturn _rdiTable(String table_abbreviation){
        String rditable = null;
        synchronized ( Jbdb1_sync.class ) {
          rditable = Jbdb.rditable(table_abbreviation);
        }
        return (rditable == null) ? null :  new RdiTableReturn(_split(rditable));
    }

    private String[] _rdiColumnCombined(String column){
        String columncombined = null;
        synchronized ( Jbdb1_sync.class ) {
          columncombined = Jbdb.rdicolumncombined(column);
        }

        // A single-element array with the trimmed name lets getChildren treat a plain object like
        // a combination of one.
        if (columncombined == null) {
          // must be an object which has no "subobjects"
          String[] result = new String[1];
          result[0] = column.trim();
          return result;
        } else {
          return _split(columncombined);
        }
    }

    private RdiReferenceReturn _rdiReference(String column) {
        String reference = null;
        synchronized ( Jbdb1_sync.class ) {
          reference = Jbdb.rdireference(column);
        }
        return (reference == null) ? null : new RdiReferenceReturn(_split(reference));
    }

    /**
     * The separator is fetched from the library only once per instance and then reused; only the
     * native call itself is under the lock.
     */
    private char _getSeparator(){
      if (!separatorRetrieved){
        synchronized (Jbdb1_sync.class){
          separator = Jbdb.GetSeparator();
        }
        s_logger.flowMessage(s_prefix + "Retrieved separator: '" + separator + "'");
        separatorRetrieved = true;
      }
      return separator;
    }

    /**
     * Unlike String.split, empty fields are kept and the separator is matched literally, so field
     * positions stay fixed. With ';' as separator, "a;;b" counts 2 separators, gives 3 slots and
     * yields ["a","","b"]; "a;" yields ["a",""]; an empty string yields [""]. After each field,
     * pos++ steps over the separator.
     */
    private String[] _split(String text){
      int count=0;
      char separator = _getSeparator();
      // calculate number of elements
      char[] chars = text.toCharArray();
      for(int i=0; i< chars.length;i++){
          if( chars[i] == separator ) {
            count++;
          }
      }

      String[] result = new String[count+1];
      int pos = 0;

      for( int i=0; i < result.length; i++ ) {
           result[i]="";
           while((pos < chars.length) && ( chars[pos] != separator )) {
               result[i]+=chars[pos++];
           }
           pos++;
      }
      return result;
    }

    /**
     * Parsed form of an rditable record, reading only the first two fields.
     */
    private class RdiTableReturn {

        public int no_keys;
        public int no_columns;

        public RdiTableReturn(String values []) {
          no_keys = Integer.parseInt(values[0]);
          no_columns = Integer.parseInt(values[1]);
        }
    }

    private class RdiTableColumnReturn {

        public String column_name;
        public int type;

        public RdiTableColumnReturn(String values []) {
          column_name = values[0];
          type = Integer.parseInt(values[5]);
        }
    }

    /**
     * Parsed form of an rdireference record: field 0 is the referenced column, fields 4 and 5 the
     * update and delete modes.
     */
    private class RdiReferenceReturn {

        public String ref_column;
        public int ref_update_mode;
        public int ref_delete_mode;

        public RdiReferenceReturn(String values []) {
          ref_column = values[0];
          ref_update_mode = Integer.parseInt(values[4]);
          ref_delete_mode = Integer.parseInt(values[5]);
        }
    }

    /**
     * Wraps a parsed reference; getReferenceColumn builds a Column from the stored name, so its
     * type is looked up only when first needed.
     */
    public class Reference implements IReference {

        private RdiReferenceReturn m_reference;

        private Reference(RdiReferenceReturn reference_return){
          m_reference = reference_return;
        }

        public int getDeleteMode(){
          return m_reference.ref_delete_mode;
        }
        public IColumn getReferenceColumn(){
          return new Column(m_reference.ref_column);
        }
        public int getUpdateMode(){
          return m_reference.ref_update_mode;
        }
    }

    /**
     * Splits a full column name by position: the first 8 characters are the table name, character
     * 8 is skipped and the rest is the base name, so "abcdefgh.field" gives table "abcdefgh" and
     * base name "field". Table.getColumn builds names in that table + "." + name form.
     */
    public class Column implements IColumn {

        private String m_fullColumnName;
        private String m_columnName;
        private String m_tableName;
        private int m_type;
        /**
         * Columns built from a name alone default to being an index and have their type looked up
         * lazily by isCombined.
         */
        private boolean m_index=true;
        private boolean m_typeKnown=false;

        private Column(String full_column_name){
          m_fullColumnName = full_column_name;
          m_columnName = m_fullColumnName.substring(9, m_fullColumnName.length());
          m_tableName = m_fullColumnName.substring(0, 8);
        }

        /**
         * Builds a column from its position in the table's dictionary, so the name and type are
         * known at once and no later type lookup is needed.
         */
        private Column(String abbr,int columnno, boolean c_index){
          m_tableName = abbr;
          RdiTableColumnReturn rrtc = _rdiTableColumn(m_tableName, columnno);
          m_fullColumnName = rrtc.column_name;
          m_columnName = m_fullColumnName.substring(9, m_fullColumnName.length());
          m_type = rrtc.type;
          m_typeKnown=true;
          m_index = c_index;
        }

        public String getBaseName() {
          return m_columnName;
        }
        /**
         * Each child is built from its name only, so its own type is resolved on demand if
         * isCombined is called on it.
         */
        public IColumn [] getChildren() throws SQLException {
          if(isCombined()) {
            String [] children = _rdiColumnCombined(m_fullColumnName);
            IColumn [] result = new Column[children.length];
              for(int i=0;i< result.length; i++){
                result[i] = new Column(children[i].trim());
              }
              return result;
          } else {
            // it's a column, return ourselves
            IColumn [] result = new Column[1];
            result[0]=this;
            return result;
          }
        }
        /**
         * Null when the dictionary has no reference for this column.
         */
        public IReference getReference() throws SQLException {
          RdiReferenceReturn reference_return = _rdiReference(m_fullColumnName);
          if (reference_return == null) {
            return null;
          }
          return new Reference(reference_return);
        }
        public boolean isCombined(){
            // The first call for a name-built column asks the dictionary for the type; an unknown
            // column comes back as 0 and so is not combined.
            if (!m_typeKnown) {
              m_type = _rdiColumnType(m_fullColumnName);
            }
            return m_type==DB_COMBINED;
        }
        public boolean isIndex(){
          return m_index;
        }
        public boolean isPrimaryIndex(){
            return m_fullColumnName.endsWith(PRIM_INDEX);
        }
        /**
         * An unknown table is reported as null here instead of an exception, since this method
         * declares none.
         */
        public ITable getTable(){
          try {
            return new Table(m_tableName);
          } catch(SQLException e) {
            return null;
          }
        }
    }

    public class Table implements ITable {

        private String m_tableName;
        private RdiTableReturn m_table;

        /**
         * The dictionary record is read eagerly, so a Table object exists only for a table the
         * runtime knows.
         */
        Table(String internalName) throws SQLException {
          m_tableName = internalName;
          m_table = _rdiTable(m_tableName);
          if(m_table == null) {
            throw new SQLException("table '"+ internalName + "' does not exists at runtime");
          }
        }

        public String getTableName(){
          return m_tableName;
        }
        public IColumn getColumn(String userName) throws SQLException {
          return new Column(m_tableName + "." + userName);
        }
        /**
         * Returns no_columns minus no_keys columns, read by dictionary numbers from no_keys+1 up
         * to no_columns. For no_keys 2 and no_columns 7, five columns numbered 3 to 7 are built,
         * and the first two of them (3 and 4) are flagged as index columns.
         */
        public IColumn [] getColumns() throws SQLException {
          IColumn [] result;
          int nkeys = m_table.no_keys;
          result = new Column[m_table.no_columns-nkeys];
          for(int i=0;i<(m_table.no_columns-nkeys);i++){
              if (i<nkeys)
                  result[i]=new Column(m_tableName,i+nkeys+1,true);
              else
                  result[i]=new Column(m_tableName,i+nkeys+1,false);
          }
          return result;
        }
    }

    public char connectionGetLanguage(int conn_id){
        synchronized ( Jbdb1_sync.class ) {
          // The native int is narrowed to a char; the Character wrapper is created and immediately
          // unwrapped.
          return (new Character( (char) Jbdb.GetLanguage())).charValue();
        }
    }

    public String connectionGetPackageCombination(int conn_id){
        synchronized ( Jbdb1_sync.class ) {
          return Jbdb.GetPackageCombination();
        }
    }

    public int createStatement(int conn_id) {
        synchronized ( Jbdb1_sync.class ) {
          // The statement id from the library is returned without any check for failure.
          return Jbdb.StatementCreate();
        }
    }

    public String getPortingSetVersion() {
        synchronized ( Jbdb1_sync.class ) {
          return Jbdb.GetVersion();
        }
    }

    /**
     * A false result from bdbstopsession raises the library's error.
     */
    public void sessionStop(int session_id) throws SQLException {
        synchronized ( Jbdb1_sync.class){
          if (!Jbdb.bdbstopsession(session_id)) {
            throw GetException();
          }
        }
    }
}
