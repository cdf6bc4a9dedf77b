/*
 * A line-item node, ID order.item, that reads both its parent order and itself through
 * PurchasingServerActionManager. It returns the parent, an entry for itself paired with its order
 * number, and the reference documents on both sides, each as an order.item ID.
 */
package bb.gui.swing.topo.element;

import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.common.RefdocVO;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.topo.DataInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/** 采购单明细  Node */
public class PurchaseOrderItem extends LineItemNode
{
   	public PurchaseOrderItem(String id)
    {
        super(id);
    }

	/*
    采购单明细 的父节点 采购单  和子节点 产品参考
     */
	public Collection<DataInfo> getConnectedObjects() throws Exception
	{
		Vector<DataInfo> result = new Vector<DataInfo>();
		
		String idString = id.toString();
		int index = idString.indexOf(".");
		// Uses the first dot, e.g. P1.3 gives order P1 and item 3; an ID without a dot makes
		// substring throw.
		String orderNumber = idString.substring(0, index);
		String orderItemNumber = idString.substring(index + 1);
		
		/* 加入采购单号OrderNode */
		PurchaseOrderVO orderVO = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(orderNumber);
		// The parent entry depends only on the order existing, not on the item lookup that
		// follows.
		if (orderVO != null )
		{
			DataInfo info = new DataInfo(orderNumber, getID().toString());
			result.addElement(info);
		}		

		PurchaseOrderItemPK pk = new PurchaseOrderItemPK(orderNumber, orderItemNumber);
		PurchaseOrderItemVO itemVO = PurchasingServerActionManager.getInstance().getPurchaseOrderItemByPk(pk);
		if (itemVO == null)
		{
			// An unknown item marks the node missing and returns at most the parent entry.
			setExist(false);
		}
		else 
		{
			// e.g. part X9 of type T with description Bolt shows "X9[T]:" in bold followed by
			// Bolt.
			setToolTipText("<html><b>" + itemVO.getPartNumber() + "[" + itemVO.getPartType() + "]:</b>" + itemVO.getDescription() + "</html>"); 
			Collection refdoc2 = itemVO.getRefDocTwoes();
			Collection allRefdoc1 = itemVO.getRefDocOnes();
			
			// 加入当前NodeItem
			DataInfo info = new DataInfo(id.toString(), itemVO.getPk().getPurchaseOrderNumber());
			result.addElement(info);

			if (refdoc2 != null)
			{
				Iterator it = refdoc2.iterator();
				while (it.hasNext())
				{
					RefdocVO refdocTow = (RefdocVO) it.next();
					// Refdoc twos supply their T order and item numbers; refdoc ones below supply
					// their F order and item numbers.
					String refdocID = refdocTow.getTorderNumber()+"."+refdocTow.getTitemNumber();
					result.addElement(new DataInfo(refdocID, id.toString()));
				}
			}
			
			if (allRefdoc1 != null)
			{
				Iterator it = allRefdoc1.iterator();
				while (it.hasNext())
				{
					RefdocVO refdoc1 = (RefdocVO) it.next();
					String refdocID = refdoc1.getForderNumber()+"."+refdoc1.getFitemNumber();
					result.addElement(new DataInfo(refdocID, id.toString()));
				}
			}
		}
		
		return result;
	}
}
