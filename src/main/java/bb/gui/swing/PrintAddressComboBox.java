/*
 * Two-item chooser between "Customer" and "BillTo", starting on BillTo. It exposes the choice as a
 * boolean. Items stay English strings for comparison, and only their display is translated.
 */
package bb.gui.swing;

import bb.gui.acc.AccountingUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PrintAddressComboBox extends JComboBox {

	public PrintAddressComboBox() {
		super(new String[]{"Customer","BillTo"});
		setSelectedItem("BillTo");
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {

				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				if (value != null) {
					// Only the shown text is translated; the model value stays "Customer" or
					// "BillTo".
					setText(getLabelString(value.toString()));
				}
				return this;
			}
		});
	}

	private String getLabelString(String text) {
		// Spaces, slashes and hyphens are stripped to form the key suffix, e.g. "Bill-To" becomes
		// "BillTo".
		text = text.toString().replaceAll(" ", "").replaceAll("/", "").replaceAll("-", "");
		String s = "PrintAddressComboBox." + text;
		String lableText = AccountingUtil.getString(s);
		// Getting the key itself back signals a missing translation, so the stripped text is shown
		// instead.
		if (s.equals(lableText)) {
			return text;
		} else {
			return lableText;
		}
	}
	
	/**
	 * 
	 * @return true->Customer; false-->BillTo
	 */
	public boolean getValue(){
		return getSelectedItem().equals("Customer");
	}
	
	public void setValue(boolean value){
		if(value){
			setSelectedItem("Customer");
		}else{
			setSelectedItem("BillTo");
		}
	}

}
