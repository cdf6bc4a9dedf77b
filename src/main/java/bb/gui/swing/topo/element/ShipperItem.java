/*
 * Builds the link list for one shipper line item whose id has the form shipperNumber.itemNumber.
 * It fetches the parent shipper from the warehouse server and finds the matching line by scanning
 * that shipper's own items. It then sets an HTML tooltip from the line and returns DataInfo pairs
 * joining this node to its shipper and to each referenced document line.
 */
package bb.gui.swing.topo.element;

import bb.common.RefdocVO;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ShipperItem extends LineItemNode {

    public ShipperItem(String id) {
        super(id);
    }

    public Collection<DataInfo> getConnectedObjects() throws Exception {
        Vector<DataInfo> result = new Vector<DataInfo>();
        String idString = id.toString();
        // The id is split at the first dot, so "S40.1" gives "S40" and "1", and "A.B.C" gives "A"
        // and "B.C". An id with no dot makes substring throw StringIndexOutOfBoundsException.
        int index = idString.indexOf(".");
        String orderNumber = idString.substring(0, index);
        String orderItemNumber = idString.substring(index + 1);
        ShipperVO orderVO =
                WarehouseServerActionManager.getInstance().getShipperById(orderNumber);
        if (orderVO != null) {
            // Added whenever the shipper exists, even if no line matches below.
            DataInfo info = new DataInfo(orderNumber, getID().toString());
            result.addElement(info);
        }
        ShipperItemPK pk = new ShipperItemPK();
        pk.setShipperNumber(orderNumber);
        pk.setShipperItemNumber(orderItemNumber);
        // find the line item of the shipper matching this node's id
        ShipperItemVO itemVO = null;
        // A null shipper or a null item list leaves itemVO null. A line matches only on both its
        // shipper number and its item number.
        if (orderVO != null && orderVO.getShipperItems() != null) {
            for (Iterator it = orderVO.getShipperItems().iterator(); it.hasNext();) {
                ShipperItemVO item = (ShipperItemVO) it.next();
                if (item.getPk().getShipperNumber().equals(orderNumber) &&
                    item.getPk().getShipperItemNumber().equals(orderItemNumber)) {
                    itemVO = item;
                    break;
                }
            }
        }
        if (itemVO != null) {
            setToolTipText("<html><b>" + itemVO.getPartNumber() + "[" + itemVO.getPartType() +
                           "]:</b>" + itemVO.getDescription() + "</html>");
            Collection allRefdoc2 = itemVO.getRefDocTwoes();
            Collection allRefdoc1 = itemVO.getRefDocOnes();
            // Pairs this id with the matched line's shipper number, which equals orderNumber by
            // the match above. The entry added earlier has the order number first, so the parent
            // link appears twice.
            DataInfo info = new DataInfo(id.toString(), itemVO.getPk().getShipperNumber());
            result.addElement(info);
            if (allRefdoc2 != null) {
                for (Iterator it = allRefdoc2.iterator(); it.hasNext();) {
                    RefdocVO refdoc2 = (RefdocVO) it.next();
                    String refdocID = refdoc2.getTorderNumber() + "." + refdoc2.getTitemNumber();
                    result.addElement(new DataInfo(refdocID, id.toString()));
                }
            }
            // Ref docs of kind one are named from their F-side order and item numbers, while those
            // of kind two above use the T-side fields. Duplicates across the two lists are kept.
            if (allRefdoc1 != null) {
                for (Iterator it = allRefdoc1.iterator(); it.hasNext();) {
                    RefdocVO refdoc1 = (RefdocVO) it.next();
                    String refdocID = refdoc1.getForderNumber() + "." + refdoc1.getFitemNumber();
                    result.addElement(new DataInfo(refdocID, id.toString()));
                }
            }
        } else {
            // Reached when the shipper is missing or no line matches both numbers; any shipper
            // link added above is still returned.
            this.setExist(false);
        }
        return result;
    }
}
