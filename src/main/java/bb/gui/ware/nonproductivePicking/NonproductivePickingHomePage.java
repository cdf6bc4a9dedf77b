/*
 * Builds the non-productive picking home page from two tabs of search panes. The first group gets
 * panes to add, to look up by number, and to search by picking or by item; a separate control tab
 * gets searches by picking type and by approval. Both the control tab's title and the page title
 * come from the resource bundle.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

public class NonproductivePickingHomePage extends BaseHomePage {

    public NonproductivePickingHomePage() {
        super(1);
        HomePageTabPane tabPane = getTabPane(0);
        HomePageGroupPane group = tabPane.getGroupPane(0);
        group.addSearchPane(new NonproductivePickingHomePageAddNonproductivePickingPane());
        group.addSearchPane(new NonproductivePickingHomePageLookupNonproPickingPane());
        group.addSearchPane(new NonproductivePickingHomePageSearchByNonproPickingPane());
        group.addSearchPane(new NonproductivePickingHomePageSearchByNonproPickingItemPane());

        HomePageTabPane controlTabPane = new HomePageTabPane(1, 1);

        group = controlTabPane.getGroupPane(0);
        group.addSearchPane(new NonproductivePickingHomePageSearchByNonproPickingType());
        group.addSearchPane(new NonproductivePickingHomePageSearchByNonproPickingApprovalPane());
        
        addTabPane(controlTabPane, WareHouseUtil.getString("NonproductivePickingHomePage.Control"));

        setTitle(WareHouseUtil.getString("NonproductivePickingHomePage.Title"));
    }

}
