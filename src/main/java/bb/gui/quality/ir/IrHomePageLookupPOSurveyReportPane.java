/*
 * Looks up one PO survey report by the number typed into a single text field, which starts out
 * holding a fixed prefix. A search runs through an AbstractDetailThread: queryFromServer fetches
 * the report for the input from the quality server, and actionPerformed then gets that result and
 * either opens a POSurveyReportDetailUI filled with it or shows the no-data notice. Because the
 * thread opens the window itself, getSearchResultUI always returns null.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/** 
 * 查找POSurveyReport
 */
public class IrHomePageLookupPOSurveyReportPane extends HomePageSingleTextFieldSearchPane {
    public IrHomePageLookupPOSurveyReportPane() {
        super(QualityUtil.getString("IrHomePageLookupPOSurveyReportPane.2LookupPOSurveyReport"), false);
        // The field is prefilled so the user only types the rest of the report number.
        this.getTextField().setText("SR");
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object o) throws Exception {
                // Any result that is not a POSurveyReportVO, null included, is treated as no data.
                if (o instanceof POSurveyReportVO) {
                    POSurveyReportVO vo = (POSurveyReportVO) o;
                    POSurveyReportDetailUI ui = new POSurveyReportDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(IrHomePageLookupPOSurveyReportPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return QualityServerActionManager.getInstance().getPOSurveyReport(input);
            }
        }.execute();
        // Null is returned because the detail window, or the no-data notice, comes from the
        // thread's callback.
        return null;
    }

}
