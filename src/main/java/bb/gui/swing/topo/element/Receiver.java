/*
 * A receiver node whose neighbours are its receiver items, fetched by the node's ID through
 * WarehouseServerActionManager. Each comes back as a DataInfo keyed ID.itemNumber, e.g. receiver
 * R5 item 1 gives R5.1.
 */
package bb.gui.swing.topo.element;

import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 订单接收表 WmsReceiverNode
 */
public class Receiver extends OrderNode
{
    public Receiver(String id)
    {
    	super(id);
    }
	
	/**
	 * 接收表 对应的订单明细, 获得入库的明细
	 */
	public Collection<DataInfo> getConnectedObjects() throws Exception
	{
		Vector<DataInfo> result = new Vector<DataInfo>();
		
		ReceiverVO vo = WarehouseServerActionManager.getInstance().getReceiverById(id.toString());
		if (vo != null)
		{
			setToolTipText(vo.getComments());
			Collection items = vo.getReceiverItem();
			if (items != null )
			{
				Iterator it = items.iterator();
				while (it.hasNext())
				{
					ReceiverItemVO item = (ReceiverItemVO)it.next();
					String itemOrderID = id + "." + item.getPk().getReceiverItemNumber();
					
					DataInfo info = new DataInfo(itemOrderID, id.toString());
					result.addElement(info);
				}
			}
			else
			{
				// A receiver without an item list is shown red; an unknown receiver leaves the
				// result empty and the node unchanged.
				setExist(false);
			}
			
		}
		
		return result;
	}
}
