/*
 * A read-only, single-selection twaver table with one centered, sorted column that collects
 * distinct strings. addValue consults isValueExist, which shows a "Duplicate value" message and
 * returns false when the value is already present, so each string appears at most once.
 */
package bb.gui.swing;

import bb.gui.CommonUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ListSelectionModel;

import twaver.table.TTable;
import twaver.table.TTableColumn;

@SuppressWarnings("unchecked")
public class SingleColumnTable extends TTable {
	
	public SingleColumnTable(String string) {
		
		// A null or blank heading falls back to "Column Name".
		string = (string == null || string.trim().equals("") ? "Column Name" : string);
		List columns = new ArrayList();
		TTableColumn c = new TTableColumn(string);
		c.setCellRenderer(new CenteredRenderer());
		columns.add(c);
		addColumns(columns);
		this.getTableModel().sortColumn(0, true);
		this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	/**
	 * Adds the value only when isValueExist returns true, that is, when the value is not yet in
	 * the table.
	 */
	public void addValue(String value) {
		if(!isValueExist(value))
			return;
		Vector row = new Vector();
		row.add(value);
		this.getTableModel().addRow(row);
	}
	
	/**
	 * Collects the element at index 2 of each raw row vector held by the model.
	 */
	public Vector getData(){
		Vector datas=new Vector();
		Vector vecs = (Vector) this.getTableModel().getRawData();
		for (int i = 0; i < vecs.size(); i++) {
			Vector row = (Vector) vecs.get(i);
			datas.add(row.get(2));
		}
		return datas;
	}
	
	/**
	 * Returns false and shows a warning if the value is already in the table.
	 */
	public boolean isValueExist(String value) {
		if (getData().contains(value)) {
			CommonUI.showMessage(this, "Duplicate value");
			return false;
		}
		return true;
	}
}
