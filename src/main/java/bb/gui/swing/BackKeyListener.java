/*
 * Application-wide key listener that acts only while the main UI exists, its tree pane is present
 * and in custom mode, and no hotkey field is being edited. The matching key press re-adds the main
 * tree as a tab, selects it and expands its root.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.HotKeySetupTextField;
import bb.gui.main.MainUITreePane;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

// 自定义模式下，按 Ctrl+Alt+Shift+O 重新打开主树页签
public class BackKeyListener implements AWTEventListener {

	@Override
	public void eventDispatched(AWTEvent event) {
        // While a hotkey field is being edited, typing the combination into it does not trigger
        // anything.
        if (HotKeySetupTextField.onEdit) return;
		if (AbstractMainUI.isInstanced()) {
			final MainUITreePane mainUITreePane = AbstractMainUI.getInstance()
					.getMainTreePane();
			if (mainUITreePane == null)
				return;
			boolean custom = mainUITreePane.isCustom();
			if (custom) {
				if (event instanceof KeyEvent) {
					KeyEvent e = (KeyEvent) event;
					if (e.getID() == KeyEvent.KEY_PRESSED) {
						int onmask = KeyEvent.SHIFT_DOWN_MASK
								| KeyEvent.CTRL_DOWN_MASK
								| KeyEvent.ALT_DOWN_MASK;
						// All three modifiers must be held; extra ones such as Meta do not block
						// the match.
						if ((e.getModifiersEx() & onmask) == onmask) {
							if (e.getKeyCode() == KeyEvent.VK_O) {
								// The tab changes are queued to run on the event thread after this
								// event finishes dispatching.
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										// If the tree pane is already a tab, JTabbedPane removes
										// it first, so repeated presses do not duplicate it.
										mainUITreePane.getTabbedPane().addTab(
												GeneralUtil.getString("MainUITreePane.TabTitle"),
												mainUITreePane.getMainTreePane());
										mainUITreePane
												.getTabbedPane()
												.setSelectedComponent(
														mainUITreePane
																.getMainTreePane());
										mainUITreePane.getMainTree().expandRoot();
									}
								});
							}
						}
					}
				}
			}
		}
	}

}
