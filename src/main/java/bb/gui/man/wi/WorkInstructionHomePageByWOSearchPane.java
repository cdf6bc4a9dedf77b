/*
 * Builds the by-work-order result list for the work instruction home page. The typed text is
 * captured in an anonymous WorkInstructionWoItemListUI, whose count and page callbacks both ask
 * ManServerActionManager for work-order items with work instructions matching that text.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class WorkInstructionHomePageByWOSearchPane extends HomePageSingleTextFieldSearchPane {

    public WorkInstructionHomePageByWOSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageByWOSearchPane.Super"), true);
    }

    /**
     * This method is protected, unlike the other single-field panes. Only the total count and
     * paging are overridden here, so any quick-search behaviour comes from
     * WorkInstructionWoItemListUI itself.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        WorkInstructionWoItemListUI ui = new WorkInstructionWoItemListUI() {

            public int getTotalCount() throws ServerActionException {
                return (ManServerActionManager.getInstance().getWoItemWorkInstructionListResultsCount(input));
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findWoItemWorkInstructionListResults(input, firstIndex,
                                                                                                     length);
            }
        };

        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("WorkInstructionHomePageByWOSearchPane.Title"));
        // The work-order text is appended to the localized header by plain concatenation, not
        // passed in as a format argument.
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionHomePageByWOSearchPane.HeaderTitle") +
                              input);

        return ui;
    }
}
