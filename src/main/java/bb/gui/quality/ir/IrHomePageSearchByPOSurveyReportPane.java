/*
 * Single text-field search pane for PO survey reports that returns an anonymous
 * POSurveyReportListUI as its result screen. The pane label, the quick-search title and the list
 * header all come from the same localized key in ManufacturingUtil.
 */
package bb.gui.quality.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/** 
 * POSurveyReport查找窗口.
 */
public class IrHomePageSearchByPOSurveyReportPane extends HomePageSingleTextFieldSearchPane {
    public IrHomePageSearchByPOSurveyReportPane() {
        // The label is read from ManufacturingUtil rather than QualityUtil, and the list titles
        // below use the same key, so all three stay alike.
        super(ManufacturingUtil.getString("IrHomePageSearchByPOSurveyReportPane.2SearchPOSurveyReport"), true);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        POSurveyReportListUI ui = new POSurveyReportListUI() {

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return null;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return 0;
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return null;
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return 0;
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                // The quick-search title ignores the searchText and gives the same fixed string as
                // the header.
                return ManufacturingUtil.getString("IrHomePageSearchByPOSurveyReportPane.2SearchPOSurveyReport");
            }

            @Override
            public String getHeaderTitle() {
                return ManufacturingUtil.getString("IrHomePageSearchByPOSurveyReportPane.2SearchPOSurveyReport");
            }
        };
        return ui;
    }
}
