/*
 * Fiscal-year work-order chart on the base monthly chart: it passes false to the base constructor,
 * ignores the month count, fetches the fiscal-year figures from the manage server, and returns a
 * fixed title and a currency legend label.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

public class WorkOrderInfoFiscalYearUI extends
		InfoByMonthChartUI {
	
	public WorkOrderInfoFiscalYearUI() {
		super(false);
	}

	@Override
	public InfoByMonthChartResult getInfoByMonthChartResult(int mountCounts)
			throws ServerActionException {
		return ManageServerActionManager.getInstance().getWOInfoByFiscalYear();
	
	}

	@Override
	public String getTitle(int mountCounts) {
		return ManagementUtil.getString("ManagementHomePageWorkOrderbyFiscalYearChartPane.WorkOrderFiscalYearChart");
	}

	@Override
	public String getLegandName(String currecy) {
		return ManagementUtil.getString("WorkOrderInfoFiscalYearUI.FiscalYearWorkOrdersin", currecy);
	}

}
