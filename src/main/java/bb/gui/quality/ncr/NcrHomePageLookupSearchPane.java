/*
 * Looks up one non-conformance report by the id typed into a single field, and opens it in an
 * NcrUI when the server finds it.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class NcrHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public NcrHomePageLookupSearchPane() {
        super(QualityUtil.getString("NcrHomePageLookupSearchPane.Super"), false);
        getTextField().setText("NCR");

    }

    /**
     * A non-null report becomes the value object of a new NcrUI. Otherwise a no-data message is
     * shown on this pane and null is returned.
     */
    protected ClientUI getSearchResultUI(String id) throws ServerActionException {
        NonConformanceReportVO ncrVO = QualityServerActionManager.getInstance().findNcrById(id);
        if (ncrVO != null) {
            NcrUI ui = new NcrUI();
            ui.setVO(ncrVO);
            return ui;
        } else {
            CommonUI.showNoData(this);
        }
        return null;
    }/*  end getSearchResultUI   */
}
