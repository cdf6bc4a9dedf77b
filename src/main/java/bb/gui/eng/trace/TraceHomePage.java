/*
 * Builds the traceable-data home page with two groups on its first tab. The first holds the
 * detection standard set, lookup, search and list-all panes; the second holds a search by part.
 */
package bb.gui.eng.trace;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

public class TraceHomePage
    extends BaseHomePage {
  public TraceHomePage() {
    super(2);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(null, EngineeringUtil.getString("TraceHomePage.DetectionStandard"));
    HomePageBaseSearchPane addPartPane = new TraceHomePageSetPane();

    // The set pane is registered as the page's add pane as well as being listed in the group.
    setAddPane(addPartPane);
    group.addSearchPane(addPartPane);
    group.addSearchPane(new TraceHomePageLookupPane());
    group.addSearchPane(new TraceHomePageSearchPane());
    group.addSearchPane(new TraceHomePageListAllPane());
    group = getTabPane(0).getGroupPane(1);
    group.addSearchPane(new TraceaHomepageSearchByPartPane());
    setTitle(EngineeringUtil.getString("TraceHomePage.Title"));
  }
}
