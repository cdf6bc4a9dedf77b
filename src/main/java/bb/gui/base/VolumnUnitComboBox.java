/*
 * Editable combo box preset with three volume units (cubic metres, inches and feet); because it is
 * editable, users can also type a unit that is not listed.
 */
package bb.gui.base;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class VolumnUnitComboBox extends JComboBox {

	public VolumnUnitComboBox(){
		init();
	}
	
	private void init() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		model.addElement("cu.m.");
		model.addElement("cu.in.");
		model.addElement("cu.ft.");
		this.setModel(model);
		this.setEditable(true);
	}
	
}
