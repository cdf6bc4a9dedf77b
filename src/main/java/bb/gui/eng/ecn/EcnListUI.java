/*
 * Base list of engineering change records, one EngineeringChangeListResult per row. The
 * search-specific counting and querying are left to subclasses, while this class supplies an
 * EcnActionManager, makes column 0 a link that fires that manager's detail action, and adds a
 * quick search on ECN number. The quick search sends the entered text to the server as an
 * ECN-number match together with the client's language code for the data, and a paged count call
 * supplies the total. A mecn flag can be set through the constructor or setter, and this class
 * itself never reads it.
 */
package bb.gui.eng.ecn;

import bb.common.EngineeringChangeListResult;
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

public abstract class EcnListUI extends AbstractListUI {

	/**
	 * Defaults to false. The no-argument constructor also passes false, and the single-argument
	 * constructor leaves it at false.
	 */
	private boolean mecn = false;
	
	public EcnListUI() {
		// Delegates with quick search turned off.
		this(false, false);
	}

	public EcnListUI(boolean needQuickSearch) {
		super(needQuickSearch);
	}
	
	public EcnListUI(boolean needQuickSearch, boolean mecn) {
		super(needQuickSearch);
		this.mecn = mecn;
	}

	/**
	 * @return the mecn
	 */
	public boolean isMecn() {
		return mecn;
	}

	/**
	 * @param mecn the mecn to set
	 */
	public void setMecn(boolean mecn) {
		this.mecn = mecn;
	}

	protected AbstractActionManager createActionManager() {
		return new EcnActionManager(this);
	}

	public String getHeaderTitle() {
		return EngineeringUtil.getString("EcnListUI.ReturnText"); //$NON-NLS-1$
	}

	protected Class getVOClass() {
		return EngineeringChangeListResult.class;
	}

	public TTable createTable() {
		// The cast assumes the superclass builds a BaseListTable, since setHyperAction is only
		// available there.
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				EcnActionManager actionManager = (EcnActionManager) getActionManager();
				// The clicked row, column and value are not handed on. The detail action is
				// invoked with a null event, and getActionManager() must return the
				// EcnActionManager from createActionManager, or this cast fails.
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
			throws ServerActionException {
		// Passes the typed text to the ECN-number "like" lookup, together with the client's
		// current language code and the page window.
		return EngServerActionManager.getInstance().findEngineeringChangeByEcnNumberLike(searchText,
				ClientContext.getLanguageCode(), firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		// Counts with the same text but without a language code. The count sets the total used for
		// paging through getDataOnQuickSearch.
		return EngServerActionManager.getInstance().getEngineeringChangesCountByEcnNumberLike(searchText);
	}

	public String getQuickSearchTitle(String searchText) {
		// The localized prefix is joined directly to the typed text. For example, typing E12 gives
		// the prefix label followed by E12, with no separator added here.
		return EngineeringUtil.getString("EcnActionManager.ECNwhoseecnnumbersstartwith") //$NON-NLS-1$
				+ searchText;
	}

}
