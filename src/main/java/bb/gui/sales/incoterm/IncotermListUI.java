/*
 * Abstract table view of incoterms; subclasses supply the server query and total count, as the
 * home-page search pane does. It removes the quick-search pane, uses IncotermActionManager for its
 * actions and IncotermVO as the row type, and makes the first column a link that runs the detail
 * action.
 */
package bb.gui.sales.incoterm;

import bb.common.IncotermVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class IncotermListUI extends AbstractListUI {
	IncotermActionManager actionManager = new IncotermActionManager(this);

	public IncotermListUI() {
		super();
		this.getOperationPane().deleteQuickSearchPane();
	}
	
	protected AbstractActionManager createActionManager() {
		return new IncotermActionManager(this);
	}
	
	public String getHeaderTitle() {
		return SalesUtil.getString("IncotermListUI.ReturnText");
	}

	protected Class getVOClass() {
		return IncotermVO.class;
	}
		
	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// Column 0 is the link column; row and value are not used, and the detail action gets a
		// null event.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				IncotermActionManager actionManager = (IncotermActionManager) IncotermListUI.this
						.getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}
}
