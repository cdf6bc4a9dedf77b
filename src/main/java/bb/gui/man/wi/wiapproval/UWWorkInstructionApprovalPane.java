/*
 * Wraps an editable info pane as the single step of the approval update wizard.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.swing.UpdateStepPane;

public class UWWorkInstructionApprovalPane extends UpdateStepPane {
  private WorkInstructionApprovalInfoPane infoPane = new WorkInstructionApprovalInfoPane(true);

	public UWWorkInstructionApprovalPane(WorkInstructionApprovalVO vo){
		init();
    infoPane.setVO(vo);
  }

  private void init() {
    add(infoPane);
  }

  /**
   * Leaving the step writes the form values into the record, and fails with false when no record
   * was given.
   */
  public boolean beforeLeave() { return infoPane.beforeLeave(); }

}
