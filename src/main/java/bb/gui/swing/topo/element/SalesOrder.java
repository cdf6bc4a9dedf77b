/*
 * Builds the link list for one sales order node in the topology view. It loads the order by this
 * node's id, shows the order comments as the tooltip, and returns DataInfo pairs from the order to
 * each of its line items and to each shipper line the sales server ties to it. An unknown order
 * yields an empty list.
 */
package bb.gui.swing.topo.element;

import bb.common.SOShipperItemListResult;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class SalesOrder extends OrderNode {

    public SalesOrder(String id) {
        super(id);
    }

    public Collection<DataInfo> getConnectedObjects() throws Exception {
        Vector<DataInfo> result = new Vector<DataInfo>();
        SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(id.toString());
        if (vo != null) {
            this.setToolTipText(vo.getSalesOrderComments());
            Collection poItems = vo.getSalesOrderItems();
            if(poItems != null){
                for (Iterator it=poItems.iterator(); it.hasNext(); ) {
                    SalesOrderItemVO item = (SalesOrderItemVO) it.next();
                    // Child ids take the order.item form that SalesOrderItem splits at the first
                    // dot, so order "SO7" with item "3" gives "SO7.3".
                    String itemOrderID = id + "." + item.getPk().getSalesOrderItemNumber();
                    DataInfo info = new DataInfo(itemOrderID, id.toString());
                    result.addElement(info);
                }
            }else{
                // A null item list marks the node as not existing but does not stop the shipper
                // links below, while an empty list leaves the node existing.
                this.setExist(false);
            }
            //connect to shipper
            Collection shipper = SalesServerActionManager.getInstance().getSOShipperItemListResultsOfSalesOrder(vo.getSalesOrderNumber());
            if(shipper != null){
                for (Iterator it=shipper.iterator(); it.hasNext(); ) {
                    SOShipperItemListResult item = (SOShipperItemListResult)it.next();
                    String itemOrderID = item.getShipperItemPk().getShipperNumber() + "." + item.getShipperItemPk().getShipperItemNumber();
                    DataInfo info = new DataInfo(itemOrderID, id.toString());
                    result.addElement(info);
                }
            }
        }
        return result;
    }
}
