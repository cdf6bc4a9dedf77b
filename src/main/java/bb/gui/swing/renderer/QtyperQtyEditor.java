/*
 * Table cell editor that edits a pair of quantities in two side-by-side text fields and writes
 * them back onto the row's object. getTableCellEditorComponent remembers the table and the row's
 * user object and fills the fields from a QtyperQty. getCellEditorValue parses both fields, sets
 * the two named bean properties on that object by reflection, and returns the pair as a QtyAndQty.
 * The editor must therefore get a HyperElementTable and be asked for its component before its
 * value is read.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.base.QtyAndQty;
import bb.gui.base.QtyperQty;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.AbstractCellEditor;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

/**
 * 
 * two quantity editor
 */
public class QtyperQtyEditor extends AbstractCellEditor implements TableCellEditor {

	private JPanel pane;

	private JTextField txtQty1;

	private JTextField txtQty2;
	
	/**
	 * Row user object captured when editing starts; getCellEditorValue both reads it and writes to
	 * it.
	 */
	private Object item;
	
	private JTable table;
	
	/**
	 * Bean property names on the row object that receive the first and second quantities.
	 */
	private String property1;
	
	private String property2;
	
	/**
	 * the default two quantity editor: true true
	 */
	public QtyperQtyEditor(String property1,String property2) {
		this("true","true",property1,property2);
	}

	/**
	 * the default two quantity editor: qty1Editable and qty2Editable
	 */
	public QtyperQtyEditor(String qty1Editable, String qty2Editable,String property1,String property2) {
		this(qty1Editable, qty2Editable, "false",property1,property2);
	}

	/**
	 * the default two quantity editor: qty1Editable, qty2Editable and
	 * qty2TwoDigits
	 */
	public QtyperQtyEditor(String qty1Editable, String qty2Editable, String qty2TwoDigits,String property1,String property2) {
		this.property1=property1;
		this.property2=property2;
		pane = new JPanel();
		BoxLayout boxLayout = new BoxLayout(pane, BoxLayout.X_AXIS);
		pane.setLayout(boxLayout);
		// Making the panel a focus cycle root keeps focus traversal cycling between the two fields
		// inside the editor.
		pane.setFocusCycleRoot(true); 
		txtQty1 = new JTextField();
		txtQty1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enter in either field ends editing and returns focus to the table stored when
				// editing began.
				stopCellEditing();
				table.requestFocus();
			}
		});
		txtQty2 = new JTextField();
		
		txtQty2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopCellEditing();
				table.requestFocus();
			}
		});
		
		// The flags are strings compared case-insensitively with "true"; any other value makes
		// that field read-only.
		if (!"true".equalsIgnoreCase(qty1Editable)) {
			txtQty1.setEditable(false);
		}
		if (!"true".equalsIgnoreCase(qty2Editable)) {
			txtQty2.setEditable(false);
		}
		pane.add(Box.createVerticalGlue());
		pane.add(txtQty1);
		pane.add(txtQty2);
		pane.add(Box.createVerticalGlue());
		ClientUtil.setTextFieldBorderAndTextAreaAction(pane);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		
		// Requires a HyperElementTable; any other table type fails this cast.
		item = ((HyperElementTable)table).getElementByRowIndex(row).getUserObject();
		this.table = table ;
		
		// The incoming value must be a QtyperQty; each quantity is formatted by ClientUtil for
		// display.
		QtyperQty qty = (QtyperQty) value;
		txtQty1.setText(ClientUtil.getNumberString(qty.getQty1()));
		txtQty2.setText(ClientUtil.getNumberString(qty.getQty2()));
		return pane;
	}

	public Object getCellEditorValue() {
		// Fields left empty count as zero.
		BigDecimal qty1 = BigDecimal.ZERO;
		BigDecimal qty2=BigDecimal.ZERO;
		try {
			if (!ClientUtil.isNullObject(txtQty1.getText())) {
				// Commas are stripped before parsing, so "1,250.5" becomes 1250.5.
				qty1 = new BigDecimal(txtQty1.getText().replaceAll(",", ""));
			}
			if (!ClientUtil.isNullObject(txtQty2.getText())) {
				qty2 = new BigDecimal(txtQty2.getText().replaceAll(",", ""));
			}
		} catch (Exception e) {
			// invalid input: fall back to the values stored on the item
			try {
				// If either field fails to parse, both quantities revert to the object's current
				// values, so a valid entry in the other field is dropped too.
				qty1=(BigDecimal)ReflectUtil.getObjectBeanValue(item, property1);
				qty2=(BigDecimal)ReflectUtil.getObjectBeanValue(item, property2);
			}  catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		QtyAndQty result = new QtyAndQty(qty1, qty2);
		try {
			// Both values are written back to the row object even when they were just read from
			// it; write failures are only printed.
			ReflectUtil.setBeanValue(item, property1, qty1);
			ReflectUtil.setBeanValue(item, property2, qty2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * the pane contains two JTextField
	 */
	public JPanel getPane() {
		return pane;
	}
}
