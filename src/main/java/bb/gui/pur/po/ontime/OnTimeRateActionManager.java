/*
 * Static entry points that open the purchase order, work order and sales order on-time rate charts
 * for one address. Each one fetches the last-12-month results from its server manager and the
 * address info, fills a new chart with setVO and shows it as a tab. When the map is null or empty,
 * or the address is not found, a no-data notice appears instead. Server exceptions are reported to
 * the user rather than thrown. The short overloads read the overdue days from company settings and
 * use 0 advance days.
 */
package bb.gui.pur.po.ontime;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.OntimeDeliveryRateResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;

import java.awt.Component;
import java.util.Date;
import java.util.LinkedHashMap;

public class OnTimeRateActionManager {

	public static void showPOOnTimeRateChart(Component parent, String addressID) {
		int overDueDays = 0;
		try {
			// If reading the settings fails, the error is shown and overDueDays stays 0, so the
			// chart still opens, using 0 overdue days.
			overDueDays = CompanySettingServerActionManager.getInstance().getCompanySettings().getDaysOverdue().byteValue();
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
		
		// By default, purchase orders are measured against the original arrival date.
		showPOOnTimeRateChart(parent, addressID, "ORIGINAL ARRIVAL DATE", overDueDays, 0);
	}
	
	public static void showPOOnTimeRateChart(Component parent, String addressID, String dateType, int overDueDays, int advanceDays) {
		try {
			// The chart is built before the server calls, so it is simply discarded when no data
			// comes back.
			POOnTimeRateChart ui = new POOnTimeRateChart();

			LinkedHashMap<Date, OntimeDeliveryRateResult> vo = PurchasingServerActionManager.getInstance()
					.getLast12MonthOntimeDeliveryRate(addressID, dateType, overDueDays, advanceDays);
			CustomerVendorAddressInfoVO addressInfo = AddressServerActionManager.getInstance().getCustomerVendorInfoVoById(addressID);
			
			// All three checks must pass before a tab is shown; otherwise the parent gets the
			// no-data notice.
			if (vo != null && !vo.isEmpty() && addressInfo != null) {
				ui.setVO(new OnTimeRateChartData(vo, addressInfo, dateType, overDueDays, advanceDays));
				AbstractMainUI.getInstance().showTab(ui);
			} else {
				CommonUI.showNoData(parent);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	public static void showWOOnTimeRateChart(Component parent, String addressID, int overDueDays, int advanceDays) {
		try {
			WOOnTimeRateChart ui = new WOOnTimeRateChart();

			LinkedHashMap<Date, OntimeDeliveryRateResult> vo = WorkOrderServerActionManager.getInstance()
					.getLast12MonthOntimeDeliveryRate(addressID, overDueDays, advanceDays);
			CustomerVendorAddressInfoVO addressInfo = AddressServerActionManager.getInstance().getCustomerVendorInfoVoById(addressID);
			
			if (vo != null && !vo.isEmpty() && addressInfo != null) {
				// Work orders have no date type, so null is stored, and a later lookup from this
				// chart also sends getDateType's value.
				ui.setVO(new OnTimeRateChartData(vo, addressInfo, null, overDueDays, advanceDays));
				AbstractMainUI.getInstance().showTab(ui);
			} else {
				CommonUI.showNoData(parent);
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}
	
	public static void showSOOnTimeRateChart(Component parent, String addressID) {
		int overDueDays = 0;
		try {
			overDueDays = CompanySettingServerActionManager.getInstance().getCompanySettings().getDaysOverdue().byteValue();
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
		}
		
		//default is shipping date
		showSOOnTimeRateChart(parent, addressID, "ORIGINAL SHIP DATE", overDueDays, 0, "", "", "", "");
	}
	
	public static void showSOOnTimeRateChart(Component parent, String addressID, String dateType, int overDueDays, int advanceDays, String salesman, 
    		String partNumber, String partType, String incoterm) {
        try {
            SOOnTimeRateChart ui = new SOOnTimeRateChart();
            
            LinkedHashMap<Date, OntimeDeliveryRateResult> vo = SalesServerActionManager.getInstance()
                    .getLast12MonthOntimeDeliveryRate(addressID, dateType, overDueDays, advanceDays,salesman, partNumber, partType, incoterm);
            CustomerVendorAddressInfoVO addressInfo = AddressServerActionManager.getInstance().getCustomerVendorInfoVoById(addressID);
            
            // All four sales filters are stored in the chart data, so the chart's lookup fields
            // open showing the same filters the server query used.
            if (vo != null && !vo.isEmpty() && addressInfo != null) {
                ui.setVO(new OnTimeRateChartData(vo, addressInfo, dateType, overDueDays, advanceDays,
                        salesman, partNumber, partType, incoterm));
                AbstractMainUI.getInstance().showTab(ui);
            } else {
                CommonUI.showNoData(parent);
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
    }
	
}
