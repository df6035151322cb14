/*
 * Shows a borderless window sized to a bundled splash image and centred on the screen; hideSplash
 * only makes it invisible and does not dispose it.
 */
package com.garrarix.owtools.ccf.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SplashScreen extends JFrame {
    private static final ImageIcon SPLASH_IMAGE = new ImageIcon(SplashScreen.class.getResource("/com/garrarix/owtools/ccf/ui/images/splash.jpg"));

    public void showSplash() {
        // Swing rejects setUndecorated on a frame that is already displayable, so this must run
        // before the frame is first shown.
        setUndecorated(true);

        JPanel l_content = (JPanel)getContentPane();

        int	l_width = SPLASH_IMAGE.getIconWidth();
        int l_height = SPLASH_IMAGE.getIconHeight();

        Dimension	l_screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centring example: a 1280x1024 screen and a 400x300 image give x=(1280-400)/2=440 and
        // y=(1024-300)/2=362.
        setBounds((l_screen.width-l_width)/2,(l_screen.height-l_height)/2,l_width,l_height);

        l_content.add(new JLabel(SPLASH_IMAGE),BorderLayout.CENTER);

        String l_title = "Connect to LDAP Server";

        setIconImage(new ImageIcon(getClass().getResource("/com/garrarix/owtools/ccf/ui/images/app16.gif")).getImage());
        setTitle(l_title);
        setVisible(true);
    }

    public void hideSplash() {
        setVisible(false);
    }

}
