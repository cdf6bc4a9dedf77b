package bb.gui.base;

import bb.gui.CommonUI;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Checks that an input has a value: a text that is not blank, a selected item or a date. An empty
 * input is reported as required under its property name.
 */
public class EmptyCheckValidator implements DataValidator {

	private JComponent component = null;

	private String property = "";

	public EmptyCheckValidator(JComponent component, String property) {
		this.component = component;
		this.property = property;
	}

	public boolean isValidate() throws Exception {
		boolean empty = false;
		if (component instanceof JDateField) {
			empty = ((JDateField) component).getDate() == null;
		} else if (component instanceof JTextComponent) {
			empty = ((JTextComponent) component).getText().trim().length() == 0;
		} else if (component instanceof JComboBox) {
			Object item = ((JComboBox) component).getSelectedItem();
			empty = item == null || item.toString().trim().length() == 0;
		}
		if (empty) {
			CommonUI.showInputRequied(component, property);
			return false;
		}
		return true;
	}
}
