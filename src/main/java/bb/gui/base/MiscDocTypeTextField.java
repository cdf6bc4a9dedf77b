/*
 * A text field that stores a raw misc document type value but displays the label from
 * MiscDocTypeWithAllCombobox.getLabelString; getText returns the stored value, not the displayed
 * label.
 */
package bb.gui.base;

import bb.gui.swing.DisplayTextField;

/**
 * 
 * <p>Title: MiscDocTypeTextField</p>
 */
public class MiscDocTypeTextField extends DisplayTextField {
	
	String value = "";
	
	@Override
	public String getText() {
		return value;
	}

	@Override
	public void setText(String text) {
		value = text;
		super.setText(MiscDocTypeWithAllCombobox.getLabelString(text));
	}


}
