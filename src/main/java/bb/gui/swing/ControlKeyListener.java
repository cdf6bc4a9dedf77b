package bb.gui.swing;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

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
			// Other keys are ignored, so pressing Control in another window leaves the flag set
			// until its release is seen here.
			if(key.getKeyCode() == KeyEvent.VK_CONTROL){
				if(key.getID() == KeyEvent.KEY_PRESSED){
					controlPressed = true;
				}
				if(key.getID() == KeyEvent.KEY_RELEASED){
					controlPressed = false;
				}	
			}
		}
	}

	public boolean isControlKeyPressed() {
		return controlPressed;
	}
	
	
}
