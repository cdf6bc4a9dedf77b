/*
 * Abstract list screen of RMA receivers whose rows are RMAReceiverListResult objects and whose
 * actions go to RMAReceiverActionManager. Quick search looks up receivers by receiver number
 * through WarehouseServerActionManager. It fetches one page at a time using firstIndex and length,
 * and the count comes from a separate call with the same search text.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.RMAReceiverListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public abstract class RMAReceiverListResultListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new RMAReceiverActionManager(this);
	}

	public String getHeaderTitle() {
		return SalesUtil.getString("RmaListUI.RMAReciverTitle");
	}

	protected Class getVOClass() {
		return RMAReceiverListResult.class;
	}

	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
		return WarehouseServerActionManager.getInstance().findRMAReceiverListResultsByRMAReceiverNumber(searchText, firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return WarehouseServerActionManager.getInstance().getRMAReceiverListResultsCountByRMAReceiverNumber(searchText);
	}

	/**
	 * The title is the localized label, followed by the raw search text, a single quote and a
	 * period.
	 */
	public String getQuickSearchTitle(String searchText) {
		return WareHouseUtil.getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith") + searchText + "'.";
	}

}
