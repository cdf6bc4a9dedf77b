/*
 * Chooser between "Original Order" and "Unfilled Order", exposed as a boolean where true means
 * Original Order. JComboBox selects the first array item, so Original Order is the initial choice.
 * Labels are translated through GeneralUtil keys, and the raw text is shown when no translation
 * exists.
 */
package bb.gui.swing;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PrintCompletedItemsComboBox extends JComboBox {

	public static final String Original_Order = "Original Order";
	public static final String Unfilled_Order = "Unfilled Order";

	public PrintCompletedItemsComboBox() {
		super(new String[] { Original_Order, Unfilled_Order });
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {

				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value != null) {
					setText(getLabelString(value.toString()));
				}
				return this;
			}
		});
	}

	private String getLabelString(String text) {
		// Only spaces and slashes are stripped, so "Unfilled Order" looks up
		// "PrintCompletedItemsComboBox.UnfilledOrder".
		text = text.toString().replaceAll(" ", "").replaceAll("/", "");
		String s = "PrintCompletedItemsComboBox." + text;
		String lableText = GeneralUtil.getString(s);
		// Getting the key itself back means no translation exists, so the stripped text is shown.
		if (s.equals(lableText)) {
			return text;
		} else {
			return lableText;
		}
	}
	
	/**
	 * 
	 * @return true->Original Order; false-->Unfilled Order
	 */
	public boolean getValue(){
		return getSelectedItem().equals(Original_Order);
	}
	
	public void setValue(boolean value){
		if(value){
			setSelectedItem(Original_Order);
		}else{
			setSelectedItem(Unfilled_Order);
		}
	}

}
