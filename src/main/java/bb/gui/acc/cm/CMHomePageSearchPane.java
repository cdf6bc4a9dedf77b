/*
 * Home-page search by credit memo number. The text field starts with the prefix
 * ClientUtil.getSearchPrefixWithYear builds for "CM". getSearchResultUI returns an anonymous
 * CMListUI. Its paging methods search by the entered number, and its quick-search methods search
 * by whatever number is later passed to them. Title and header share one localized message that
 * takes the input as its argument.
 */
package bb.gui.acc.cm;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CMHomePageSearchPane extends HomePageSingleTextFieldSearchPane{

  public CMHomePageSearchPane() {
    super(AccountingUtil.getString("CMHomePageSearchPane.2SearchCM"),true);
    getTextField().setText(ClientUtil.getSearchPrefixWithYear("CM"));
  }

  public ClientUI getSearchResultUI(final String input) throws ServerActionException{
    CMListUI ui = new CMListUI(){
      {
        // The initializer runs after the CMListUI constructor, so the operation pane exists and is
        // seeded with the entered number.
        super.getOperationPane().setSearchText(input);
      }

      // Paging and counting use the captured input; the quick-search pair below calls the same
      // server methods with its own argument.
      public Collection queryFromServer(int firstResult,int maxLength) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findCMsByCMNumber(input,firstResult,maxLength);
      }
      public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getCMsCountByCMNumber(input);
      }
      public Collection getDataOnQuickSearch(String number,int firstResult,
          int maxLength) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findCMsByCMNumber(number,firstResult,maxLength);
      }
      public int getCountOnQuickSearch(String number) throws ServerActionException {
        return AccountingServerActionManager.getInstance().getCMsCountByCMNumber(number);
      }
      public String getQuickSearchTitle(String number){
        return AccountingUtil.getString("CMHomePageSearchPane.CMofIDstart") + "  " + number + ".";
      }
    };
    // The input is passed as a message argument rather than appended, so the localized text
    // decides where the number appears.
    ui.setTitle(AccountingUtil.getString("CMHomePageSearchPane.CMstartwith",input));
    ui.setHeaderTitle(AccountingUtil.getString("CMHomePageSearchPane.CMstartwith",input));
    return ui;
  }

}
