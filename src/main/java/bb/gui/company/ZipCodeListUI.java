/*
 * Zip code list with two columns: a linked, centered zip id and a plain zip name. Both are keyed
 * by "bb2." property names and labelled with the add pane's strings. The constructor removes the
 * quick search pane. Clicking an id calls ZipCodeActionmanager.showDetailUI, which fetches that
 * zip code again by id before opening it.
 */
package bb.gui.company;

import bb.common.ZipCodeVO;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class ZipCodeListUI extends AbstractListUI {

	public ZipCodeListUI() {
		// Runs once the AbstractListUI constructor has finished, and removes quick search from
		// this list's operation pane.
		getOperationPane().deleteQuickSearchPane();
	}

	protected AbstractActionManager createActionManager() {
		return new ZipCodeActionmanager(this);
	}

	protected Class getVOClass() {
		return ZipCodeVO.class;
	}

	public TTable createTable() {

		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.zipId", StringUtil
				.removeLastColon(CompanySettingsUtil.getString("AddZipCodePane.ZipID")), false,
				new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.zipName", StringUtil
				.removeLastColon(CompanySettingsUtil.getString("AddZipCodePane.ZipName")), false));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		// The property name must match the zip id column registered above; the click value is cast
		// to ZipCodeVO to get its id.
		table.setHyperAction("bb2.zipId", new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				ZipCodeActionmanager.showDetailUI(ZipCodeListUI.this, ((ZipCodeVO) value).getZipId());
			}
		});

		return table;
	}

}
