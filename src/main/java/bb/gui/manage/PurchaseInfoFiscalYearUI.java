/*
 * Fiscal-year purchase chart built on the shared month-chart screen. It fetches purchase totals
 * for the fiscal year from the server and supplies its own localized title and legend text.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManageServerActionManager;

public class PurchaseInfoFiscalYearUI extends InfoByMonthChartUI {

	public PurchaseInfoFiscalYearUI() {
		super(false);
	}

	public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount)
		throws ServerActionException {
		// Fiscal-year figures come from a single server call that takes no arguments.
		return ManageServerActionManager.getInstance().getPurchaseInfoByFiscalYear(); 
	}
	
	public String getLegandName(String currecy)
    {
        // The currency code is substituted into the localized legend text.
        return SalesUtil.getString("PurchaseInfoFiscalYearUI.FiscalYearPurchasein",currecy);
    }
   


	public String getTitle(int mountCount) {
		return SalesUtil.getString("PurchaseInfoFiscalYearUI.PurchaseFiscalYearChart");
	}

}
