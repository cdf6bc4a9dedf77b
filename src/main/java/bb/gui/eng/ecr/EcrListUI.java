/*
 * Abstract base for paged lists of engineering change requests. Subclasses supply getTotalCount
 * and queryFromServer. This class fixes the row type, the action manager, the clickable first
 * column and a quick search that matches on request number. The mecr flag is only stored and
 * returned by isMecr.
 */
package bb.gui.eng.ecr;

import bb.common.EngineeringChangeRequestListResult;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class EcrListUI extends AbstractListUI {
	private boolean mecr=false;

	public EcrListUI(boolean mecr) {
		this.mecr = mecr;
	}
	
	public boolean isMecr(){
		return mecr;
	}
	protected  AbstractActionManager createActionManager() {
		return new EcrActionManager(this);
	}

	public String getHeaderTitle() {
			return EngineeringUtil.getString("EcrListUI.HeaderTitle");//$NON-NLS-1$
	}

	protected Class getVOClass() {
		return EngineeringChangeRequestListResult.class;
	}

	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		// A link click in column 0 runs the action manager's detail action with a null event. The
		// clicked row, column and value are not passed on to the action.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				// The cast depends on createActionManager returning an EcrActionManager.
				EcrActionManager actionManager = (EcrActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}
	
	/**
	 * The quick-search count and data both match request numbers against the same text. Keep the
	 * two calls in step so the paging totals agree with the rows returned.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex,
			int length) throws ServerActionException {
		return EngServerActionManager.getInstance().findECRequestByEcrNumberLike(searchText,
				ClientContext.getLanguageCode(), firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		return EngServerActionManager.getInstance().getECRequestCountByEcrNumberLike(searchText);
	}

	public String getQuickSearchTitle(String searchText) {
		return EngineeringUtil.getString("EcrHomePageByEcrSearchPane.HeaderTitle", //$NON-NLS-1$
				searchText);
	}
}
