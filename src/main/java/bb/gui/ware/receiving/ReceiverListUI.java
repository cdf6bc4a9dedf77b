/*
 * Base for list screens of ReceiverInfoVO rows, whose actions go through ReceiverActionManager.
 * Quick search matches on receiver number and is served by the warehouse server action manager.
 * The count method and the paged fetch method together let the list size its pages.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverInfoVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public abstract class ReceiverListUI extends AbstractListUI {

	public AbstractActionManager createActionManager() {
		return new ReceiverActionManager(this);
	}

	public Class getVOClass() {
		return ReceiverInfoVO.class;
	}

	public String getHeaderTitle() {
		return WareHouseUtil.getString("ReceiverListUI.ReturnText");
	}

	/**
	 * firstIndex and length pass unchanged to the server. For example, 20 and 10 ask for the ten
	 * receivers after the first twenty matches.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex,
			int length) throws ServerActionException {
		return WarehouseServerActionManager.getInstance().findReceiversByRn(
				searchText, firstIndex, length);
	}

	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		return WarehouseServerActionManager.getInstance()
				.getReceiversCountByRn(searchText);
	}

	public String getQuickSearchTitle(String searchText) {
		return WareHouseUtil
				.getString("ReceiverListUI.ReceiversofreceiverNumberstart")
				+ searchText + ".";
	}

}
