/*
 * A table of custom searches with id and name columns. Its rows are edited through
 * CustomSearchActionManager. It is abstract, so each user supplies the server queries and titles,
 * as the search-by pane does.
 */
package bb.gui.company.customsearch;

import bb.common.CustomSearchVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomSearchListUI extends AbstractListUI {

	@Override
	protected Class getVOClass() {
		return CustomSearchVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new CustomSearchActionManager(this);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// Column keys are built from this prefix plus the VO property name, such as "bb2.id".
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix + "id",
				CompanySettingsUtil.getString("CustomSearchListUI.Id"), false));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								prefix + "name",
								CompanySettingsUtil
										.getString("CustomSearchListUI.Name"),
								false));

		table.registerElementClassAttributes(attributes);
		// This is called after the attributes are registered, so the extended columns are set up
		// over the id and name columns.
		table.initExtendColumn();
		
		return table;
	}

}
