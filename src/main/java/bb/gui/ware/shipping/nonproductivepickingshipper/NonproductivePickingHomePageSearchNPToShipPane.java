/*
 * Offers a one-field home-page search for open nonproductive pickings to ship. The field starts
 * with the year-based search prefix for "N". The entered text becomes the picking-number filter of
 * a ship list, and that list's count and page queries use identical filters.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class NonproductivePickingHomePageSearchNPToShipPane extends HomePageSingleTextFieldSearchPane {

    public NonproductivePickingHomePageSearchNPToShipPane() {
        super(WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingPane.2SearchNonproPicking"), true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("N"));
    }


    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        NonproductivePickingShipListUI ui = new NonproductivePickingShipListUI() {

            {
                // The instance initializer copies the input into the list's own search box, so the
                // list shows the text it was built from.
                super.getOperationPane().setSearchText(input);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Only the picking number and the status "OPEN" narrow the count; the empty
                // strings and null dates leave the other filters blank. These arguments must match
                // queryFromServer's so that the paging lines up with the total.
                return WarehouseServerActionManager.getInstance().getNonproductivePickingsCount(input, // nonproductive picking number
                        "OPEN", // nonproductive picking status like
                        "", // Department id
                        "", // reference
                        null, // From date Nonproductive picking date
                        null, // To date
                        "", // project like empty for no project
                        "");
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findNonproductivePickings(input, // nonproductive picking number
                        "OPEN",
                        "", // Department id
                        "", // Reference
                        null, // From date
                        null, // To date
                        "", // Project
                        "",
                        firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                // The header is the fixed search label and does not include the input.
                return WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingPane.2SearchNonproPicking");
            }
        };

        return ui;
    }

}
