/*
 * Reacts to the key press of Ctrl with a digit 1 to 9, under the same guards as the other
 * point-of-sale key listeners. The digit picks a child of the first root of the module tree; that
 * module is expanded, scrolled into view and the tree takes the focus. A digit past the last
 * module does nothing and leaves the key unconsumed.
 */
package pos.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.company.HotKeySetupTextField;
import bb.gui.main.MainUITreePane;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import twaver.Element;

/**
 * Global key listener of the point of sale: Ctrl+1 to Ctrl+9 open the module of that place in the
 * module tree and put the focus on the tree.
 */
public class PosModuleKeyListener implements AWTEventListener {

    public void eventDispatched(AWTEvent event) {
        if (HotKeySetupTextField.onEdit || !(event instanceof KeyEvent)) {
            return;
        }
        KeyEvent e = (KeyEvent) event;
        if (e.getID() != KeyEvent.KEY_PRESSED || e.getKeyCode() < KeyEvent.VK_1 || e.getKeyCode() > KeyEvent.VK_9
                || (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == 0) {
            return;
        }
        if (!AbstractMainUI.isInstanced() || !AbstractMainUI.getInstance().isShowing() || !ClientUtil.isPos()) {
            return;
        }
        MainUITreePane pane = AbstractMainUI.getInstance().getMainTreePane();
        if (pane == null) {
            return;
        }
        // VK_1 to VK_9 are consecutive codes, so Ctrl+1 gives index 0 and Ctrl+9 gives 8.
        int index = e.getKeyCode() - KeyEvent.VK_1;
        List roots = pane.getMainTree().getDataBox().getRootElements();
        if (roots.isEmpty()) {
            return;
        }
        // Only the children of the first root count as modules.
        List modules = ((Element) roots.get(0)).getChildren();
        // With three modules, Ctrl+5 gives index 4, so nothing opens and the key passes on.
        if (index < modules.size()) {
            Element module = (Element) modules.get(index);
            pane.getMainTree().expand(module);
            pane.getMainTree().ensureVisible(module);
            pane.getMainTree().requestFocus();
            e.consume();
        }
    }
}
