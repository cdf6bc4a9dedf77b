/*
 * Builds a three-row home-page search form (part number, a required start date and an optional end
 * date) and turns a valid entry into an audit inventory report view. getSearchResultUI reads the
 * rows by input index. When the start date is missing or the end date is not later than it, it
 * shows a message and returns null. Otherwise it keys the report by the typed part number paired
 * with the fixed "P/A" type and returns the new view.
 */
package bb.gui.ware.inventory;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.HistoricalInventoryDateBrowsePane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Date;

import javax.swing.JComponent;

public class InventoryHomePageSearchNeedtobeAuditReportPane extends HomePageMultiRowSearchPane {
    public InventoryHomePageSearchNeedtobeAuditReportPane() {
        // Labels and input components must stay in the same order, because getSearchResultUI reads
        // row 0 as the part number and rows 1 and 2 as dates. Only the start-date label is marked
        // as required.
        super(new String[]{WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
                              ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.DateFrom")),
                              WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.To")},
              new JComponent[]{new PartNumberBrowsePane(),
                              new HistoricalInventoryDateBrowsePane(false),
                              new HistoricalInventoryDateBrowsePane()},
              WareHouseUtil.getString("InventoryHomePageSearchNeedtobeAuditReportPane.SearchPartInventorybyBackupNeedtobeAudited"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        String partNumber = ((PartNumberBrowsePane)getInputComponent(0)).getText();
        Date from = ((HistoricalInventoryDateBrowsePane)getInputComponent(1)).getDate();
        Date to = ((HistoricalInventoryDateBrowsePane)getInputComponent(2)).getDate();
        // A missing start date stops the search before any report is built, so the report never
        // receives a null start.
        if (from == null) {
            CommonUI.showInputRequied(this, WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.DateFromProperty"));
            return null;
        }
        // The end date must be strictly later than the start: equal dates are rejected just like
        // an earlier end date. A null end date passes and is handed to the report as null.
        if (to != null && !to.after(from)) {
            CommonUI.showMessage(this, WareHouseUtil.getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom"));

            return null;
        }

        // The part number is not checked here and goes into the key exactly as typed.
        PartPK pk = new PartPK(partNumber, "P/A");
        AuditInventoryReportUI ui = new AuditInventoryReportUI(pk, from, to);
        return ui;
    }
}
