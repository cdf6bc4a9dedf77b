/*
 * Draws the 12-month on-time rate chart for one vendor's work order items, taking its monthly data
 * from the work order server.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateResult;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;

import java.util.Date;
import java.util.LinkedHashMap;

public class WOOnTimeRateChart extends AbstractOnTimeRateChart {
    public WOOnTimeRateChart() {
        super(null);
    }

    protected String getYAxisText() {
        return PurchasingUtil.getString("WOOnTimeRateChart.WOItemCount");
    }

    protected String getUITitle(String addressID) {
        return PurchasingUtil.getString("WOOnTimeRateChart.VendorTitle", addressID);
    }

    /**
     * Uses the overdue and advance days held by the base chart; the linked map keeps the dates in
     * the order the server returns them.
     */
    protected LinkedHashMap<Date, OntimeDeliveryRateResult> getData(String addressID) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getLast12MonthOntimeDeliveryRate(addressID, getOverDueDays(),
                getAdvanceDays());
    }
}
