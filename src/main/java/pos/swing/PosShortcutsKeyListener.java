package pos.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.HotKeySetupTextField;
import bb.gui.main.MainUITreePane;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Global key listener of the point of sale: Ctrl+F puts the focus on the quick search box, where a
 * code or a scan is typed.
 */
public class PosShortcutsKeyListener implements AWTEventListener {

    public void eventDispatched(AWTEvent event) {
        if (HotKeySetupTextField.onEdit || !(event instanceof KeyEvent)) {
            return;
        }
        KeyEvent e = (KeyEvent) event;
        if (e.getID() != KeyEvent.KEY_PRESSED || e.getKeyCode() != KeyEvent.VK_F
                || (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == 0) {
            return;
        }
        if (!AbstractMainUI.isInstanced() || !AbstractMainUI.getInstance().isShowing() || !ClientUtil.isPos()) {
            return;
        }
        MainUITreePane pane = AbstractMainUI.getInstance().getMainTreePane();
        if (pane != null) {
            pane.getQuickSearchBox().getTextField().requestFocus();
            pane.getQuickSearchBox().getTextField().selectAll();
            e.consume();
        }
    }
}
