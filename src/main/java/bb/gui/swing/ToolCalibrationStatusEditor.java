/*
 * Table cell editor whose combo box offers two fixed calibration status choices.
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;

import twaver.swing.TComboBox;

public class ToolCalibrationStatusEditor extends DefaultCellEditor {

	public ToolCalibrationStatusEditor(){
		super(new TComboBox(new String[]{"OK","ON HOLD"}) );
	}
}
