/*
 * Opens a single corrective action request by its number typed into a text field that starts out
 * holding "CAR". getSearchResultUI either returns a CarUI holding the record fetched by that key,
 * or shows a message and returns null when the field was left unchanged, no record matches, or the
 * server call fails.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class CarHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public CarHomePageLookupSearchPane() {
        super(QualityUtil.getString("CarHomePageLookupSearchPane.Super"), false);
        // Prefilled so the user only has to complete the number; the check below relies on this
        // exact text.
        getTextField().setText("CAR");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        // An untouched field is rejected before any server call is made.
        if (input.equals("CAR")) {
            CommonUI.showMessage(this, QualityUtil.getString("CarHomePageLookupSearchPane.Pleaseinputcarnumber"));
            return null;
        }
        // Server failures are reported here and turned into a null result, so this method does not
        // pass them to its caller despite its throws clause.
        try {
            CorrectiveActionRequestVO vo = QualityServerActionManager.getInstance().findCarByPk(input);
            if (vo == null) {
                CommonUI.showMessage(this, QualityUtil.getString("CarHomePageLookupSearchPane.CARnumber0doesnotexist", input));
                return null;
            } else {
                CarUI ui = new CarUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

}
