/*
 * Action manager for the work-instruction sequence list. It turns a selected row, a
 * WorkInstructionSequenceListResult, into a WorkInstructionPK built from partFrom, part number,
 * part type and set id. It then loads the instruction from the server and opens either a detail or
 * an update view. When no instruction exists, it shows a message naming the part and returns null.
 * It also provides a part action for the first selected row, a static helper that opens an
 * instruction in a tab, and an add dialog; delete does nothing.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequenceListResult;
import bb.common.WorkInstructionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class WorkInstructionSeqActionManager extends AbstractActionManager {
	/**
	 * Created in the constructor and handed out by getPartAction.
	 */
	private ActionListener partAction = null;
  public WorkInstructionSeqActionManager(WorkInstructionSeqListUI ui){
    super(ui);
    partAction = new ActionListener(){

      public void actionPerformed(ActionEvent e){
        // Uses the first selected row, so at least one row must be selected. Each row is a Vector
        // whose last element holds the result object for that row.
        Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
        Object o = currentRow.get(currentRow.size()-1);
        WorkInstructionSequenceListResult vo = (WorkInstructionSequenceListResult)o;
        PartPK partPk = new PartPK(vo.getPartNumber(), vo.getPartType());
        // ui is the constructor parameter, captured by this listener.
        PartActionManager.showPart(ui, partPk);
      }
    };
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new WorkInstructionAddPane(),ManufacturingUtil.getString("WorkInstructionActionManager.AddNewWorkInstruction"));//Add New Work Instruction
  }

  /**
   * Any exception while loading is shown to the user and null is returned, just as when no
   * instruction exists.
   */
  protected ClientUI getDetailUI(Object o) {
    WorkInstructionSequenceListResult info = (WorkInstructionSequenceListResult)o;
    try {
      WorkInstructionPK pk = new WorkInstructionPK();
      pk.setPartFrom(info.getPartFrom());
      pk.setPartNumber(info.getPartNumber());
      pk.setPartType(info.getPartType());
      pk.setSetId(info.getSetId());
      WorkInstructionVO vo = ManServerActionManager.getInstance().getWorkInstructionByPk(pk);
      // A missing instruction is reported with the part number in the message, and null is
      // returned in place of a view.
      if (vo == null) {
        CommonUI.showMessage(getListUI(), ManufacturingUtil.getString("WorkInstructionActionManager.thisparthasnowi",pk.getPartNumber()));//This part has no work instructions.
        return null;
      }
      WorkInstructionUI ui = new WorkInstructionUI();
      ui.setVO(vo);
      return ui;
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
    return null;
  }

  /**
   * Unlike getDetailUI, only ServerActionException is caught here; other exceptions propagate to
   * the caller.
   */
  protected ClientUI getEditUI(Object vo) {
    WorkInstructionSequenceListResult wi = (WorkInstructionSequenceListResult) vo;
    WorkInstructionPK pk = new WorkInstructionPK();
    pk.setPartFrom(wi.getPartFrom());
    pk.setPartNumber(wi.getPartNumber());
    pk.setPartType(wi.getPartType());
    pk.setSetId(wi.getSetId());

    try {
      WorkInstructionVO ins = ManServerActionManager.getInstance().
          getWorkInstructionByPk(pk);
      if (ins == null) {
        CommonUI.showMessage(getListUI(), ManufacturingUtil.getString("WorkInstructionActionManager.thisparthasnowi",pk.getPartNumber()));//This part has no work instructions.
        return null;
      }
      // The update view is filled from the instruction just loaded from the server, not from the
      // list row.
      UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI();
      ui.setUIData(ins);
      return ui;

    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  
  }

  protected void deleteVO(Object o) throws ServerActionException {
  //this action need  "ignore"
  }
  
  /**
   * Opens an instruction by key without needing a list. Unlike the instance methods, it uses the
   * WINotExistMessage text when the instruction is missing, and it shows the view in a tab itself.
   */
  public static void showWorkInstruction(Component parentComp, WorkInstructionPK pk) {
    try {
      WorkInstructionVO info = ManServerActionManager.getInstance().getWorkInstructionByPk(pk);
      if(info==null) {
        CommonUI.showMessage(parentComp, ManufacturingUtil.getString("WorkInstructionActionManager.WINotExistMessage",pk.getPartNumber()));
      } else {
        WorkInstructionUI ui = new WorkInstructionUI();
        ui.setVO(info);
        AbstractMainUI.getInstance().showTab(ui);
      }
    } catch (Exception e) {
      ClientUtil.showException(e);
    }
  }
	/**
	 * @return Returns the partAction.
	 */
	public ActionListener getPartAction() {
		return partAction;
	}
}
