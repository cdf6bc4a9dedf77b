/*
 * Global AWT event hook that forwards key presses to the picker window that has focus. Every other
 * event, and every event while another window is focused, is ignored.
 */
package bb.gui.swing;

import bb.gui.swing.picker.PickerUI;

import java.awt.AWTEvent;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

public class PickerUIKeyListnener implements AWTEventListener {


	public void eventDispatched(AWTEvent event) {

		 KeyboardFocusManager f = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		 // The focused window is looked up on each event rather than stored, so it follows focus
		 // as pickers open and close.
		 Window win =  f.getFocusedWindow();
		 if(win instanceof PickerUI){
			 PickerUI ui = (PickerUI)win;
			 if(event instanceof KeyEvent){
				KeyEvent e = (KeyEvent)event;
				// Only KEY_PRESSED is passed on; typed and released events would otherwise reach
				// the target pane a second and third time.
				if(e.getID() == KeyEvent.KEY_PRESSED){
					ui.getTargetPane().handleKeyListenter(e);
				}
			 }
			 
		 }
	}

}
