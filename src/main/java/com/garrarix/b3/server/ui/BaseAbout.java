package com.garrarix.b3.server.ui;

import com.garrarix.b3.legacydirectory.DirectoryException;
import com.garrarix.b3.legacydirectory.DirectoryToolkit;
import com.garrarix.b3.legacydirectory.IBusComponent;
import com.garrarix.b3.legacydirectory.IConnectionPoint;
import com.garrarix.b3.legacydirectory.URI;
import com.garrarix.b3.server.IServerRuntime;
import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
 * IServer information page.
 * <p>This information that is displayed in this dialog starts with general
 * information about the IServer.</p>
 * <p>Next basic license information is displayed.</p>
 * <p>Finally information about the IBusComponent interface of this server
 * is displayed. If the default IBusComponent interface for this server is
 * not activated then a message saying so is displayed.</p>
 */
public class BaseAbout extends JDialog {

	private JButton jButtonClose;
	/**
	 * Value labels named after their content hold the data shown; the numbered labels beside them
	 * are fixed captions set once in initComponents.
	 */
	private JLabel jLabelVersion;
	private JPanel jPanel1;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel1;
	private JLabel jLabelLicenseUser;
	private JLabel jLabelLicenseExpiration;
	private JLabel jLabelLicenseHost;
	private JPanel jPanel2;
	private JLabel jLabel29;
	private JLabel jLabel30;
	private JLabel jLabel32;
	private JLabel jLabel33;
	private JLabel jLabel34;
	private JLabel jLabelDescription;
	private JLabel jLabelActivation;
	private JLabel jLabelHost;
	private JLabel jLabelPath;
	private JLabel jLabelProtocol;
	private JLabel jLabelPort;
	private JLabel jLabelBusComponent;
	private JLabel jLabel31;
	private JLabel jLabel35;
	private JLabel jLabel36;
	private JLabel jLabelCopyright;
	
	public BaseAbout(JFrame baseFrame,
			IInstallationComponentInfo serverRuntimeInfo,
			IServerRuntime serverRuntime,
			String busComponentIdentifier) {
		// The second argument makes the dialog modal, so showing it blocks input to baseFrame
		// until it is closed; baseFrame must be non-null because its location is read below.
		super(baseFrame, true);
		
		// Initialise all components of this form
		initComponents ();

		String serverName = serverRuntimeInfo.getComponentName();
		// Keeps only the part after the first " for ", e.g. "Server for Orders" gives index 6 and
		// substring(11) = "Orders", so the title becomes "About Server for Orders". When the
		// marker is absent (-1) or at position 0, the full name is kept.
		int offsetForName = serverName.indexOf(" for ");
		if (offsetForName > 0) {
			serverName = serverName.substring(offsetForName + 5);
		}
		setTitle("About Server for " + serverName); //$NON-NLS-1$
		// Fixed size matching the absolute layout: the bus component panel ends at y 315 and the
		// Close button spans y 320 to 340.
		setSize(340,380);
		// Offsets the dialog 20 pixels right and down from the parent frame's top-left corner so
		// both stay visible.
		Point location = baseFrame.getLocation();
		location.x += 20;
		location.y += 20;
		setLocation(location);
		
		// General information
		jLabelVersion.setText(": "  //$NON-NLS-1$ 
				+ serverRuntimeInfo.getVersion() + "."  //$NON-NLS-1$
				+ serverRuntimeInfo.getPatchLevel() + "."  //$NON-NLS-1$
				+ serverRuntimeInfo.getBuildNumber());
		String copyrightMessage = serverRuntimeInfo.getCopyrightMessage();
		jLabelCopyright.setText("<html>" + copyrightMessage + "</html>");  //$NON-NLS-1$//$NON-NLS-2$

		// License information
		if (serverRuntime != null) {
			jLabelLicenseUser.setText(": " + serverRuntime.getLicenseUser ());  //$NON-NLS-1$
			jLabelLicenseHost.setText(": " + serverRuntime.getLicenseHost ());  //$NON-NLS-1$
			jLabelLicenseExpiration.setText(": " + serverRuntime.getLicenseExpirationDate ());  //$NON-NLS-1$
		}
		
		if (busComponentIdentifier != null) {
			try {
				// Set before the directory lookup so the identifier is shown even if the lookup
				// throws.
				jLabelBusComponent.setText(": " + busComponentIdentifier);
				DirectoryToolkit directoryToolkit = DirectoryToolkit.getDefaultToolkit();
				IBusComponent busComponent = directoryToolkit.getBusComponent(busComponentIdentifier);
				IConnectionPoint connectionPoint = busComponent.getPreferredConnection();
				
				jLabelDescription.setText(": " + busComponent.getDescription());
				
				URI connectionURI = connectionPoint.getURI();
				jLabelProtocol.setText(": " + connectionURI.getProtocol());
				jLabelHost.setText(": " + connectionURI.getHost());
				jLabelPort.setText(": " + connectionURI.getPort());
				jLabelPath.setText(": " + connectionURI.getPath());
				
				// A component with no activation object is reported as disabled; any non-null
				// activation counts as enabled.
				if (busComponent.getActivation() == null) {
					jLabelActivation.setText(": Disabled");
				} else {
					jLabelActivation.setText(": Enabled");
				}
			} catch (DirectoryException exception) {
				// Leave information blank
			}
		} else {
			// A null identifier means the server has no bus component in use, so the other bus
			// component labels stay at ": -".
			jLabelBusComponent.setText(": Not Started");
		}
	}

	/**
	 * Creates all labels and both panels, then places each one with setBounds under a null layout,
	 * so sizes and positions must be changed by hand together with the dialog size.
	 */
	private void initComponents() {
		jButtonClose = new JButton();
		jLabelVersion = new JLabel();
		jPanel1 = new JPanel();
		jLabel5 = new JLabel();
		jLabel6 = new JLabel();
		jLabel1 = new JLabel();
		jLabelLicenseUser = new JLabel();
		jLabelLicenseExpiration = new JLabel();
		jLabelLicenseHost = new JLabel();
		jPanel2 = new JPanel();
		jLabel29 = new JLabel();
		jLabel30 = new JLabel();
		jLabel32 = new JLabel();
		jLabel33 = new JLabel();
		jLabel34 = new JLabel();
		jLabelDescription = new JLabel();
		jLabelActivation = new JLabel();
		jLabelHost = new JLabel();
		jLabelPath = new JLabel();
		jLabelProtocol = new JLabel();
		jLabelPort = new JLabel();
		jLabelBusComponent = new JLabel();
		jLabel31 = new JLabel();
		jLabel35 = new JLabel();
		jLabel36 = new JLabel();
		jLabelCopyright = new JLabel();

		// A null layout means nothing resizes or reflows, which is why the dialog is also made
		// non-resizable.
		getContentPane().setLayout(null);

		setResizable(false);
		// Routes the window's close request to exitForm instead of disposing here; the Close
		// button is the path that calls dispose.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exitForm(e);
			}
		});

		jButtonClose.setText("Close"); //$NON-NLS-1$
		jButtonClose.setToolTipText("Closes this about dialog"); //$NON-NLS-1$
		jButtonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonCloseActionPerformed(e);
			}
		});

		getContentPane().add(jButtonClose);
		jButtonClose.setBounds(140, 320, 70, 20);

		// Style 0 is Font.PLAIN; every label uses the same plain 12 point Dialog font.
		jLabel36.setFont(new Font("Dialog", 0, 12));
		jLabel36.setText("Version"); //$NON-NLS-1$
		getContentPane().add(jLabel36);
		jLabel36.setBounds(20, 20, 90, 16);

		jLabelVersion.setFont(new Font("Dialog", 0, 12));
		// Every value label starts as ": -" so any field the constructor cannot fill still shows a
		// placeholder.
		jLabelVersion.setText(": -"); //$NON-NLS-1$
		jLabelVersion.setBorder(new EmptyBorder(new Insets(1, 1, 1, 1)));
		getContentPane().add(jLabelVersion);
		jLabelVersion.setBounds(120, 20, 140, 18);

		jLabelCopyright.setFont(new Font("Dialog", 0, 12));
		getContentPane().add(jLabelCopyright);
		jLabelCopyright.setBounds(20, 45, 260, 48);

		// Panel children use coordinates relative to the panel, so the x of 10 and 110 below are
		// inside the titled border.
		jPanel1.setLayout(null);

		jPanel1.setBorder(new TitledBorder(null, "License information", //$NON-NLS-1$
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12))); //$NON-NLS-1$

		jLabel1.setFont(new Font("Dialog", 0, 12)); //$NON-NLS-1$
		jLabel1.setText("Application name"); //$NON-NLS-1$
		jPanel1.add(jLabel1);
		jLabel1.setBounds(10, 20, 100, 16);

		jLabelLicenseUser.setFont(new Font("Dialog", 0, 12));
		jLabelLicenseUser.setText(": -"); //$NON-NLS-1$
		jPanel1.add(jLabelLicenseUser);
		jLabelLicenseUser.setBounds(110, 20, 200, 16);

		jLabel5.setFont(new Font("Dialog", 0, 12));
		jLabel5.setText("Server name"); //$NON-NLS-1$
		jPanel1.add(jLabel5);
		jLabel5.setBounds(10, 35, 100, 16);

		jLabelLicenseHost.setFont(new Font("Dialog", 0, 12));
		jLabelLicenseHost.setText(": -"); //$NON-NLS-1$
		jPanel1.add(jLabelLicenseHost);
		jLabelLicenseHost.setBounds(110, 35, 200, 16);

		jLabel6.setFont(new Font("Dialog", 0, 12));
		jLabel6.setText("Expiration date"); //$NON-NLS-1$
		jPanel1.add(jLabel6);
		jLabel6.setBounds(10, 50, 100, 16);

		jLabelLicenseExpiration.setFont(new Font("Dialog", 0, 12));
		jLabelLicenseExpiration.setText(": -"); //$NON-NLS-1$
		jPanel1.add(jLabelLicenseExpiration);
		jLabelLicenseExpiration.setBounds(110, 50, 200, 16);

		getContentPane().add(jPanel1);
		// Rows are 15 pixels apart from y 20, so three rows end at about 66, fitting the 75 pixel
		// panel height.
		jPanel1.setBounds(10, 100, 315, 75);

		jPanel2.setLayout(null);

		jPanel2.setBorder(new TitledBorder(null, "BusComponent Information", //$NON-NLS-1$
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Dialog", 0, 12))); //$NON-NLS-1$

		jLabel35.setFont(new Font("Dialog", 0, 12));
		jLabel35.setText("Identifier"); //$NON-NLS-1$
		jPanel2.add(jLabel35);
		jLabel35.setBounds(10, 20, 90, 16);

		jLabelBusComponent.setFont(new Font("Dialog", 0, 12));
		jLabelBusComponent.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelBusComponent);
		jLabelBusComponent.setBounds(110, 20, 200, 16);

		jLabel29.setFont(new Font("Dialog", 0, 12));
		jLabel29.setText("Description"); //$NON-NLS-1$
		jPanel2.add(jLabel29);
		jLabel29.setBounds(10, 35, 90, 16);

		jLabelDescription.setFont(new Font("Dialog", 0, 12));
		jLabelDescription.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelDescription);
		jLabelDescription.setBounds(110, 35, 200, 16);

		jLabel30.setFont(new Font("Dialog", 0, 12));
		jLabel30.setText("Activation"); //$NON-NLS-1$
		jPanel2.add(jLabel30);
		jLabel30.setBounds(10, 50, 90, 16);

		jLabelActivation.setFont(new Font("Dialog", 0, 12));
		jLabelActivation.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelActivation);
		jLabelActivation.setBounds(110, 50, 200, 16);

		jLabel31.setFont(new Font("Dialog", 0, 12));
		jLabel31.setText("Transport"); //$NON-NLS-1$
		jPanel2.add(jLabel31);
		jLabel31.setBounds(10, 65, 90, 16);

		jLabelProtocol.setFont(new Font("Dialog", 0, 12));
		jLabelProtocol.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelProtocol);
		jLabelProtocol.setBounds(110, 65, 200, 16);

		jLabel32.setFont(new Font("Dialog", 0, 12));
		jLabel32.setText("Host"); //$NON-NLS-1$
		jPanel2.add(jLabel32);
		jLabel32.setBounds(10, 80, 90, 16);

		jLabelHost.setFont(new Font("Dialog", 0, 12));
		jLabelHost.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelHost);
		jLabelHost.setBounds(110, 80, 200, 16);

		jLabel33.setFont(new Font("Dialog", 0, 12));
		jLabel33.setText("Port"); //$NON-NLS-1$
		jPanel2.add(jLabel33);
		jLabel33.setBounds(10, 95, 90, 16);

		jLabelPort.setFont(new Font("Dialog", 0, 12));
		jLabelPort.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelPort);
		jLabelPort.setBounds(110, 95, 200, 16);

		jLabel34.setFont(new Font("Dialog", 0, 12));
		jLabel34.setText("Path"); //$NON-NLS-1$
		jPanel2.add(jLabel34);
		jLabel34.setBounds(10, 110, 90, 16);

		jLabelPath.setFont(new Font("Dialog", 0, 12));
		jLabelPath.setText(": -"); //$NON-NLS-1$
		jPanel2.add(jLabelPath);
		jLabelPath.setBounds(110, 110, 200, 16);

		getContentPane().add(jPanel2);
		// Seven rows from y 20 to 110 plus 16 pixels of height need the 135 pixel panel, which
		// ends at y 315, just above the Close button.
		jPanel2.setBounds(10, 180, 315, 135);
	}

	private void jButtonCloseActionPerformed(ActionEvent evt) {
		// Releases the dialog's native resources; the modal block in the caller's setVisible
		// returns once the dialog is gone.
		dispose ();
	}

	/** Called when the window is closing; does nothing. */
	final void exitForm(WindowEvent evt) {
	}
}
