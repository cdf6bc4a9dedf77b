/*
 * Direct lookup of one PAR by its key. The typed text goes to findPARByPk. A match opens a ParUI
 * holding that record, and no match shows a message and opens nothing.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ParHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public ParHomePageLookupSearchPane() {
        super(QualityUtil.getString("ParHomePageLookupSearchPane.Super"), false);   //$NON-NLS-1$
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("PAR")); //$NON-NLS-1$
    }

    /**
     * Returns null when no PAR exists and also when the server call throws. In both cases the user
     * has already seen a message or the exception, because exceptions are caught here and not
     * rethrown.
     */
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            PreventiveActionRequestVO vo =
                    QualityServerActionManager.getInstance().findPARByPk(input);
            if (vo == null) {
                CommonUI.showMessage(this, QualityUtil.getString(
                        "ParHomePageLookupSearchPane.NoPAR0exists", 
                        input));
            } else {
                // The record must be set on the new ParUI before it is returned, so the screen
                // opens filled.
                ParUI ui = new ParUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }
}
