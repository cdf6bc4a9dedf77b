/*
 * Opens the issue screen for a clicked work-order item, passing false as its flag. The click does
 * nothing unless the value is a work-order item list result that has an item key.
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderItemListResult;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.wo.workorder.WorkOrderItemActionManager;

import java.awt.Component;

public class WordOrderToIssueRenderer extends CenteredHyperRenderer implements  CustomRenderer{

	public void actionPerformed(Component parent, Object value){
		if(value instanceof WorkOrderItemListResult){

			WorkOrderItemListResult vo=(WorkOrderItemListResult)value;
			if(vo!=null && vo.getWoItemPk()!=null)
			{
				WorkOrderItemActionManager.showWorkOrderIssueUI(parent, vo.getWoItemPk(), false);
			}

		}
	}
}
