/*
 * Edits a cell holding a QtyAndQty as two stacked text fields, the second in red, and builds a new
 * QtyAndQty from them when editing stops. getTableCellEditorComponent must run before any edit. It
 * records the table, which the fields' Enter handlers refocus. It also records the row's user
 * object, which getCellEditorValue reads through the two property names when the typed text will
 * not parse.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;
import bb.gui.base.QtyAndQty;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

import twaver.Element;
import twaver.table.editor.AbstractCellEditor;

public class QtyAndQtyEditor extends AbstractCellEditor implements TableCellEditor {

	private JPanel pane;
	private JTextField txtQty1;
	private JTextField txtQty2;
	private Object item;
	private JTable table;
	private String property1;
	private String property2;

	public QtyAndQtyEditor(String property1, String property2) {
		this("true", "true", property1, property2);
	}

	public QtyAndQtyEditor(String qty1Editable, String qty2Editable, String property1, String property2) {
		this(qty1Editable, qty2Editable, "false", property1, property2);
	}

	/**
	 * Editability flags are compared to "true" ignoring case; any other value, null included,
	 * makes that field read-only, and the two-argument constructor passes "true" for both.
	 */
	public QtyAndQtyEditor(String qty1Editable, String qty2Editable, String qty2TowDigits, String property1, String property2) {
		this.property1 = property1;
		this.property2 = property2;
		pane = new JPanel();
		BoxLayout boxLayout = new BoxLayout(pane, BoxLayout.Y_AXIS);
		pane.setLayout(boxLayout);
		pane.setFocusCycleRoot(true);
		
		txtQty1 = new JTextField();
		// Enter in either field ends editing and hands focus back to the table last passed to
		// getTableCellEditorComponent.
		txtQty1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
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
		
		if (!"true".equalsIgnoreCase(qty1Editable)) {
			txtQty1.setEditable(false);
		}
		if (!"true".equalsIgnoreCase(qty2Editable)) {
			txtQty2.setEditable(false);
		}

		// Glue above and below keeps the two fields centred vertically in a tall row.
		this.pane.add(Box.createVerticalGlue());
		
		txtQty2.setForeground(Color.RED);
		this.pane.add(txtQty1);
		this.pane.add(txtQty2);

		this.pane.add(Box.createVerticalGlue());

		ClientUtil.setTextFieldBorderAndTextAreaAction(pane);
	}
	

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The table must be a HyperElementTable and the row must map to an element, since its user
		// object is read without a null check.
		HyperElementTable hyTable = (HyperElementTable) table;
		Element element = hyTable.getElementByRowIndex(row);
		item = element.getUserObject();
		this.table = table;
		QtyAndQty qty = (QtyAndQty)value;
		txtQty1.setText(ClientUtil.getNumberString(qty.getQty()));
		txtQty2.setText(ClientUtil.getNumberString(qty.getQty2()));
		// Focus is requested later on the event thread, after the table has placed the editor, so
		// the whole first quantity is selected for overtyping.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (txtQty1.isEditable()) {
					txtQty1.requestFocus();
					txtQty1.selectAll();
				}
			}
		});
		return pane;
	}

	@Override
	public Object getCellEditorValue() {
		// 首先按实际输入框输入的值进行计算，如果输入不正确，则按原值计算
		BigDecimal qty1 = BigDecimal.ZERO;
		BigDecimal qty2 = BigDecimal.ZERO;
		try {
			// Commas are stripped first, so "1,250.50" parses as 1250.50; blank text leaves the
			// zero set above.
			if (!ClientUtil.isNullObject(txtQty1.getText())) {
				qty1 = new BigDecimal(txtQty1.getText().replaceAll(",", ""));
			}
			if (!ClientUtil.isNullObject(txtQty2.getText())) {
				qty2 = new BigDecimal(txtQty2.getText().replaceAll(",", ""));
			}
		} catch (Exception e) {
			// A parse failure in either field replaces both quantities with the row's stored
			// values; if reflection fails, whatever was parsed before the failure is kept.
			try {
				qty1 = (BigDecimal) ReflectUtil.getObjectBeanValue(item, property1);
				qty2 = (BigDecimal) ReflectUtil.getObjectBeanValue(item, property2);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		QtyAndQty result = new QtyAndQty(qty1, qty2);
		return result;
	}



	public JPanel getPane() {
		return pane;
	}

}
