/*
 * Abstract list screen for type records. It hides the search pane, ties the list to the type VO
 * class and to the type action manager, and builds a table with name, account number and company
 * unit columns. Each column is registered under the prefix plus a property name, with a header
 * string and a renderer for that value, such as the account category renderer for the account
 * number and the company unit renderer for the unit id.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.AccountCategoryRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NonproPickingTypeListUI extends AbstractListUI {

	public NonproPickingTypeListUI() {
		// With the search pane hidden, the list has no search controls.
		this.getOperationPane().getSearchPane().setVisible(false);
	}
	
	@Override
	protected Class getVOClass() {
		return NonproductivePickingTypeVO.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new NonproPickingTypeActionManager(this);
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix+"name",
				WareHouseUtil.getString("NonproPickingTypeListUI.TypeName"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"accountNumber",
				WareHouseUtil.getString("NonproPickingTypeListUI.AccountNumber"), false, new AccountCategoryRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"companyUnitId",
				WareHouseUtil.getString("NonproPickingTypeListUI.CompanyUnitId"), false, new CompanyUnitRenderer()));
		// The attributes are registered on the table before initExtendColumn is called on it.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
	

}
