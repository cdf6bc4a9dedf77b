/*
 * Weight unit list that takes the base table from AbstractListUI and turns its first column into a
 * link. Clicking it runs the detail action of the list's WeightUnitActionManager, the same path as
 * the list's detail command.
 */
package bb.gui.company;

import bb.common.WeightUnitVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class WeightUnitListUI extends AbstractListUI {

	WeightUnitActionManager actionManager = new WeightUnitActionManager(this);

	protected AbstractActionManager createActionManager() {
		return new WeightUnitActionManager(this);
	}

	public String getHeaderTitle() {
		return null;
	}

	protected Class getVOClass() {
		return WeightUnitVO.class;
	}

	public TTable createTable() {
		// The cast requires the base table to be a BaseListTable, which accepts a hyperlink action
		// by column index.
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				// Fetched through getActionManager at click time rather than through the field
				// above.
				WeightUnitActionManager actionManager = (WeightUnitActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}

}
