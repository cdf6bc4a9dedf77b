/*
 * Assembles the tool list home page: one tab whose first group gets, in order, the add-tool-list
 * pane, an entry carrying only the localized tool list caption, then the exact lookup pane and the
 * pattern search pane, plus a localized page title.
 */
package bb.gui.man.toollist;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class ToolListHomePage extends BaseHomePage {

    public ToolListHomePage() {
        super(1);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new ToolListHomePageAddToolListPane());
        group.addSearchPane(null, ManufacturingUtil.getString("ToolListHomePage.ToolList"));

        JPanel pane = new ToolListHomePageLookupSearchPane();
        group.addSearchPane(pane);
        pane = new ToolListHomePageByPNSearchPane();
        group.addSearchPane(pane);

        setTitle(ManufacturingUtil.getString("ToolListHomePage.Title"));
    }


}
