/*
 * Searches loans whose loan number starts with the text typed in one field and shows a paged loan
 * list. The field is pre-filled with a prefix that ClientUtil builds from LN and the year. The
 * list's page query and count both use the input as entered.
 */
package bb.gui.ware.loan;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageSearchPane extends HomePageSingleTextFieldSearchPane {

  public OnLoanHomePageSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePage.2SearchOnLoan"), true);
    getTextField().setText(ClientUtil.getSearchPrefixWithYear("LN"));
  }

  @Override
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    OnLoanListUI ui = new OnLoanListUI() {
      {super.getOperationPane().setSearchText(input);}
      @Override
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOnLoansByLoanNumber(input, firstIndex, length);
      }

      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOnLoansByLoanNumberCount(input);
      }
    };
    // Title and header are the localized prefix plus the input and a closing quote and full stop;
    // input LN24 gives a title ending in LN24".
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageSearchPane.OnLoansthatstartwith") + input + "\".");
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageSearchPane.OnLoansthatstartwith") + input + "\".");
    return ui;
  }
}
