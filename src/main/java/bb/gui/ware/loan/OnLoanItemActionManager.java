/*
 * Supplies add, detail and edit screens for rows of a loan item list by working at loan level.
 * Each row is cast to OnLoanItemListResult and its loan number is used. Detail fetches the whole
 * loan from the server into a loan UI, while edit and add delegate to OnLoanActionManager.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemListResult;
import bb.common.OnLoanVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;

public class OnLoanItemActionManager extends AbstractActionManager {

  public OnLoanItemActionManager(AbstractListUI ui) {
    super(ui);
  }

  @Override
  protected ClientUI getAddUI() {
    return OnLoanActionManager.createAddUI();
  }

  @Override
  protected ClientUI getDetailUI(Object o) throws ServerActionException {
    // The cast throws ClassCastException if the list holds rows of another type.
    OnLoanItemListResult itemInfoVO = (OnLoanItemListResult)o;
    String loanNumber = itemInfoVO.getLoanNumber();
    OnLoanVO vo = WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(loanNumber);
    OnLoanUI ui = new OnLoanUI();
    ui.setVO(vo);
    return ui;
  }

  @Override
  protected ClientUI getEditUI(Object o) throws ServerActionException {
    OnLoanItemListResult itemInfoVO = (OnLoanItemListResult)o;
    return OnLoanActionManager.createUpdateUI(getListUI(), itemInfoVO.getLoanNumber());
  }

}
