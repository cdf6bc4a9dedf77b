/*
 * A global AWT listener that treats Enter with Ctrl held as a logout hotkey, while the main window
 * is showing. It calls the main UI's logout action with the focused component as the source. Key
 * events are ignored while a hotkey setup field is being edited, and while a logout prompt is
 * already running.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.company.HotKeySetupTextField;
import bb.gui.main.MainUIActionManager;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

//使用AWTEventListener监听键盘事件快捷键注销
public class LogoutKeyListener implements AWTEventListener{
	
	/**
	 * Set while the logout action runs, so key events dispatched during its prompt do not start a
	 * second logout.
	 */
	private boolean isAsking = false;
	
	public void eventDispatched(AWTEvent event) {
		if (HotKeySetupTextField.onEdit) {
			return;
		}
		if( ! isAsking && event instanceof KeyEvent ) {
			
			KeyEvent e = (KeyEvent)event;
			if( e.getID() == KeyEvent.KEY_PRESSED ) {
				int	onmask = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK;
				int freeOnmask = InputEvent.CTRL_DOWN_MASK;
				// Ctrl is part of both masks, so any Enter with Ctrl held matches, with or without
				// Shift and Alt.
				if ( ( ( e.getModifiersEx() & onmask ) == onmask ||( e.getModifiersEx() & freeOnmask ) == freeOnmask )
					 && e.getKeyCode() == KeyEvent.VK_ENTER ) {
					
					Object source = event.getSource();
					if( source instanceof Component ) {
						Component component = (Component)source;
						
						if( AbstractMainUI.isInstanced() && AbstractMainUI.getInstance() != null && AbstractMainUI.getInstance().isShowing() ) {
							isAsking = true;
							
							ActionListener action = MainUIActionManager.createLogoutActionListener( component );
							action.actionPerformed( null );
							
							isAsking = false;
						}
					}
					
					// Consumed even when the main window is not showing, so the key never reaches
					// the focused component.
					e.consume();

				}
			}
		}
	}
}
