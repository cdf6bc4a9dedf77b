/*
 * Builds the link list for one work order node. It loads the order by this id from the work order
 * server, shows its comments as the tooltip, and links the order to each line item named
 * order.item, such as "W12.4".
 */
package bb.gui.swing.topo.element;

import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class WorkOrder extends OrderNode{
  public WorkOrder(String id) {
    super(id);
  }

  public Collection<DataInfo> getConnectedObjects() throws Exception {
    Vector<DataInfo> result = new Vector<DataInfo>();
    WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(id.toString());
    if (vo != null){
      this.setToolTipText(vo.getWorkOrderComments());
      Collection items = vo.getWorkOrderItem();
      if(items !=null ){
        for(Iterator it=items.iterator(); it.hasNext(); ){
          WorkOrderItemVO item=(WorkOrderItemVO) it.next();
          String itemOrderID=id + "." + item.getPk().getWorkOrderItemNumber();
          DataInfo info=new DataInfo(itemOrderID, id.toString());
          result.addElement(info);
        }
      }
      else{
        // Only a null item list marks the node missing; an empty list keeps the node existing, and
        // an unknown order returns an empty list.
        this.setExist(false);
      }
    }
    return result;
  }
}
