/*
 * Monthly purchase chart that fills the shared month-chart screen from a server call for the
 * requested number of months, with localized title and legend strings.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

public class PurchaseInfoByMonthUI extends InfoByMonthChartUI {

	public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount)
			throws ServerActionException {
        // The month count is passed unchanged to the server, which builds the chart data.
        return ManageServerActionManager.getInstance().getPurchaseInfoByMonth(mountCount);
	}

	

	public String getTitle(int mountCount) {
		return ManagementUtil.getString("PurchaseInfoByMonthUI.VO_Title", monthCount + "");
	}
	
	@Override
	public String getLegandName(String currecy) {
		// The currency code is substituted into the localized legend text.
		return ManagementUtil.getString("PurchasesInfoByMonthUI.Currency", currecy);
	}

}
