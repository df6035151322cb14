/*
 * Standalone entry point that opens a window showing the version, patch level, build number, build
 * date and build GUID read from AdapterComponentInfo. The constructor builds the whole window.
 * CenterDialogBox re-centres the frame on each setSize call. A horizontal panel pairs a column of
 * captions with a column of values.
 */
package com.calravio.owinfo;

import com.garrarix.b3impl.about.AdapterComponentInfo;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class OWInfo {

	public static void main(String[] args) {
		new OWInfo();
	}

	private OWInfo() {
		CenterDialogBox frame = new CenterDialogBox();
		frame.setIconImage(new ImageIcon(getClass().getResource("icon.gif")).getImage());
		frame.setTitle("Infor Integration");
		// On a 1920x1080 screen, this 250x200 size puts the top-left corner at (835, 440).
		frame.setSize(250, 200);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		AdapterComponentInfo op = new AdapterComponentInfo();
		String version      = op.getVersion();
		String patchLevel   = op.getPatchLevel();
		String build        = op.getBuildNumber();
		String buildDate    = op.getBuildDateString();
		String buildGuid    = op.getBuildGuid();

		JPanel panel = new JPanel();
		// Rows line up only because each caption added to panel2 is followed by its value in
		// panel3, in the same order.
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

		JPanel panel2 = new JPanel();
		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		JPanel panel3 = new JPanel();
		panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));
		panel.add(panel2);
		panel.add(panel3);

		panel2.add(new JLabel("Version "));
		panel3.add(new JLabel(version));
		panel2.add(new JLabel("Patch level "));
		panel3.add(new JLabel(patchLevel));
		panel2.add(new JLabel("Build "));
		panel3.add(new JLabel(build));
		panel2.add(new JLabel("Build date "));
		panel3.add(new JLabel(buildDate));
		panel2.add(new JLabel("Build GUID "));
		panel3.add(new JLabel(buildGuid));

		frame.setContentPane(panel);
		frame.pack();
		frame.setVisible(true);
	}

	/** Frame which keeps itself centred on the screen whenever its size is set. */
	private static class CenterDialogBox extends JFrame {
		/**
		 * Centres using the size just applied, so a frame larger than the screen gets a negative
		 * location.
		 */
		public void setSize(int width, int height) {
			super.setSize(width, height);
			Toolkit kit = Toolkit.getDefaultToolkit();
			final Dimension dim = kit.getScreenSize();
			setLocation((dim.width - getWidth())/2, (dim.height - getHeight())/2);
		}
		public void setSize(Dimension s) {
			setSize(s.width, s.height);
		}
	}
}
