/*
 * Builds a labor-detail search page by date with six filters: date range, work order, vendor, work
 * centers and a checkbox. Searching reads each input component directly, loads a list of
 * time-detail rows through WorkOrderItemLaborReportTreeViewUI.getWoOrWiTotalList, and returns a
 * WorkOrderItemLaborReportTreeViewUI. That UI receives both the rows and the same filter values
 * through setVO.
 */
package bb.gui.man.timecard;

import bb.common.Constant;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * <p/>
 * Labor Detail Report by date
 *
 */

public class WorkOrderItemLaborReportTreeViewHomePageByDate extends HomePageMultiRowSearchPane {

    /**
     * Component slots, in order: 0 date from (defaults to the first day of the month), 1 date to,
     * 2 work order text, 3 vendor pick pane, 4 work center pick pane, 5 checkbox. The casts in
     * getSearchResultUI depend on this order.
     */
    public WorkOrderItemLaborReportTreeViewHomePageByDate() {
        super(new String[]{DocumentUtil.getString("PartDocumentHomePageSearchPane.dateFrom"),
                        DocumentUtil.getString("PartDocumentHomePageSearchPane.dateTo"),
                        ManufacturingUtil.getString("WOWorkInstructionGeneralPane.WO"),
                        WorkOrderUtil.getString("MasterWorkOrderItemUI.VendorID"),
                        ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.ExcludeWorkCenters"),
                        ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.WorkCenterIsNull")},
                new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                        new JTextField(),new AddressBrowserPickPane(true, false, Constant.CVAddressType.VENDOR),
                        new WorkCenterPickPane(),new JCheckBox()},
                ManufacturingUtil.getString("WorkOrderItemLaborReportTreeViewHomePageByDate.title"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each slot is null-checked before reading. Missing components leave dates null, text
        // filters as empty strings and the checkbox flag false.
        JDatePicker dpf = (JDatePicker) getInputComponent(0);
        Date dateFrom = null;
        if (dpf != null) {
            dateFrom = dpf.getDate();
        }

        Date dateTo = null;
        JDatePicker dpt = (JDatePicker) getInputComponent(1);
        if (dpt != null) {
            dateTo = dpt.getDate();
        }

        String workOrderNumber = "";
        JTextField txtWo = (JTextField) getInputComponent(2);
        if (txtWo != null) {
            workOrderNumber = txtWo.getText();
        }
        
        String vendorID = "";
        AddressBrowserPickPane txtVendor = (AddressBrowserPickPane) getInputComponent(3);
        if (txtVendor != null) {
            vendorID = txtVendor.getText();
        }
        
        String exWc = "";
        boolean isWcNull = false;
        WorkCenterPickPane txtWc = (WorkCenterPickPane) getInputComponent(4);
        if (txtWc != null) {
            exWc = txtWc.getText();
        }
        // The checkbox in slot 5 supplies the isWcNull value passed along with the work center
        // text.
        JCheckBox cbExcludeEmpWC = (JCheckBox)getInputComponent(5);
        if(cbExcludeEmpWC!=null){
          isWcNull = cbExcludeEmpWC.isSelected();
        }

        WorkOrderItemLaborReportTreeViewUI clientUI = new WorkOrderItemLaborReportTreeViewUI();
        // Each filter value is passed twice, once to load the list and again to setVO, so the UI
        // receives the same values that produced its rows.
        List<WorkOrderItemTimeDetailVO> list = WorkOrderItemLaborReportTreeViewUI.getWoOrWiTotalList(false, dateFrom, dateTo,
                workOrderNumber, vendorID, exWc, isWcNull);
        clientUI.setVO(list, dateFrom, dateTo,
                workOrderNumber,vendorID,exWc, isWcNull);
        return clientUI;
    }
}
