/*
 * Lets the user pick a service reference string for an in-process server. Five radio buttons stand
 * for five fixed reference constants, and a sixth lets any class name be typed into a text field.
 * setServiceRef maps an incoming string onto a button and the field, and getServiceRef maps the
 * selected button back to a string. actionPerformed keeps the field enabled only while the
 * free-text button is chosen.
 */
package com.garrarix.owtools.ccf.ui.grid;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ServiceRefInprocEditor extends JPanel
        implements IServiceRef, ActionListener {
    /**
     * Matched exactly and case-sensitively by setServiceRef and returned by getServiceRef; any
     * other string counts as a free class name.
     */
    public static String INPROC_JAVA   = "java-owserver";
    public static String INPROC_BAAN   = "baanerp-owserver";
    public static String INPROC_CORBA  = "corba-owserver";
    public static String INPROC_DOTNET = "dotnet-owserver";
    public static String INPROC_COM    = "com-owserver";
    JLabel jLabel1 = new JLabel();
    JTextField jTextFieldClass = new JTextField();
    JRadioButton jRadioButtonJava = new JRadioButton();
    JRadioButton jRadioButtonBaan = new JRadioButton();
    JRadioButton jRadioButtonCorba = new JRadioButton();
    JRadioButton jRadioButtonDotNet = new JRadioButton();
    JRadioButton jRadioButtonCOM = new JRadioButton();
    JRadioButton jRadioButtonFree = new JRadioButton();

    ButtonGroup buttonGroup1 = new ButtonGroup();

    /**
     * A failure while building the components is only printed, so the panel is still created,
     * possibly only partly laid out.
     */
    public ServiceRefInprocEditor() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ref must not be null, since equals is called on it. For example "java-owserver" selects the
     * Java button and empties the field, while "MyServerClass" selects the free button and puts
     * that text in the field.
     */
    public void setServiceRef(String ref) {
        if (ref.equals(INPROC_JAVA))
            jRadioButtonJava.setSelected(true);
        else if (ref.equals(INPROC_BAAN))
            jRadioButtonBaan.setSelected(true);
        else if (ref.equals(INPROC_CORBA))
            jRadioButtonCorba.setSelected(true);
        else if (ref.equals(INPROC_DOTNET))
            jRadioButtonDotNet.setSelected(true);
        else if (ref.equals(INPROC_COM))
            jRadioButtonCOM.setSelected(true);
        else
            jRadioButtonFree.setSelected(true);

        // The field is emptied for fixed choices, so its text never holds a stale class name next
        // to a fixed button.
        if (jRadioButtonJava.isSelected() ||
            jRadioButtonBaan.isSelected() ||
            jRadioButtonCorba.isSelected() ||
            jRadioButtonDotNet.isSelected() ||
            jRadioButtonCOM.isSelected()) {
            jTextFieldClass.setEnabled(false);
            jTextFieldClass.setBackground(SystemColor.control);
            jTextFieldClass.setText("");
        } else {
            jTextFieldClass.setEnabled(true);
            jTextFieldClass.setBackground(SystemColor.window);
            jTextFieldClass.setText(ref);
        }
    }

    /**
     * Checks the buttons in the same order as setServiceRef. Only when none of the five fixed
     * buttons is selected is the field text returned as typed, which may be empty.
     */
    public String getServiceRef() {
        if (jRadioButtonJava.isSelected())
            return INPROC_JAVA;
        else if (jRadioButtonBaan.isSelected())
            return INPROC_BAAN;
        else if (jRadioButtonCorba.isSelected())
            return INPROC_CORBA;
        else if (jRadioButtonDotNet.isSelected())
            return INPROC_DOTNET;
        else if (jRadioButtonCOM.isSelected())
            return INPROC_COM;
        else
            return jTextFieldClass.getText();
    }



    /**
     * Runs for a click on any of the six buttons and changes only enablement and colour, so typed
     * text survives switching away and back.
     */
    public void actionPerformed(ActionEvent ev) {
        boolean b = jRadioButtonFree.isSelected();
        jTextFieldClass.setEnabled(b);
        jTextFieldClass.setBackground(b ? SystemColor.window : SystemColor.control);
    }

    private void jbInit() throws Exception {
        this.setLayout(null);
        jLabel1.setText("Server:");
        jLabel1.setBounds(new Rectangle(10, 10, 55, 20));
        jRadioButtonJava.setText("Java Server Connector");
        jRadioButtonJava.setBounds(new Rectangle(75, 8, 200, 24));
        jRadioButtonJava.addActionListener(this);
        jRadioButtonBaan.setText("ERP Server Adapter");
        jRadioButtonBaan.setBounds(new Rectangle(75, 33, 200, 24));
        jRadioButtonBaan.addActionListener(this);
        jRadioButtonCorba.setText("CORBA Server Connector");
        jRadioButtonCorba.setBounds(new Rectangle(75, 58, 200, 24));
        jRadioButtonCorba.addActionListener(this);
        jRadioButtonDotNet.setText(".NET Server Connector");
        jRadioButtonDotNet.setBounds(new Rectangle(75, 83, 200, 24));
        jRadioButtonDotNet.addActionListener(this);
        jRadioButtonCOM.setText("COM Server Connector");
        jRadioButtonCOM.setBounds(new Rectangle(75, 108, 200, 24));
        jRadioButtonCOM.addActionListener(this);
        // The free button starts selected and the field starts empty, so a fresh panel reports an
        // empty reference until setServiceRef is called.
        jRadioButtonFree.setSelected(true);
        jRadioButtonFree.setText("Specify Server Class:");
        jRadioButtonFree.setBounds(new Rectangle(75, 133, 200, 24));
        jRadioButtonFree.addActionListener(this);
        jTextFieldClass.setText("");
        jTextFieldClass.setBounds(new Rectangle(95, 160, 235, 22));
        this.setMinimumSize(new Dimension(340, 192));
        this.setPreferredSize(new Dimension(340, 192));
        this.add(jLabel1, null);
        this.add(jRadioButtonJava, null);
        this.add(jRadioButtonBaan, null);
        this.add(jRadioButtonCorba, null);
        this.add(jRadioButtonDotNet, null);
        this.add(jRadioButtonCOM, null);
        this.add(jRadioButtonFree, null);
        this.add(jTextFieldClass, null);

        // Grouping the buttons makes selecting one deselect the others, so the if-else chains see
        // exactly one selected button.
        buttonGroup1.add(jRadioButtonJava);
        buttonGroup1.add(jRadioButtonBaan);
        buttonGroup1.add(jRadioButtonCorba);
        buttonGroup1.add(jRadioButtonDotNet);
        buttonGroup1.add(jRadioButtonCOM);
        buttonGroup1.add(jRadioButtonFree);
    }
}
