package com.garrarix.owtools.ccf.ui;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This dialog is the about box AdminConsole. It includes copyright information
 */

public class AboutAdminConsole 
	extends JDialog 
{
	private JLabel LabelPatch;
	private JLabel LabelVersion;
	private JButton jButton1;
	private JLabel LabelCopyright;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JLabel LabelBuildNR;
	private JLabel jLabel7;


	public AboutAdminConsole ( Frame parentFrame )
	{
		super ( parentFrame, true );
		int dialogWidth = 306;
		int dialogHeight  = 264;

		// Half the parent's size gives its centre. For an 800 by 600 parent at (100, 50), the
		// centre offset is (400, 300), the box's half-size is (153, 132), and the box lands at
		// (347, 218).
		int mainwindowHeight = parentFrame.getSize().height / 2;
		int mainwindowWidth  = parentFrame.getSize().width / 2;

		int aboutboxHeight = dialogHeight / 2;
		int aboutboxWidth = dialogWidth / 2;

		this.setLocation(parentFrame.getLocation().x +
						 mainwindowWidth - aboutboxWidth,
						 parentFrame.getLocation().y +
						 mainwindowHeight - aboutboxHeight );

		// initComponents ends with pack, so the setSize after it is the size that takes effect.
		initComponents();

		setSize(306,267);
        
        // The real values overwrite the "---" placeholders set in initComponents.
        IInstallationComponentInfo objCompInfo = new AdapterComponentInfo();
        LabelVersion.setText( objCompInfo.getVersion() );
        LabelPatch.setText( objCompInfo.getPatchLevel() );
        LabelBuildNR.setText( objCompInfo.getBuildNumber() );
        // Wrapping the message in html tags makes the JLabel render it as HTML.
        LabelCopyright.setText( "<html>" + objCompInfo.getCopyrightMessage() + "</html>" );
	}

	private void initComponents()
	{
		jButton1 = new JButton();
		jPanel1 = new JPanel();
		jLabel5 = new JLabel();
		LabelPatch = new JLabel();
		LabelVersion = new JLabel();
		jLabel4 = new JLabel();
		jPanel2 = new JPanel();
		LabelCopyright = new JLabel();
		jLabel6 = new JLabel();
		jLabel7 = new JLabel();
		LabelBuildNR = new JLabel();

		getContentPane().setLayout(null);

		// The dialog is disposed when the close box is used; the windowClosing listener also hides
		// and disposes it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle("About Central Configuration Console");
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				closeDialog(e);
			}
		});

		// A style value of 0 is Font.PLAIN, and it is used the same way for every label here.
		jButton1.setFont(new java.awt.Font("Dialog", 0, 12));
		jButton1.setMnemonic('C');
		jButton1.setText("Close");
		jButton1.setMaximumSize(new Dimension(66, 24));
		jButton1.setMinimumSize(new Dimension(66, 24));
		jButton1.setPreferredSize(new Dimension(66, 24));
		jButton1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton1ActionPerformed(e);
			}
		});

		getContentPane().add(jButton1);
		jButton1.setBounds(105, 202, 90, 24);

		// The panels also use absolute layout, so child bounds are relative to each panel's
		// top-left corner.
		jPanel1.setLayout(null);

		jPanel1.setBorder(new TitledBorder(null, "Version Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12)));
		jLabel5.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel5.setText("Patch level :");
		jPanel1.add(jLabel5);
		jLabel5.setBounds(15, 45, 110, 16);

		LabelPatch.setFont(new java.awt.Font("Dialog", 0, 12));
		LabelPatch.setText("---");
		jPanel1.add(LabelPatch);
		LabelPatch.setBounds(90, 45, 180, 16);

		LabelVersion.setFont(new java.awt.Font("Dialog", 0, 12));
		LabelVersion.setText("---");
		jPanel1.add(LabelVersion);
		LabelVersion.setBounds(90, 25, 170, 16);

		jLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel4.setText("Version :");
		jPanel1.add(jLabel4);
		jLabel4.setBounds(15, 25, 75, 16);

		jLabel7.setFont(new java.awt.Font("Dialog", 0, 12));
		jLabel7.setText("Build nr. :");
		jPanel1.add(jLabel7);
		jLabel7.setBounds(15, 65, 110, 16);

		LabelBuildNR.setFont(new java.awt.Font("Dialog", 0, 12));
		LabelBuildNR.setText("---");
		jPanel1.add(LabelBuildNR);
		LabelBuildNR.setBounds(90, 65, 180, 16);

		getContentPane().add(jPanel1);
		jPanel1.setBounds(100, 5, 195, 90);

		jPanel2.setLayout(null);

		jPanel2.setBorder(new TitledBorder(null, "Copyright Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", 0, 12)));
		LabelCopyright.setFont(new java.awt.Font("Dialog", 0, 12));

		jPanel2.add(LabelCopyright);
		LabelCopyright.setBounds(10, 25, 270, 60);

		getContentPane().add(jPanel2);
		jPanel2.setBounds(5, 105, 290, 90);

		jLabel6.setIcon(new ImageIcon(getClass().getResource("/com/garrarix/owtools/ccf/ui/images/app48.gif")));
		jLabel6.setText("jLabel6");
		getContentPane().add(jLabel6);
		jLabel6.setBounds(25, 20, 48, 48);

		pack();
	}


    /**
     * Close hides and releases the window, ending a modal setVisible call made by the caller.
     */
    private void jButton1ActionPerformed( ActionEvent e )
    {
        setVisible( false );
        dispose();
    }

	// Close the dialog window
	final void closeDialog ( WindowEvent e )
	{
		setVisible ( false ); // hide the Dialog
		dispose();
	}

}
