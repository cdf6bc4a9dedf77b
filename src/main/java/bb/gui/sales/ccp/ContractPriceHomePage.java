/*
 * Builds a one-tab home page whose first group holds four search panes in order: adding a contract
 * price, lookup by ID, search by customer address and a list of all contracts, then sets the
 * localized title.
 */
package bb.gui.sales.ccp;

import bb.gui.base.BaseHomePage;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class ContractPriceHomePage extends BaseHomePage {
  public ContractPriceHomePage() {
    super(1);

    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(new ContractPriceHomePageAddContractPricePane());
    group.addSearchPane(new ContractPriceHomePageLookupPane());
    group.addSearchPane(new ContractPriceHomePageSearchByIDPane());
    JPanel pane = new ContractPriceHomePageAllSearchPane();
    group.addSearchPane(pane);
    this.setTitle(SalesUtil.getString("ContractPriceHomePage.Title"));
  }
}
