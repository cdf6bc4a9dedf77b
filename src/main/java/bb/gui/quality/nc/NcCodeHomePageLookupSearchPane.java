/*
 * Home page search that opens one non-conformance code by its exact code. The typed input is
 * fetched from the server. A match returns a detail view filled with that code. When nothing is
 * found, a message naming the input is shown and null is returned.
 */
package bb.gui.quality.nc;

import bb.common.NonConformanceCodeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class NcCodeHomePageLookupSearchPane extends
        HomePageSingleTextFieldSearchPane {
    public NcCodeHomePageLookupSearchPane() {
        super(QualityUtil.getString("NcCodeHomePageLookupSearchPane.Super"), false); // label before first text field
    }

    protected ClientUI getSearchResultUI(String input)
            throws ServerActionException {

        try {
            NonConformanceCodeVO vo = QualityServerActionManager
                    .getInstance().findNccById(input);
            if (vo == null) {
                CommonUI.showMessage(
                        this,
                        QualityUtil.getString(
                                "NcCodeHomePageLookupSearchPane.NotFoundMessage",
                                input)); // message if not  found
                return null;
            } else {
                // found
                NcCodeUI ui = new NcCodeUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException re) {
            ClientUtil.showException(re);
        }
        return null;
    }
}
