/*
 * Combo box for choosing line-item or overall printing. It stores the English strings as items but
 * shows translated labels, and getValue and setValue map the choice to a boolean where true means
 * "Overall".
 */
package bb.gui.swing;

import bb.gui.base.GeneralUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PrintOverallComboBox extends JComboBox{
	public PrintOverallComboBox() {
		super(new String[]{"Line-Item", "Overall"});

		this.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				
				if (value != null)
					setText(getLabelString(value.toString()));
				return this;
			}
		});
	}
	private String getLabelString(String text) {
		// Spaces, slashes and hyphens are stripped to form the key, so "Line-Item" becomes
		// "LineItem" and is looked up as "PrintOverallComboBox.LineItem".
		text = text.toString().replaceAll(" ", "").replaceAll("/", "").replaceAll("-", "");
		String s = "PrintOverallComboBox." + text;
		String lableText = GeneralUtil.getString(s);
		// A lookup that returns the key unchanged counts as missing, and the stripped text is
		// shown instead.
		if (s.equals(lableText)) {
			return text;
		}
		return lableText;
	}
	
	public boolean getValue(){
		return this.getSelectedItem().equals("Overall");
	}
	
	public void setValue(boolean value){
		if (value)
			this.setSelectedItem("Overall");
		else
			this.setSelectedItem("Line-Item");	
	}
}
