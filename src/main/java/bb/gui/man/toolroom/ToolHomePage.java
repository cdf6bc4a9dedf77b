/*
 * Builds the tool home page by placing search panes into two groups of the first tab, then sets
 * the localized page title. Panes appear in the order they are added. Each null pane paired with
 * localized text comes before the panes it heads: tool master and search tool master in the first
 * group, reports in the second.
 */
package bb.gui.man.toolroom;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class ToolHomePage extends BaseHomePage {
  public ToolHomePage() {
    super(2);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(new ToolHomePageAddToolPane());
    group.addSearchPane(null, ManufacturingUtil.getString("ToolHomePage.ToolMaster"));
    JPanel pane = new ToolHomePageLookupSearchPane();
    group.addSearchPane(pane);
    group.addSearchPane(null, ManufacturingUtil.getString("ToolHomePage.SearchToolMaster"));
    pane = new ToolHomePageByPNSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageByDescSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageStartWithDescSearchPane();
    group.addSearchPane(pane);

    // The second group of the same tab holds the where-used and manufacturer searches, followed by
    // the report panes.
    group = getTabPane(0).getGroupPane(1);
    pane = new ToolHomePageWhereUsedSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageByMfrPNSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageByMfrIDSearchPane();
    group.addSearchPane(pane);

    group.addSearchPane(null,ManufacturingUtil.getString("ToolHomePage.Reports"));
    pane = new ToolHomePageOnHoldSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageWithBomSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageWithWISearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageWithDrawingSearchPane();
    group.addSearchPane(pane);
    pane = new ToolHomePageInactiveSearchPane();
    group.addSearchPane(pane);

    super.setTitle(ManufacturingUtil.getString("ToolHomePage.Title"));
  }
}
