/*
 * Builds the link list for one shipper node. It loads the shipper from the warehouse server by
 * this node's id, shows its comments as the tooltip, and returns a DataInfo for each line item,
 * named shipper.item and paired with this id.
 */
package bb.gui.swing.topo.element;

import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class Shipper extends OrderNode {

    public Shipper(String id) {
        super(id);
    }

    public Collection<DataInfo> getConnectedObjects() throws Exception {
        Vector<DataInfo> result = new Vector<DataInfo>();
        ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(id.toString());
        if (vo != null) {
            this.setToolTipText(vo.getShipperComments());
            Collection items = vo.getShipperItems();
            if(items != null){
                for (Iterator it = items.iterator(); it.hasNext();) {
                    ShipperItemVO item = (ShipperItemVO) it.next();
                    String itemOrderID = id + "." + item.getPk().getShipperItemNumber();
                    DataInfo info = new DataInfo(itemOrderID, id.toString());
                    result.addElement(info);
                }
            }else{
                // Only a null item list marks the node missing; an unknown shipper just returns an
                // empty list.
                this.setExist(false);
            }
        }
        return result;
    }
}
