/*
 * Shows a Swing window for trying SQL against the driver registered by JDBCDriver. The constructor
 * fills a combo box with "LOCALPROCESS" and the bus component ids from the directory toolkit. The
 * Connect handler builds a URL from the selection and stores the connection in m_connection. The
 * Execute handler then runs the typed query on that connection and renders the rows as a
 * fixed-width table in the text area. Execute stays disabled until a connect succeeds, so queries
 * never run before a connection exists. Closing the window ends the whole process.
 */
package com.branerix.erp.jdbc;

import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;

import java.awt.Color;
import java.awt.Cursor;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.UIManager;

public class JDBCShooter extends javax.swing.JFrame
{
	/**
	 * Loading this class runs JDBCDriver's static block, which registers it with DriverManager;
	 * getConnection needs that registration.
	 */
	private static final String DRIVER = "com.branerix.erp.jdbc.JDBCDriver";
	/**
	 * Stays null until ButtonConnectActionPerformed succeeds; ButtonExecuteActionPerformed relies
	 * on Execute being disabled until then.
	 */
	private Connection m_connection = null;


	public JDBCShooter()
	{
		initComponents();

		// Pressing Enter in the window acts as a click on Execute, but only once that button has
		// been enabled.
		getRootPane().setDefaultButton(ButtonExecute);
		setTitle( "Infor Integration JDBC Query shooter (using com.branerix.erp.jdbc.JDBCDriver)" );
		// Runs after the pack() in initComponents, so this fixed size replaces the packed size.
		setSize( 400, 300 );

		try
		{
			DirectoryToolkit toolkit = DirectoryToolkit.getDefaultToolkit();
			String[] buscomps = toolkit.listAllBusComponentIds();
			// Added only after listAllBusComponentIds returns; on a DirectoryException the combo
			// stays empty and the message goes to the result area.
			jComboBox1.addItem( "LOCALPROCESS" );
			for (int i=0; i < buscomps.length; i++)
			{
				jComboBox1.addItem( buscomps[i] );
			}
		}
		catch( DirectoryException e )
		{
			TextResult.setText( e.getMessage() );
		}

		// ================================================================================
		// Just to check if the driver is installed
		// ================================================================================
		try
		{
			// A failure here is shown in red, but the window still opens; a later Connect then
			// fails in getConnection.
			Class.forName( DRIVER );
		}
		catch( ClassNotFoundException e )
		{
			TextResult.setForeground( Color.RED );
			String result[] = { "Class "+ DRIVER +" could not be found", e.getMessage() };
			TextResult.setText( result[0] + "\n" + result[1] );
		}

	}

	// Main for testing.
	public static void main(String args[])
	{
		try
		{
			// Any failure is ignored and the default look and feel stays.
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		}
		catch (Exception e) { }

		JDBCShooter jdbcshooter = new JDBCShooter();
		jdbcshooter.show();
	}

	/**
	 * Places the combo box and Connect on the top row, the query field and Execute below them, and
	 * the result area in a scroll pane that fills the rest.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		jPanel2 = new javax.swing.JPanel();
		jPanel3 = new javax.swing.JPanel();
		TextFieldQuery = new javax.swing.JTextField();
		ButtonExecute = new javax.swing.JButton();
		jPanel1 = new javax.swing.JPanel();
		jComboBox1 = new javax.swing.JComboBox();
		ButtonConnect = new javax.swing.JButton();
		jPanel4 = new javax.swing.JPanel();
		jScrollPane1 = new javax.swing.JScrollPane();
		TextResult = new javax.swing.JTextArea();

		addWindowListener( new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		jPanel2.setLayout( new java.awt.BorderLayout() );

		jPanel3.setLayout( new java.awt.BorderLayout() );

		TextFieldQuery.setText("<your query>");
		TextFieldQuery.setMinimumSize(new java.awt.Dimension(11, 18));
		TextFieldQuery.setPreferredSize(new java.awt.Dimension(76, 18));
		jPanel3.add( TextFieldQuery, java.awt.BorderLayout.CENTER );

		ButtonExecute.setText("Execute");
		// Starts disabled; ButtonConnectActionPerformed enables it after a successful connection.
		ButtonExecute.setEnabled(false);
		ButtonExecute.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ButtonExecuteActionPerformed(evt);
			}
		});

		jPanel3.add( ButtonExecute, java.awt.BorderLayout.EAST );

		jPanel2.add( jPanel3, java.awt.BorderLayout.SOUTH );

		jPanel1.setLayout( new java.awt.BorderLayout() );

		jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jComboBox1ActionPerformed(evt);
			}
		});

		jPanel1.add( jComboBox1, java.awt.BorderLayout.CENTER );

		ButtonConnect.setText("Connect");
		ButtonConnect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				ButtonConnectActionPerformed(evt);
			}
		});

		jPanel1.add( ButtonConnect, java.awt.BorderLayout.EAST );

		jPanel2.add( jPanel1, java.awt.BorderLayout.NORTH );

		getContentPane().add( jPanel2, java.awt.BorderLayout.NORTH );

		jPanel4.setLayout( new java.awt.BorderLayout() );

		jPanel4.setAutoscrolls(true);
		// Monospaced yellow on black, so the fixed-width cells from print line up; error paths
		// switch the text to red.
		TextResult.setBackground(new java.awt.Color(0, 0, 0));
		TextResult.setFont(new java.awt.Font("MonoSpaced", 0, 12));
		TextResult.setForeground(new java.awt.Color(255, 255, 0));
		TextResult.setBorder(null);
		TextResult.setCaretColor(new java.awt.Color(255, 102, 102));
		TextResult.setSelectionColor(new java.awt.Color(204, 204, 204));
		TextResult.setAutoscrolls(false);
		jScrollPane1.setViewportView(TextResult);

		jPanel4.add( jScrollPane1, java.awt.BorderLayout.CENTER );

		getContentPane().add( jPanel4, java.awt.BorderLayout.CENTER );

		pack();
	}//GEN-END:initComponents

	private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBox1ActionPerformed
	{//GEN-HEADEREND:event_jComboBox1ActionPerformed
	}//GEN-LAST:event_jComboBox1ActionPerformed

	private void ButtonConnectActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_ButtonConnectActionPerformed
	{//GEN-HEADEREND:event_ButtonConnectActionPerformed
		TextResult.setText( "" );
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
		String buscomp = "";

		try
		{
			buscomp = (String) jComboBox1.getSelectedItem();
			String jdbcurl = "jdbc:infor://"+buscomp;
			String uid = "";
			String pwd = "";
			m_connection = DriverManager.getConnection( jdbcurl, uid, pwd );
			// Locks the selection and Connect after success, so each window holds one connection
			// for its lifetime.
			ButtonExecute.setEnabled(true);
			ButtonConnect.setEnabled(false);
			jComboBox1.setEnabled(false);
			// Cursor type 0 is Cursor.DEFAULT_CURSOR, which undoes the wait cursor; each branch
			// resets it.
			setCursor( 0 );
		}
		catch( SQLException e )
		{
			TextResult.setForeground( Color.RED );
			// Example message: "Error connecting BusComponent 'LOCALPROCESS'", followed on the
			// next line by the driver's message.
			String result[] = { "Error connecting BusComponent '"+buscomp+"'", e.getMessage() };
			TextResult.setText( result[0] + "\n" + result[1] );
			setCursor( 0 );
		}

	}//GEN-LAST:event_ButtonConnectActionPerformed

	private void ButtonExecuteActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_ButtonExecuteActionPerformed
	{//GEN-HEADEREND:event_ButtonExecuteActionPerformed
		TextResult.setText( "" );
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
		String querytext = TextFieldQuery.getText();

		try
		{
			// Creates a new Statement on the shared m_connection each time Execute is pressed.
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery( querytext );
			displayResultSet( rs );
			setCursor( 0 );
		}
		catch( SQLException e )
		{
			TextResult.setForeground( Color.RED );
			// Shows the failing query text between the heading and the driver's message.
			String result[] = { "Error executing:", querytext, e.getMessage() };
			TextResult.setText( result[0] + "\n" + result[1] + "\n" + result[2] );
			setCursor( 0 );
		}
	}//GEN-LAST:event_ButtonExecuteActionPerformed

	/**
	 * Builds the whole table in a StringBuffer and sets it in one call. It writes three header
	 * lines (column labels, column names, java.sql.Types codes), a dash line, and then one line
	 * per row. Each cell goes through print and is separated by "|", with a closing "|". If
	 * getMetaData fails, the error goes to stderr and the area keeps its cleared text.
	 */
	@SuppressWarnings("unchecked")
	public void displayResultSet( ResultSet rs ) throws SQLException
	{
		// Resets the colour, which a previous error may have set to red.
		TextResult.setForeground( Color.YELLOW );
		Vector metadata = new Vector();
		StringBuffer result = new StringBuffer();

		ResultSetMetaData rsmd = null;

		try
		{
			rsmd = rs.getMetaData();
		}
		catch( java.sql.SQLException se )
		{
			System.err.println( se.getMessage() );
			return;
		}

		int colcount = rsmd.getColumnCount();

		// Get column label for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) result.append( "|" );
			result.append( print( rsmd.getColumnLabel( i+1 ) ) );
		}
		result.append( "|" );
		result.append( " (ColumnLabels)" );
		result.append( "\n" );

		// Get column name for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) result.append( "|" );
			result.append( print( rsmd.getColumnName( i+1 ) ) );
		}
		result.append( "|" );
		result.append( " (ColumnNames)" );
		result.append( "\n" );

		// Get column type for each column
		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) result.append( "|" );
			// The type is the integer code, for example 12 for VARCHAR, not a type name.
			result.append( print( ""+rsmd.getColumnType(i+1) ) );
		}
		result.append( "|" );
		result.append( " (ColumnType)" );
		result.append( "\n" );

		for ( int i=0; i<colcount; i++ )
		{
			if ( i > 0 ) result.append( "|" );
			result.append( print( "--------------------------" ) );
		}
		result.append( "|" );
		result.append( "\n" );

		while( rs.next() )
		{
			for ( int i=0; i<colcount; i++ )
			{
				if ( i > 0 ) result.append( "|" );
				Object obj = rs.getObject(i+1);
				// Null values show as "<null>", so they can be told apart from empty strings.
				result.append( print( obj != null ? obj.toString() : "<null>" ) );
			}
			result.append( "|" );
			result.append( "\n" );
		}
		TextResult.setText( result.toString() );
		TextResult.setCaretPosition( 1 );
	}

	// Pads or truncates the value to a fixed column width of 22 characters
	private static String print( String s )
	{
		// Example: "ID" becomes " ID" followed by 19 spaces. A 30-character value keeps its
		// leading space plus its first 21 characters, so every cell is exactly 22 characters.
		return ( " " + s + "                      " ).substring( 0, 22 );
	}

	/** Exit the Application */
	final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		System.exit(0);
	}//GEN-LAST:event_exitForm

	private javax.swing.JTextArea TextResult;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JButton ButtonExecute;
	private javax.swing.JButton ButtonConnect;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JTextField TextFieldQuery;
	// End of variables declaration//GEN-END:variables
}
