/*
 * Paged, searchable list of approval records. The base list asks for a count and then for pages of
 * rows, and both the full list and quick search go through the server's employee-ID query.
 */
package bb.gui.man.wi.wiapproval;

import bb.common.WorkInstructionApprovalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

public class WorkInstructionApprovalListUI extends AbstractListUI {
  public WorkInstructionApprovalListUI(){}

  protected Class getVOClass() { return WorkInstructionApprovalVO.class; }

  protected AbstractActionManager createActionManager() {
    return new WorkInstructionApprovalActionManager(this);
  }

  /**
   * The full list is the employee-ID query with empty text, so its total count and paging match a
   * quick search with nothing typed.
   */
  public int getTotalCount() throws ServerActionException{
    return ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeIDCount("");
  }

  /**
   * fromIndex and count select one page; for example, fromIndex 20 and count 10 asks for ten rows
   * starting at position 20.
   */
  public Collection queryFromServer(int fromIndex, int count) throws ServerActionException{
    return ManServerActionManager.getInstance().findWorkInstructionApprovalByEmployeeID("", fromIndex, count);
  }

  public int getCountOnQuickSearch(String text) throws ServerActionException{
    return ManServerActionManager.getInstance().getWorkInstructionApprovalByEmployeeIDCount(text);
  }

  public Collection getDataOnQuickSearch(String text, int fromIndex, int count) throws ServerActionException {
    return ManServerActionManager.getInstance().findWorkInstructionApprovalByEmployeeID(text, fromIndex, count);
  }

  public String getHeaderTitle() { return ManufacturingUtil.getString("WorkInstructionApprovalListUI.AllWorkInstructionApprovals"); }

  /**
   * A closing quote is appended after the search text.
   */
  public String getQuickSearchTitle(String text){
    return ManufacturingUtil.getString("WorkInstructionApprovalListUI.WorkInstructionApprovalsstartingwith") + text + "\"";
  }
}
