/*
 * Builds the link list for one sales order line whose id has the form orderNumber.itemNumber. It
 * loads the parent order only to add a link to it, then fetches the line directly by its composite
 * key. From that line it sets an HTML tooltip showing part number, type and description, and adds
 * links to the parent and to each referenced document line. A line that is not found marks the
 * node as not existing.
 */
package bb.gui.swing.topo.element;

import bb.common.RefdocVO;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class SalesOrderItem extends LineItemNode {

  public SalesOrderItem(String id) {
    super(id);
  }

  public Collection < DataInfo > getConnectedObjects() throws Exception {
    Vector < DataInfo > result = new Vector < DataInfo > ();
    String idString = id.toString();
    // The id is split at the first dot, so "SO7.3" gives "SO7" and "3"; an id with no dot makes
    // substring throw StringIndexOutOfBoundsException.
    int index = idString.indexOf(".");
    String orderNumber = idString.substring(0, index);
    String orderItemNumber = idString.substring(index + 1);
    SalesOrderVO orderVO = SalesServerActionManager.getInstance().
        getSalesOrderById(orderNumber);
    if (orderVO != null) {
      // Added whenever the order exists, no matter whether the line lookup below succeeds.
      DataInfo info = new DataInfo(orderNumber, getID().toString());
      result.addElement(info);
    }
    SalesOrderItemPK pk = new SalesOrderItemPK(orderNumber, orderItemNumber);
    SalesOrderItemVO itemVO = SalesServerActionManager.getInstance().
        getSalesOrderItemByPk(pk);
    if (itemVO != null) {
      setToolTipText("<html><b>" + itemVO.getPartNumber() + "[" +
                     itemVO.getPartType() +
                     "]:</b>" + itemVO.getSalesItemDescription() + "</html>");
      Collection refdoc2 = itemVO.getRefDocTwoes();
      Collection allRefdoc1 = itemVO.getRefDocOnes();
      // Pairs the ids in the reverse order of the parent entry above, so when both order and line
      // are found the parent link appears twice.
      DataInfo info = new DataInfo(id.toString(),
                                   itemVO.getPk().getSalesOrderNumber());
      result.addElement(info);
      if (refdoc2 != null) {
        for (Iterator it = refdoc2.iterator(); it.hasNext(); ) {
          // Ref docs of kind two link through the T-side order and item numbers.
          RefdocVO refdocTow = (RefdocVO) it.next();
          String refdocID = refdocTow.getTorderNumber() + "." +
              refdocTow.getTitemNumber();
          result.addElement(new DataInfo(refdocID, id.toString()));
        }
      }
      // Ref docs of kind one link through the F-side order and item numbers instead.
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
