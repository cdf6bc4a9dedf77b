/*
 * Connects the ECR approval list to its add, detail, edit and delete actions, identifying every
 * record by its employee ID. The detail and edit screens first fetch the record again from the
 * server by that ID, so they show the server's copy rather than the list row. It also provides an
 * action that opens the employee card for the selected row.
 */
package bb.gui.eng.ecr;

import bb.common.ECRReviewVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ECRApproveActionManager
    extends AbstractActionManager
{
  private ActionListener employeeAction = null;
 
  public ECRApproveActionManager(ECRApprovalListUI ui){
    super(ui);
    employeeAction = new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e){
      	AbstractListUI ui = getListUI();
        // Acts only when exactly one row is selected; zero or several selected rows make the click
        // do nothing.
        if(ui.getTable().getSelectedRowCount() == 1){
          Vector currentRow = (Vector)(getListUI().getTable().getTableModel().getSelectedRows().get(0));
          // Expects the last element of each table row vector to be the ECRReviewVO itself.
          Object o = currentRow.get(currentRow.size() - 1);
          ECRReviewVO vo = (ECRReviewVO)o;
          String id = vo.getEmployeeId();
          EmployeeActionManager.showEmployeeCard(ui, id);
        }
      }
    };
  }

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
    ECRReviewVO ecrVo = (ECRReviewVO)vo;
    ecrVo = EngServerActionManager.getInstance().getECRControlByEmployeeId
      (ecrVo.getEmployeeId());
    ECRApprovalUI ui = new ECRApprovalUI();
    ui.setVO(ecrVo);
    return ui;
	}

	protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new ECRApproveAddPane(), EngineeringUtil.getString("ECRApproveActionManager.AddNewECRApproval"));
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
    // The cast holds because the constructor only accepts an ECRApprovalListUI.
    ECRApprovalListUI listUI = (ECRApprovalListUI)this.getListUI();
    ECRReviewVO ecrVo = (ECRReviewVO)vo;
    ecrVo = EngServerActionManager.getInstance().getECRControlByEmployeeId
      (ecrVo.getEmployeeId());
    return new ECRApprovalEditUI(listUI, ecrVo);
	}

	protected void deleteVO(Object o) throws ServerActionException {
    ECRReviewVO ecrVo = (ECRReviewVO)o;
    // Deletion is sent to the server with the employee ID alone.
    EngServerActionManager.getInstance().deleteECRControl(ecrVo.getEmployeeId());
	}

	protected boolean isDeletable() {
		return true;
	}

  public ActionListener getEmployeeAction()
  {
    return employeeAction;
  }
}
