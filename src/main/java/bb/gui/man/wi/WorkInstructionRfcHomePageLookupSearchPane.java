/*
 * Looks up a single change request by its exact number and opens its detail view. If nothing is
 * found it shows a message instead, and server errors are shown here rather than passed on.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class WorkInstructionRfcHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public WorkInstructionRfcHomePageLookupSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionRfcHomePageLookupSearchPane.Super"), false);
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            // A null result means no request has this number; the message names the input and no
            // view is opened.
            WorkInstructionRequestForChangeVO vo = ManServerActionManager.getInstance().findRFCByPk(input);
            if (vo == null) {
                CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionRfcHomePageLookupSearchPane.NoRFC0found", input));
                return null;
            } else {
                WorkInstructionRfcUI ui = new WorkInstructionRfcUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException re) {
            ClientUtil.showException(re);
            return null;
        }
    }
}
