/*
 * Turns a Ctrl+P key press anywhere in the application into a click on the print button of the
 * client screen in the main window's selected tab. eventDispatched keeps only key presses and
 * builds the modifier-plus-key text. It then calls print, which finds the button through a list
 * screen's operation pane or otherwise through ClientUtil.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.company.HotKeySetupTextField;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

public class PrintKeyListener implements AWTEventListener {
	@Override
	public void eventDispatched(AWTEvent event) {
		// While the hot-key setup field is being edited, key presses are ignored so that typing a
		// shortcut there does not start a print.
		if (HotKeySetupTextField.onEdit)
			return;

		if (event instanceof KeyEvent) {
			KeyEvent e = (KeyEvent) event;
			if(e.getID() == KeyEvent.KEY_PRESSED){
				String text = KeyEvent.getModifiersExText(e.getModifiersEx());
				String code = KeyEvent.getKeyText(e.getKeyCode());
				// Holding Ctrl with P gives "Ctrl" and "P", joined as "Ctrl+P"; any extra modifier
				// such as Shift changes the modifier text, so no print happens.
				if((text + "+" + code).equals("Ctrl+P")){
					print();
				}
			}
		}
	}
	
	private void print(){
		JTabbedPane tab = AbstractMainUI.getInstance().getTabbedPane();
		if (!(tab.getSelectedComponent() instanceof ClientUI) ) {
			return;
        }
		JButton btnPrint = null;
		ClientUI ui = (ClientUI)tab.getSelectedComponent();                       
		// The button is clicked only when the main window is active, and only if a print button
		// was found.
		if(AbstractMainUI.getInstance().isActive()){
			if(ui instanceof AbstractListUI){
				AbstractListUI listUI = (AbstractListUI)ui;
				btnPrint = listUI.getOperationPane().getPrintButton();
			}else{
				btnPrint = ClientUtil.getPrintButton(ui);
			}
			
			if(btnPrint != null){
				btnPrint.doClick();
			}
		}
	}
}
