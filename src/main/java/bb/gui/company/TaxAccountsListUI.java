/*
 * Sets up the list screen for zip-code tax records: it names ZipCodeTaxVO as the row type, hands
 * list actions to a TaxAccountsActionmanager and builds a hyperlinked table of id, tax type,
 * zip-to and tax rate. The class is abstract, so it is used through a subclass.
 */
package bb.gui.company;

import bb.common.ZipCodeTaxVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.renderer.TaxTypeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TaxAccountsListUI extends AbstractListUI {
	
	/**
	 * @see bb.gui.base.AbstractListUI#createActionManager()
	 */
	protected AbstractActionManager createActionManager() {
		return new TaxAccountsActionmanager(this);
	}
	
	/**
	 * @see bb.gui.base.AbstractListUI#getVOClass()
	 */
	protected Class getVOClass() {
		return ZipCodeTaxVO.class;
	}
	
	/**
	 * @see bb.gui.base.AbstractListUI#createTable()
	 */
	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Column headers reuse the AddTaxAccountPane label strings with the trailing colon
		// removed; the ID column is centred and drawn as a link, and the tax type column uses
		// TaxTypeRenderer.
		attributes.add(HyperElementTable
				.createClientProperty("bb2.ii", StringUtil
						.removeLastColon(CompanySettingsUtil.getString("AddTaxAccountPane.ID")), false,
						new CenteredHyperRenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty("bb2.taxType", StringUtil.removeLastColon(CompanySettingsUtil
								.getString("AddTaxAccountPane.TaxType")), false,
								new TaxTypeRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.zipTo", StringUtil.removeLastColon(CompanySettingsUtil
						.getString("AddTaxAccountPane.Zipto")), false));

		attributes.add(HyperElementTable.createClientProperty("bb2.taxRate", StringUtil.removeLastColon(CompanySettingsUtil
				.getString("AddTaxAccountPane.TaxRate")), false));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();

		// The clicked value is cast to ZipCodeTaxVO, so the table hands the action the whole row
		// object, not the id cell. The detail is then loaded again from the server by that Ii.
		table
				.setHyperAction("bb2.ii",
						new HyperLinkAction() {
							public void hyperLinkClicked(int row, int column,
									Object value) {
								TaxAccountsActionmanager.showDetailUI(TaxAccountsListUI.this,
										((ZipCodeTaxVO) value).getIi());
							}
						});
		return table;
	}
}
