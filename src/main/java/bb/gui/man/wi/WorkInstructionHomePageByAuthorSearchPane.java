/*
 * Builds the by-author result list for the work instruction home page. The pane shows one text
 * field, and getSearchResultUI turns its text into an anonymous WorkInstructionListUI. That list's
 * count and page callbacks ask ManServerActionManager for work instructions by the typed author.
 * Its quick-search callbacks use whatever text they are given, so a quick search inside the list
 * queries a new author without going back through this pane.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class WorkInstructionHomePageByAuthorSearchPane extends HomePageSingleTextFieldSearchPane {

    public WorkInstructionHomePageByAuthorSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageByAuthorSearchPane.Super"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // input is final so the anonymous subclass can capture it. The total count and every page
        // request filter by this same author, so the count and the rows agree.
        WorkInstructionListUI ui = new WorkInstructionListUI() {

            @Override
            public int getTotalCount() throws ServerActionException {
                return (ManServerActionManager.getInstance().getWorkInstructionCountByAuthor(input));
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkInstructionByAuthor(input, firstIndex, length);
            }

            // Uses searchText and not input, so a quick search counts and fetches by the newly
            // typed author rather than the one the list was opened with.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return ManServerActionManager.getInstance().getWorkInstructionCountByAuthor(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                                   int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWorkInstructionByAuthor(searchText, firstIndex, length);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                // The quick-search header uses the same format key as the initial header, with the
                // new search text as its argument.
                return ManufacturingUtil.getString("WorkInstructionHomePageByAuthorSearchPane.HeaderTitle", searchText);
            }
        };

        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("WorkInstructionHomePageByAuthorSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionHomePageByAuthorSearchPane.HeaderTitle",
                                                          input));

        return ui;
    }
}
