/*
 * Holds the sales-order and work-order on-demand results for one entry and renders them as an HTML
 * label. Each order item appears on its own line as "orderNumber.itemNumber".
 */
package bb.gui.pur.mrp;

import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderOnDemandResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderOnDemandResult;
import bb.gui.ClientUtil;

import java.util.ArrayList;

public class MultiOnDemandOrder {
    ArrayList<SalesOrderOnDemandResult> soDetails = new ArrayList<SalesOrderOnDemandResult>();
    ArrayList<WorkOrderOnDemandResult> woDetails = new ArrayList<WorkOrderOnDemandResult>();

    /**
     * The given lists replace the empty default lists, so a null argument is stored as null.
     */
    public MultiOnDemandOrder(ArrayList<SalesOrderOnDemandResult> soDetails, ArrayList<WorkOrderOnDemandResult> woDetails) {
        this.soDetails = soDetails;
        this.woDetails = woDetails;
    }

    /**
     * Sales orders are listed first, then work orders. For example, sales order 1001 item 2
     * becomes "1001.2<br>". A list that ClientUtil.isNullObject flags is skipped, and if both
     * lists are skipped the result is "<html></html>".
     */
    public String toString() {
        StringBuffer builder = new StringBuffer();
        builder.append("<html>");
        if (!ClientUtil.isNullObject(soDetails)) {
            for (SalesOrderOnDemandResult so : soDetails) {
                SalesOrderItemPK soPk = so.getSalesOrderItemPk();
                builder.append(soPk.getSalesOrderNumber()).append(".").append(soPk.getSalesOrderItemNumber()).append("<br>");
            }
        }
        if (!ClientUtil.isNullObject(woDetails)) {
            for (WorkOrderOnDemandResult wo : woDetails) {
                WorkOrderItemPK woPk = wo.getWorkOrderItemPk();
                builder.append(woPk.getWorkOrderNumber()).append(".").append(woPk.getWorkOrderItemNumber()).append("<br>");
            }
        }
        builder.append("</html>");
        return builder.toString();
    }
}
