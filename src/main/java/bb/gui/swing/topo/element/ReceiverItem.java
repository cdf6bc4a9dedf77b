/*
 * Builds the link list for one receiver line item in the topology view, whose id has the form
 * orderNumber.itemNumber. It fetches the parent receiver from the warehouse server and finds the
 * matching line among that receiver's own items. It then sets an HTML tooltip from that line and
 * returns DataInfo pairs joining this node to its receiver and to each referenced document line.
 */
package bb.gui.swing.topo.element;

import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.RefdocVO;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class ReceiverItem extends LineItemNode {

    public ReceiverItem(String id) {
        super(id);
    }

    public Collection<DataInfo> getConnectedObjects() throws Exception {
        Vector<DataInfo> result = new Vector<DataInfo>();
        String idString = id.toString();
        // The id is split at its first dot, so "R100.2" gives order "R100" and item "2", and
        // "A.B.C" gives "A" and "B.C". An id with no dot makes indexOf return -1, and substring
        // then throws StringIndexOutOfBoundsException.
        int index = idString.indexOf(".");
        String orderNumber = idString.substring(0, index);
        String orderItemNumber = idString.substring(index + 1);
        ReceiverVO orderVO =
                WarehouseServerActionManager.getInstance().getReceiverById(orderNumber);
        if (orderVO != null) {
            // Added whenever the receiver exists, even if no line matches later, so a receiver
            // without the line still yields this one link.
            DataInfo info = new DataInfo(orderNumber, getID().toString());
            result.addElement(info);
        }
        ReceiverItemPK pk = new ReceiverItemPK();
        pk.setReceiverNumber(orderNumber);
        pk.setReceiverItemNumber(orderItemNumber);
        // find the line item of the receiver matching this node's id
        ReceiverItemVO itemVO = null;
        // A null receiver or a null item list skips the scan and leaves itemVO null. A line
        // matches only when both its receiver number and its item number equal the parts taken
        // from the id.
        if (orderVO != null && orderVO.getReceiverItem() != null) {
            for (Iterator it = orderVO.getReceiverItem().iterator(); it.hasNext();) {
                ReceiverItemVO item = (ReceiverItemVO) it.next();
                if (item.getPk().getReceiverNumber().equals(orderNumber)
                        && item.getPk().getReceiverItemNumber().equals(orderItemNumber)) {
                    itemVO = item;
                    break;
                }

            }
        }

        if (itemVO != null) {
            setToolTipText("<html><b>" + itemVO.getPartNumber() + "[" + itemVO.getPartType()
                    + "]:</b>" + itemVO.getDescription() + "</html>");
            Collection allRefdoc2 = itemVO.getRefDocTwoes();
            Collection allRefdoc1 = itemVO.getRefDocOnes();
            // Pairs this id with the matched line's receiver number, which equals orderNumber by
            // the match above. The earlier entry put the order number first, so the parent link is
            // added twice, once in each order.
            DataInfo info = new DataInfo(id.toString(), itemVO.getPk().getReceiverNumber());
            result.addElement(info);
            // Each referenced line is named order.item from the T-side fields here and from the
            // F-side fields below. Null collections are skipped, and nothing removes ids that
            // appear in both lists.
            if (allRefdoc2 != null) {
                for (Iterator it = allRefdoc2.iterator(); it.hasNext();) {
                    RefdocVO refdoc2 = (RefdocVO) it.next();
                    String refdocID =
                            refdoc2.getTorderNumber() + "." + refdoc2.getTitemNumber();
                    result.addElement(new DataInfo(refdocID, id.toString()));
                }
            }
            if (allRefdoc1 != null) {
                for (Iterator it = allRefdoc1.iterator(); it.hasNext();) {
                    RefdocVO refdoc1 = (RefdocVO) it.next();
                    String refdocID =
                            refdoc1.getForderNumber() + "." + refdoc1.getFitemNumber();
                    result.addElement(new DataInfo(refdocID, id.toString()));
                }
            }
        } else {
            // Reached when the receiver is missing or none of its lines matches; any receiver link
            // added above is still returned.
            this.setExist(false);
        }
        return result;
    }
}
