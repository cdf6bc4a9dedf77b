/*
 * Debit memo home page. It fills the first tab's two groups: a headed set of add, lookup,
 * by-number and by-date search panes, then a headed group for making debit memos from items not
 * yet invoiced. It also sets the page title.
 */
package bb.gui.acc.dm;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class DMHomePage extends BaseHomePage {

  public DMHomePage() {
    super(2);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(null,AccountingUtil.getString("DMHomePage.AccountingDM")); //$NON-NLS-1$
    JPanel panel = new DMHomePageAddDMWithShipperItemsPane();
    group.addSearchPane(panel);
    panel = new DMHomePageLookUpPane();
    group.addSearchPane(panel);
    panel = new DMHomePageByDMSearchPane();
    group.addSearchPane(panel);
    group.addSearchPane(new DMHomePageByDateSearchPane());

    group = getTabPane(0).getGroupPane(1);
    panel = new DMNotInvoiceSearchPane();
    // The heading call comes before the pane built on the line above is added, so the heading goes
    // into the group first.
    group.addSearchPane(null,AccountingUtil.getString("DMHomePage.MakeDM")); //$NON-NLS-1$
    group.addSearchPane(panel);

    setTitle(AccountingUtil.getString("DMHomePage.DebitMemo"));
  }
}
