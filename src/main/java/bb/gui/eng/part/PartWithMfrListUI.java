/*
 * Lists parts with their manufacturer information and PartActionManager actions. Its table turns
 * three columns into links and groups two columns under a manufacturer header.
 */
package bb.gui.eng.part;

import bb.common.PartWithManufacturerInfoResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class PartWithMfrListUI extends AbstractListUI {

	@Override
	public String getHeaderTitle() {
		return EngineeringUtil.getString("PartWithMfrListUI.HeaderTitle");
	}

	@Override
	protected Class getVOClass() {
		return PartWithManufacturerInfoResult.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new PartActionManager(this);
	}

	@Override
	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// Clicking a link in column 3 runs the detail action, column 5 the drawing action, and
		// column 6 the BOM action. Each handler ignores the clicked row and value and fires the
		// action with a null event.
		table.setHyperAction(3, new HyperLinkAction() {

			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				PartActionManager actionManager = (PartActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}

		});
		table.setHyperAction(5, new HyperLinkAction() {

			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				PartActionManager actionManager = (PartActionManager) getActionManager();
				actionManager.getDrawingAction().actionPerformed(null);
			}

		});
		table.setHyperAction(6, new HyperLinkAction() {

			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				PartActionManager actionManager = (PartActionManager) getActionManager();
				actionManager.getBomAction().actionPerformed(null);
			}
		});
                // Columns 1 and 2 share one grouped header.
                ClientUtil.setGroupColumnForTable(table, new int[] { 1, 2 }, EngineeringUtil.getString("PartWithMfrListUI.ColumnGroup.Manufacturer"));

		return table;
	}

}
