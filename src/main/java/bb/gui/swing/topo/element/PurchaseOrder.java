/*
 * A purchase-order node whose neighbours are its line items and the receiver items booked against
 * it. Both lists are looked up by the node's ID through PurchasingServerActionManager and
 * WarehouseServerActionManager. Each neighbour comes back as a DataInfo whose first argument is
 * the neighbour's ID and whose second is this node's ID.
 */
package bb.gui.swing.topo.element;

import bb.common.POReceiverItemListResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 采购订单 PO Node
 */
public class PurchaseOrder extends OrderNode
{
    public PurchaseOrder(String id)
    {
    	super(id);
    }
	
	/*
	 po -> 采购单明细 OrderItem PurchaseOrderItem
         -> 到货单 POReceiveritem ReceiverItem
	 */
	public Collection<DataInfo> getConnectedObjects() throws Exception
	{
		Vector<DataInfo> result = new Vector<DataInfo>();
		
		PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(id.toString());
		
		// An unknown order yields an empty list and leaves the exist flag unchanged.
		if (vo != null)
		{
			setToolTipText(vo.getPurchaseOrderComments());
			Collection poItems = vo.getPurchaseOrderItem();
			if (poItems != null )
			{
				Iterator it = poItems.iterator();
				while (it.hasNext())
				{
					PurchaseOrderItemVO item = (PurchaseOrderItemVO)it.next();
					// Line-item IDs are order and item number joined by a dot, e.g. order P1 item
					// 3 gives P1.3.
					String itemOrderID = id + "." + item.getPk().getPurchaseOrderItemNumber();
					
					DataInfo info = new DataInfo(itemOrderID, id.toString());
					result.addElement(info);
				}
			}
			else
			{
				// With no item list the node turns red, but receivers are still looked up.
				setExist(false);
			}
			
			// 到货单
			Collection receivers = WarehouseServerActionManager.getInstance().findPoReceiverItemsByPoNumber(vo.getPurchaseOrderNumber());
			if (receivers != null )
			{
				Iterator it = receivers.iterator();
				while (it.hasNext())
				{
					POReceiverItemListResult item = (POReceiverItemListResult)it.next();
					String itemOrderID = item.getReceiverNumber() + "." + item.getItemNumber();
					
					DataInfo info = new DataInfo(itemOrderID, id.toString());
					result.addElement(info);
				}
			}
		}
		
		return result;
	}
}
