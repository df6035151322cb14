/*
 * Scans the class path for .rep domain files and shows them in a Swing window: a tree of domains
 * and their BOIs on the left, and RTF details for the selected node on the right. loadTree looks
 * in class-path directories, in class-path files and inside each jar it finds, and hands every
 * match to addDomain, which opens it through Domain.open. The tree root m_rootNode is the shared
 * state: loadTree fills it, Refresh empties it and refills it, and addBoiMetadata adds method and
 * object children to a BoiNode only when it is first selected. Selection events route through
 * jTreeValueChanged to one of four fillContents overloads, each of which renders its RTF through
 * writeHeader and writeCaption.
 */
package com.garrarix.b3.domain;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.tools.rtf.Rtf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Main DomainExplorer window.
 */
public class DomainExplorer extends javax.swing.JFrame
{

	/**
	 * Static initialisers run in textual order, so this block sets the application name before the
	 * s_logger field below is created.
	 */
	static
	{
		LoggerFactory.setApplicationName(LoggerFactory.APP_DOMAIN_EXPLORER);
	}

	private final static ILogger s_logger = LoggerFactory.createLogger("com.garrarix.b3.domain", "DomainExplorer");

	private JTree domainTree;
	/**
	 * Hidden root of the tree. Its children are DomainNodes, and Refresh clears it before the
	 * class path is scanned again.
	 */
	private DefaultMutableTreeNode m_rootNode;

	/**
	 * Set by createHelpSet. They stay null if that method throws.
	 */
	private HelpSet hs;
	private HelpBroker hb;

	private JScrollPane DetailsScrollpane;
	private JMenuItem FileExit;
	private JScrollPane TreeScrollPane;
	private JTextPane contents;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenu jMenu3;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem3;
	private JPanel jPanel1;
	private JSplitPane jSplitPane1;
	private JLabel statusBar;
	/**
	 * Creates new form DomainExplorer
	 */
	public DomainExplorer()
	{
		setTitle("Domain Explorer");

		initComponents();

		int WinWidth = 500;
		int WinHeight = 400;
		
		// screen centering
		Dimension dimSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window on the screen. For example, on a 1920x1080 screen x = (1920-500)/2 =
		// 710 and y = (1080-400)/2 = 340.
		setBounds( ((dimSize.width-WinWidth)/2) , ((dimSize.height-WinHeight)/2), WinWidth , WinHeight);
		
		try
		{
			// Any exception here, including a missing icon resource, is swallowed, and the frame
			// keeps its default icon.
			setIconImage(new ImageIcon(getClass().getResource("/com/garrarix/b3/domain/icon16.gif")).getImage());
		}
		catch (Exception ignore) 
		{
		}

		try
		{
			createHelpSet();
		}
		catch (Exception ex)
		{
			// A help failure is reported but does not stop construction, so the explorer still
			// opens.
			javax.swing.JOptionPane.showMessageDialog(this, "Error Creating Helpset, help not available.", "Help Error", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

		// The "root" label is never shown, because the root is made invisible just below.
		m_rootNode = new DefaultMutableTreeNode("root");

		domainTree = new JTree(m_rootNode);
		domainTree.setRootVisible(false);

		TreeScrollPane.setViewportView(domainTree);
		TreeScrollPane.setAutoscrolls(false);
		DetailsScrollpane.setAutoscrolls(false);

		// Clearing all three icons leaves only the text of each node visible.
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		renderer.setLeafIcon(null);
		renderer.setClosedIcon(null);
		renderer.setOpenIcon(null);
		domainTree.setCellRenderer(renderer);
		domainTree.setShowsRootHandles(true);
		// statusBar gets its font in initComponents, so initComponents must run before this line.
		domainTree.setFont(statusBar.getFont());
		// With this content type, the RTF string each fillContents passes to setText is parsed
		// rather than shown as raw text.
		contents.setContentType("text/rtf");

		domainTree.addTreeSelectionListener
		(
			new javax.swing.event.TreeSelectionListener()
			{
				public void valueChanged(javax.swing.event.TreeSelectionEvent evt)
				{
					jTreeValueChanged(evt);
				}
			}
		);

		// Runs after the listener and the status bar exist, because loadTree writes its result to
		// the status bar.
		loadTree();
		domainTree.updateUI();
	}

	/**
	 * Loads the domains from the classpath.
	 */
	private void loadTree()
	{
		// The wait cursor is put back to the default inside the jar loop below.
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		String classpath = System.getProperty("java.class.path");
		// Splits the class path on the platform separator, ';' on Windows and ':' elsewhere.
		StringTokenizer st =  new StringTokenizer(classpath, java.io.File.pathSeparator);

		// Collects jar paths first so each path string is scanned once, even when a jar is both
		// listed directly and found in a listed directory. Duplicates are detected by string
		// equality.
		Vector jarList = new Vector();
		String cp, p, list[];
		int i;
		File f;

		while (st.hasMoreTokens())
		{
			cp = st.nextToken();
			f = new File(cp);

			// Only the top level of a directory is examined; subdirectories are not searched.
			if (f.isDirectory())
			{
				// add domains & Jars from directory
				list = f.list();
				// File.list() returns null if the directory cannot be read; such a directory is
				// skipped.
				for (i=0; list != null && i < list.length; i++)
				{
					if (list[i].endsWith(".jar"))
					{                        
						// For example, directory "lib" holding "a.jar" gives the path "lib" +
						// separator + "a.jar".
						p = cp + File.separator + list[i];
						if(jarList.indexOf(p) == -1)
						{
							jarList.addElement(p);
						}
					}
					else if (list[i].endsWith(".rep"))
					{
						addDomain(ClassLoader.getSystemResource(list[i]));
					}
				}
			}
			else if (f.isFile())
			{
				if (cp.endsWith(".jar"))
				{
					p = cp;
					if(jarList.indexOf(p) == -1)
					{
						jarList.addElement(p);
					}
				}
				else if (cp.endsWith(".rep"))
				{
					// The .rep file is resolved by its bare name through the system class loader,
					// not by the path given on the class path.
					addDomain(ClassLoader.getSystemResource(f.getName()));
				}
			}
		}
		// now the real jar file work
		for(i=0; i < jarList.size(); i++)
		{
			// Each entry of jarList is a path string collected by the loop above.
			String jarfilename = (String)jarList.elementAt(i);
			try
			{
				ZipFile zipfd = new ZipFile(jarfilename);
				Enumeration jarEntries = zipfd.entries();
				ZipEntry entry;
				String name;

				// Every entry is examined, at any depth inside the jar.
				while(jarEntries.hasMoreElements())
				{
					entry = (ZipEntry)jarEntries.nextElement();
					name = entry.getName();
					if (name.endsWith(".rep"))
					{
						// read from this jar, which need not be on the classpath itself
						addDomain(new URL("jar:" + new File(jarfilename).toURI() + "!/" + name));
					}
				}
				// The cursor is put back after each jar that reads without error.
				setCursor(java.awt.Cursor.getDefaultCursor());
			}
			catch(Exception e)
			{
				setCursor(java.awt.Cursor.getDefaultCursor());
				s_logger.errorException(e);
				// The error is logged and shown, and the loop goes on with the next jar.
				javax.swing.JOptionPane.showMessageDialog(this, "Reading jar failed: " + e, "Domain search Error", javax.swing.JOptionPane.ERROR_MESSAGE);
			}
		}

		// The nodes were added behind the model's back: tell the tree they changed.
		((javax.swing.tree.DefaultTreeModel) domainTree.getModel()).reload();

		// Counts only the domains that opened without error, since addDomain adds a node only
		// after Domain.open succeeds.
		if (m_rootNode.getChildCount() == 0)
		{
			s_logger.message("Could not find domains on your system");
			statusBar.setText("Could not find domains on your system");
		}
		else
		{
			// A single space rather than an empty string keeps the label at its normal height.
			statusBar.setText(" ");
		}
	}

    /**
     * Adds a domain to the tree.
     *
     * @param url Location of the domain file.
     */
	private void addDomain(URL url)
	{
		try
		{
			// Files found in a directory are resolved through the system class loader by their bare
			// name, so a .rep file is found only if a classpath root holds it at top level; jar
			// entries are read from their own jar.
			IDomain domain = Domain.open(url);
			DomainNode domainNode = new DomainNode(this, domain);
			// The node is attached before its BOIs are read, so an error inside the loop below
			// leaves a domain with only the BOIs added up to that point.
			m_rootNode.add(domainNode);
			// BoiNodes are added here without children. Their method and object nodes come later,
			// from addBoiMetadata.
			for (Enumeration en=domain.getBois(); en.hasMoreElements();)
			{
				IBoiDescriptor boi = (IBoiDescriptor)en.nextElement();
				BoiNode boiNode = new BoiNode(this, boi);
				domainNode.add(boiNode);
			}
		}
		catch (Exception e)
		{
			s_logger.errorException(e);
			javax.swing.JOptionPane.showMessageDialog(this, "addDomain failed: " + e, "Domain read Error", javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Fill the help set for the window
	 */
	private void createHelpSet() throws Exception
	{
		// The same class loader is used both to locate the helpset and to load its contents.
		ClassLoader cl = this.getClass().getClassLoader();

		URL hsURL;

		hsURL = HelpSet.findHelpSet(cl, "adapter_helpset.hs");

		hs = new HelpSet(cl, hsURL);
		hb = hs.createHelpBroker();
		// bind the help key to the root pane
		javax.swing.JRootPane rootPane = this.getRootPane(); 
		// Binds the help key on the root pane to the "domainexplorer_intro" topic. Help > Contents
		// opens the same topic.
		hb.enableHelpKey(rootPane,"domainexplorer_intro",hs);
	}

	/**
	 * Builds the status bar, the split pane, and the File, View and Help menus. Each menu item
	 * forwards to one of the ...ActionPerformed methods.
	 */
	private void initComponents()//GEN-BEGIN:initComponents
	{
		jPanel1 = new JPanel();
		statusBar = new JLabel();
		jSplitPane1 = new JSplitPane();
		TreeScrollPane = new JScrollPane();
		DetailsScrollpane = new JScrollPane();
		contents = new JTextPane();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		FileExit = new JMenuItem();
		jMenu2 = new JMenu();
		jMenuItem1 = new JMenuItem();
		jMenu3 = new JMenu();
		jMenuItem2 = new JMenuItem();
		jMenuItem3 = new JMenuItem();

		setName("Domain Explorer");
		// Closing the window goes through closeDialog, which ends the whole JVM.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				closeDialog(evt);
			}
		}
		);

		jPanel1.setLayout(new BorderLayout());

		jPanel1.setPreferredSize(new Dimension(750, 300));
		statusBar.setFont(new Font("Dialog", 0, 12));
		statusBar.setText(" ");
		jPanel1.add(statusBar, "South");
		// Places the divider 230 pixels from the left, which sets the initial width of the tree
		// pane.
		jSplitPane1.setDividerLocation(230);
		jSplitPane1.setDividerSize(3);
		jSplitPane1.setPreferredSize(new Dimension(500, 200));
		TreeScrollPane.setAlignmentX((float)5.0);
		TreeScrollPane.setAlignmentY((float)5.0);
		jSplitPane1.setLeftComponent(TreeScrollPane);

		// The details pane is read-only; only fillContents changes its text.
		contents.setEditable(false);
		DetailsScrollpane.setViewportView(contents);

		jSplitPane1.setRightComponent(DetailsScrollpane);

		jPanel1.add(jSplitPane1, "Center");
		getContentPane().add(jPanel1, "Center");
		jMenu1.setMnemonic('F');
		jMenu1.setText("File");
		FileExit.setMnemonic('x');
		FileExit.setText("Exit");
		FileExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				FileExitActionPerformed(evt);
			}
		}
		);

		jMenu1.add(FileExit);
		jMenuBar1.add(jMenu1);
		jMenu2.setMnemonic('V');
		jMenu2.setText("View");

		jMenuItem1.setMnemonic('R');
		jMenuItem1.setText("Refresh");
		jMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jMenuItem1ActionPerformed(evt);
			}
		}
		);
		jMenu2.add(jMenuItem1);

		jMenuBar1.add(jMenu2);
		jMenu3.setMnemonic('H');
		jMenu3.setText("Help");
		jMenuItem2.setMnemonic('C');
		jMenuItem2.setText("Contents...");
		jMenuItem2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jMenuItem2ActionPerformed(evt);
			}
		}
		);

		jMenu3.add(jMenuItem2);
		jMenuItem3.setMnemonic('A');
		jMenuItem3.setText("About...");
		jMenuItem3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				jMenuItem3ActionPerformed(evt);
			}
		}
		);

		jMenu3.add(jMenuItem3);
		jMenuBar1.add(jMenu3);
		setJMenuBar(jMenuBar1);
	}//GEN-END:initComponents

    private void jMenuItem3ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem3ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem3ActionPerformed
		AboutDomainExplorer ade = new AboutDomainExplorer(this, true);
		ade.show();
    }//GEN-LAST:event_jMenuItem3ActionPerformed

    private void jMenuItem2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem2ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem2ActionPerformed
        // Opens the help viewer at the same intro topic as the help key.
        hb.setCurrentID("domainexplorer_intro");
        hb.setDisplayed(true);
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    private void jMenuItem1ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jMenuItem1ActionPerformed
    {//GEN-HEADEREND:event_jMenuItem1ActionPerformed
		// Refresh removes every domain node and clears the details, then rescans. loadTree's model
		// reload makes the emptied and refilled tree repaint.
		m_rootNode.removeAllChildren();
		contents.setText("");
        loadTree();
    }//GEN-LAST:event_jMenuItem1ActionPerformed

	private void FileExitActionPerformed(ActionEvent evt)//GEN-FIRST:event_FileExitActionPerformed
	{//GEN-HEADEREND:event_FileExitActionPerformed
		// Exit shares the close path with the window's close button, passing null because
		// closeDialog does not read the event.
		closeDialog(null);
	}//GEN-LAST:event_FileExitActionPerformed

    /** Closes the window and exits the application */
    final void closeDialog(WindowEvent evt)//GEN-FIRST:event_closeDialog
    {
        setVisible(false);
        dispose();
        // Exits with status 0, which ends the process even if other windows are open.
        System.exit(0);
    }//GEN-LAST:event_closeDialog

	private void jTreeValueChanged(TreeSelectionEvent e)
	{
		// The last component of the new lead path is the node that was clicked, and its class
		// picks the branch below.
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)e.getNewLeadSelectionPath().getLastPathComponent();
		setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

		if (selectedNode instanceof DomainNode)
		{
			fillContents(((DomainNode)selectedNode).getDomain());
		}
		else if (selectedNode instanceof BoiNode)
		{
			BoiNode boiNode = (BoiNode)selectedNode;
			// Children are added before the details are drawn, so the "methods" and "objects"
			// groups appear the first time a BOI is selected.
			addBoiMetadata(boiNode);
			fillContents(boiNode.getBoi());
		}
		else if (selectedNode instanceof MethodNode)
		{
			fillContents(((MethodNode)selectedNode).getMethodMetadata());
		}
		else if (selectedNode instanceof ObjectNode)
		{
			fillContents(((ObjectNode)selectedNode).getBusinessObjectMetadata());
		}
		else
		{
			// This must be one of methods / objects
			selectedNode = (DefaultMutableTreeNode)selectedNode.getParent();
			// The cast holds because addBoiMetadata attaches the plain "methods" and "objects"
			// nodes only to BoiNodes, and the root is hidden.
			BoiNode boiNode = (BoiNode)selectedNode;
			addBoiMetadata(boiNode);
			fillContents(boiNode.getBoi());
		}
		setCursor(java.awt.Cursor.getDefaultCursor());
	}

	/**
	 * Adds metadata to the BoiNode.
	 */
	private void addBoiMetadata(BoiNode node)
	{
		IBoiDescriptor boi = node.getBoi();
		// Metadata is fetched only while the node has no children. A manager with no methods and
		// no objects, or one whose lookup fails, leaves the node empty, so the lookup repeats on
		// every selection.
		if (node.getChildCount() == 0)
		{
			try
			{
				// Turns the manager class name stored in the BOI descriptor into its metadata.
				IManagerMetadata managerMetadata = com.garrarix.b3.boi1.metadata.MetadataUtil.getManagerMetadata(boi.getManagerClass());

				IMethodMetadata[] methods = managerMetadata.getMethods();
				// A group node is created only when it has at least one entry, so a BOI may show
				// one group, two or none.
				if (methods.length > 0)
				{
					DefaultMutableTreeNode methodsNode = new DefaultMutableTreeNode("methods");
					node.add(methodsNode);
					for (int i=0; i < methods.length; i++)
					{
						methodsNode.add(new MethodNode(this, methods[i]));
					}
				}

				IBusinessObjectMetadata[] objects = managerMetadata.getManagedObjects();
				if (objects.length > 0)
				{
					DefaultMutableTreeNode objectsNode = new DefaultMutableTreeNode("objects");
					node.add(objectsNode);
					for (int i=0; i < objects.length; i++)
					{
						objectsNode.add(new ObjectNode(this, objects[i]));
					}
				}
			}
			catch (Exception e)
			{
				// The error is only logged here. fillContents(IBoiDescriptor) then writes "Cannot
				// find manager class." in red.
				s_logger.errorException(e);
			}
		}
	}

	/**
	 * Fill the contents window with domain info.
	 */
	private void fillContents(IDomain domain)
	{
		// All four fillContents overloads start from the same base font, size and colour, then use
		// the same indent for their property block.
		Rtf rtf = new Rtf(Rtf.FONT_MS_SANS_SERIF, 24, Rtf.COLOR_BLACK, false, false);
		writeHeader(rtf, "Domain information");
		rtf.setIndent(2170);
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		rtf.addTextNewLine("");
		rtf.addPropertyValue("Name    ", domain.getName());
		rtf.addPropertyValue("Product ID", domain.getID());
		// Resets the style after the property block, so the caption that follows starts from plain
		// formatting.
		rtf.setPlain();

		writeCaption(rtf,"This domain contains the following BOIs" );
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		String[] boinames = domain.getBoiNames();
		for (int i = 0; i < boinames.length; i++)
		{
			rtf.addBulletListItem("-  " + boinames[i]);
		}

		// Replaces the whole pane. Moving the caret to 0 scrolls back to the top of the new text.
		contents.setText(rtf.getRtf());
		contents.setCaretPosition(0);
	}

	/**
	 * Fill the contents window with boi info.
	 */
	private void fillContents(IBoiDescriptor boi)
	{
		Rtf rtf = new Rtf(Rtf.FONT_MS_SANS_SERIF, 24, Rtf.COLOR_BLACK, false, false);
		writeHeader(rtf, "BOI information");
		rtf.setIndent(2170);
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		rtf.addTextNewLine("");
		rtf.addPropertyValue("Name", boi.getName());
		rtf.addPropertyValue("Version", boi.getVersion());
		rtf.addPropertyValue("Manager Class", boi.getManagerClass());
		rtf.setPlain();

		try
		{
			// The metadata is looked up again here rather than read from the tree nodes. On
			// failure, the text written so far stays and the red message is added after it.
			IManagerMetadata mm = com.garrarix.b3.boi1.metadata.MetadataUtil.getManagerMetadata(boi.getManagerClass());
			writeCaption(rtf,"This BOI supports the following methods" );
			rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
			IMethodMetadata[] methods = mm.getMethods();
			for (int i = 0; i < methods.length; i++)
			{
				String name = methods[i].getName();
				rtf.addBulletListItem("-  " + name);
			}

			rtf.setPlain();
			writeCaption(rtf,"This BOI supports the following objects" );
			rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
			IBusinessObjectMetadata[] objects = mm.getManagedObjects();
			for (int i = 0; i < objects.length; i++)
			{
				String name = objects[i].getTypeName();
				rtf.addBulletListItem("-  " + name);
			}
		}
		catch (Exception e)
		{
			s_logger.errorException(e);
		   	rtf.setFontColor(Rtf.COLOR_RED);
			rtf.addTextNewLine("Cannot find manager class.");
		}

		contents.setText(rtf.getRtf());
		contents.setCaretPosition(0);
	}

	/**
	 * Fill the contents window with method info.
	 */
	private void fillContents(IMethodMetadata method)
	{
		StringBuffer syntax = new StringBuffer();
		Rtf rtf = new Rtf(Rtf.FONT_MS_SANS_SERIF, 24, Rtf.COLOR_BLACK, false, false);
		writeHeader(rtf, "Method information");
		// A null return type is shown as "void".
		IParameterMetadata rt = method.getReturnType();
		String rtName = "void";
		if (rt != null)
		{
			rtName = rt.getType().getTypeName();
		}

		rtf.setIndent(2170);
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		rtf.addTextNewLine("");
		rtf.addPropertyValue("Name", method.getName());
		rtf.addPropertyValue("Return Type", rtName);
		rtf.setPlain();

		// The signature is built alongside the parameter list. For example, method add returning
		// int with parameters int a and int b yields "int add(int a, int b)".
		syntax.append(rtName).append(" ").append(method.getName()).append("(");

		writeCaption(rtf,"The method has the following parameters" );
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		IParameterMetadata[] params = method.getParameters();
		for (int i = 0; i < params.length; i++)
		{
			String name = params[i].getName();
			String typeName = params[i].getType().getTypeName();
			rtf.addNumberListItem(typeName, name);

			// syntax
			if (i > 0) syntax.append(", ");
			// The comma is added before every parameter except the first, so there is no trailing
			// separator.
			syntax.append(typeName).append(" ").append(name);
		}
		syntax.append(")");

		rtf.setPlain();
		writeCaption(rtf, "The method has the following syntax");
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		rtf.addTextNewLine(syntax.toString());

		contents.setText(rtf.getRtf());
		contents.setCaretPosition(0);
	}

	/**
	 *	Fill the contents window with object info.
	 */
	private void fillContents(IBusinessObjectMetadata object)
	{
		Rtf rtf = new Rtf(Rtf.FONT_MS_SANS_SERIF, 24, Rtf.COLOR_BLACK, false, false);
		writeHeader(rtf, "Object information");
		rtf.setIndent(2170);
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		rtf.addTextNewLine("");
		// An object's type name is its display name here, just as ObjectNode uses it for its tree
		// label.
		rtf.addPropertyValue("Name", object.getTypeName());
		rtf.setPlain();

		writeCaption(rtf, "This object has the following members");
		rtf.setFont(Rtf.FONT_MS_SANS_SERIF);
		IMemberMetadata[] members = object.getMembers();
		for (int i = 0; i < members.length; i++)
		{
			String name = members[i].getName();
			// Each member is listed with its type name followed by its member name.
			rtf.addBulletListItem(members[i].getType().getTypeName(), name);
		}

		contents.setText(rtf.getRtf());
		contents.setCaretPosition(0);
	}

	/**
	 * Writes a bold blue heading with a trailing colon, then resets to plain so callers can set
	 * their own indent and font.
	 */
	private static void writeHeader(Rtf rtf, String text)
	{
		rtf.setBold();
		rtf.setFontSize(32);
		rtf.setFontColor(Rtf.COLOR_BLUE);
		rtf.addTextNewLine(text + ":");
		rtf.setPlain();
	}

	/**
	 * Adds a blank line, then a larger blue caption that is not bold, and resets to plain before
	 * the list that follows.
	 */
	private static void writeCaption(Rtf rtf, String text)
	{
		rtf.setFontSize(28);
		rtf.setFontColor(Rtf.COLOR_BLUE);
		rtf.addTextNewLine("");
		rtf.addTextNewLine(text + ":");
		rtf.setPlain();
	}

	/**
	 * Starts the explorer.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Uses the platform's look and feel when available. If that fails, Swing's default
			// look stays.
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			// Nice look and feel is not available.
		}

		// The constructor scans the class path and builds the tree before the window is shown.
		new DomainExplorer().show();
	}

	/**
	 * The tree shows the domain name, and the IDomain object is kept for the details pane.
	 */
	private static class DomainNode extends DefaultMutableTreeNode
	{
		private IDomain m_domain;

		public DomainNode(DomainExplorer de, IDomain domain)
		{
			super(domain.getName());
			m_domain = domain;
		}

		public IDomain getDomain()
		{
			return m_domain;
		}

	}

	/**
	 * Labelled with the BOI name. Its "methods" and "objects" children are added lazily by
	 * addBoiMetadata.
	 */
	private static class BoiNode extends DefaultMutableTreeNode
	{
		IBoiDescriptor m_boi;

		public BoiNode(DomainExplorer de, IBoiDescriptor boi)
		{
			super(boi.getName());
			m_boi = boi;
		}

		public IBoiDescriptor getBoi()
		{
			return m_boi;
		}
	}

	/**
	 * A leaf labelled with the method name, holding the metadata that
	 * fillContents(IMethodMetadata) renders.
	 */
	private static class MethodNode extends DefaultMutableTreeNode
	{
		IMethodMetadata m_methodMetadata;

		public MethodNode(DomainExplorer de, IMethodMetadata methodMetadata)
		{
			super(methodMetadata.getName());
			m_methodMetadata = methodMetadata;
		}

		public IMethodMetadata getMethodMetadata()
		{
			return m_methodMetadata;
		}
	}

	/**
	 * A leaf labelled with the object's type name, holding the metadata whose members fillContents
	 * lists.
	 */
	private static class ObjectNode extends DefaultMutableTreeNode
	{
		IBusinessObjectMetadata m_businessObjectMetadata;

		public ObjectNode(DomainExplorer de, IBusinessObjectMetadata businessObjectMetadata)
		{
			super(businessObjectMetadata.getTypeName());
			m_businessObjectMetadata = businessObjectMetadata;
		}

		public IBusinessObjectMetadata getBusinessObjectMetadata()
		{
			return m_businessObjectMetadata;
		}
	}
}
