/*
 * Swing window for trying the connector's JDBC driver by hand. The constructor fills the combo box
 * with LOCALPROCESS and every bus component id from the directory toolkit, and loads the driver
 * class so DriverManager can find it. Connect builds a connection URL from the selected id, keeps
 * the connection in m_connection, enables Execute and locks the selection, so a query can run only
 * after a successful connect. Execute runs the query field's text on that connection and
 * displayResultSet writes columns and rows into the text area as fixed-width cells. Errors appear
 * in red in that same area.
 */
package com.garrarix.jdbc;

import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

/***
 * Driver tester.
 *
 */
public class JDBCshooter extends javax.swing.JFrame {
    private static final String DRIVER = "com.garrarix.jdbc.BaanJDBCDriver";
    /**
     * Null until Connect succeeds; Execute is enabled only after this field is set, so the execute
     * handler always has a connection.
     */
    private Connection m_connection = null;

    /***
     * Creates new form JDBCshooter
     */
    public JDBCshooter() {
        initComponents();
        // Pressing Enter triggers Execute, but only once Connect has enabled it.
        getRootPane().setDefaultButton(ButtonExecute);
        setTitle("Infor Integration JDBC Query shooter");
        setSize( 400, 300 );

        try {

            String[] busTypeList = DirectoryToolkit.getDefaultToolkit().listAllBusComponentIds();

            // LOCALPROCESS is added only after the directory listing succeeds, so a
            // DirectoryException leaves the combo box empty and shows the message instead.
            jComboBox1.addItem( "LOCALPROCESS" );
            for ( int i=0; i<busTypeList.length; i++ ) {

                jComboBox1.addItem( busTypeList[i] );
            }

        }  catch ( DirectoryException directoryException ) {

            TextResult.setText(directoryException.getMessage());
        }

        // Register the JDBC driver
        try {
            // Loads the driver class before any Connect; on failure the error is shown in red and
            // the window stays open.
            Class.forName(DRIVER);
        } catch (ClassNotFoundException classNotFoundException) {
            TextResult.setForeground(Color.RED);
            String errMsg[] = new String[2];
            errMsg[0] = "Class com.garrarix.jdbc.BaanJDBCDriver could not be found";
            errMsg[1] = classNotFoundException.getMessage();
            TextResult.setText(errMsg[0] + "\n" + errMsg[1]);
        }
    }
    
    /***
     * Initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        TextFieldQuery = new javax.swing.JTextField();
        ButtonExecute = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jComboBox1 = new javax.swing.JComboBox<String>();
        ButtonConnect = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        TextResult = new javax.swing.JTextArea();
        // Closing the window ends the whole JVM through exitForm.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.BorderLayout());

        TextFieldQuery.setText("<your query>");
        TextFieldQuery.setMinimumSize(new java.awt.Dimension(11,18));
        TextFieldQuery.setPreferredSize(new java.awt.Dimension(76,18));
        jPanel3.add(TextFieldQuery, java.awt.BorderLayout.CENTER);

        ButtonExecute.setText("Exceute");
        // Disabled until a connection exists, see ButtonConnectActionPerformed.
        ButtonExecute.setEnabled(false);
        ButtonExecute.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ButtonExecuteActionPerformed(evt);
            }
        });

        jPanel3.add(ButtonExecute, java.awt.BorderLayout.EAST);

        jPanel2.add(jPanel3, java.awt.BorderLayout.SOUTH);

        jPanel1.setLayout(new java.awt.BorderLayout());

        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jPanel1.add(jComboBox1, java.awt.BorderLayout.CENTER);

        ButtonConnect.setText("Connect");
        ButtonConnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ButtonConnectActionPerformed(evt);
            }
        });

        jPanel1.add(ButtonConnect, java.awt.BorderLayout.EAST);

        jPanel2.add(jPanel1, java.awt.BorderLayout.NORTH);

        getContentPane().add(jPanel2, java.awt.BorderLayout.NORTH);

        jPanel4.setLayout(new java.awt.BorderLayout());

        jPanel4.setAutoscrolls(true);
        // Normal output is yellow on black; the error paths switch the foreground to red and
        // displayResultSet sets it back to yellow.
        TextResult.setBackground(new java.awt.Color(0, 0, 0));
        TextResult.setFont(new java.awt.Font("MonoSpaced", 0, 12));
        TextResult.setForeground(new java.awt.Color(255, 255, 0));
        TextResult.setBorder(null);
        TextResult.setCaretColor(new java.awt.Color(255, 102, 102));
        TextResult.setSelectionColor(new java.awt.Color(204, 204, 204));
        TextResult.setAutoscrolls(false);
        jScrollPane1.setViewportView(TextResult);

        jPanel4.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        getContentPane().add(jPanel4, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    /***
     * Selection changes need no action.
     */
    private void jComboBox1ActionPerformed(ActionEvent evt){//GEN-FIRST:event_jComboBox1ActionPerformed
    }//GEN-LAST:event_jComboBox1ActionPerformed

    
    /***
     * Perform the connect.
     */
    private void ButtonConnectActionPerformed(ActionEvent evt){//GEN-FIRST:event_ButtonConnectActionPerformed

        TextResult.setText("");

        // Make sure the cursor is a 'waiting' one
        setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));

        String keyString="";
        try {
            // keyString starts as an empty string, so the error text below can still name the
            // selection if the connect fails; the URL is the fixed prefix plus this id, with empty
            // user and password.
            keyString = (String) jComboBox1.getSelectedItem();
            //try to establish the connection
            Connection connection = DriverManager.getConnection("jdbc:baan://" + keyString,
                                                                "",
                                                                "");
            m_connection = connection;

            // After a successful connect the selection is locked and Connect disabled; nothing in
            // this class enables them again, so one window holds one connection.
            ButtonExecute.setEnabled( true );
            ButtonConnect.setEnabled( false );
            jComboBox1.setEnabled( false );

            // Return to the (hopefully still) default cursor
            setCursor( Cursor.DEFAULT_CURSOR );

        } catch (SQLException sqlException) {

            // The area was cleared above, so it shows only this error and the selected id.
            TextResult.setForeground(Color.RED);
            String errMsg[] = new String[2];
            errMsg[0] = "Error connecting BusComponent '" + keyString + "'";
            errMsg[1] = sqlException.getMessage();
            TextResult.setText(errMsg[0] + "\n" + errMsg[1]);

            // Return to the (hopefully still) default cursor
            setCursor( Cursor.DEFAULT_CURSOR );
        }

    }//GEN-LAST:event_ButtonConnectActionPerformed

    /***
     * Execute query.
     */
    private void ButtonExecuteActionPerformed(ActionEvent evt){//GEN-FIRST:event_ButtonExecuteActionPerformed

        TextResult.setText("");

        // Make sure the cursor is a 'waiting' one    
        setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));

        String sQuery = TextFieldQuery.getText();

        try {
            // A new Statement is created for each execution and the result is printed at once.
            ResultSet resultSet = m_connection.createStatement().executeQuery( sQuery );
            displayResultSet(resultSet);

            // Return to the (hopefully still) default cursor
            setCursor( Cursor.DEFAULT_CURSOR );

        } catch (SQLException sqlException) {

            TextResult.setForeground(Color.RED);
            String errMsg[] = new String[3];
            errMsg[0] = "Error executing:";
            errMsg[1] = sQuery;
            errMsg[2] = sqlException.getMessage();
            TextResult.setText(errMsg[0] + "\n" + errMsg[1] + "\n" + errMsg[2]);

            // Return to the (hopefully still) default cursor
            setCursor( Cursor.DEFAULT_CURSOR );
        }
    }//GEN-LAST:event_ButtonExecuteActionPerformed

    /***
     * Displays the content of resultSet as text in the result area.
     */
    public void displayResultSet(ResultSet rs) throws SQLException {
        // Resets the colour left red by an earlier error.
        TextResult.setForeground(Color.YELLOW);

        Vector v = new Vector();
        StringBuffer text = new StringBuffer();

        ResultSetMetaData md;
        try {
            // If metadata can't be read, the error goes to stderr and the area stays empty, as the
            // caller already cleared it.
            md = rs.getMetaData();
        } catch (SQLException sqlException) {

            System.err.println(sqlException.getMessage());
            return;
        }

        // create number of columns
        int iNrOfColumns = md.getColumnCount();

        int i;
        for (i = 0; i < iNrOfColumns; i++) {
            if (i > 0) text.append("|");
            // JDBC column indexes start at 1, hence i+1.
            text.append(print( md.getColumnLabel(i+1) ));

        }
        text.append("|"); text.append(" (ColumnLabels)"); text.append("\n");

        for (i = 0; i < iNrOfColumns; i++) {
            if (i > 0) text.append("|");
            text.append(print( md.getColumnName(i+1) ));

        }
        text.append("|"); text.append(" (ColumnNames)"); text.append("\n");

        for (i = 0; i < iNrOfColumns; i++) {
            if (i > 0) text.append("|");
            // The int type code is turned into text by concatenation with an empty string.
            text.append(print(md.getColumnType(i+1)  +""));

        }
        text.append("|"); text.append(" (ColumnType)"); text.append("\n");

        for (i = 0; i < iNrOfColumns; i++) {
            if (i > 0) text.append("|");
            text.append(print( "--------------------------") );
        }
        text.append("|"); text.append("\n");

        // append one line per row
        while ( rs.next() ) {

            for ( i=0; i < iNrOfColumns; i++ ) {
                if (i > 0) text.append("|");
                // String.valueOf prints SQL NULL values as "null".
                text.append(print( String.valueOf(rs.getObject(i + 1)) ));
            }
            text.append("|"); text.append("\n");

        }

        TextResult.setText(text.toString());
        // The text always holds at least the header lines, so position 1 exists.
        TextResult.setCaretPosition(1); // scroll back to the top
    }

    private static String print(String printme) {

        // Pads with a leading space and trailing blanks, then cuts to 22 characters, e.g. "ID"
        // becomes " ID" plus 19 blanks, while a value over 21 characters loses its tail.
        return (" "+printme+"                      ").substring(0,22);

    }

    /***
     * Exit this app.
     */
    final void exitForm(java.awt.event.WindowEvent evt){//GEN-FIRST:event_exitForm
        System.exit(0);
    }//GEN-LAST:event_exitForm
    
    /***
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        try {
            // Any failure to set the Windows look and feel is ignored and the default one stays.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) { /* nothing */ }

        new JDBCshooter().show();
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton ButtonConnect;
    private javax.swing.JButton ButtonExecute;
    private javax.swing.JTextField TextFieldQuery;
    /**
     * Shared by results and error messages; its foreground colour shows which one it holds.
     */
    private javax.swing.JTextArea TextResult;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration//GEN-END:variables
    
}
