/*
 * Abstract paged list of print templates. Subclasses supply the server queries, while this class
 * fixes the VO type, the action manager that opens add, detail and edit windows, and the three
 * columns.
 */
package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PrintTemplateListUI extends AbstractListUI{

	public PrintTemplateListUI() {
		super(false);
	}

	@Override
	protected Class getVOClass() {
		return PrintTemplateVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		// Each list gets its own manager bound to this list, which becomes the parent of the edit
		// wizard.
		return new PrintTemplateActionManager(this);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// Each column key is this prefix plus a property name, giving bb2.templateName,
		// bb2.fileName and bb2.comments.
		String prefix = "bb2.";

		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "templateName", CompanySettingsUtil
				.getString("PrintTemplateListUI.TemplateName"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "fileName", CompanySettingsUtil
				.getString("PrintTemplateListUI.FileName")));
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "comments", CompanySettingsUtil
				.getString("PrintTemplateListUI.Comments"), false,true));
		// Registers the three attributes and then sets up the extended column, the same order
		// PrintTemplateTable uses.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}

	
}
