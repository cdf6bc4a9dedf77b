/*
 * Action manager behind the disassemble-work-order approval list, which supplies the detail, add,
 * edit and delete behaviour the base manager expects. Each approval record is keyed by employee
 * ID, which is used both to delete it and to open the employee card. An extra action opens that
 * card for the selected list row.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderApprovalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class DWOApprovalActionManager extends AbstractActionManager {
	
	  private ActionListener employeeAction = null;

	    public DWOApprovalActionManager(DWOApprovalListUI ui) {
	        super(ui);
	        // Opens the employee card only when exactly one row is selected; the last element of
	        // the selected row's vector holds the approval VO, and its employee ID is passed on.
	        employeeAction = new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	                AbstractListUI ui = getListUI();
	                if (ui.getTable().getSelectedRowCount() == 1) {
	                    Vector currentRow = (Vector) (getListUI().getTable()
	                            .getTableModel().getSelectedRows().get(0)); 
	                    Object o = currentRow.get(currentRow.size() - 1);
	                    DisassembleWorkOrderApprovalVO vo = (DisassembleWorkOrderApprovalVO) o;
	                    String id = vo.getEmployeeId();
	                    EmployeeActionManager.showEmployeeCard(ui, id);
	                }
	            }
	        };
	    }

	    protected ClientUI getDetailUI(Object vo) {
	    	DisassembleWorkOrderApprovalVO incoterm = (DisassembleWorkOrderApprovalVO)vo ;
	        DWOApprovalUI ui = new DWOApprovalUI();
	        ui.setVO(incoterm);
	        return ui;
	    }

	    protected ClientUI getAddUI() {
	        // Wraps DWOApprovalAddPane in the standard add dialog; that pane then leads to the
	        // edit screen.
	        return AddUI.createAddDialog(new DWOApprovalAddPane(),WorkOrderUtil.getString("DWOApprovalUI.AddDWOApproval"));
	    }

	    protected ClientUI getEditUI(Object vo) {
	    	// Assumes the list this manager was built with is a DWOApprovalListUI, so the edit
	    	// screen can refresh it after saving.
	    	DWOApprovalListUI listUI = (DWOApprovalListUI)getListUI();
	    	DisassembleWorkOrderApprovalVO sorVO = (DisassembleWorkOrderApprovalVO)vo;
	        return new DWOApprovalEditUI(listUI,sorVO);
	    }

		protected void deleteVO(Object o) throws ServerActionException {
			// Deletes on the server by the record's employee ID.
			WorkOrderServerActionManager.getInstance().deleteDisassembleWorkOrderApproval(((DisassembleWorkOrderApprovalVO)o).getEmployeeId());
		}
		
		protected boolean isDeletable() {
			return true ;
		}

		public ActionListener getEmployeeAction() {
			return employeeAction;
		}
		

}
