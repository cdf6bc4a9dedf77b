/*
 * Text-field table editor that starts editing on any mouse click and returns null instead of an
 * empty string, so a cleared cell stores no value.
 */
package bb.gui.i18n;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class I18nCellEditor extends DefaultCellEditor {
	public I18nCellEditor() {
		super(new JTextField());
		setClickCountToStart(0);
	}
	
	public Object getCellEditorValue() {
		Object value = super.getCellEditorValue();
		if (value instanceof String) {
	 		String str = (String)value;
	 		if (str.equals(""))
	 			return null;
		}
		
		return value;
	}
}
