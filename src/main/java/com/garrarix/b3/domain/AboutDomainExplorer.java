package com.garrarix.b3.domain;

import com.garrarix.b3impl.about.AdapterComponentInfo;
import com.garrarix.b3impl.about.IInstallationComponentInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

public class AboutDomainExplorer extends JDialog 
{
    private JLabel LabelPatch;
    private JLabel LabelVersion;
    private JLabel LabelCopyright;
    private JButton jButton1;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    
    public AboutDomainExplorer(Frame owner, boolean modal)
    {
        super(owner, modal);
        initComponents();
        // Replaces the size that pack gave in initComponents. The children sit at absolute
        // positions, and the lowest of them is the button, which ends at y 226 (202 + 24). This
        // fixed 306 by 267 window is what holds them together with the title bar and borders.
        setSize(306, 267);

        // Centring is done after setSize so that it uses the final dimensions; a null owner
        // centres the dialog on the screen.
        this.setLocationRelativeTo(owner);

        this.setResizable(false);  

        IInstallationComponentInfo info = new AdapterComponentInfo();
        LabelVersion.setText(info.getVersion());
        LabelPatch.setText(info.getPatchLevel());
        jLabel7.setText(info.getBuildNumber());
        LabelCopyright.setText("<html>"+ info.getCopyrightMessage() + "</html>");
    }
    
    private void initComponents() 
    {
      jButton1 = new JButton();
      jPanel1 = new JPanel();
      jLabel5 = new JLabel();
      LabelPatch = new JLabel();
      LabelVersion = new JLabel();
      jLabel4 = new JLabel();
      jLabel6 = new JLabel();
      jLabel7 = new JLabel();
      jPanel2 = new JPanel();
      LabelCopyright = new JLabel();
    
      // With a null layout, every component below is placed by setBounds in pixels, so moving or
      // resizing one means editing its coordinates by hand.
      getContentPane().setLayout(null);
    
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      setTitle("About Domain Explorer");
      // The close box is handled both by DISPOSE_ON_CLOSE and by this listener, which routes it
      // through closeDialog: the same hide-then-dispose steps as the Close button.
      addWindowListener(new WindowAdapter() 
                        {
                            public void windowClosing(WindowEvent e) 
                            {
                               closeDialog(e);
                            }
                        });
    
      jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
      jButton1.setMnemonic(KeyEvent.VK_C);
      jButton1.setText("Close");
      jButton1.setMaximumSize(new Dimension(66, 24));
      jButton1.setMinimumSize(new Dimension(66, 24));
      jButton1.setPreferredSize(new Dimension(66, 24));
      jButton1.addActionListener(new ActionListener() 
                                  {
                                      public void actionPerformed(ActionEvent evt) 
                                      {
                                          jButton1ActionPerformed(evt);
                                      }
                                  });
    
      getContentPane().add(jButton1);
      // With no layout manager setBounds wins, so the button is 90 pixels wide even though its
      // preferred and maximum sizes say 66; x 105 with width 90 puts its centre at x 150.
      jButton1.setBounds(105, 202, 90, 24);
    
      jPanel1.setLayout(null);
    
      jPanel1.setBorder(new TitledBorder(null, "Version Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12)));
      jLabel5.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel5.setText("Patch level :");
    
      jPanel1.add(jLabel5);
      jLabel5.setBounds(30, 45, 110, 16);
    
      LabelPatch.setFont(new Font("Dialog", Font.PLAIN, 12));
      LabelPatch.setText("---");
    
      jPanel1.add(LabelPatch);
      LabelPatch.setBounds(120, 45, 180, 16);
    
      LabelVersion.setFont(new Font("Dialog", Font.PLAIN, 12));
      LabelVersion.setText("---");
    
      jPanel1.add(LabelVersion);
      LabelVersion.setBounds(120, 25, 170, 16);
    
      jLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel4.setText("Version :");
    
      jPanel1.add(jLabel4);
      jLabel4.setBounds(30, 25, 75, 16);
    
      jLabel6.setFont(new Font("Dialog", Font.PLAIN, 12));
      jLabel6.setText("Build Nr :");
    
      jPanel1.add(jLabel6);
      jLabel6.setBounds(30, 65, 110, 16);
    
      jLabel7.setFont(new Font("Dialog", Font.PLAIN, 12));
      LabelPatch.setText("---");
    
      jPanel1.add(jLabel7);
      jLabel7.setBounds(120, 65, 180, 16);
    
      getContentPane().add(jPanel1);
      jPanel1.setBounds(5, 5, 290, 90);
    
      jPanel2.setLayout(null);
    
      jPanel2.setBorder(new TitledBorder(null, "Copyright Information", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12)));
      LabelCopyright.setFont(new Font("Dialog", Font.PLAIN, 12));
    
      jPanel2.add(LabelCopyright);
      LabelCopyright.setBounds(10, 25, 270, 48);
    
      getContentPane().add(jPanel2);
      jPanel2.setBounds(5, 105, 290, 90);
    
      pack();
                      
    }
    
    private void jButton1ActionPerformed(ActionEvent evt) 
    {                                         
        // Hiding first takes the dialog off the screen at once; dispose then releases its native
        // window resources.
        setVisible(false);
        dispose();
    }                                        
  
    /** Closes the dialog */
    final void closeDialog(WindowEvent e) 
    {
        setVisible(false);
        dispose();
    }
   
}
