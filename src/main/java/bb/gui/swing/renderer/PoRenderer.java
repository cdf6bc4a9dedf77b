/*
 * Left-aligned hyperlink cell for order numbers. A click resolves an id and opens the matching
 * screen by reflection. Rendering strikes through cancelled purchase orders and their items in
 * red. actionPerformed takes the number from an OrderAndStatus, or from the text before the first
 * dot. showPurchaseOrder then picks an action manager class under the main GUI package by the id's
 * prefix and calls its (Component, String) method. Any lookup or call failure is reported through
 * ClientUtil.showException.
 */
package bb.gui.swing.renderer;

import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAndStatus;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTable;

public class PoRenderer extends LeftHyperRenderer implements ActionRenderer {

	public PoRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		String id="";
		if(value instanceof OrderAndStatus)
		{
			id=((OrderAndStatus)value).getOrderNumber();
		}
		else
		{
			// Keeps only the part before the first dot and uppercases it, so "po123.2" becomes
			// "PO123"; a value with no dot is used whole.
			String[] number=value.toString().split("\\.");
			id=number[0].toUpperCase();	
		}
				
		showPurchaseOrder(parent,id );

	}
	private static void showPurchaseOrder(Component parent,String id)
	{
		try
		{
			String className=AbstractMainUI.getInstance().getGUIMainPackage()+".pur.po.PurchaseOrderActionManager";
			String methodName="";
			// The prefix check is case-sensitive: RTV and RMA ids go to their own managers, and
			// every other id, including an empty one, goes to the purchase order manager.
			if(id.startsWith("RTV"))
			{
				className=AbstractMainUI.getInstance().getGUIMainPackage()+".pur.rtv.RTVActionManager";
				methodName="showRtv";
			}
			else if(id.startsWith("RMA"))
			{
				className=AbstractMainUI.getInstance().getGUIMainPackage()+".sales.rma.RmaActionManager";
				methodName="showRma";
			}
			else
			{
				className=AbstractMainUI.getInstance().getGUIMainPackage()+".pur.po.PurchaseOrderActionManager";
				methodName="showPurchaseOrder";
			}
			//get the class
			Class clazz=Class.forName(className);
			//get the usage method
			Method m=null;
			// Needs a public method taking exactly (Component, String); if it is absent the lookup
			// throws and lands in the catch below, as do failures inside the invoked method.
			m=clazz.getMethod(methodName, new Class[]{Component.class,String.class});
			//invoke the method
			m.invoke(clazz,new Object[]{parent,id});
			
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
	public boolean isHyperLinkable(JTable table, int row,int column) {
		Object value=table.getValueAt(row, column);
		// Null cells and cells whose text is empty are never linkable; all other cells defer to
		// the parent's rule.
		if(value!=null&&!(""+"").equals(value.toString()))
		{
			return super.isHyperLinkable(table,row,column);
		}
		else
		{
			return false;
		}
		
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);
		
		// OrderAndStatus values keep the parent's rendering and skip the cancelled styling.
		if(value instanceof OrderAndStatus)
		{
			return this;
		}
		
		// Finds the row's backing object: the element's user object for the two hyper table types,
		// otherwise the last entry of the TTable row data; any other JTable type fails the cast.
		Object o = null;
		if (table instanceof HyperElementTable) {
			HyperElementTable tempTable = (HyperElementTable) table;
			o = tempTable.getElementByRowIndex(row).getUserObject();
			
		} else if (table instanceof HyperTTreeTable) {
			HyperTTreeTable tempTable = (HyperTTreeTable) table;
			o = tempTable.getElementByRowIndex(row).getUserObject();
		}else {
			Vector rowData=((TTable) table).getRowDataByRowIndex(row);
			o=rowData.lastElement();
		}
		
		// Only a status equal to "CANCELLED" strikes the text through and turns it red; other
		// statuses keep the parent's styling.
		if (o instanceof PurchaseOrderListResult) {
			PurchaseOrderListResult result = (PurchaseOrderListResult) o;
			if (result.getPoStatus().equals("CANCELLED")) {
				setText("<html><s>" + value.toString() + "</s></html>");
				setForeground(Color.red);
			}
		} else if (o instanceof PurchaseOrderItemListResult) {
			PurchaseOrderItemListResult vo = (PurchaseOrderItemListResult) o;
			if (vo.getPoItemStatus().equals("CANCELLED")) {
				setText("<html><s>" + value.toString() + "</s></html>");
				setForeground(Color.red);
			}
		}
		return this;
	}
}
