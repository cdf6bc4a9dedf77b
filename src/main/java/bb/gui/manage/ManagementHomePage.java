/*
 * Builds the management home page with two groups on the first tab. The first group gets the
 * sales, engineering, accounting and work-order search panes, and the second gets the purchasing,
 * quality and warehousing panes, each in the order added.
 */
package bb.gui.manage;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringHomePageManagementPane;
import bb.gui.swing.homepage.HomePageGroupPane;

public class ManagementHomePage extends BaseHomePage {

  public ManagementHomePage() {
    super(2);

    HomePageGroupPane group = getTabPane(0).getGroupPane(0);

    group.addSearchPane(new ManagementHomePageSalesPane());

    group.addSearchPane(new EngineeringHomePageManagementPane());
    group.addSearchPane(new ManagementHomePageAccountingPane());

    group.addSearchPane(new ManagementHomePageWorkOrderPane());

    group = getTabPane(0).getGroupPane(1);

    group.addSearchPane(new ManagementHomePagePurchasingPane());

    group.addSearchPane(new ManagementHomePageQualityPane());
    group.addSearchPane(new ManagementHomePageWarehousingPane());

    setTitle(ManagementUtil.getString("ManagementHomePage.ManagementBox"));
  }
}
