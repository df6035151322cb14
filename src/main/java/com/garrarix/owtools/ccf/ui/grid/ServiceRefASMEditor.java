/*
 * Swing panel that edits an ASM service reference as host, port and environment fields plus a
 * default-port checkbox. setServiceRef parses a reference string through ServiceRefASM into the
 * fields, and getServiceRef builds a new ServiceRefASM from them and returns its string form.
 * actionPerformed keeps the port field disabled and greyed while the checkbox is checked. The
 * widgets sit at fixed positions set up by jbInit.
 */
package com.garrarix.owtools.ccf.ui.grid;

import com.valmeren.services.activation.ServiceRefASM;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ServiceRefASMEditor extends JPanel implements IServiceRef, ActionListener {
    /**
     * Used both to detect and to write the default port; the checkbox label repeats 7250 as
     * literal text.
     */
    public static int ASM_DEFAULT_PORT = 7250;
	
	JLabel jLabel1 = new JLabel();
	JTextField jTextFieldHost = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField jTextFieldPort = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField jTextFieldEnvironment = new JTextField();
	JCheckBox jCheckBoxDefaultPort = new JCheckBox();
	
	public ServiceRefASMEditor() {
		try {
			// Construction continues after a layout failure, which is only printed.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}		 
	}

    public void setServiceRef(String serviceRef) {
        // Checked up front so a reference that fails to parse still leaves the default-port box
        // selected.
        jCheckBoxDefaultPort.setSelected(true);
        // Set field values
        if (serviceRef.length() > 0) {
        	try {
	            ServiceRefASM serviceReference = new ServiceRefASM(serviceRef);
	            jTextFieldHost.setText(serviceReference.getHost());
	            jTextFieldEnvironment.setText(serviceReference.getEnv());
	            int portValue = serviceReference.getPort();
	    
	            // For example, port 7250 checks the box and leaves the port field disabled and
	            // blank, while 8080 unchecks it and shows "8080" in an enabled field.
	            boolean usesDefaultPort = portValue == ASM_DEFAULT_PORT;
	            
	            jCheckBoxDefaultPort.setSelected(usesDefaultPort);
	            jTextFieldPort.setEnabled(!usesDefaultPort);
	            jTextFieldPort.setBackground(usesDefaultPort ? SystemColor.control : SystemColor.window);
	            jTextFieldPort.setText(usesDefaultPort ? "" : ""+portValue);
	            
	        } catch (Exception e) {
        	}
        } else {
            // An empty reference resets every field to the same state jbInit sets up.
            jTextFieldHost.setText("");
            jCheckBoxDefaultPort.setSelected(true);
            jTextFieldPort.setText("");
            jTextFieldPort.setEnabled(false);
            jTextFieldPort.setBackground(SystemColor.control);
            jTextFieldEnvironment.setText("");
        }
    }

    public String getServiceRef() {
    	String port;
    	// When checked, whatever is in the disabled port field is ignored and "7250" is used;
    	// otherwise the port text is passed on without checks.
    	if (jCheckBoxDefaultPort.isSelected() ) {
    		port = ""+ASM_DEFAULT_PORT;
    	} else {
    		port = jTextFieldPort.getText();
    	}
        ServiceRefASM serviceRef = new ServiceRefASM(jTextFieldHost.getText(), port, jTextFieldEnvironment.getText());
        return serviceRef.getServiceRef();
    }
    public void actionPerformed(ActionEvent e) {
		boolean	usesDefaultPort = jCheckBoxDefaultPort.isSelected();
        jTextFieldPort.setEnabled( !usesDefaultPort );
        jTextFieldPort.setBackground(usesDefaultPort ? SystemColor.control : SystemColor.window);
    }


	private void jbInit() throws Exception {
		// A null layout means every child needs explicit bounds; the preferred size of 360 by 131
		// fits the lowest field, which ends at y 121, and the widest, which ends at x 350.
		this.setLayout(null);
		jLabel1.setText("ASM Host:");
		jLabel1.setBounds(new Rectangle(10, 10, 120, 20));
		jTextFieldHost.setText("");
		jTextFieldHost.setBounds(new Rectangle(140, 9, 210, 22));
		jLabel2.setBounds(new Rectangle(10, 42, 120, 20));
		jLabel2.setText("ASM Port:");
		jCheckBoxDefaultPort.setText("Default Port (7250)");
		jCheckBoxDefaultPort.setBounds(new Rectangle(136, 41, 210, 22));
		jCheckBoxDefaultPort.setSelected(true);
		jCheckBoxDefaultPort.addActionListener(this);
		jTextFieldPort.setText("");
		jTextFieldPort.setBounds(new Rectangle(140, 65, 100, 22));
		jTextFieldPort.setEnabled(false);
		jTextFieldPort.setBackground(SystemColor.control);
		jLabel4.setText("ASM Environment:");
		jLabel4.setBounds(new Rectangle(10, 100, 120, 20));
		jTextFieldEnvironment.setText("");
		jTextFieldEnvironment.setBounds(new Rectangle(140, 99, 210, 22));
		this.setMinimumSize(new Dimension(360, 131));
		this.setPreferredSize(new Dimension(360, 131));
		this.add(jLabel1, null);
		this.add(jTextFieldHost, null);
		this.add(jLabel2, null);
		this.add(jLabel4, null);
		this.add(jTextFieldEnvironment, null);
		this.add(jTextFieldPort, null);
		this.add(jCheckBoxDefaultPort, null);

	}
}
