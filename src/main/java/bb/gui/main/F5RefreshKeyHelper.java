/*
 * Binds F5 to click the refresh button of the screen shown in the main window's selected tab. Each
 * overload registers the keystroke and its action under a shared string key in a root pane's input
 * and action maps. Both overloads refresh the main window's selected tab; they differ only in
 * which window catches the key.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

// F5 key refresh helper
public class F5RefreshKeyHelper {
	public static void installKeyListener(final AbstractMainUI mainUI) {
		String F5_ACTION_KEY = "F5_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke f5Key = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5,
				noModifiers, false);
		// Fires only while focus is somewhere inside the main window's root pane.
		InputMap inputMap = mainUI.getRootPane().getInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f5Key, F5_ACTION_KEY);
		Action f5Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// Nothing happens when no tab is selected or the screen has no refresh button.
				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					ClientUI ui = (ClientUI) mainUI.getTabbedPane()
							.getSelectedComponent();
					JButton refreshButton = WindowUtil.findRefreshButton(ui);
					// There is no visibility check here, unlike the F1 helper; whatever button
					// findRefreshButton returns is clicked.
					if (refreshButton != null) {
						refreshButton.doClick();
					}
				}
			}
		};

		mainUI.getRootPane().getActionMap().put(F5_ACTION_KEY, f5Action);
	}

	public static void installKeyListener(final JDialog dlg) {
		String F5_ACTION_KEY = "F5_ACTION_KEY";
		int noModifiers = 0;
		KeyStroke f5Key = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5,
				noModifiers, false);
		InputMap inputMap = dlg.getRootPane().getInputMap(
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(f5Key, F5_ACTION_KEY);
		Action f5Action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				// The main UI is looked up when the key is pressed, so F5 inside a dialog
				// refreshes the main window's current tab, not the dialog.
				AbstractMainUI mainUI = AbstractMainUI.getInstance();
				if (mainUI.getTabbedPane().getSelectedIndex() != -1) {
					ClientUI ui = (ClientUI) mainUI.getTabbedPane()
							.getSelectedComponent();
					JButton refreshButton = WindowUtil.findRefreshButton(ui);
					if (refreshButton != null) {
						refreshButton.doClick();
					}
				}
			}
		};

		dlg.getRootPane().getActionMap().put(F5_ACTION_KEY, f5Action);
	}
}
