package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

/**
 * Monthly purchase chart. The month count is passed straight through to the server and also shown
 * in the title.
 */
public class PurchaseInfoByMonthUI extends InfoByMonthChartUI {

	public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount)
			throws ServerActionException {
        // The parameter is named mountCount, but this line reads the field monthCount from the
        // base class.
        return ManageServerActionManager.getInstance().getPurchaseInfoByMonth(monthCount);
	}

	

	public String getTitle(int mountCount) {
		return ManagementUtil.getString("PurchaseInfoByMonthUI.VO_Title", monthCount + "");
	}
	
	@Override
	public String getLegandName(String currecy) {
		return ManagementUtil.getString("PurchasesInfoByMonthUI.Currency", currecy);
	}

}
