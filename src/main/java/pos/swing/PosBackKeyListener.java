/*
 * Acts only on the key press of Ctrl+Backspace, and only while no hot key is being set up and the
 * main window exists, is showing and the client runs as point of sale; then it steps the tab
 * navigator back and consumes the key.
 */
package pos.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.HotKeySetupTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Global key listener of the point of sale: Ctrl+Backspace goes back to the tab shown before.
 */
public class PosBackKeyListener implements AWTEventListener {

    public void eventDispatched(AWTEvent event) {
        // While a hot key is being recorded, every key is left to the setup field.
        if (HotKeySetupTextField.onEdit || !(event instanceof KeyEvent)) {
            return;
        }
        KeyEvent e = (KeyEvent) event;
        if (e.getID() != KeyEvent.KEY_PRESSED || e.getKeyCode() != KeyEvent.VK_BACK_SPACE
                || (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == 0) {
            return;
        }
        if (!AbstractMainUI.isInstanced() || !AbstractMainUI.getInstance().isShowing() || !ClientUtil.isPos()) {
            return;
        }
        AbstractMainUI.getInstance().getTabbedPane().getNavigator().back();
        // Consuming keeps the Backspace from also being handled elsewhere.
        e.consume();
    }
}
