/*
 * Builds the dialogs and windows for work instruction approval records, all keyed by employee ID
 * and loaded through the shared server action manager. The list UI calls the protected hooks for
 * add, detail, edit and delete. The add pane and the detail window also use the static factories
 * to open a record or its one-step update wizard.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class WorkInstructionApprovalActionManager extends AbstractActionManager {
  public WorkInstructionApprovalActionManager(AbstractListUI ui) { super(ui); }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new WorkInstructionApprovalAddPane(),
                                 ManufacturingUtil.getString("WorkInstructionApprovalActionManager.2AddWIApproval"));
  }

  /**
   * Re-reads the record by employee ID rather than showing the list row object, so the window
   * shows current server data.
   */
  protected ClientUI getDetailUI(Object vo) throws ServerActionException {
    WorkInstructionApprovalUI ui = new WorkInstructionApprovalUI();
    WorkInstructionApprovalVO wiApVo = (WorkInstructionApprovalVO) vo;
    wiApVo = ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeID(wiApVo.getEmployeeId());
    ui.setVO(wiApVo);
    return ui;
  }

  /**
   * Returns the read-only detail window, not the update wizard; editing goes through that window's
   * update button.
   */
  protected ClientUI getEditUI(Object vo) throws ServerActionException {
    return createDetailUI(((WorkInstructionApprovalVO) vo).getEmployeeId(), getListUI());
  }

  protected void deleteVO(Object vo) throws ServerActionException {
    ManServerActionManager.getInstance().deleteWorkInstructionApproval(((WorkInstructionApprovalVO) vo).getEmployeeId());
  }

  protected boolean isDeletable() {
    return true;
  }

  public static ClientUI createDetailUI(String employeeId, Component parent) {
    try {
      WorkInstructionApprovalVO vo = ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeID(employeeId);
      // A missing record returns null, and a server failure is shown against parent and also
      // returns null, so callers must check for null.
      if(vo == null) return null;
      WorkInstructionApprovalUI ui = new WorkInstructionApprovalUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException e){
			ClientUtil.showException(parent, e);
      return null;
    }
  }

  public static ClientUI createUpdateUI(String employeeId, Component parent){
    try {
      WorkInstructionApprovalVO vo = ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeID(employeeId);
			Vector<Object> steps = new Vector<Object>();
			steps.addElement(new UWWorkInstructionApprovalPane(vo));
      // On finish the action submits its own VO; the step pane writes the form values into the VO
      // it was given when the step is left.
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent){
        public Object submitToServer() throws ServerActionException{
					return ManServerActionManager.getInstance().updateWorkInstructionApproval((WorkInstructionApprovalVO) this.vo);
        }

        public ClientUI getDetailUI() throws Exception { return new WorkInstructionApprovalUI(); }
      };
      // The title is the localized prefix, then the employee ID, then a closing quote.
      return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("WorkInstructionApprovalActionManager.UpdateWIApproval") + employeeId + "\"", steps, finishAction);
    } catch(ServerActionException e){
			ClientUtil.showException(parent, e);
			return null;
		}
  }
}
