/*
 * Renders work-order number cells as hyperlinks and opens the matching work order when one is
 * clicked. A click reduces the cell value to a work-order number. When drawing, a work-order item
 * key is shown as "order.item" in blue. Otherwise the renderer looks up the row's backing object,
 * and cancelled orders or order items are struck through in red.
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderListResult;
import bb.gui.base.OrderAndStatus;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTable;

public class WORenderer extends CenteredHyperRenderer implements ActionRenderer{

	public void actionPerformed(Component parent, Object value){
		String woNumber="";

		// An order-and-status value carries the order number directly, and an item key supplies
		// its own order number.
		if(value instanceof OrderAndStatus){
			woNumber=((OrderAndStatus)value).getOrderNumber();
		}else if(value instanceof WorkOrderItemPK)
		{
			woNumber=((WorkOrderItemPK)value).getWorkOrderNumber();
		}
		else
		{
			// Any other value is treated as text and cut at the first dot, so "WO100.3" opens work
			// order "WO100"; text with no dot is used whole.
			String[] woNumbers=value.toString().split("\\.");
			woNumber=woNumbers[0];
		}
		WorkOrderActionManager.showWorkOrder(parent, woNumber);
	}


    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
    	super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    	// Order-and-status cells keep the parent renderer's output unchanged.
    	if(value instanceof OrderAndStatus){
    		return this;
    	}
    	if(value instanceof WorkOrderItemPK)
    	{
    		setText(getRendererHtmlText(((WorkOrderItemPK)value).getWorkOrderNumber()+"."+((WorkOrderItemPK)value).getWorkOrderItemNumber(),true));
    		setToolTipText(getText());
    		setForeground(Color.blue);
    		return this;
    	}
		// The row's backing object comes from the row element for the two hyper table types. For
		// any other table, it is the last entry of the raw row data, and the table must then be a
		// TTable.
		Object o=null;
	    if(table instanceof HyperElementTable){
            o=((HyperElementTable)table).getElementByRowIndex(row).getUserObject();
	      }
	      else if(table instanceof HyperTTreeTable)
	      {
	         HyperTTreeTable tempTable=(HyperTTreeTable)table;
	         o=tempTable.getElementByRowIndex(row).getUserObject();
	      }
	      else{
	        Vector rowData=((TTable)table).getRowDataByRowIndex(row);
	        o=rowData.lastElement();
	      }

		if(o instanceof WorkOrderListResult)
		{
			WorkOrderListResult result=(WorkOrderListResult)o;
			if(result.getStatus().equals("CANCELLED")){
				setText("<html><s>"+value.toString()+"</s></html>");
				setForeground(Color.red);

			}
		}
		else if(o instanceof WorkOrderItemListResult)
		{
			WorkOrderItemListResult vo=(WorkOrderItemListResult)o;
			if(vo.getStatus().equals("CANCELLED")){
				setText("<html><s>"+value.toString()+"</s></html>");
				setForeground(Color.red);
			}
		}
		return this;
    }
}
