/*
 * Looks up one employee card by the typed ID and opens it in a TemporaryUI. If there is no such
 * card, or the server call fails, it shows a message and returns null instead of a UI.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class TemporaryHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {
  public TemporaryHomePageLookupSearchPane() {
    super(HumanResourceUtil.getString("EmployeeHomePageLookupSearchPane.2LookupTemporary"), false);
  }

  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    try {
      // A null result means no card exists for this ID; the ID is placed into the not-found
      // message.
      EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(input, true);
      if (vo == null) {
        String key = "EmployeeHomePageLookupSearchPane.NotExist";
        String msg = HumanResourceUtil.getString(key, input);
        CommonUI.showMessage(this, msg);
        return null;
      }
      TemporaryUI ui = new TemporaryUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }
}
