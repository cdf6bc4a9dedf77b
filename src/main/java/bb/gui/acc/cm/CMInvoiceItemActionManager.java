/*
 * Action manager for credit memo list views that turns a selected row into a detail or edit view.
 * A row may be an AccountsReceivableInfoVO or an InvoiceItemListResult. From either, the invoice
 * number is read and used as the key. The detail view loads the full credit memo with getCMByPk
 * into a new CMInvoiceUI. Editing is handed to CMActionManager.createUpdateUI. Adding is turned
 * off.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableVO;
import bb.common.InvoiceItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class CMInvoiceItemActionManager extends AbstractActionManager {
  /**
   * @param listUI AbstarctListUI
   */
  public CMInvoiceItemActionManager(AbstractListUI listUI) {
    super(listUI);
  }

  /**
   * 创建明细UI
   */
  protected ClientUI getDetailUI(Object vo) {
    // Both row types take the same path; any other object yields null.
    if (vo instanceof AccountsReceivableInfoVO) {
      AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)vo;
      try {
        AccountsReceivableVO temp = AccountingServerActionManager.getInstance().getCMByPk(info.getInvoiceNumber());
        CMInvoiceUI detail = new CMInvoiceUI();
        detail.setVO(temp);
        return detail;
      }
      catch (ServerActionException ex) {
        // A server failure is shown to the user and null is returned instead of the exception
        // being thrown on.
        ClientUtil.showException(ex);
        return null;
      }
    }
    else if (vo instanceof InvoiceItemListResult) {
      InvoiceItemListResult info = (InvoiceItemListResult)vo;
      try {
        AccountsReceivableVO temp = AccountingServerActionManager.getInstance().getCMByPk(info.getInvoiceNumber());
        CMInvoiceUI detail = new CMInvoiceUI();
        detail.setVO(temp);
        return detail;
      }
      catch (ServerActionException ex) {
        ClientUtil.showException(ex);
        return null;
      }
    }
    else {
      return null;
    }
  }

  /**
   * 返回Edit Action使用的UI
   * @param vo Object
   * @return ClientUI
   * @throws ServerActionException
   */
  protected ClientUI getEditUI(Object vo) throws ServerActionException {
    // The number stays empty when the row is neither type, and that empty string is what
    // createUpdateUI receives.
    String number = "";
    if (vo instanceof AccountsReceivableInfoVO) {
      AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)vo;
      number = info.getInvoiceNumber();
    }
    else if (vo instanceof InvoiceItemListResult) {
      InvoiceItemListResult info = (InvoiceItemListResult)vo;
      number = info.getInvoiceNumber();
    }
    // The owning list view is passed along with the number.
    return CMActionManager.createUpdateUI(getListUI(),
                                          number);
  }

  /**
   * 返回Add Action使用的UI
   * @return ClientUI
   */
  protected ClientUI getAddUI() {
    // No add UI is ever built; this pairs with isAddable returning false.
    return null;
  }

  /**
   * 返回当前是否允许增加
   * @return boolean 当返回false时，Add Action被disable
   */
  protected boolean isAddable() {
    return false;
  }
}
