/*
 * Abstract list of drawing records that uses DwfDrawingActionManager for its actions. It makes two
 * table columns into links. Column 6 runs the manager's open-drawing action and column 7 runs its
 * detail action. Neither handler uses the clicked row, so both act on the table's current
 * selection.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwfWithPartInfoResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class DwfDrawingListUI extends AbstractListUI {

	public DwfDrawingListUI(){}
	public DwfDrawingListUI(boolean needQuickSearch) {
		super(needQuickSearch);
	}

	protected AbstractActionManager createActionManager() {
		return new DwfDrawingActionManager(this);
	}

	public String getHeaderTitle() {
		return EngineeringUtil.getString("DwfListUI.ReturnText");
	}

	protected Class getVOClass() {
		return PartDwfWithPartInfoResult.class;
	}

	public TTable createTable() {
		// The cast assumes the superclass builds a BaseListTable, which is what supports hyperlink
		// actions.
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(6, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				DwfDrawingActionManager actionManager = (DwfDrawingActionManager) getActionManager();
				// A null event is enough because the open action never reads it; it downloads only
				// when exactly one row is selected.
				actionManager.getOpenDwfAction().actionPerformed(null);
			}
		});

		table.setHyperAction(7, new HyperLinkAction() {

			public void hyperLinkClicked(int row, int col, Object value) {
				DwfDrawingActionManager actionManager = (DwfDrawingActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});

		return table;
	}

}
