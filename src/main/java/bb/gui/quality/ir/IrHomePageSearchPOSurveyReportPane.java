/*
 * Multi-row search for PO survey reports with three criteria: report number, PO number and vendor,
 * the last picked through an address browser limited to vendor addresses. getSearchResultUI
 * returns an anonymous POSurveyReportListUI that reads the three inputs back by row index and
 * hands them to the quality server twice: once for the total count and once for each page of rows.
 * The label array and the component array run in the same order, and getValue uses that order, so
 * a row added or moved here must be matched in both arrays and in the index getters.
 */
package bb.gui.quality.ir;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * POSurveyReport 多行查找窗口.
 */
public class IrHomePageSearchPOSurveyReportPane extends HomePageMultiRowSearchPane {
    public IrHomePageSearchPOSurveyReportPane() {
        // Row 0 is the report number, row 1 the PO number and row 2 the vendor; the getters below
        // rely on these positions.
        super(new String[] { QualityUtil.getString("IrHomePageSearchPOSurveyReportPane.SRNumber"),
                QualityUtil.getString("IrHomePageSearchPOSurveyReportPane.PONumber"),
                QualityUtil.getString("IrHomePageSearchPOSurveyReportPane.VendorId") }, new JComponent[] {
                new JTextField(), new JTextField(),
                new AddressBrowserPickPane(Constant.CVAddressType.VENDOR) },
                QualityUtil.getString("IrHomePageSearchPOSurveyReportPane.2Search"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        POSurveyReportListUI ui = new POSurveyReportListUI() {
            private String getSRNumber() {
                // getValue(i) gives the value of input row i, cast to String; a value of another
                // type would throw ClassCastException here.
                return (String) this.getValue(0);
            }

            private String getPONumber() {
                return (String) this.getValue(1);
            }

            private String getVendorId() {
                return (String) this.getValue(2);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count passes the same three filters in the same order as queryFromServer, so
                // the total agrees with the pages that are fetched.
                return QualityServerActionManager.getInstance().getPOSurveyReportCount(this.getSRNumber(),
                        this.getPONumber(), this.getVendorId());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength come from the list's paging, e.g. a second page of 50
                // rows asks for firstIndex 50 and maxLength 50.
                return QualityServerActionManager.getInstance().findPOSurveyReport(this.getSRNumber(),
                        this.getPONumber(), this.getVendorId(), firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                return QualityUtil.getString("IrHomePageSearchPOSurveyReportPane.2Search");
            }
        };
        return ui;
    }
}
