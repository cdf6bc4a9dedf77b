/*
 * One shared borderless window showing read-only, word-wrapped text, driven by the static
 * showToolTipWindow and disappear. The text area is static and the instance is built when the
 * class loads, so each call replaces the same text. Both scroll bars are switched off, so text
 * beyond the window's size cannot be scrolled to.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JWindow;

public class ToolTipWindow extends JWindow {
	JScrollPane jScrollPane1 = new JScrollPane();
	private static JTextArea txtToolTip = new JTextArea();

	private static ToolTipWindow instance = new ToolTipWindow();

	private ToolTipWindow() {
		// Setup failures are only printed; the instance is still created.
		try {
			init();
		
			ClientUtil.setupWindow(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		txtToolTip.setEditable(false);
		txtToolTip.setText("");
		// 100 columns sets the preferred width; wrapping then breaks lines at word boundaries.
		txtToolTip.setColumns(100);
		txtToolTip.setLineWrap(true);
		txtToolTip.setWrapStyleWord(true);
		jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		this.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(txtToolTip, null);
	}

	public static void showToolTipWindow(String toolTips) {
		if (instance == null) {
			instance = new ToolTipWindow();
		}
		txtToolTip.setText(toolTips);
		instance.setVisible(true);
	}

	public static void disappear() {
		instance.setVisible(false);
	}
}
