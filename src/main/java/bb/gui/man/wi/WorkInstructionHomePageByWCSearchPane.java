/*
 * Builds the by-work-center result list for the work instruction home page. The pane shows one
 * text field, and getSearchResultUI wraps its text in an anonymous WorkInstructionSeqListUI. That
 * list's count and page callbacks ask ManServerActionManager for work instruction sequences at
 * that work center. Its quick-search callbacks use the text passed to them, so a search typed
 * inside the list re-queries another work center while keeping the same list.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class WorkInstructionHomePageByWCSearchPane extends HomePageSingleTextFieldSearchPane {

    public WorkInstructionHomePageByWCSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageByWCSearchPane.Super"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException {

        // The captured input drives both getTotalCount and queryFromServer, so the paged rows and
        // the total describe the same work center.
        WorkInstructionSeqListUI ui = new WorkInstructionSeqListUI() {

            public int getTotalCount() throws ServerActionException {
                return (ManServerActionManager.getInstance().getWorkInstructionSeqCountByWorkCenter(input));
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkInstructionSeqByWorkCenter(input, firstIndex,
                                                                                                   length);
            }

            // Uses searchText and not input, so a quick search counts and fetches sequences for
            // the newly typed work center.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getWorkInstructionSeqCountByWorkCenter(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                                   int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkInstructionSeqByWorkCenter(searchText,
                                                                                                   firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                // Formats the quick-search header from the same key as the initial header, so both
                // read alike for their respective work centers.
                return ManufacturingUtil.getString("WorkInstructionHomePageByWCSearchPane.HeaderTitle", searchText);
            }
        };

        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("WorkInstructionHomePageByWCSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionHomePageByWCSearchPane.HeaderTitle",
                                                          input));

        return ui;
    }
}
