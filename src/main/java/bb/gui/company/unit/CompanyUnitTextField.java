package bb.gui.company.unit;

import bb.gui.i18n.BB2Translator;
import bb.gui.swing.DisplayTextField;

/**
 * This text field is for company units, it shows a translated label for the
 * default company unit and otherwise the value itself
 */
public class CompanyUnitTextField extends DisplayTextField {
	/**
	 * The raw value set on this field; the displayed text is derived from it
	 */
	String value = "";

	/**
	 * Returns the raw value rather than the displayed label
	 */
	public String getText() {
		// Callers get the raw value, not the translated label shown in the field.
		return value;
	}

	public void setText(String text) {
		value = text;
		super.setText(getLabelString(text));
	}

	public static String getLabelString(String value) {
		// A null value yields an empty label.
		String text = "";
		if (value != null) {
			// Spaces and case are ignored when matching, so "Default Company Unit" matches too.
			// The translation key always uses the canonical name "DefaultCompanyUnit".
			// Example: "Default Company Unit" looks up "CompanyUnitComboBox.DefaultCompanyUnit".
			if (value.replaceAll(" ", "").equalsIgnoreCase("DefaultCompanyUnit")) {
				text = BB2Translator.getString("CompanyUnitComboBox.DefaultCompanyUnit");
			} else {
				text += value;
			}

		}
		return text;
	}

}
