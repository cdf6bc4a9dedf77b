/*
 * Table cell editor whose editing component is a PartTypeComboBox.
 */
package bb.gui.swing;

import bb.gui.eng.part.PartTypeComboBox;

import javax.swing.DefaultCellEditor;

public class PartTypeEditor extends DefaultCellEditor{

	public PartTypeEditor() {
		super(new PartTypeComboBox());
	}
	

}
