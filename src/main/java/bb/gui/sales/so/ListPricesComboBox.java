/*
 * An editable combo box that can be cloned; the clone starts with the same selected item.
 */
package bb.gui.sales.so;

import bb.gui.swing.CloneableComonent;

import javax.swing.JComponent;

import twaver.swing.TComboBox;

public class ListPricesComboBox extends TComboBox implements CloneableComonent {
	public ListPricesComboBox() {
		super();
		this.setEditable(true);
	}

	public JComponent cloneComponent() throws Exception {
		ListPricesComboBox comp = new ListPricesComboBox();
		comp.setSelectedItem(this.getSelectedItem());
		return comp;
	}
}
