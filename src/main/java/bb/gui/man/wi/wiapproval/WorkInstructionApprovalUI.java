/*
 * Read-only detail window for one approval record, with a button row for help, refresh, edit,
 * lookup and close. setVO fills the title, the lookup text and the info pane. The update button
 * opens the update wizard in a main-window tab, and getLookUpPK and retrieveVO turn lookup text
 * into a record loaded by employee ID.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

public class WorkInstructionApprovalUI extends ClientUI implements DetailUI{
  private WorkInstructionApprovalVO vo;
  private WorkInstructionApprovalInfoPane infoPane = new WorkInstructionApprovalInfoPane(false);

  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,lookup|close");

  public WorkInstructionApprovalUI(){
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    infoPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    add(windowButtonPane, BorderLayout.SOUTH);
    add(infoPane);

    windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        // Uses the employee ID of the record shown now; a null result means the load failed, with
        // the error already shown, and nothing opens.
        ClientUI ui = WorkInstructionApprovalActionManager.createUpdateUI(vo.getEmployeeId(), WorkInstructionApprovalUI.this);
        if(ui != null)
          AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }


  public void setVO(WorkInstructionApprovalVO vo){
    this.vo = vo;
    if(vo == null) return;
    setTitle(vo.getEmployeeId() + " " + ManufacturingUtil.getString("WorkInstructionApprovalListUI.Properties"));
    windowButtonPane.getLookUpPane().setLookupText(vo.getEmployeeId());

    infoPane.setVO(vo);
  }

  /**
   * The employee ID is the key, so the lookup text is used as is.
   */
  public Object getLookUpPK(String lookupText){ return lookupText; }

  public Object retrieveVO(Object lookupObject) throws ServerActionException{
		String pk = (String) lookupObject;
    // A null lookup object means reload the record shown now by its employee ID.
    if(lookupObject == null) {
			pk = vo.getEmployeeId();
    }
    WorkInstructionApprovalVO tempVo = ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeID(pk);
    // When nothing is found, the current record is kept and null is returned.
    if(tempVo != null){
      vo = tempVo;
      return vo;
    } else {
      return null;
    }
  }


}
