/*
 * Defines a calibration items table over BB2Node elements. It has fourteen columns, each bound to
 * a "bb2." property with a localized header. The update flag goes to every column except control
 * number and serial number, which always get false. Dates use DateRenderer with DateEditor, the
 * period unit uses a combo editor, and the comment uses CommentEditor. CalibrationPrintGenerator's
 * fourteen width weights follow this column count and order.
 */
package bb.gui.man.calibration;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.equipment.DatePeriodComboBox;
import bb.gui.swing.CommentEditor;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.CalibrationDetailRenderer;
import bb.gui.swing.renderer.PeriodUnitRenderer;

import java.util.ArrayList;

import javax.swing.DefaultCellEditor;

import twaver.ElementAttribute;

public class ToolCalibrationTable extends HyperElementTable
{

	public ToolCalibrationTable(boolean update)
	{
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

		// The control number column is the only one given CalibrationDetailRenderer, and it is
		// never editable whatever the update flag.
		att.add(HyperElementTable.createClientProperty("bb2.ii", ManufacturingUtil.getString("CalibrationItemTable.ControlNumber"), false,
		new CalibrationDetailRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.serialNumber", ManufacturingUtil.getString("CalibrationItemTable.SerialNumber"),false));
		att.add(HyperElementTable.createClientProperty("bb2.modelNumber", ManufacturingUtil.getString("CalibrationItemTable.Model"), update));
		att.add(HyperElementTable.createClientProperty("bb2.manufacturerName", ManufacturingUtil.getString("CalibrationItemTable.Manufacturer"), update));
		// Like the other custom editors here, DateEditor is given by class name rather than as an
		// instance.
		att.add(HyperElementTable.createClientProperty("bb2.lastInspection", ManufacturingUtil.getString("CalibrationItemTable.LastCalibration"), update,null,new DateRenderer(),DateEditor.class.getName()));
		att.add(HyperElementTable.createClientProperty("bb2.nextInspection", ManufacturingUtil.getString("CalibrationItemTable.NextCalibration"), update,null,new DateRenderer(),DateEditor.class.getName()));
		
		att.add(HyperElementTable.createClientProperty("bb2.inspectionPeriod", ManufacturingUtil.getString("CalibrationItemTable.CalibrationPeriod"), update));
		// The unit column pairs PeriodUnitRenderer for display with the nested
		// CalibrationDatePeriodEditor, named by class.
		att.add(HyperElementTable.createClientProperty("bb2.inspectionPeriodUnit", ManufacturingUtil.getString("CalibrationItemTable.CalibrationPeriodUnit"), update,null,new PeriodUnitRenderer(),CalibrationDatePeriodEditor.class.getName()));
		att.add(HyperElementTable.createClientProperty("bb2.location", ManufacturingUtil.getString("CalibrationItemTable.Location"), update));
		att.add(HyperElementTable.createClientProperty("bb2.assignedTo", ManufacturingUtil.getString("CalibrationItemTable.AssignedTo"), update));
		att.add(HyperElementTable.createClientProperty("bb2.certificationNumber",ManufacturingUtil.getString("CalibrationItemTable.CertificationNumber"), update));
		// Typed as String and shown left-aligned, with CommentEditor for editing.
		att.add(HyperElementTable.createClientProperty("bb2.comment", ManufacturingUtil.getString("CalibrationItemTable.Comment"), update,
				String.class, new LeftRenderer(), CommentEditor.class.getName()));
		
		att.add(HyperElementTable.createClientProperty("bb2.status", ManufacturingUtil.getString("CalibrationItemTable.Status"), update));
		att.add(HyperElementTable.createClientProperty("bb2.inspectedBy", ManufacturingUtil.getString("CalibrationItemTable.Inspectedby"), update));
		
		
		// Attributes are registered for BB2Node in list order, which sets the column order.
		this.registerElementClassAttributes(BB2Node.class, att);
		
		// Runs after registration, so the attributes above are already in place.
		initExtendColumn();
	}
	
	
	/**
	 * Cell editor for the period unit column, built on a DatePeriodComboBox.
	 */
	public static class CalibrationDatePeriodEditor extends DefaultCellEditor
	{

		public CalibrationDatePeriodEditor()
		{

			// Offers four unit keys, from YEAR down to DAY.
			super(new DatePeriodComboBox(new String[]
			{ "YEAR", "MONTH", "WEEK", "DAY" }));

		}
	}
}
