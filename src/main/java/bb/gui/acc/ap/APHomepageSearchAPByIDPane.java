/*
 * Searches payables by vendor ID. The result list has its quick-search box pre-filled with the
 * input. The initial load and quick search call the same pair of vendor-ID queries: the first uses
 * the captured input and the second uses whatever text the user types later.
 */
package bb.gui.acc.ap;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class APHomepageSearchAPByIDPane extends HomePageSingleTextFieldSearchPane {

    public APHomepageSearchAPByIDPane() {
        super(AccountingUtil.getString("APHomepageSearchAPByIDPane.SearchPayablebyID"), true);
    }

    @Override
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {

        APListUI ui = new APListUI() {

            { //init block
                // The initializer runs after the APListUI constructor has built the operation
                // pane, so the box shows the same text the first load queried with.
                this.getOperationPane().setSearchText(input);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException{
                return AccountingServerActionManager.getInstance().findAPsByVendorId(input, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException{
                return AccountingServerActionManager.getInstance().getAPsByVendorIdCount(input);
            }

            // These overrides replace APListUI's default quick search, which looks for open
            // payables by AP number, so retyping here still searches by vendor ID.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findAPsByVendorId(searchText, firstIndex, length);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return AccountingServerActionManager.getInstance().getAPsByVendorIdCount(searchText);
            }

            // The quick-search title is built from the new text. The header below keeps the
            // original input.
            @Override
            public String getQuickSearchTitle(String searchText) {
                return AccountingUtil.getString("APHomepageSearchAPByIDPane.APforIDstart") + searchText + ".";
            }
            
            @Override
            public Object getInfoPaneData() throws ServerActionException {
            	// Returning null supplies no data to the info pane.
            	return null;
            }

            @Override
            public String getHeaderTitle() {
                return AccountingUtil.getString("APHomepageSearchAPByIDPane.APforIDstart") + input + ".";
            }

        };

        return ui;
    }

}
