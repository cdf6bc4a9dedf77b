/*
 * Opens a detail list tab for a clicked part-detail row: an issue detail list for a work-order
 * row, or a receive detail list for a disassembly work-order row. Any other value, including null,
 * shows a no-data message instead.
 */
package bb.gui.swing.renderer;

import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderPartReceiveDetailListUI;
import bb.gui.wo.workorder.WorkOrderPartIssueDetailListUI;

import java.awt.Component;

public class WorkOrderPartIssueDetailRenderer extends CenteredHyperRenderer implements CustomRenderer{

	public void actionPerformed(Component parent, Object value){
		if(value instanceof WorkOrderItemPartDetailItemResult){
			WorkOrderItemPartDetailItemResult itemResult=(WorkOrderItemPartDetailItemResult)value;
			// Each click builds a new list screen from the row result and shows it as a tab.
			AbstractMainUI.getInstance().showTab(new WorkOrderPartIssueDetailListUI(itemResult));
		}else if(value instanceof DisassembleWorkOrderItemPartDetailItemResult){
			DisassembleWorkOrderItemPartDetailItemResult itemResult=(DisassembleWorkOrderItemPartDetailItemResult)value;
			AbstractMainUI.getInstance().showTab(new DisassembleWorkOrderPartReceiveDetailListUI(itemResult));
		}else{
			CommonUI.showNoData(parent);
		}
	}
}
