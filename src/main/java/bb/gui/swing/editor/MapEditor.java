/*
 * Edits a map-valued cell. The button shows the map's entries on one line, and a click opens a
 * modal dialog with a two-column key and value table plus one blank row for a new entry. On OK the
 * table rows are read back into a new LinkedHashMap, which then becomes the value that
 * getCellEditorValue gives the table. Cancel or a bad number keeps the earlier map.
 */
package bb.gui.swing.editor;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.renderer.MapRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Edits a map cell, such as locations and their quantities: a click opens a table of the entries;
 * keys and values may be changed and rows added, and OK makes the new map the cell value. Values of
 * an entry that held a number are read back as numbers.
 */
public class MapEditor extends ButtonEditor {

	/**
	 * Separate from ButtonEditor's private value, which is why getCellEditorValue is overridden to
	 * return this one.
	 */
	private Map value = null;

	public MapEditor() {
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				edit();
			}
		});
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		super.getTableCellEditorComponent(table, value, isSelected, row, column);
		// A value that is not a map starts as an empty ordered map, so edit() never sees null.
		this.value = value instanceof Map ? (Map) value : new LinkedHashMap();
		// For example, {A=5, B=x} shows as "A: 5; B: x".
		setText(MapRenderer.getText(value).replaceAll("\n", "; "));
		return this;
	}

	private void edit() {
		DefaultTableModel model = new DefaultTableModel(new Object[] { BB2Translator.getString("MapEditor.Key"),
				BB2Translator.getString("MapEditor.Value") }, 0);
		// The blank row counts as numeric when the map is empty or any entry holds a number.
		// numeric has one slot per existing row plus the blank row. For example, {A=5, B="x"}
		// gives [true, false, true], and an empty map gives [true].
		boolean numbers = value.isEmpty();
		boolean[] numeric = new boolean[value.size() + 1];
		for (Iterator it = value.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			numeric[model.getRowCount()] = entry.getValue() instanceof Number;
			numbers |= entry.getValue() instanceof Number;
			model.addRow(new Object[] { entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString() });
		}
		numeric[model.getRowCount()] = numbers;
		model.addRow(new Object[] { "", "" });
		JTable table = new JTable(model);
		int option = JOptionPane.showConfirmDialog(ClientUtil.getWindowForComponent(this), new JScrollPane(table), null, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE);
		// A cell still being typed in is committed to the model before anything is read, whatever
		// the dialog answer.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		if (option != JOptionPane.OK_OPTION) {
			return;
		}
		Map result = new LinkedHashMap();
		for (int i = 0; i < model.getRowCount(); i++) {
			String key = String.valueOf(model.getValueAt(i, 0)).trim();
			String text = String.valueOf(model.getValueAt(i, 1)).trim();
			// Rows with a blank key are dropped, which includes an unused blank row. A repeated
			// key keeps its first position and takes the later row's value.
			if (key.equals("")) {
				continue;
			}
			if (numeric[i]) {
				// Commas are removed and a blank value counts as zero, so "1,250" becomes 1250.
				// Text that still fails to parse shows the error and leaves value unchanged.
				String number = text.replaceAll(",", "").trim();
				try {
					result.put(key, new BigDecimal(number.equals("") ? "0" : number));
				} catch (NumberFormatException ex) {
					ClientUtil.showException(ex);
					return;
				}
			} else {
				result.put(key, text);
			}
		}
		value = result;
	}

	public Object getCellEditorValue() {
		return value;
	}
}
