/*
 * Builds the link list for one work order line whose id has the form orderNumber.itemNumber. It
 * loads the parent work order only to add a link to it, then fetches the line directly by its
 * composite key. From that line it sets an HTML tooltip showing part number, type and description,
 * and adds links to the parent and to each referenced document line. A line that is not found
 * marks the node as not existing.
 */
package bb.gui.swing.topo.element;

import bb.common.RefdocVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class WorkOrderItem extends LineItemNode {

  public WorkOrderItem(String id) {
    super(id);
  }

  public Collection < DataInfo > getConnectedObjects() throws Exception {
    Vector < DataInfo > result = new Vector < DataInfo > ();
    String idString = id.toString();
    // The id is split at the first dot, so "W12.4" gives "W12" and "4"; an id with no dot makes
    // substring throw StringIndexOutOfBoundsException.
    int index = idString.indexOf(".");
    String orderNumber = idString.substring(0, index);
    String orderItemNumber = idString.substring(index + 1);
    WorkOrderVO orderVO = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(orderNumber);
    if (orderVO != null) {
      // Added whenever the order exists, independent of the line lookup below.
      DataInfo info = new DataInfo(orderNumber, getID().toString());
      result.addElement(info);
    }
    WorkOrderItemPK pk = new WorkOrderItemPK(orderNumber, orderItemNumber);
    WorkOrderItemVO itemVO = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(pk);
    if (itemVO != null) {
      setToolTipText("<html><b>" + itemVO.getPartNumber() + "[" +
                     itemVO.getPartType() +
                     "]:</b>" + itemVO.getDescription() + "</html>");

      Collection refdoc2 = itemVO.getRefDocTwoes();
      Collection allRefdoc1 = itemVO.getRefDocOnes();

      // Reverses the pairing of the parent entry above, so with both order and line found the
      // parent link is listed twice.
      DataInfo info = new DataInfo(id.toString(), itemVO.getPk().getWorkOrderNumber());
      result.addElement(info);
      if (refdoc2 != null) {
        for (Iterator it = refdoc2.iterator(); it.hasNext(); ) {
          // Ref doc twos link through the T-side order and item numbers.
          RefdocVO refdocTow = (RefdocVO) it.next();
          String refdocID = refdocTow.getTorderNumber() + "." +
              refdocTow.getTitemNumber();
          result.addElement(new DataInfo(refdocID, id.toString()));
        }
      }
      // Ref doc ones are named from the F-side order and item numbers instead.
      if (allRefdoc1 != null) {
        for (Iterator it = allRefdoc1.iterator(); it.hasNext(); ) {
          RefdocVO refdoc1 = (RefdocVO) it.next();
          String refdocID = refdoc1.getForderNumber() + "." +
              refdoc1.getFitemNumber();
          result.addElement(new DataInfo(refdocID, id.toString()));
        }
      }
    }
    else {
      // Any order link added above is still returned.
      this.setExist(false);
    }
    return result;
  }
}
