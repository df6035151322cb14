package com.garrarix.owtools.ccf.migrator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog which shows the results of the Migrator.
 */
public class MigratorResultDialog extends JDialog
{
   /**
    * Creates a new MigratorResultDialog.
    *
    * @param owner owner Frame
    * @param title title string
    * @param text the message
    */
   public MigratorResultDialog(Frame owner, String title, String text)
   {
      // The title passed in is shown as the label above the text; the window title is always
      // "Migration Completed".
      super(owner, "Migration Completed", true);

      //Set dialog font
      setFont(new Font("Dialog", Font.PLAIN, 11));

      JComponent component;

      //Construct the main message area - title + text
      JLabel label = new JLabel(title);
      label.setFont(getFont());

      JTextArea ta = new JTextArea();
      ta.setFont(getFont());
      // Giving the text area the panel background makes the read-only text look like part of the
      // dialog.
      ta.setBackground(getContentPane().getBackground());
      ta.setEditable(false);
      ta.setText(text);
      label.setLabelFor(ta);

      component = new JScrollPane(ta);
      component.setFont(getFont());
      // The fixed 400 by 150 size keeps a long failure list scrolling inside the dialog instead of
      // growing it.
      component.setPreferredSize(new Dimension(400, 150));
      component.setAlignmentX(Component.LEFT_ALIGNMENT);

      //Create top panel
      JPanel top = new JPanel();
      top.setFont(getFont());
      top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
      top.add(label);
      top.add(Box.createRigidArea(new Dimension(0, 5)));
      top.add(component);
      top.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      //Create OK button
      JButton button = new JButton("OK");
      button.setFont(getFont());
      button.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            // The dialog is only hidden, not disposed.
            setVisible(false);
         }
      });
      //Set as default
      getRootPane().setDefaultButton(button);

      //Create bottom panel
      JPanel bottom = new JPanel();
      bottom.setFont(getFont());
      bottom.setLayout(new BoxLayout(bottom, BoxLayout.X_AXIS));
      bottom.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
      bottom.add(Box.createHorizontalGlue());
      bottom.add(button);

      //Build content pane
      Container cp = getContentPane();
      cp.add(top, BorderLayout.CENTER);
      cp.add(bottom, BorderLayout.SOUTH);

      //Layout
      pack();
   }
}
