/*
 * Charts a vendor's purchase-order on-time delivery over the last 12 months. The base chart class
 * supplies the date type and the overdue and advance day limits. This subclass fills in the axis
 * label, the title, the explanation text and the data, which it fetches from the purchasing server
 * for one address ID.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateResult;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Date;
import java.util.LinkedHashMap;

public class POOnTimeRateChart extends AbstractOnTimeRateChart {
    /**
     * Creates a new POOnTimeRateChart object.
     */
    public POOnTimeRateChart() {
        // The date types this chart offers, in order, passed to the base class.
        super(new String[] {
                "ORIGINAL ARRIVAL DATE", "ARRIVAL DATE" //$NON-NLS-1$ //$NON-NLS-2$
            });
    }

    @Override
    protected String getYAxisText() {
        return PurchasingUtil.getString("POOnTimeRateChart.POItemCount"); //$NON-NLS-1$
    }

    @Override
    protected String getUITitle(String addressID) {
        return PurchasingUtil.getString("POOnTimeRateChart.VendorTitle", addressID); //$NON-NLS-1$
    }

    @Override
    protected LinkedHashMap<Date, OntimeDeliveryRateResult> getData(String addressID)
        throws ServerActionException {
        // The server returns a LinkedHashMap keyed by date, so the points keep the order the
        // server inserted them in. The date type and the day limits come from the base chart's
        // current settings.
        return PurchasingServerActionManager.getInstance()
                                            .getLast12MonthOntimeDeliveryRate(addressID,
            getDateType(), getOverDueDays(), getAdvanceDays());
    }

    @Override
    protected String getExplanation() {
        return PurchasingUtil.getString("POOnTimeRateChart.Explanation"); //$NON-NLS-1$
    }
}
