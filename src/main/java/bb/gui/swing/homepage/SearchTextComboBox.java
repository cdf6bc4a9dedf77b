/*
 * An editable combo box that keeps a history of entries in upper case and without duplicates. A
 * HashSet of the stored strings is used to skip repeats. addItem places the upper-cased text in
 * the editor whether or not it was new.
 */
package bb.gui.swing.homepage;

import java.util.HashSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class SearchTextComboBox extends JComboBox {

	private Vector<String> items;
	private HashSet<String> set;
	
	public SearchTextComboBox() {
		items = new Vector<String>();
		set = new HashSet<String>(items);
		
		setModel(new DefaultComboBoxModel(items));
		setEditable(true);
	}

	@Override
	public void addItem(Object str) {
		String upStr = str.toString().toUpperCase();
		
		if (set.add(upStr)) {
			super.addItem(upStr);
		}
		setText(upStr);
    }
	
	public String getText() {
		return super.getEditor().getItem().toString();
	}
	
	public void setText(String item) {
		getEditor().setItem(item);
	}
}
