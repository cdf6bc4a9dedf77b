/*
 * A purchase-order node that reads the order through ManServerActionManager and returns its line
 * items and matching receiver items. Each entry is a DataInfo whose first argument is the
 * neighbour's ID and whose second is this node's ID.
 */
package bb.gui.swing.topo.element;

import bb.common.POReceiverItemListResult;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 采购单 Node
 */
public class MPurchaseOrder extends OrderNode
{
    public MPurchaseOrder(String id)
    {
    	super(id);
    }
	
	/**
	 * 采购单 对应的OrderItems和到货单
	 */
	public Collection<DataInfo> getConnectedObjects() throws Exception
	{
		Vector<DataInfo> result = new Vector<DataInfo>();
		
		PurchaseOrderVO vo = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(id.toString());
		
		// If no order is found the result is empty and the exist flag is left untouched.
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
					// e.g. order M7 with item number 2 becomes M7.2, the form the item nodes split
					// on the first dot.
					String itemOrderID = id + "." + item.getPk().getPurchaseOrderItemNumber();
					
					DataInfo info = new DataInfo(itemOrderID, id.toString());
					result.addElement(info);
				}
			}
			else
			{
				// A missing item list marks the node missing (red); the receiver lookup below
				// still runs.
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
					// Receiver item IDs start with the receiver number, not this order's, e.g.
					// R5.1.
					String itemOrderID = item.getReceiverNumber() + "." + item.getItemNumber();
					
					DataInfo info = new DataInfo(itemOrderID, id.toString());
					result.addElement(info);
				}
			}
		}
		
		return result;
	}
}
