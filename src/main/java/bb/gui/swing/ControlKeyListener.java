package bb.gui.swing;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Tracks whether Control is held by watching every dispatched AWT event, so it only works once
 * registered with the toolkit as a global listener.
 */
public class ControlKeyListener implements AWTEventListener{
	
	private boolean controlPressed = false;
	
	private static ControlKeyListener instance= new ControlKeyListener();
	
	public static ControlKeyListener getInstance(){
		return instance; 
	}
	
	private ControlKeyListener(){
	}	

	public void eventDispatched(AWTEvent event) {
		if(event instanceof KeyEvent){
			KeyEvent key =(KeyEvent)event;
			// Other keys, and mouse events below, refresh the flag from their modifiers, so a
			// Control release made in another window is noticed at the next key or click here.
			if(key.getKeyCode() == KeyEvent.VK_CONTROL){
				if(key.getID() == KeyEvent.KEY_PRESSED){
					controlPressed = true;
				}
				if(key.getID() == KeyEvent.KEY_RELEASED){
					controlPressed = false;
				}	
			} else {
				controlPressed = key.isControlDown();
			}
		} else if (event instanceof MouseEvent) {
			controlPressed = ((MouseEvent) event).isControlDown();
		}
	}

	public boolean isControlKeyPressed() {
		return controlPressed;
	}
	
	
}
