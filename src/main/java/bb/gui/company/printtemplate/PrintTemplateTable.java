/*
 * Editable print-template table that starts with a single-select check column. It then shows
 * template name, file name and comments under the same bb2.-prefixed keys as PrintTemplateListUI.
 * The name header reuses an add-pane label with its trailing colon removed.
 */
package bb.gui.company.printtemplate;

import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PrintTemplateTable extends HyperElementTable{

	public PrintTemplateTable(){
		// The check column comes first from getSingleSelectableAttributes, and the template
		// columns are appended after it.
		ArrayList<ElementAttribute> attributes = getSingleSelectableAttributes(
				GeneralUtil.getString("HyperElementTable.Check"), true, false);
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "templateName", StringUtil.removeLastColon(CompanySettingsUtil
				.getString("PrintTemplateAddPane.TemplateName")), false));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "fileName", CompanySettingsUtil
				.getString("PrintTemplateListUI.FileName")));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "comments", CompanySettingsUtil
				.getString("PrintTemplateListUI.Comments"), false,true));
		this.registerElementClassAttributes(attributes);
		initExtendColumn();
		this.setEditable(true);
	}
}
