/*
 * Shows a fixed-size Swing support window that reports the installed component's version, patch
 * level and build number, the local host name, IP address and user name, and a block of
 * configuration text. The constructor first builds the layout through initComponents, then centers
 * the frame, sets its icon, and fills the labels from a component loaded reflectively, from
 * InetAddress and from system properties. The Close button and the window's close box both lead to
 * the same dispose handler. Details opens a VersionInfo window owned by this frame, and main
 * builds the frame on the event dispatch thread after trying the system look and feel.
 */
package com.valmeren.tools.info;

import com.garrarix.b3impl.about.IInstallationComponentInfo;
import com.garrarix.b3tools.info.Installation;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class B3Info extends JFrame
{
	private static final ILogger s_logger = LoggerFactory.createLogger(
					"com.valmeren.tools.info", "B3Info");

	static
	{
		LoggerFactory.setApplicationName( LoggerFactory.APP_SUPPORT_INFO_TOOL );
	}

	/**
	 * Resolved through getClass().getResource, so the leading slash makes it a path from the
	 * classpath root rather than relative to this package.
	 */
	private static String sImageIcon = "/com/valmeren/tools/info/icon16.gif";
	private JButton jButton1;
	private JButton jButton2;
	private JLabel jLabelBuildNr;
	private JLabel jLabelBuildNr_;
	private JLabel jLabelIP;
	private JLabel jLabelIP_;
	private JLabel jLabelMachineName;
	private JLabel jLabelMachineName_;
	private JLabel jLabelPatchLevel;
	private JLabel jLabelPatchLevel_;
	private JLabel jLabelUser;
	private JLabel jLabelUser_;
	private JLabel jLabelVersion;
	private JLabel jLabelVersion_;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanelIP;
	private JScrollPane jScrollPane1;
	private JTextArea jTextArea1;
	
	/**
	 * initComponents must run first because every later step writes into the labels and text area
	 * it creates.
	 */
	public B3Info()
	{
		initComponents();

		// Centers with integer division: on a 1920x1080 screen x = (1920-577)/2 = 671 and y =
		// (1080-397)/2 = 341. On a screen smaller than the window the offsets go negative.
		int iWidth = 577, iHeight = 397;
		Dimension scrDim = Toolkit.getDefaultToolkit().getScreenSize();
		setBounds((scrDim.width - iWidth) / 2, (scrDim.height - iHeight) / 2,
						iWidth, iHeight);
		setSize(iWidth, iHeight);

		try
		{
			// Any exception while loading the icon, such as a missing resource, is swallowed and
			// the frame keeps its default icon.
			Image img = new ImageIcon(getClass().getResource(
							B3Info.sImageIcon)).getImage();

			setIconImage(img);
		}
		catch (Exception e)
		{
		}

		// Sends the close box through the Close button's handler with a null event, so both ways
		// of closing dispose the frame.
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent evt)
			{
				jButton1ActionPerformed(null);
			}
		});

		IInstallationComponentInfo oIInstComp = null;

		// The class is looked up by name at runtime and built through its no-argument constructor,
		// so it only has to be on the classpath when the window opens.
		String strClassName = "com.garrarix.b3impl.about.AdapterComponentInfo";
		Class oCls;

		try
		{
			oCls = Class.forName(strClassName);
			oIInstComp = (IInstallationComponentInfo) oCls.newInstance();
		}
		catch (java.lang.Throwable e)
		{
			return;
		}

		jLabelVersion.setText(oIInstComp.getVersion());
		jLabelPatchLevel.setText(oIInstComp.getPatchLevel());
		jLabelBuildNr.setText(oIInstComp.getBuildNumber());

		// Both lookups share one try block, so if the host name lookup throws, the IP label also
		// keeps its placeholder.
		try
		{
			jLabelMachineName.setText(InetAddress.getLocalHost().getHostName());
			jLabelIP.setText(InetAddress.getLocalHost().getHostAddress());
		}
		catch (Exception e)
		{
		}

		String strUserName = System.getProperty("user.name");
		jLabelUser.setText(strUserName);

		jTextArea1.setText(Installation.getConfigurationInfo());
		// Giving the read-only area the label background makes it blend into the panel. Resetting
		// the caret to 0 scrolls back to the top after the long text is set.
		jTextArea1.setBackground(jLabelUser.getBackground());
		jTextArea1.setToolTipText(jPanel2.getToolTipText());
		jTextArea1.setCaretPosition(0);
	}

	/**
	 * Uses absolute positioning throughout, so each component's pixel bounds are relative to its
	 * parent panel. Moving or resizing one panel means adjusting its neighbours by hand, for
	 * example the configuration panel starting at y=110 below the two 90-pixel-high panels at
	 * y=10.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabelVersion_ = new JLabel();
        jLabelPatchLevel_ = new JLabel();
        jLabelBuildNr_ = new JLabel();
        jLabelBuildNr = new JLabel();
        jLabelPatchLevel = new JLabel();
        jLabelVersion = new JLabel();
        jPanelIP = new JPanel();
        jLabelMachineName_ = new JLabel();
        jLabelIP_ = new JLabel();
        jLabelUser_ = new JLabel();
        jLabelMachineName = new JLabel();
        jLabelIP = new JLabel();
        jLabelUser = new JLabel();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jButton1 = new JButton();
        jButton2 = new JButton();

        // With a null layout, nothing is placed unless setBounds is called, so every add below is
        // paired with a setBounds call.
        getContentPane().setLayout(null);

        setTitle("Infor Integration Support Information");
        setResizable(false);
        jPanel1.setLayout(null);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Version Information"));
        jPanel1.setToolTipText("Infor Integration Version Information");
        jPanel1.setMinimumSize(new Dimension(100, 24));
        jLabelVersion_.setText("Version:");
        jPanel1.add(jLabelVersion_);
        jLabelVersion_.setBounds(20, 20, 90, 14);

        jLabelPatchLevel_.setText("Patch level:");
        jPanel1.add(jLabelPatchLevel_);
        jLabelPatchLevel_.setBounds(20, 40, 90, 14);

        jLabelBuildNr_.setText("Build nr.:");
        jPanel1.add(jLabelBuildNr_);
        jLabelBuildNr_.setBounds(20, 60, 90, 14);

        jLabelBuildNr.setText("Build nr");
        jPanel1.add(jLabelBuildNr);
        jLabelBuildNr.setBounds(130, 60, 120, 14);

        jLabelPatchLevel.setText("Patch level");
        jPanel1.add(jLabelPatchLevel);
        jLabelPatchLevel.setBounds(130, 40, 120, 14);

        jLabelVersion.setText("Version");
        jPanel1.add(jLabelVersion);
        jLabelVersion.setBounds(130, 20, 120, 14);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(10, 10, 260, 90);

        jPanelIP.setLayout(null);

        jPanelIP.setBorder(BorderFactory.createTitledBorder("System Information"));
        jPanelIP.setToolTipText("System Information");
        jPanelIP.setMinimumSize(new Dimension(100, 24));
        jLabelMachineName_.setText("Machine name:");
        jPanelIP.add(jLabelMachineName_);
        jLabelMachineName_.setBounds(20, 20, 100, 14);

        jLabelIP_.setText("IP address:");
        jPanelIP.add(jLabelIP_);
        jLabelIP_.setBounds(20, 40, 100, 14);

        jLabelUser_.setText("User name:");
        jPanelIP.add(jLabelUser_);
        jLabelUser_.setBounds(20, 60, 100, 14);

        jLabelMachineName.setText("Machine name");
        jPanelIP.add(jLabelMachineName);
        jLabelMachineName.setBounds(130, 20, 140, 14);

        jLabelIP.setText("IP address");
        jPanelIP.add(jLabelIP);
        jLabelIP.setBounds(130, 40, 140, 14);

        jLabelUser.setText("User name");
        jPanelIP.add(jLabelUser);
        jLabelUser.setBounds(130, 60, 140, 14);

        getContentPane().add(jPanelIP);
        jPanelIP.setBounds(280, 10, 280, 90);

        jPanel2.setLayout(null);

        jPanel2.setBorder(BorderFactory.createTitledBorder("Configuration"));
        jPanel2.setToolTipText("CCF Configuration information applicable for this machine");
        jTextArea1.setColumns(20);
        jTextArea1.setEditable(false);
        jTextArea1.setRows(5);
        jTextArea1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jScrollPane1.setViewportView(jTextArea1);

        jPanel2.add(jScrollPane1);
        jScrollPane1.setBounds(10, 20, 530, 180);

        getContentPane().add(jPanel2);
        jPanel2.setBounds(10, 110, 550, 210);

        jButton1.setMnemonic('C');
        jButton1.setText("Close");
        jButton1.setToolTipText("Closes the Information Tool");
        jButton1.setMaximumSize(new Dimension(70, 26));
        jButton1.setMinimumSize(new Dimension(70, 26));
        jButton1.setPreferredSize(new Dimension(70, 26));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        // The buttons sit at y=330 below the configuration panel, which ends at 110+210=320. The
        // 397-pixel frame height set in the constructor leaves room for them and the title bar.
        jButton1.setBounds(450, 330, 100, 24);

        jButton2.setMnemonic('D');
        jButton2.setText("Details");
        jButton2.setToolTipText("Display more detailled 'support' Information. This information, can be copied and pasted into for example an e-mail.");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton2);
        jButton2.setBounds(340, 330, 100, 24);

        pack();
    }//GEN-END:initComponents

	/**
	 * Opens a new VersionInfo on each click, passing this frame as its owner.
	 */
	private void jButton2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
	{// GEN-HEADEREND:event_jButton2ActionPerformed
		VersionInfo info = new VersionInfo(this, true);
		info.show();
	}// GEN-LAST:event_jButton2ActionPerformed

	/**
	 * Package-private and final so the window listener can reuse it. The event may be null on the
	 * close-box path, so the body must not rely on evt.
	 */
	final void jButton1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
	{// GEN-HEADEREND:event_jButton1ActionPerformed
		this.dispose();
	}// GEN-LAST:event_jButton1ActionPerformed

	/**
	 * A failure to set the system look and feel is ignored and Swing's default look is used.
	 */
	public static void main(String args[])
	{
		try
		{
			// Set System L&F
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
		}

		// Creating and showing the frame inside invokeLater keeps all Swing construction on the
		// event dispatch thread.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				B3Info dlg = new B3Info();

				dlg.setVisible(true);
			}
		});
	}

}
