/*
 * Listens to AWT events and shows or hides the main UI's tree frame based on where the mouse is.
 * It acts only while the main window is showing and the toolbar split button is selected. Moving
 * within 10 pixels of the window's left x shows the frame and focuses whichever tree is showing;
 * moving more than 200 pixels away hides it.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

public class ModuleTreeListener implements AWTEventListener {
	public void eventDispatched(AWTEvent event) {
		if (event instanceof MouseEvent) {
			MouseEvent e = (MouseEvent) event;
			// Each guard returns early, in this order, because each later check dereferences what
			// the earlier one confirmed exists.
			if (!AbstractMainUI.isInstanced()||!AbstractMainUI.getInstance().isShowing()
					||AbstractMainUI.getInstance().getToolbar()==null
					||!AbstractMainUI.getInstance().getToolbar().getSplitButton().isSelected()) {
				return;
			}
			if (AbstractMainUI.getInstance().getTreeFrame()==null) {
				return;
			}
			// Example: window at x=100 and cursor at x=108 gives a distance of 8, inside the
			// 10-pixel band, so a hidden frame is opened.
			if (Math.abs(e.getXOnScreen()-AbstractMainUI.getInstance().getLocationOnScreen().x)<=10
					&&!AbstractMainUI.getInstance().getTreeFrame().isVisible()) {
				AbstractMainUI.getInstance().getTreeFrame().setVisible(true);
				if (AbstractMainUI.getInstance().getMainTreePane().getMyTree().isShowing())
					AbstractMainUI.getInstance().getMainTreePane().getMyTree().requestFocus();
				if (AbstractMainUI.getInstance().getMainTreePane().getMainTree().isShowing())
					AbstractMainUI.getInstance().getMainTreePane().getMainTree().requestFocus();
			}
			// Distances from 11 to 200 change nothing, so the frame keeps its state while the
			// cursor crosses that band; a cursor at x=350 gives 250 and hides it.
			if (Math.abs(e.getXOnScreen()-AbstractMainUI.getInstance().getLocationOnScreen().x)>200
					&&AbstractMainUI.getInstance().getTreeFrame().isVisible()) {
				AbstractMainUI.getInstance().getTreeFrame().setVisible(false);
			}
		}
	}
}
