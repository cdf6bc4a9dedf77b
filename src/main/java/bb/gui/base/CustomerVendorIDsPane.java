/*
 * Wraps one text field holding comma-separated IDs and converts between that text and a String
 * array.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.swing.HomePageBrowsePane;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomerVendorIDsPane extends JPanel implements HomePageBrowsePane {

	private JTextField textField = new JTextField();

	public CustomerVendorIDsPane() {
		setLayout(new BorderLayout());
		textField.setColumns(10);
		add(textField);
	}

	public String[] getIDs() {
   String sID = textField.getText();
   // When the helper reports the text as null, an empty array is returned instead of splitting.
   if (ClientUtil.isNullObject(sID)) {
     return new String [0];
   }
   // Pieces are not trimmed: "a, b" gives "a" and " b". split drops trailing empty pieces, so
   // "a,b," gives two IDs.
   String[] ids = sID.split(",");
   return ids;
 }

	public void setValue(Object value) {
		textField.setText(ClientUtil.getNullString(value));
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public String getText() {
		return textField.getText();
	}

	public void setText(String[] ids) {
		// A null array leaves the text unchanged; an empty array clears it.
		if (ids == null) {
			return;
		}
		String res = "";
		// Joins with commas and no spaces, e.g. {"A","B"} becomes "A,B", which getIDs splits back
		// into the same two IDs.
		for (int i = 0; i < ids.length; i++) {
			if (i != 0) {
				res += ",";
			}
			res += ids[i];
		}
		textField.setText(res);
	}

	public Object getValue() {
		return textField.getText();
	}

}
