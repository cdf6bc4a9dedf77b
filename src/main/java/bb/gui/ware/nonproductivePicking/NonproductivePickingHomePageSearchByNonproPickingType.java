/*
 * Lists every nonproductive picking type with no criteria at all. The pane extends
 * HomePageBaseSearchPane, so it only passes its heading to the superclass. The anonymous
 * NonproPickingTypeListUI counts all types and fetches them a page at a time from
 * WarehouseServerActionManager.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class NonproductivePickingHomePageSearchByNonproPickingType extends HomePageBaseSearchPane {
    public NonproductivePickingHomePageSearchByNonproPickingType() {
        super(WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingType.AllNonproPickingType"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        NonproPickingTypeListUI ui = new NonproPickingTypeListUI() {
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getAllNonproductivePickingTypesCount();
            }

            // No filter values exist, so the only arguments are the paging window, firstIndex and
            // maxLength.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findAllNonproductivePickingTypes(firstIndex, maxLength);
            }

            // searchText is not used, and the title is the same heading the pane shows.
            @Override
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingType.AllNonproPickingType");
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("NonproductivePickingHomePageSearchByNonproPickingType.AllNonproPickingType");
            }
        };
        return ui;
    }

}
