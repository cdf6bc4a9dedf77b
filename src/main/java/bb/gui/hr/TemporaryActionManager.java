/*
 * Handles the temporary employee card list for AbstractActionManager. It supplies the add dialog,
 * builds the detail and edit UIs after reloading the full card from the server by id, and deletes
 * cards by id. Static helpers show a card in a main-window tab, build a one-step update wizard,
 * and check whether an employee ID exists.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTextField;

public class TemporaryActionManager
    extends AbstractActionManager
{
  public TemporaryActionManager(TemporaryListUI ui)
  {
    super(ui);
  }

  protected ClientUI getAddUI()
  {
    return AddUI.createAddDialog(
        new TemporaryAddPane(),
        HumanResourceUtil.getString("EmployeeActionManager.AddanTemporaryCard"));
  }

  /**
   * The list row is used only for its id; the card shown is the copy fetched from the server.
   */
  protected ClientUI getDetailUI(Object o)
      throws ServerActionException
  {
    EmployeeCardVO infoVO = (EmployeeCardVO) o;
    EmployeeCardVO vo = HRServerActionManager.getInstance().
        getEmployeeCardById(infoVO.getId());
    TemporaryUI ui = new TemporaryUI();
    ui.setVO(vo);
    return ui;
  }

  protected ClientUI getEditUI(Object vo)
      throws ServerActionException
  {
    EmployeeCardVO infoVO = (EmployeeCardVO) vo;
    EmployeeCardVO o = HRServerActionManager.getInstance().
        getEmployeeCardById(infoVO.getId());
    UpdateTemporaryUI ui = new UpdateTemporaryUI(
        o);
    return ui;
  }

  /**
   * Deletes by card id alone; the rest of the row object is not sent.
   */
  protected void deleteVO(Object o)
      throws ServerActionException
  {
    EmployeeCardVO infoVO = (EmployeeCardVO) o;
    HRServerActionManager.getInstance().deleteEmployeeCard(
        infoVO.getId());
  }

  /**
   * Deletion is offered for every temporary card.
   */
  protected boolean isDeletable()
  {
    return true;
  }

  /**
   * 显示雇员卡片
   * @param id String
   * @param parentWindow Component
   */
  public static void showEmployeeCard(Component parentWindow, String id)
  {
    // A null card from the server means the id is unknown and produces a message instead of a tab;
    // server errors are printed and shown in a dialog.
    try
    {
      EmployeeCardVO vo = HRServerActionManager.getInstance().
          getEmployeeCardById(id);
      if (vo == null)
      {
        CommonUI.showMessage(parentWindow,
                             HumanResourceUtil.getString(
                                 "EmployeeActionManager.EmployeeNotExist"));
      }
      else
      {
        TemporaryUI ui = new TemporaryUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex)
    {
      ex.printStackTrace();
      CommonUI.showException(parentWindow, ex);
    }
  }

  /**
   * 生成雇员卡片修改UI
   * @param parent Component
   * @param id String
   * @return ClientUI
   */
  public static ClientUI createUpdateUI(Component parent, String id)
  {
    // Returns null when the card cannot be loaded, so callers must check before showing the
    // result.
    try
    {
      EmployeeCardVO vo = HRServerActionManager.getInstance().
          getEmployeeCardById(id);
      // The wizard has a single step, the general pane built on the loaded card.
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.add(new UWEmployeeGeneralPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo,
          parent)
      {
        // Sends the edited card, then reloads it by the id the update returns, so the result
        // reflects what the server stored.
        public Object submitToServer()
            throws ServerActionException
        {
          String employeeId = HRServerActionManager.getInstance().
              updateEmployeeCard(
              (EmployeeCardVO) this.vo);
          return HRServerActionManager.getInstance().getEmployeeCardById(
              employeeId);
        }


        public ClientUI getDetailUI()
        {
          return new EmployeeUI();
        }
      };
      return UpdateUIFactory.createUpdateUI(HumanResourceUtil.getString(
          "EmployeeActionManager.UpdateEmployeeCard", id), steps, finishAction);
    }
    catch (ServerActionException se)
    {
      se.printStackTrace();
      CommonUI.showException(parent, se);
    }
    return null;
  }

 /**
   * 判断雇员是否存在
   * @param pId   String 雇员编号
   * @return boolean
   */
  public static boolean isTemporaryExistent(String pId)
  {
    // Any server failure is reported and treated as nonexistent, so callers see false both for an
    // unknown ID and for an error.
    try
    {
      return HRServerActionManager.getInstance().isEmployeeExistent(pId);
    }
    catch (ServerActionException ex)
    {
      ClientUtil.showException(ex);
      return false;
    }
  }
  /**
     * 判断雇员编号是否存在
     * @param txtEmployee JTextField
     * @param parent Component
     * @return boolean
     */
    public static boolean isTemporaryExistent(JTextField txtEmployee,
                                          Component parent)
    {
      // Checks an empty field first, then existence on the server; on either failure focus returns
      // to the field and the result is false.
      if (ClientUtil.isNullString(
          HumanResourceUtil.getString("EmployeeActionManager.EmployeeID"),
          txtEmployee, parent))
      {
        txtEmployee.requestFocus();
        return false;
      }

      if (!TemporaryActionManager.isTemporaryExistent(txtEmployee.getText()))
      {
        CommonUI.showMessage(parent,
                             HumanResourceUtil.getString(
                                 "EmployeeActionManager.EmployeeidNotExist",
                                 txtEmployee.getText()));
        txtEmployee.requestFocus();
        return false;
      }

      return true;
    }
}
