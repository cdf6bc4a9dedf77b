/*
 * Manages work-order item time-detail rows staged on the server, each wrapped in an ImportDataVO
 * whose data is a WorkOrderItemTimeDetailVO. getDataFromServer and getDataSizeFromServer page
 * through the staged rows, while updateData and deleteData change single rows. checkFormat applies
 * the same rules as the spreadsheet importer. getDataProblem queries the staged rows joined to
 * their work-order items and warns about items that are not open or times that run into a later
 * day. importData asks the server to import the staged rows without sending any of them.
 */
package bb.gui.tools.importdata;

import bb.common.BB2Util;
import bb.common.ImportDataVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

/**
 * Staged-data variant of the time-detail import; it fills the hooks that
 * AbstractImportDataFromTemporaryUI declares.
 */
public class ImportWorkOrderItemTimeDetailFromTemporaryUI extends AbstractImportDataFromTemporaryUI {

    /**
     * Uses the same rule order and messages as the spreadsheet importer's checkFormat, applied to
     * the wrapped VO; null means the row passes.
     */
    @Override
    public String checkFormat(ImportDataVO vo) {
        try {
            WorkOrderItemTimeDetailVO result = (WorkOrderItemTimeDetailVO) vo.getData();
            String wo = result.getWorkOrderNumber();
            String wi = result.getWorkOrderItemNumber();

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

            WorkOrderItemVO woItem = WorkOrderServerActionManager.getInstance().getWorkOrderItemById(
                    new WorkOrderItemPK(wo, wi));
            if (woItem == null) {
                return ManufacturingUtil.getString("AbstractImportDataFromFileUI.WoItemPkDoesNotExists",
                        wo + "." + wi);
            }
            if (!"OPEN".equalsIgnoreCase(woItem.getStatus())) {
                return CompanySettingsUtil.getString("AbstractImportDataFromFileUI.WorkOrderItemIsnotOpen",
                        wo + "." + wi);
            }
            String seq = result.getWorkInstructionSequence();
            if (BB2Util.isNotEmptyString(seq)) {
                WorkOrderWorkInstructionSequencePK seqPk = new WorkOrderWorkInstructionSequencePK(wo, wi, seq);
                WorkOrderWorkInstructionSequenceVO  wowi = WorkOrderServerActionManager.getInstance().getWorkOrderWorkInstructionSequenceByPk(seqPk);
                if(wowi==null){
                    return ManufacturingUtil.getString("ImportWorkOrderItemTimeDetailFromFileUI.WorkInstructionSequenceDoesNotExists");
                }
                // Changes the wrapped VO's work center in memory only; this method makes no server
                // call to store the new value.
                result.setWorkCenter(wowi.getWorkCenterId());
            }
            
            String workCenter = result.getWorkCenter();
            String empId = result.getEmployeeId();
            // A work center or an employee ID must be present; a work center that is given must
            // exist, and an employee that is given must also exist.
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
            if (BB2Util.isNotEmptyString(empId)) {
                if (!HRServerActionManager.getInstance().isEmployeeExistent(empId)) {
                    return ManufacturingUtil.getString("TimeCardAddPane.EmployeeIDNotExist");
                }
            }

            // Zero passes and negatives fail, for qty, reject, hours and cost alike.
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
            if (result.getCost().compareTo(BigDecimal.ZERO) < 0) {
                return GeneralUtil.getString("General.Invalid") + WorkOrderUtil.getString(
                        "WorkOrderItemTimeDetailVOResult.RateHour");
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            // Unlike the spreadsheet importer, a server failure returns the generic "Invalid" text
            // and not the exception text.
            return GeneralUtil.getString("General.Invalid");
        }

        return null;
    }

    /**
     * Prefixes every key with "bb2.", so "data.qty" becomes "bb2.data.qty", and passes true plus
     * the extend flag through to HyperElementTable.createClientProperty.
     */
    private static ElementAttribute createAttribute(String key, String displayName, boolean extend) {
        String prefix = "bb2.";

        return HyperElementTable.createClientProperty(prefix + key, displayName, true, extend);
    }

    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute;

        attribute = createAttribute("ii", ManufacturingUtil.getString("ToolListNode.Item"), false);


        // The keys are the spreadsheet importer's property names with a "data." prefix, matching
        // the wrapper's data property that holds the time-detail VO.
        attribute = createAttribute("data.workOrderNumber", WorkOrderUtil.getString("WOItemPartDetailNotIssue.WO"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.workOrderItemNumber", WorkOrderUtil.getString("WOItemPartDetailNotIssue.Item"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.employeeId", WorkOrderUtil.getString("WorkOrderApprovalVO.EmployeeID"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.workInstructionSequence", ManufacturingUtil.getString("WorkOrderTimeCardVO.Seq"), true);
        attributes.add(attribute);

        // The work-center column takes its label from a different resource key than the
        // spreadsheet importer's column does.
        attribute = createAttribute("data.workCenter", ManufacturingUtil.getString("WorkCenterUI.WorkCenter"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.qty", ManufacturingUtil.getString("WorkOrderTimeCardVO.Qty"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("data.reject", ManufacturingUtil.getString("TimeCardItemTable.Reject"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        // Decimal columns get ControlledDecimalEditor, and time-on gets
        // TimeWithoutTimeZoneRenderer, as in the spreadsheet importer.
        attribute = createAttribute("data.timeOn", ManufacturingUtil.getString("WorkOrderTimeCardVO.TimeOn"), true);
        attribute.setRendererClass(TimeWithoutTimeZoneRenderer.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("data.hours", ManufacturingUtil.getString("WorkOrderItemDetailVO.Hours"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("data.cost", WorkOrderUtil.getString("WorkOrderItemTimeDetailVOResult.RateHour"), true);
        attribute.setEditorClass(ControlledDecimalEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("data.serialNumber", WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Serial"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.lot", WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Lot"), true);
        attributes.add(attribute);

        attribute = createAttribute("data.comments", WorkOrderUtil.getString("WorkOrderCheckListConf.Comments"), true);
        attributes.add(attribute);

        return attributes;
    }

    /**
     * Returns one page of staged rows; firstIndex and maxLength go to the server unchanged.
     */
    @Override
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findTempWorkOrderItemTimeDetail(firstIndex, maxLength);
    }

    /**
     * The total staged-row count, used together with the paged fetch above.
     */
    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getTempWorkOrderItemTimeDetailCount();
    }

    /**
     * This importer reports no duplicate rows, no already-existing records and a duplicate count
     * of zero.
     */
    @Override
    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        return null;
    }

    @Override
    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        return null;
    }

    @Override
    public int getDuplicateRecordCount() throws ServerActionException {
        return 0;
    }

    /**
     * The server imports the staged time-detail rows itself; the method returns true every time
     * the call finishes.
     */
    @Override
    public boolean importData() throws ServerActionException {
        CompanySettingServerActionManager.getInstance().importWorkOrderItemTimeDetail();
        return true;
    }

    /**
     * A staged row is deleted by its ii value alone.
     */
    @Override
    public void deleteData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteTempWorkOrderItemTimeDetail(vo.getIi());
    }

    /**
     * Sends the whole wrapper, including any changes made to its data, back to the server's staged
     * copy.
     */
    @Override
    public void updateData(ImportDataVO data) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempWorkOrderItemTimeDetail(data);
    }

    /**
     * Builds a map of blocking problems: key 1 holds "wo.wi" for the first staged row whose item
     * is not open. An empty map means no such row was found. Hours that run into a later day only
     * trigger a message and are not added to the map.
     */
    @Override
    protected HashMap<Integer, String> getDataProblem() throws ServerActionException {
        HashMap<Integer,String> map = new HashMap<Integer, String>();
        // Inner join on work order and item, so staged rows whose item does not exist in woi do
        // not appear in the result.
        String sql = " select tw.wo as wo, ";
        sql += " tw.wi as wi, ";
        sql += " tw.time_on as timeon, ";
        sql += " tw.hrs as hrs,";
        sql += " woi.status ";
        sql += " from temp_woic tw ,woi ";
        sql += " where tw.wo = woi.wo ";
        sql += " and tw.wi = woi.wi ";
        // Makes sure the multi-day warning is shown at most once per call, however many rows
        // qualify.
        boolean isShowMessage = false;
        // The query has no parameters, so an empty parameter map is passed along with
        // Integer.MIN_VALUE and Integer.MAX_VALUE as the paging arguments.
        Collection<Map> collection = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, new HashMap(), Integer.MIN_VALUE, Integer.MAX_VALUE);
        if (collection != null && collection.size() > 0) {
            for (Map item : collection) {
                if(item==null){
                    continue;
                }
                String wo = (String) item.get("wo");
                String wi = (String) item.get("wi");
                String status = (String) item.get("status");
                Date timeOn = (Date)item.get("timeon");
                // Reads hours through toString, so any numeric type the query returns can be
                // parsed; a null value becomes 0.
                BigDecimal hrs = new BigDecimal(item.get("hrs") != null ? item.get("hrs").toString() : "0");
                // A null status also counts as not open.
                if (!"OPEN".equalsIgnoreCase(status)) {
                    String value = "";
                    // Builds the "wo.wi" label from the parts that are present; for example, work
                    // order "W100" with item "2" gives "W100.2", and an empty work order gives
                    // ".2".
                    if (BB2Util.isNotEmptyString(wo)) {
                        value = wo;
                    }
                    if (BB2Util.isNotEmptyString(wi)) {
                        value = value + "." + wi;
                    }
                    // Returns at once, so the rows after this one are not examined and no later
                    // warning can be shown.
                    map.put(1, value);
                    return map;
                }
                if(timeOn!=null && hrs!=null && !isShowMessage){
                    Calendar c = Calendar.getInstance();
                    c.setTime(timeOn);
                    // Hours are turned into whole seconds: 1.5 hours gives 5400 seconds, and
                    // intValue drops any fraction of a second.
                    c.add(Calendar.SECOND,hrs.multiply(new BigDecimal(3600)).intValue());
                    Date timeOff = c.getTime();
                    // Compares the computed end time with the bound that BB2Util derives from the
                    // day after time-on.
                    if(timeOff.after(BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(timeOn,1)))) {                        
                        // Shows the split-into-multiple-records notice with this component as the
                        // parent.
                        CommonUI.showMessage(this,ManufacturingUtil.getString("ImportWorkOrderItemTimeDetailFromTemporaryUI.SplittoMulRecord")); 
                        isShowMessage=true;
                    }
                    
                }
            }
        }
        // Reached only when no row that is not open was found, so the map is empty here.
        return map;
    }
}
