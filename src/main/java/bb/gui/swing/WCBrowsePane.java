/*
 * When the field's action fires, its current text is taken as a work center number and passed to
 * the work center action manager to show.
 */
package bb.gui.swing;

import bb.gui.man.workcenter.WorkCenterActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
public class WCBrowsePane extends BrowserPane {

	public WCBrowsePane() {
		super();
		addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				String wcNumber = getText();
				WorkCenterActionManager.showWorkCenter(WCBrowsePane.this, wcNumber);
			}
			
		});
	}
	
}
