/*
 * Charts a customer's sales-order on-time delivery over the last 12 months. It follows the same
 * pattern as the purchase-order chart but fetches data from the sales server. The query also
 * passes salesman, part number, part type and incoterm filters from the base chart, and
 * isSalesOrder returns true.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateResult;
import bb.gui.ServerActionException;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.SalesServerActionManager;

import java.util.Date;
import java.util.LinkedHashMap;

public class SOOnTimeRateChart extends AbstractOnTimeRateChart {
    /**
     * Creates a new SOOnTimeRateChart object.
     */
    public SOOnTimeRateChart() {
        // The two date types this chart offers, in order, passed to the base class.
        super(new String[] {
                "ORIGINAL SHIP DATE", "SHIP DATE" //$NON-NLS-1$ //$NON-NLS-2$
            });
    }

    @Override
    protected String getYAxisText() {
        return PurchasingUtil.getString("SOOnTimeRateChart.SOItemCount"); //$NON-NLS-1$
    }

    @Override
    protected String getUITitle(String addressID) {
        return PurchasingUtil.getString("SOOnTimeRateChart.CustomerTitle", addressID); //$NON-NLS-1$
    }

    @Override
    protected LinkedHashMap<Date, OntimeDeliveryRateResult> getData(String addressID)
        throws ServerActionException {
        // Besides the date type and the overdue and advance day limits, the query carries the base
        // chart's salesman, part number, part type and incoterm filters. The result is a
        // LinkedHashMap keyed by date, in the server's order.
        return SalesServerActionManager.getInstance()
                                       .getLast12MonthOntimeDeliveryRate(addressID, getDateType(),
            getOverDueDays(), getAdvanceDays(), getSalesman(), getPartNumber(), getPartType(),
            getIncoterm());
    }

    @Override
    protected boolean isSalesOrder() {
        return true;
    }
}
