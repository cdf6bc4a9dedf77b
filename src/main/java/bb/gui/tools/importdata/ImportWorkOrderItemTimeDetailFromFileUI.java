/*
 * Reads work-order item time-detail rows from a spreadsheet, checks each one, and passes the
 * accepted rows to the server. getRowDataFromFile reads thirteen fixed columns of a jxl Sheet into
 * a WorkOrderItemTimeDetailVO. getElementAttributes lists the same fields, in the same order, as
 * table columns keyed by VO property name. checkFormat validates a VO held as a node's user object
 * and returns either a message or null. importData sends the whole list to the server in a single
 * call.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import jxl.Sheet;

import twaver.ElementAttribute;

/**
 * Spreadsheet variant of the work-order time-detail import; it fills the hooks that
 * AbstractImportDataFromFileUI declares.
 */
public class ImportWorkOrderItemTimeDetailFromFileUI extends AbstractImportDataFromFileUI {

    /**
     * Applies the rules in a fixed order and returns the message of the first rule that fails, or
     * null if the row passes: work order and item are present, the item exists and is open, the
     * sequence (if given) exists, a work center or an employee is present and exists, and the four
     * amounts are not negative.
     */
    @Override
    public String checkFormat(BB2Node node) {
        try {
            WorkOrderItemTimeDetailVO result = (WorkOrderItemTimeDetailVO) node.getUserObject();
            String wo = result.getWorkOrderNumber();
            String wi = result.getWorkOrderItemNumber();
            // Each "cannot be empty" message is the field label, then GeneralUtil's blank
            // separator, then the localized "cannot empty" text.
            String canNotBeNull = "";
            if (BB2Util.isEmptyString(wo)) {
                canNotBeNull = WorkOrderUtil.getString("WOItemPartDetailNotIssue.WO");
                canNotBeNull = canNotBeNull + GeneralUtil.getBlank();
                canNotBeNull = canNotBeNull + CompanySettingsUtil.getString("AbstractPageInputPane.cannotempty");
                return canNotBeNull;
            }
            if (BB2Util.isEmptyString(wi)) {
                canNotBeNull = WorkOrderUtil.getString("WOItemPartDetailNotIssue.Item");
                canNotBeNull = canNotBeNull + GeneralUtil.getBlank();
                canNotBeNull = canNotBeNull + CompanySettingsUtil.getString("AbstractPageInputPane.cannotempty");
                return canNotBeNull;
            }
            // Looks up the item on the server by the composite key (work order, item); the message
            // uses "wo.wi", for example "W100.2".
            WorkOrderItemVO woItem = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(
                    new WorkOrderItemPK(wo, wi));
            if (woItem == null) {
                return ManufacturingUtil.getString("AbstractImportDataFromFileUI.WoItemPkDoesNotExists",
                        wo + "." + wi);
            }
            // The match ignores case, so "open" also passes; a null status fails, because
            // equalsIgnoreCase(null) returns false.
            if (!"OPEN".equalsIgnoreCase(woItem.getStatus())) {
                return CompanySettingsUtil.getString("AbstractImportDataFromFileUI.WorkOrderItemIsnotOpen",
                        wo + "." + wi);
            }
            // The work-instruction sequence is optional, and it is only checked when it is
            // non-empty.
            String seq = result.getWorkInstructionSequence();
            if (BB2Util.isNotEmptyString(seq)) {
                WorkOrderWorkInstructionSequencePK seqPk = new WorkOrderWorkInstructionSequencePK(wo, wi, seq);
                WorkOrderWorkInstructionSequenceVO wowi = WorkOrderServerActionManager.getInstance().getWorkOrderWorkInstructionSequenceByPk(seqPk);
                if (wowi == null) {
                    return ManufacturingUtil.getString("ImportWorkOrderItemTimeDetailFromFileUI.WorkInstructionSequenceDoesNotExists");
                }
                // Replaces the row's work center with the sequence's work center, so the check
                // below tests that value and not the spreadsheet cell.
                result.setWorkCenter(wowi.getWorkCenterId());
            }

            String workCenter = result.getWorkCenter();
            String empId = result.getEmployeeId();
            // At least one of work center and employee is needed: a work center that is present
            // must exist, and with no work center an empty employee ID is rejected.
            if (BB2Util.isNotEmptyString(workCenter)) {
                if (!ManServerActionManager.getInstance().isWorkCenterExist(workCenter)) {
                    return ManufacturingUtil.getString("WorkCenterGroupItemsTable.workCenternowasnotexist");
                }
            } else if (BB2Util.isEmptyString(empId)) {
                canNotBeNull = WorkOrderUtil.getString("WorkOrderApprovalVO.EmployeeID");
                canNotBeNull = canNotBeNull + GeneralUtil.getBlank();
                canNotBeNull = canNotBeNull + CompanySettingsUtil.getString("AbstractPageInputPane.cannotempty");
                return canNotBeNull;
            }
            // The employee is checked whenever one is given, even when a work center was also
            // given.
            if (BB2Util.isNotEmptyString(empId)) {
                if (!HRServerActionManager.getInstance().isEmployeeExistent(empId)) {
                    return ManufacturingUtil.getString("TimeCardAddPane.EmployeeIDNotExist");
                }
            }

            // Only negative values fail: a qty of 0 passes, and a qty of -1 returns "Invalid"
            // followed by the Qty label.
            if (result.getQty().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString("WorkOrderTimeCardVO.Qty");
            }
            if (result.getReject().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString(
                        "TimeCardItemTable.Reject");
            }
            if (result.getHours().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + ManufacturingUtil.getString(
                        "WorkOrderItemDetailVO.Hours");
            }
            // The cost value is labelled and reported as a rate per hour.
            if (result.getCost().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + WorkOrderUtil.getString(
                        "WorkOrderItemTimeDetailVOResult.RateHour");
            }
        } catch (ServerActionException e) {
            // A server failure is shown to the user, and the exception text is returned so the row
            // still counts as failed.
            ClientUtil.showException(e);
            return e.toString();
        }

        // Null tells the caller that every rule passed.
        return null;
    }

    /**
     * Columns follow the order that getRowDataFromFile reads, and each key is a
     * WorkOrderItemTimeDetailVO property name, so a new column must be added in both places at the
     * same position.
     */
    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute;


        attribute = createAttribute("workOrderNumber", WorkOrderUtil.getString("WOItemPartDetailNotIssue.WO"), true);
        attributes.add(attribute);

        attribute = createAttribute("workOrderItemNumber", WorkOrderUtil.getString("WOItemPartDetailNotIssue.Item"), true);
        attributes.add(attribute);

        attribute = createAttribute("employeeId", WorkOrderUtil.getString("WorkOrderApprovalVO.EmployeeID"), true);
        attributes.add(attribute);

        attribute = createAttribute("workInstructionSequence", ManufacturingUtil.getString("WorkOrderTimeCardVO.Seq"), true);
        attributes.add(attribute);

        attribute = createAttribute("workCenter", ManufacturingUtil.getString("WorkCenterVO.WorkCenter"), true);
        attributes.add(attribute);

        attribute = createAttribute("qty", ManufacturingUtil.getString("WorkOrderTimeCardVO.Qty"), true);
        // The numeric columns (qty, reject, hours, cost) use ControlledDecimalEditor for cell
        // editing.
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("reject", ManufacturingUtil.getString("TimeCardItemTable.Reject"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("timeOn", ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOn"), true);
        // Time-on is displayed with TimeWithoutTimeZoneRenderer instead of a plain date string.
        attribute.setRendererClass(TimeWithoutTimeZoneRenderer.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("hours", ManufacturingUtil.getString("WorkOrderItemDetailVO.Hours"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("cost", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.RateHour"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("serialNumber", WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Serial"), true);
        attributes.add(attribute);

        attribute = createAttribute("lot", WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Lot"), true);
        attributes.add(attribute);

        attribute = createAttribute("comments", WorkOrderUtil.getString("WorkOrderCheckListConf.Comments"), true);
        attributes.add(attribute);

        return attributes;
    }

    /**
     * Reads one sheet row by column index: 0 work order, 1 item, 2 employee, 3 sequence, 4 work
     * center, 5 qty, 6 reject, 7 time-on, 8 hours, 9 cost, 10 serial, 11 lot, 12 comments. Any
     * exception from reading a cell propagates to the caller.
     */
    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        WorkOrderItemTimeDetailVO result = new WorkOrderItemTimeDetailVO();
        // The column cursor is advanced after each read, so inserting a read shifts every later
        // column by one.
        int i = 0;
        String wo = sheet.getCell(i, row).getContents();
        i++;
        String wi = sheet.getCell(i, row).getContents();
        i++;
        String empid = sheet.getCell(i, row).getContents();
        i++;
        String wiSeq = sheet.getCell(i, row).getContents();
        i++;
        String workCenter = sheet.getCell(i, row).getContents();
        i++;
        // Numeric cells go through the inherited getNumberFromCell helper, and the text cells take
        // the raw cell contents.
        BigDecimal qty = getNumberFromCell(sheet, i, row);
        i++;
        BigDecimal reject = getNumberFromCell(sheet, i, row);
        i++;
        Date timeOn = getDateTimeFromCell(sheet, i, row);
        // When getDateTimeFromCell yields null, time-on falls back to the moment of the read.
        if (timeOn == null) {
            timeOn = new Date();
        }
        i++;
        BigDecimal hours = getNumberFromCell(sheet, i, row);
        i++;
        BigDecimal cost = getNumberFromCell(sheet, i, row);
        i++;
        String serialNumber = sheet.getCell(i, row).getContents();
        i++;
        String lot = sheet.getCell(i, row).getContents();
        i++;
        String comments = sheet.getCell(i, row).getContents();

        // The setters only copy values; all validation is left to checkFormat.
        result.setWorkOrderNumber(wo);
        result.setWorkOrderItemNumber(wi);
        result.setEmployeeId(empid);
        result.setWorkInstructionSequence(wiSeq);
        result.setWorkCenter(workCenter);
        result.setQty(qty);
        result.setReject(reject);
        result.setTimeOn(timeOn);
        result.setHours(hours);
        result.setCost(cost);
        result.setSerialNumber(serialNumber);
        result.setLot(lot);
        result.setComments(comments);

        return result;
    }


    /**
     * Hands the whole list to the server in one call; the method returns true every time it
     * finishes, so a failure only surfaces as a ServerActionException.
     */
    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().importTempWorkOrderItemTimeDetail(objs);
        return true;
    }
}
