/*
 * Home-page search entry that opens the full work instruction approval list.
 */
package bb.gui.man.wi.wiapproval;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class WorkInstructionApprovalHomePageSearchPane extends HomePageBaseSearchPane {
  public WorkInstructionApprovalHomePageSearchPane() {
    super(ManufacturingUtil.getString("WorkInstructionApprovalHomePageSearchPane.2SearchAllWorkInstructionApproval"));
  }

  /**
   * Builds a new list UI on each call, and that list loads its rows through its own paging
   * queries.
   */
  public ClientUI getSearchResultUI() throws ServerActionException {
    WorkInstructionApprovalListUI ui = new WorkInstructionApprovalListUI();
    return ui;
  }
}
