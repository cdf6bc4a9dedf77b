/*
 * Search box that lists the change requests matching typed RFC text. It builds a paged list whose
 * rows and total count both come from server queries using that same input, and the input is shown
 * in the list's search field and header.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class WorkInstructionRfcHomePageByRfcSearchPane extends HomePageSingleTextFieldSearchPane {

    public WorkInstructionRfcHomePageByRfcSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionRfcHomePageByRfcSearchPane.Super"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        WorkInstructionRfcListUI ui = new WorkInstructionRfcListUI() {

            // Fetches one page, starting at firstIndex and holding at most length rows.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findRFCsByRFC(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getRFCCountByRFC(input);
            }
        };
        ui.setSearchText(input);
        ui.setTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageByRfcSearchPane.WorkInstructionRequestforChange"));
        // The header is the localized prefix followed by the raw input text.
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageByRfcSearchPane.AllWorkInstructionRequestforChangeRFC") + input);
        return ui;
    }
}
