/*
 * Lookup pane that opens a single document by its number. It decides by prefix: input starting
 * with "I" in any case loads an AR invoice into ARInvoiceUI, and anything else loads a credit memo
 * into CMInvoiceUI. Each load runs through a DetailThread. The method always returns null, so
 * opening the view is left to that thread.
 */
package bb.gui.acc.cm;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class CMHomePageLookUpPane extends HomePageSingleTextFieldSearchPane{
  public CMHomePageLookUpPane() {
    super(AccountingUtil.getString("CMHomePageLookUpPane.2LookUpCM"),false);
    // The field starts with "CM", so the user only types the rest of a credit memo number.
    this.getTextField().setText("CM");
  }

  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    // For example, "inv55" upper-cases to "INV55" and goes to findARByPk, while "CM55" goes to
    // getCMByPk; the original text, not the upper-cased copy, is sent to the server.
    if (input.toUpperCase().startsWith("I")){
      new DetailThread(this, new ARInvoiceUI()) {
        public Object queryFromServer() throws ServerActionException {
          return AccountingServerActionManager.getInstance().findARByPk(input);
        }
      }.execute();
    }
    else{
      new DetailThread(this, new CMInvoiceUI()) {
        public Object queryFromServer() throws ServerActionException {
          return AccountingServerActionManager.getInstance().getCMByPk(input);
        }
      }.execute();
    }
    return null;
  }
}
