/*
 * Sets up a two-column table, original translation then custom translation, both bound to
 * "bb2."-prefixed client properties with centred text. The editable argument switches editing for
 * the whole table, and rows are drawn one and a half times the default height.
 */
package bb.gui.company;

import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomTranslationTable extends HyperElementTable {

	public CustomTranslationTable(boolean editable) {

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		attributes
				.add(createClientProperty(
				prefix + "originalTranslation",
				CompanySettingsUtil
						.getString("CustomTranslationTable.OriginalTranslation"),
				true, new CenteredRenderer()));

		attributes
				.add(createClientProperty(
				prefix + "customTranslation",
				CompanySettingsUtil
						.getString("CustomTranslationTable.CustomTranslation"),
				true, new CenteredRenderer()));

		registerElementClassAttributes(attributes);

		initExtendColumn();
		setEditable(editable);
		// With a default height of 17, the rows become 25, since the int cast drops the .5 of
		// 25.5.
		setRowHeight((int) (getRowHeight() * 1.5));
	}

}
