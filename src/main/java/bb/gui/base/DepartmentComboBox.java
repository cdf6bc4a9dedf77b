/*
 * Editable combo box that lists the departments loaded at construction and also accepts typed
 * text.
 */
package bb.gui.base;

import bb.gui.hr.EmployeeActionManager;

import javax.swing.JComboBox;

public class DepartmentComboBox extends JComboBox {
	public DepartmentComboBox(){
		super(EmployeeActionManager.getDepartmentList().toArray());
		setEditable(true);
	}
}
