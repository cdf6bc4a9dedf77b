/*
 * Fills the base monthly chart with work-order data: it fetches the figures for the requested
 * number of months from the manage server, and supplies a localized chart title and a legend label
 * that contains the currency.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

public class WorkOrderInfoByMonthUI extends InfoByMonthChartUI{
	

	
	@Override
	public InfoByMonthChartResult getInfoByMonthChartResult(int mountCounts)
			throws ServerActionException {
		// The month count is passed to the server unchanged.
		return ManageServerActionManager.getInstance().getWOInfoByMonth(mountCounts);
	}

	
	@Override
	public String getTitle(int mountCounts){
		return ManagementUtil.getString("WorkOrderInfoByMonthUI.VO_Title", monthCount+"");
	}
	
	@Override
	public String getLegandName(String currecy){
		return ManagementUtil.getString("WorkOrderInfoByMonthUI.Currency", currecy);
	}
}
