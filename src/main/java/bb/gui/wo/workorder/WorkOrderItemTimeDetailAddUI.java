/*
 * Adds time detail records to a work order item from hours, a work center, a work instruction
 * sequence and an on time. add() first validates the hours number, checks that the work center is
 * present and exists on the server, and parses the on time. It then saves the hours through the
 * server, one record per calendar day. If the span runs past the next day boundary, the user must
 * agree to split it. After a save, getFollowingUI refreshes the owning WorkOrderItemTimeEditUI,
 * which also supplies the work order, item, part and description copied into each record.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Util;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class WorkOrderItemTimeDetailAddUI extends AddActionPane {
    private JLabel lbHours = new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.Hours"));
    private NumberTextField txtHours = new NumberTextField();

    private WorkCenterPickPane txtWC = new WorkCenterPickPane();
    /**
     * Replaced by the server's returned record after each save. The next pass sets its fields
     * again before sending.
     */
    private WorkOrderItemTimeDetailVO vo = new WorkOrderItemTimeDetailVO();
    private JLabel lbWC = new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.WorkCenter"));
    private JLabel lbWiSeq = new JLabel(WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.WorkInstructionSeq"));
    private JTextField txtWiSeq = new JTextField();
    private WorkOrderItemTimeEditUI editUI = null;

    /**
     * Pre-filled with the current time. add() parses it with DATE_FORMAT_DATE_AND_TIME, and a
     * parse failure refocuses this field.
     */
    private JTextField txtOnTime = new JTextField(ClientUtil.getTimeLocalString(new Date(), false));
    private JLabel lbOnTime = new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.OnTime"));


    public WorkOrderItemTimeDetailAddUI(WorkOrderItemTimeEditUI editUI) {
        this.editUI = editUI;
        setLayout(new TableLayout());
        ClientUtil.setRequisiteLabel(lbWC);
        ClientUtil.setRequisiteLabel(lbHours);

        ClientUtil.setRequisiteLabel(lbOnTime);
        txtWC.getTextField().setColumns(10);
        add(lbWC);
        add(txtWC);
        add(lbWiSeq);
        add(txtWiSeq);

        add(lbHours);
        add(txtHours);

        add(lbOnTime);
        add(txtOnTime);
    }

    /**
     * Returns null, so no further UI follows. The only effect is refreshing the edit view so that
     * new records appear.
     */
    public ClientUI getFollowingUI() throws Exception {
        editUI.refresh();
        return null;
    }

    public boolean add() throws Exception {

        ClientUtil.trimWindowTextFields(this);
        BigDecimal hh = null;
        // On bad input isDoubleDigit handles the feedback itself, and add just returns false.
        if (ClientUtil.isDoubleDigit(WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.Hours"), txtHours, this)) {
            hh = new BigDecimal(ClientUtil.getStringNumber(txtHours.getText()));
        } else {
            return false;
        }
        String wc = txtWC.getText();

        if (ClientUtil.stringIsEmpty(wc)) {
            CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.Requiredfieldsincomplete"));
            txtWC.requestFocus();
            return false;
        }
        // Checked on the server before any record is built, so an unknown work center saves
        // nothing.
        boolean wcisExist = ManServerActionManager.getInstance().isWorkCenterExist(wc);
        if (!wcisExist){
            CommonUI.showMessage(this, wc + " " + WorkOrderUtil.getString("WorkOrderItemTimeDetailAddUI.theworkCenterisnotexist"));
            return false;
        }
        vo.setWorkCenter(wc);
        Date onTime = new Date();
        try {
            onTime = ClientUtil.DATE_FORMAT_DATE_AND_TIME.parse(txtOnTime.getText().trim());
        } catch (ParseException ex) {
            CommonUI.showMessage(this, WorkOrderUtil.getString("AddEmployeelaborPane.InvalidOnTime"));
            txtOnTime.requestFocus();
            return false;
        }
        Date offTime = onTime;
        // The off time is the on time plus the hours in milliseconds. If getDateTimeAdd returns
        // null, the off time stays equal to the on time.
        Date newDate = BB2Util.getDateTimeAdd(onTime, (int) (txtHours.getTextNumberZero().doubleValue() * 60 * 60 * 1000));
        if (newDate != null) {
            offTime = newDate;
        }

        //计算工时
        BigDecimal totalHus = txtHours.getTextNumberZero();
        // The boundary is the start of the day after onTime. If the user declines, nothing is
        // saved; if the user agrees, the first record ends at that boundary.
        if (offTime.after(BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(onTime, 1)))) {
            boolean yesOrNo = CommonUI.showYesNoConfirm(this, ManufacturingUtil.getString("AddEmployeeLaborPane.DivideHours"));
            if (!yesOrNo) {
                return false;
            } else {
                //取时间
                offTime = BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(onTime, 1));
            }
        }
        String employeeId = UserActionManager.getUserBySelf().getRefId();
        employeeId = ClientUtil.isNullObject(employeeId) ? "" : employeeId;

        // Each pass saves one record from onTime to offTime and then moves to the next day.
        // Example: on time 22:00 with 30 hours gives records of 2 h, then 24 h, then 4 h. The
        // remaining hours then reach 0 and the loop stops.
        do {
            long dayMinu = offTime.getTime() - onTime.getTime();
            // With zero hours the off time equals the on time. The loop then exits on its first
            // pass, saves nothing, and add still returns true.
            if (dayMinu <= 0) {
                break;
            }
            // Hours come from the actual span in milliseconds, so a split first day records only
            // the hours up to the boundary.
            BigDecimal hrs = BigDecimal.valueOf(dayMinu / (60 * 60 * 1000.0d));

            vo.setHours(hrs);

            vo.setWorkOrderItemNumber(editUI.getVo().getWoItemPk().getWorkOrderItemNumber());
            vo.setWorkOrderNumber(editUI.getVo().getWoItemPk().getWorkOrderNumber());
            vo.setWorkInstructionSequence(txtWiSeq.getText());
            vo.setPartFrom(editUI.getVo().getPartFrom());
            vo.setPartNumber(editUI.getVo().getPartPk().getPartNumber());
            vo.setPartType(editUI.getVo().getPartPk().getPartType());
            vo.setDescription(editUI.getVo().getDescription());
            vo.setTimeOn(onTime);
            vo.setTimeOff(offTime);
            vo.setEmployeeId(employeeId);

            vo = WorkOrderServerActionManager.getInstance().addWorkOrderItemTimeDetail(vo);
            totalHus = totalHus.subtract(hrs);
            // the remaining hours start at the beginning of the following day
            onTime = BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(onTime, 1));

            // More than 24 remaining hours fills a whole day up to the next boundary. Otherwise
            // the rest is placed from the start of the day.
            if (totalHus.compareTo(new BigDecimal(24)) > 0) {
                offTime = BB2Util.getDateWithMinTime(BB2Util.getDateAddDay(onTime, 1));
            } else {
                offTime = BB2Util.getDateTimeAdd(onTime, totalHus.multiply(new BigDecimal(60 * 60 * 1000)).intValue());
            }
        } while (totalHus.compareTo(BigDecimal.ZERO) > 0);

        // Returns true only when the loop finishes normally. A server failure is thrown out of add
        // instead.
        return true;
    }
}
