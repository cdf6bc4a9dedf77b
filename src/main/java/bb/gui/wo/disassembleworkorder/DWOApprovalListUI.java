/*
 * Abstract list view for disassemble-work-order approval records. Subclasses supply the server
 * query, and this class supplies the VO type, the column configuration file and the action
 * manager. The first two table columns act as links: one opens the detail view and the other opens
 * the employee card.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderApprovalVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class DWOApprovalListUI  extends AbstractListUI {
	
	 DWOApprovalActionManager actionManager = new DWOApprovalActionManager(this);
	 
	 public DWOApprovalListUI() {
		 	//Remove the quick search pane
	        this.getOperationPane().deleteQuickSearchPane();
	 }

	 protected AbstractActionManager createActionManager() {
	        return new DWOApprovalActionManager(this);
	 }

	 protected Class getVOClass() {
		 return DisassembleWorkOrderApprovalVO.class;
	 }

	 protected String getConfFileName() {
		 // Column configuration file for the table, shared by name with the work-order approval
		 // list.
		 return "WorkOrderApprovalVO.xml";
	 }
	 
	 public TTable createTable() {
		    BaseListTable table = (BaseListTable) super.createTable();
	        // Column 0 opens the detail view through the manager's detail action, which works from
	        // the table selection rather than the clicked cell's row and value.
	        table.setHyperAction(0, new HyperLinkAction(){
	            public void hyperLinkClicked(int row, int col, Object value) {
	                DWOApprovalActionManager actionManager = (DWOApprovalActionManager) (getActionManager());
	                actionManager.getDetailAction().actionPerformed(null);
	            }
	        }); 
	        // Column 1 opens the employee card; that action does nothing unless exactly one row is
	        // selected.
	        table.setHyperAction(1, new HyperLinkAction() {
	            public void hyperLinkClicked(int row, int col, Object value) {
	                DWOApprovalActionManager actionManager = (DWOApprovalActionManager) (getActionManager());
	                actionManager.getEmployeeAction().actionPerformed(null);
	            }
	        });
	        return table;
	    }
 
}
