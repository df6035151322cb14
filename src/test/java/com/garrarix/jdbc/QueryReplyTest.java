/*
 * Tests the query driver by two routes. The first configures a bus component jdbcerp with one
 * connection point on loopback port 1, loads the driver, and expects a query to fail with an
 * SQLException whose message contains 7068. The other tests need no connection. ReplyManager
 * parses a reply document from a classpath resource into a BusDoc, and JDBCConstructor runs a
 * query against that manager. Its rows and metadata are then wrapped in a BaanJDBCResultSet, whose
 * typed getters, null handling, arrays and errors are checked. SentTextStatement captures the text
 * a prepared statement builds once its parameters are filled in.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.xml.sax.InputSource;
import com.garrarix.b3.xml.sax.Parser;
import com.garrarix.b3.xml.sax.helpers.ParserFactory;
import com.garrarix.b3impl.TestDirectory;
import com.garrarix.erp.audit.AuditBackend;
import com.garrarix.owimpl.fw.ccf.BusComponentConfiguration;
import com.garrarix.owimpl.fw.ccf.BusComponentContext;
import com.valmeren.co.BusDoc;
import com.valmeren.co.parser.EventDelegator;
import com.valmeren.exception.BusException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Array;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Scanner;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The query driver. A query is refused by the licence server from the start; behind that check,
 * a reply document is read by the query's constructor and its rows, metadata and arrays through
 * BaanJDBCResultSet, as BaanJDBCStatement.executeQueryMeta does after the check.
 */
public class QueryReplyTest {

    /** A document manager whose backend answers with a reply document read from the test data. */
    static class ReplyManager extends BusinessDocumentManagerEx {
        /**
         * The resource name is resolved relative to this class's package by getResourceAsStream.
         */
        String m_replyResource;
        /**
         * This is set after construction, because the JDBCConstructor needs the manager first;
         * retrieveData reads it, so it must be set before execute.
         */
        JDBCConstructor m_constructor;

        ReplyManager(String replyResource) throws BusException {
            super(60000L);
            m_replyResource = replyResource;
        }

        BusDoc retrieveData() throws BusException {
            try {
                InputStream in = QueryReplyTest.class.getResourceAsStream(m_replyResource);
                // With the \A delimiter, next() returns the whole stream as one token. An empty or
                // missing resource throws here, and the catch below turns that into a
                // BusException.
                String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Every @ID@ marker in the reply text is replaced by the sending constructor's
                // hash code written in decimal.
                text = text.replace("@ID@", String.valueOf(m_constructor.hashCode()));
                Parser parser = ParserFactory.makeParser();
                EventDelegator handler = new EventDelegator();
                parser.setDocumentHandler(handler);
                // The edited text is parsed from its UTF-8 bytes; the EventDelegator, set as the
                // document handler, builds the BusDoc from the parser's events.
                parser.parse(new InputSource(new ByteArrayInputStream(text.getBytes("UTF-8"))));
                return handler.getBusDoc();
            } catch (Exception e) {
                // Any failure, whether reading, parsing or building, reaches the caller as a
                // BusException that carries only the exception's toString text.
                throw new BusException(e.toString());
            }
        }
    }

    /** A prepared statement that keeps the query text it hands on instead of sending it. */
    static class SentTextStatement extends BaanJDBCPreparedStatement {
        String m_sent;

        SentTextStatement(String sql) throws SQLException {
            // No connection is given; the override below records the query text instead of sending
            // it.
            super(null, sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        }

        /**
         * Receives the query text after the prepared parameters have been put in; only the text is
         * kept.
         */
        public ResultSet executeQueryMeta(String sql, boolean meta) {
            m_sent = sql;
            return null;
        }
    }

    /** Sends the query to a manager answering with the reply and reads the result set from it. */
    private static ResultSet query(String replyResource, String sql) throws Exception {
        ReplyManager manager = new ReplyManager(replyResource);
        JDBCConstructor constructor = new JDBCConstructor(manager, sql);
        // The constructor must be handed to the manager before execute, because retrieveData reads
        // its hash code.
        manager.m_constructor = constructor;
        BusDoc reply = constructor.execute();
        BaanJDBCStatement statement = new BaanJDBCStatement(null, ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
        // The statement has no connection, and the result set is built only from the rows and
        // metadata taken out of the reply.
        return new BaanJDBCResultSet(statement, constructor.getRows(reply), constructor.getMetaData(reply));
    }

    @Test
    public void queryIsRefusedByTheLicenceServer() throws Exception {
        TestDirectory.open();
        AuditBackend.useCurrentDirectory();
        try {
            BusComponentConfiguration component = BusComponentContext.getInstance().create("jdbcerp");
            component.setConnectionPoints(new String[] { "socket://127.0.0.1:1/" });
            component.store();
            // Loading the driver class lets it register with DriverManager, so the jdbc:baan URL
            // below finds it.
            Class.forName("com.garrarix.jdbc.BaanJDBCDriver");
            Connection connection = DriverManager.getConnection("jdbc:baan://jdbcerp", "", "");
            try {
                connection.createStatement().executeQuery("select ttadv100.* from ttadv100");
                fail("query ran without a licence");
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("7068"));
            } finally {
                connection.close();
            }
        } finally {
            TestDirectory.close();
            AuditBackend.useCurrentDirectory();
        }
    }

    @Test
    public void preparedStringParameterIsSentAsAQuotedLiteral() throws Exception {
        SentTextStatement statement = new SentTextStatement(
                "select ttadv230.* from ttadv230 where ttadv230.crus = ? and ttadv230.vers = ?");
        // The apostrophe is doubled inside the quoted literal, so O'Neill becomes 'O''Neill',
        // while the int parameter is written as 7 with no quotes.
        statement.setString(1, "O'Neill");
        statement.setInt(2, 7);
        statement.executeQuery();
        assertEquals("select ttadv230.* from ttadv230 where ttadv230.crus = 'O''Neill' and ttadv230.vers = 7",
                statement.m_sent);
    }

    @Test
    public void replyRowsAreReadWithTypesNullsAndArrays() throws Exception {
        ResultSet rs = query("rows-reply.xml", "select ttadv100.cpac, ttadv100.vers, ttadv100.date, ttadv100.amnt from ttadv100");
        ResultSetMetaData md = rs.getMetaData();
        assertEquals(4, md.getColumnCount());
        assertEquals("amnt", md.getColumnName(4));
        assertEquals(Types.ARRAY, md.getColumnType(4));
        assertEquals("LONG", md.getColumnTypeName(2));

        assertTrue(rs.next());
        // The column is found by name regardless of case, so CPAC reads the cpac column.
        assertEquals("tt", rs.getString("CPAC"));
        assertEquals(Integer.valueOf(7), rs.getObject(2));
        Calendar date = Calendar.getInstance();
        // Only the year and month of the date are compared.
        date.setTime((java.sql.Date) rs.getObject("date"));
        assertEquals(2011, date.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, date.get(Calendar.MONTH));
        Array amounts = rs.getArray(4);
        assertEquals(Types.INTEGER, amounts.getBaseType());
        assertArrayEquals(new int[] { 1, 2, 3 }, (int[]) amounts.getArray());

        assertTrue(rs.next());
        // A null number reads as 0, and wasNull is what tells it apart from a stored 0; the null
        // date returns null and also sets wasNull.
        assertEquals(0, rs.getInt("vers"));
        assertTrue(rs.wasNull());
        assertNull(rs.getObject("date"));
        assertTrue(rs.wasNull());
        assertArrayEquals(new int[] { 4 }, (int[]) ((Array) rs.getObject(4)).getArray());

        assertTrue(rs.next());
        try {
            // In the third row the vers column holds the text seven, and the conversion error
            // names that value.
            rs.getInt("vers");
            fail("'seven' read as a number");
        } catch (SQLException e) {
            assertTrue(e.getMessage().contains("seven"));
        }
        assertFalse(rs.next());
        try {
            // After next has returned false there is no current row, so any getter throws.
            rs.getString(1);
            fail("a value read after the last row");
        } catch (SQLException e) {
            // no current row
        }
    }

    @Test
    public void columnsAreFoundByRowElementsWithoutMetadata() throws Exception {
        // This reply holds rows but no metadata, so columns are found by the names of the row
        // elements: READONLY is found and WRITABLE is not.
        ResultSet rs = query("readonly-reply.xml", "SELECT @@IsReadOnly()");
        assertTrue(rs.next());
        assertTrue(rs.getBoolean("READONLY"));
        try {
            rs.getString("WRITABLE");
            fail("an unknown column was found");
        } catch (SQLException e) {
            assertTrue(e.getMessage().contains("WRITABLE"));
        }
        try {
            rs.getMetaData();
            fail("metadata without metadata in the reply");
        } catch (SQLException e) {
            // the reply held none
        }
    }

    @Test
    public void errorInTheReplyBecomesAnSQLException() throws Exception {
        try {
            query("error-reply.xml", "select ttxxx999.* from ttxxx999");
            fail("the error in the reply was not reported");
        } catch (SQLException e) {
            // The reply's error text and code become the message and vendor code of the
            // SQLException thrown from within query.
            assertEquals("Table ttxxx999 not found", e.getMessage());
            assertEquals(42, e.getErrorCode());
        }
    }
}
