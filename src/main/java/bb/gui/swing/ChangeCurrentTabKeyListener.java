/*
 * Global AWT event listener that moves the main window's tab selection on Alt+Right or Alt+Left
 * key presses, wrapping around at either end. It does nothing while HotKeySetupTextField.onEdit is
 * set.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.company.HotKeySetupTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTabbedPane;

public class ChangeCurrentTabKeyListener implements AWTEventListener {
	
	@Override
	public void eventDispatched(AWTEvent event) {
		/**
		 * if it is on hot key edit, return
		 */
		if(HotKeySetupTextField.onEdit)
			return;
		
		if (event instanceof KeyEvent) {
			KeyEvent e = (KeyEvent) event;
			if (e.getID() == KeyEvent.KEY_PRESSED) {
				int onmask = InputEvent.ALT_DOWN_MASK;
				// The mask test requires Alt but allows other modifiers as well, so
				// Alt+Shift+Right also switches tabs.
				if ((e.getModifiersEx() & (onmask)) == onmask) {
					if(e.getKeyCode()==KeyEvent.VK_RIGHT)
						changeCurrentTab(true);
					if(e.getKeyCode()==KeyEvent.VK_LEFT)
						changeCurrentTab(false);
				}
			}
		}
		
	}

	private void changeCurrentTab(boolean right){
		JTabbedPane tab=AbstractMainUI.getInstance().getTabbedPane();
		int count=tab.getTabCount();
		// With fewer than two tabs there is nothing to switch to.
		if(count==0||count==1)return;
		int index = tab.getSelectedIndex();
		if(right){
			index = index+1;
		}else {
			index = index -1;
		}
		// Wraps around: with 3 tabs, right from index 2 gives 3 and becomes 0, and left from index
		// 0 gives -1 and becomes 2.
		if(index<0)index=count-1;
		if(index>count-1)index=0;
		tab.setSelectedIndex(index);
		
	}
}
