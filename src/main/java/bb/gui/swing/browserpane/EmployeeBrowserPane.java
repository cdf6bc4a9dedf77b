/*
 * Opens the employee card for the id in the pane's text when clicked.
 */
package bb.gui.swing.browserpane;

import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EmployeeBrowserPane extends BrowserPane{

	public EmployeeBrowserPane(){
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				EmployeeActionManager.showEmployeeCard(EmployeeBrowserPane.this, EmployeeBrowserPane.this.getText());
			}
		});
	}
}
