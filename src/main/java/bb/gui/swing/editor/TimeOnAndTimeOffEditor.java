/*
 * Edits a cell holding a TimeOnAndTimeOff as two stacked text fields, the time-off one in red, and
 * rebuilds a TimeOnAndTimeOff from their text when editing stops. getTableCellEditorComponent has
 * to run first. It records the table refocused by the Enter handlers, and the row's user object
 * that getCellEditorValue falls back to through the two property names.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.workorder.TimeOnAndTimeOff;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractCellEditor;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import twaver.Element;

public class TimeOnAndTimeOffEditor extends AbstractCellEditor implements TableCellEditor {

	private JPanel pane;
	private JTextField txtTimeOn;
	private JTextField txtTimeOff;
	private Object item;
	private JTable table;
	private String property1;
	private String property2;

	public TimeOnAndTimeOffEditor(String property1, String property2) {
		this("true", "true", property1, property2);
	}

	public TimeOnAndTimeOffEditor(String timeOnEditable, String timeOffEditable, String property1, String property2) {
		this(timeOnEditable, timeOffEditable, "false", property1, property2);
	}

	/**
	 * Editability flags are compared to "true" ignoring case, and any other value, null included,
	 * makes a field read-only; the two-argument constructor passes "true" for both.
	 */
	public TimeOnAndTimeOffEditor(String timeOnEditable, String timeOffEditable, String qty2TowDigits, String property1, String property2) {
		this.property1 = property1;
		this.property2 = property2;
		pane = new JPanel();
		BoxLayout boxLayout = new BoxLayout(pane, BoxLayout.Y_AXIS);
		pane.setLayout(boxLayout);
		pane.setFocusCycleRoot(true);
		
		txtTimeOn = new JTextField();
		txtTimeOn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
				table.requestFocus();
			}
		});
		
		txtTimeOff = new JTextField();
		txtTimeOff.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
				table.requestFocus();
			}
		});
		
		if (!"true".equalsIgnoreCase(timeOnEditable)) {
			txtTimeOff.setEditable(false);
		}
		if (!"true".equalsIgnoreCase(timeOffEditable)) {
			txtTimeOn.setEditable(false);
		}
		
		txtTimeOff.setForeground(Color.RED);
		this.pane.add(Box.createVerticalGlue());
		this.pane.add(txtTimeOn);
		this.pane.add(txtTimeOff);
		this.pane.add(Box.createVerticalGlue());

		ClientUtil.setTextFieldBorderAndTextAreaAction(pane);
	}
	

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The table must be a HyperElementTable whose row maps to an element, and the value must
		// be a TimeOnAndTimeOff.
		HyperElementTable hyTable = (HyperElementTable) table;
		Element element = hyTable.getElementByRowIndex(row);
		item = element.getUserObject();
		this.table = table;
		TimeOnAndTimeOff qty = (TimeOnAndTimeOff)value;
		txtTimeOn.setText(ClientUtil.getTimeLocalString(qty.getTimeOn()));
		txtTimeOff.setText(ClientUtil.getTimeLocalString(qty.getTimeOff()));
		return pane;
	}


	public JPanel getPane() {
		return pane;
	}

	@Override
	public Object getCellEditorValue() {
		// 首先按实际输入框输入的值进行计算，如果输入不正确，则按原值计算
		Date timeOn = null;
		Date timeOff = null;
		// Typed text must match this pattern: a four-digit year, two-digit month and day, then
		// hours, minutes and seconds in 24-hour form. Text that does not parse throws into the
		// catch block below.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			if (!ClientUtil.isNullObject(txtTimeOn.getText())) {
				timeOn = sdf.parse(txtTimeOn.getText().replaceAll(",", ""));
			}
			if (!ClientUtil.isNullObject(txtTimeOff.getText())) {
				timeOff = sdf.parse(txtTimeOff.getText().replaceAll(",", ""));
			}
			// A time-on later than the time-off makes the difference positive, so both are reset
			// to the row's stored values; equal times are accepted.
			if (timeOn.getTime() - timeOff.getTime() > 0) {// 开工时间晚于完成时间
				timeOn = (Date) ReflectUtil.getObjectBeanValue(item, property1);
				timeOff = (Date) ReflectUtil.getObjectBeanValue(item, property2);
			}
		} catch (Exception e) {
			// On any exception in the block above, both times are reset to the stored values only
			// if a time-off had been parsed or the row already stores one. Otherwise the result
			// keeps whatever was parsed, possibly null.
			try {
				if (timeOff != null || ReflectUtil.getObjectBeanValue(item, property2) != null) {
					timeOn = (Date) ReflectUtil.getObjectBeanValue(item, property1);
					timeOff = (Date) ReflectUtil.getObjectBeanValue(item, property2);
				}
			} catch (Exception e1) {
				ClientUtil.showException(e1);
			}
		}
		TimeOnAndTimeOff result = new TimeOnAndTimeOff(timeOn, timeOff);
		return result;
	}
}
