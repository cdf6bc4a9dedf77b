/*
 * Opens the debug console window when an F12 key press is dispatched, unless
 * HotKeySetupTextField.onEdit is set, so F12 can still be typed into a hot-key setup field.
 */
package bb.gui.swing;

import bb.gui.base.DebugConsoleUI;
import bb.gui.company.HotKeySetupTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

public class DebugConsoleListener implements AWTEventListener{

	@Override
	public void eventDispatched(AWTEvent event) {
			if (HotKeySetupTextField.onEdit){
				return;
			}
			if (event instanceof KeyEvent){
				KeyEvent e = (KeyEvent)event;
				if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_F12){
					DebugConsoleUI ui = DebugConsoleUI.getInstance();
					ui.setVisible(true);
				}
			}
	}

}
