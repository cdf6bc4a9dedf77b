/*
 * Table cell editor whose combo box offers four fixed calibration period choices.
 */
package bb.gui.swing;

import javax.swing.DefaultCellEditor;

import twaver.swing.TComboBox;

public class ToolCalibrationPeriodEditor extends DefaultCellEditor {

	public ToolCalibrationPeriodEditor(){
		super(new TComboBox(new String[]{"YEAR","MONTH","DAY","USE"}) );
	}
}
