/*
 * Home-page search pane that opens the report of parts needing audit for a part number, part type
 * and date range. The start date is required and the end date is optional, but an end date earlier
 * than the start is refused. The part number and type are wrapped in a PartPK for the report view.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Date;

import javax.swing.JComponent;

public class PhysicalInventoryHomePageSearchNeedtobeAuditReportPane extends
        HomePageMultiRowSearchPane {

    public PhysicalInventoryHomePageSearchNeedtobeAuditReportPane() {
        super(new String[] {
            // PN, PT, From, To
                WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"), //$NON-NLS-1$
                WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartType"), //$NON-NLS-1$
                ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.DateFrom")), //$NON-NLS-1$
                WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.To") }, //$NON-NLS-1$
                new JComponent[] {
                        new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
                        new JDatePicker(), new JDatePicker() },
                WareHouseUtil.getString("InventoryHomePageSearchNeedtobeAuditReportPane.2SearchPartInventoryNeedtobeAudited")); //$NON-NLS-1$
    }

    /**
     * Returns null with a message when the dates are bad; otherwise it returns a new report view
     * built from the key and both dates, so to may be null.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        String partNumber = ((PartNumberBrowsePane) getInputComponent(0)).getText();
        // The selected item is turned into its string form, so the type combo's selection reaches
        // PartPK as text.
        String partType = ((PartTypeWithAllComboBox) getInputComponent(1))
                .getSelectedItem().toString();
        Date from = ((JDatePicker) getInputComponent(2)).getDate();
        Date to = ((JDatePicker) getInputComponent(3)).getDate();
        if (from == null) {
            CommonUI.showInputRequied(
                    this,
                    WareHouseUtil
                            .getString("InventoryHomePageHistoryInventorySearchPane.DateFromProperty")); //$NON-NLS-1$
            return null;
        }
        // Date.before is strict, so a range whose end equals its start passes.
        if (to != null && from != null && to.before(from)) {
            CommonUI.showMessage(
                    this,
                    WareHouseUtil
                            .getString("InventoryHomePageSearchHistoricalInventoryReportPane.DateToShouldAfterDateFrom")); //$NON-NLS-1$
            return null;
        }
        PartPK pk = new PartPK(partNumber, partType);
        AuditPhysicalInventoryReportUI ui = new AuditPhysicalInventoryReportUI(pk, from, to);
        return ui;
    }

}
