/*
 * Global AWT listener that turns an F4 or F6 key press made with no modifier held into a capture
 * of the window that holds the event's source component. F4 passes false and F6 passes true as the
 * second argument to WindowUtil.captureWindow. Every event is ignored while the static
 * HotKeySetupTextField.onEdit flag is set.
 */
package bb.gui.swing.capture;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.company.HotKeySetupTextField;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

public class CaptureKeyListener implements AWTEventListener {

    public void eventDispatched(AWTEvent event) {
        // This check comes first, so no key event of any kind is acted on while the flag is true.
        if (HotKeySetupTextField.onEdit) {
            return;
        }
        if (event instanceof KeyEvent) {
            KeyEvent ke = (KeyEvent) event;
            // Only KEY_PRESSED counts, so one press triggers once and its release does not.
            // getModifiersEx() == 0 requires that no Shift, Ctrl, Alt, Meta or mouse button is
            // held, so Ctrl+F4 or Shift+F6 never trigger a capture.
            if (ke.getID() == KeyEvent.KEY_PRESSED && ke.getModifiersEx() == 0) {
                if (ke.getKeyCode() == KeyEvent.VK_F4) {
                    Object source = event.getSource();
                    // Events whose source is not a Component carry no window to resolve, so they
                    // are skipped.
                    if (source instanceof Component) {
                        Component component = (Component) source;
                        Window window = ClientUtil.getWindowForComponent(component);
                        WindowUtil.captureWindow(window, false);
                    }
                }
                if (ke.getKeyCode() == KeyEvent.VK_F6) {
                    Object source = event.getSource();
                    if (source instanceof Component) {
                        Component component = (Component) source;
                        Window window = ClientUtil.getWindowForComponent(component);
                        WindowUtil.captureWindow(window, true);
                    }
                }
            }
        }
    }

}
