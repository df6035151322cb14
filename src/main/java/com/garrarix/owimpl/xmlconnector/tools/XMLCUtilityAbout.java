package com.garrarix.owimpl.xmlconnector.tools;

import com.garrarix.owimpl.xmlconnector.about.XmlConnectorComponentInfo;

import java.awt.Font;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextPane;

/**
XMLCUtilityAbout class implements About XMLConnector utility.

This class implements About XMLConnector utility information related to 
build number,patch level and version. This class call About XMLC class from the wrapper to get information related 
to current build number,patch level and version.

*/

public class XMLCUtilityAbout extends JDialog
{
  private JButton jButton1;
  private JLabel jLabel1;
  private JLabel jLabel10;
  private JLabel jLabel11;
  private JLabel jLabel12;
  private JLabel jLabel7;
  private JLabel jLabel8;
  private JLabel jLabel9;
  private JTextPane jTextPane1;
  
/**
Provides the constructor of 
XMLCUtilityAbout class, which makes a message 
to display about XML Connector utility and sets the parent Frame, modal,
title,size,not resizeable,and location of dialog which will display.
@param argFrame Parent frame of dialog. 
*/
public XMLCUtilityAbout(Frame argFrame)throws HeadlessException
  {
    //Parent frame, and boolean to make modal
    super(argFrame, true);

    // Invoke initial components code
    initComponents();

    // Sets title
    setTitle("About XML Connector Utility");

    // Set the size of the dialog
    setSize(306, 231);

    // Make sure user cannot resize dialog
    setResizable(false);

    // Set up the location of dialog on the parent frame
    Point position = argFrame.getLocation();
    // Placed 20 pixels right and down from the parent's top-left corner; the parent frame must not
    // be null.
    setLocation(position.x + 20, position.y + 20);

    // Add window listener  for closing
    addWindowListener(new WindowAdapter()
      {
        /**
        The windowClosing method sends close event so when XMLC
        about get closed by clicking the cross button
        it closes the XMLC about screen.
        */
        public void windowClosing(WindowEvent e)
          {
            // Invoke dispose method of the dialog box when closing
            dispose();
          }
      });

    // Invoke displayXMLCAboutInfo method which gets the build,patch level and version
    displayXMLCAboutInfo();
  }

 /**
 displayXMLCAboutInfo get the build,patch level and version information 
 from xmlcomponentinfo class and sets it to the respective text fields.
 */
public void displayXMLCAboutInfo()
  {
    // Call about class that holds  build,patch level and version information
    XmlConnectorComponentInfo araComponentInfo = new XmlConnectorComponentInfo();

    // Call methods to get information like build,patch level and version.
    jLabel10.setText(araComponentInfo.getVersion());
    jLabel9.setText(araComponentInfo.getPatchLevel());
    jLabel12.setText(araComponentInfo.getBuildNumber());
    // Filled after initComponents, which has to run first because it creates the labels and the
    // text pane.
    jTextPane1.setText(araComponentInfo.getCopyrightMessage());
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    jLabel1 = new JLabel();
    jTextPane1 = new JTextPane();
    jButton1 = new JButton();
    jLabel7 = new JLabel();
    jLabel8 = new JLabel();
    jLabel9 = new JLabel();
    jLabel10 = new JLabel();
    jLabel11 = new JLabel();
    jLabel12 = new JLabel();
    // A null layout means each component is placed only by its setBounds call, inside the fixed
    // 306 by 231 dialog.
    getContentPane().setLayout(null);

    // A second closing listener besides the constructor's, so both run and dispose is called more
    // than once, which the platform tolerates.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });

    jTextPane1.setBackground(SystemColor.control);
    jTextPane1.setEditable(false);
    getContentPane().add(jTextPane1);
    jTextPane1.setBounds(12, 110, 272, 56);

    jButton1.setText("OK");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    getContentPane().add(jButton1);
    jButton1.setBounds(117, 166, 75, 23);

    jLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel1.setText("XML Connector Utility Tool");
    getContentPane().add(jLabel1);
    jLabel1.setBounds(12, 16, 144, 16);

    jLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel7.setText("Patch level :");
    getContentPane().add(jLabel7);
    jLabel7.setBounds(12, 65, 72, 16);

    jLabel8.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel8.setText("Version :");
    getContentPane().add(jLabel8);
    jLabel8.setBounds(12, 45, 48, 16);

    jLabel9.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel9.setText("");
    getContentPane().add(jLabel9);
    jLabel9.setBounds(88, 65, 100, 16);

    // Value labels start empty and sit at x 88, lined up to the right of their captions at x 12.
    jLabel10.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel10.setText("");
    getContentPane().add(jLabel10);
    jLabel10.setBounds(88, 45, 64, 16);

    jLabel11.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel11.setText("Build nr :");
    getContentPane().add(jLabel11);
    jLabel11.setBounds(12, 85, 48, 16);

    jLabel12.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabel12.setText("");
    getContentPane().add(jLabel12);
    jLabel12.setBounds(88, 85, 100, 16);

  }//GEN-END:initComponents

  private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    // Called when pressed OK, just dispose the dialog, set to hidden and deallocate resources
    dispose();
  }//GEN-LAST:event_jButton1ActionPerformed

  /**Closing the dialog when Window Closing event is triggered*/
  final void closeDialog(WindowEvent evt) {
    // Hides the dialog first, then releases its native resources.
    setVisible(false);
    dispose();
  }
}
