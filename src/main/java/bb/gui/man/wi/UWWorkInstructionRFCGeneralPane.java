/*
 * Shows and edits the general fields of a request-for-change value object, with identifiers on the
 * left and status, approval and dates on the right. The constructor builds the widgets in init,
 * then fills them from the vo. While the stored approver begins with "NOT", approval is offered as
 * a combo box; otherwise the combo is swapped for a text field holding the approver's name and
 * date. beforeLeave copies the editable values back and turns an "APPROVED" choice into the
 * current user and time. The revised date is enabled only while the revised flag is YES, both on
 * load and through an item listener.
 */
package bb.gui.man.wi;

import bb.common.BB2TimeFactory;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWWorkInstructionRFCGeneralPane extends JPanel implements UpdateStep
{
    WorkInstructionRequestForChangeVO vo = null;
    JPanel centerPane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel leftPane = new JPanel();
    TableLayout rightPaneLayout = new TableLayout(5, 5);
    JLabel lbRevisedDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.RevisedDate"));
    JLabel lbApprovedBy = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.ApprovedBy"));
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED"});
    JLabel lbType = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Type"));
    JLabel lbSeq = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Seq"));
    JLabel lbApprovedDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.ApprovedDate"));
    JLabel lbWIID = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.WI"));
    JLabel lbDueDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.DueDate"));
    JLabel lbPart = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Part"));
    YesNoComboBox txtRevised = new YesNoComboBox();
    JDatePicker txtDueDate = new JDatePicker();
    JTextField txtApprovedDate = new DisplayTextField();
    JTextField txtWIID = new DisplayTextField();
    JTextField txtPart = new DisplayTextField();
    TableLayout leftPaneLayout = new TableLayout(5, 5);
    JTextField txtRfc = new DisplayTextField();
    /**
     * One row, two equal columns: leftPane fills the first and rightPane the second.
     */
    GridLayout labelPaneLayout = new GridLayout(1, 2, 0, 0);
    JDatePicker txtRevisedDate = new JDatePicker();
    JLabel lbWC = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.WC"));
    JLabel lbEffectiveDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.EffectiveDate"));
    JLabel lbOriginator = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Originator"));
    /**
     * Stored approver values beginning with "NOT" (case-insensitive) count as not yet approved, so
     * "NOT APPROVED" keeps this combo on screen.
     */
    GeneralStatusComboBox txtApproved = new GeneralStatusComboBox(new String[]{"NOT APPROVED", "APPROVED"});
    JLabel lbRfc = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.RFC"));
    JTextField txtSeq = new DisplayTextField();
    JLabel lbStatus = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Status"));
    JLabel lbRevised = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Revised"));
    JLabel lbDate = new JLabel(ManufacturingUtil.getString("WorkInstructionRfcUI.Date"));
    JTextField txtType = new DisplayTextField();
    JTextField txtDate = new DisplayTextField();
    JPanel labelPane = new JPanel();
    JTextField txtWC = new DisplayTextField();
    JDatePicker txtEffectiveDate = new JDatePicker();
    JPanel rightPane = new JPanel();
    JTextField txtOriginator = new JTextField();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Holds either txtApproved or, once a real approver is stored, txtApprovedBy; the constructor
     * decides which.
     */
    JPanel panelApprovedBy = new JPanel();
    JTextField txtApprovedBy = new JTextField();

    public UWWorkInstructionRFCGeneralPane(WorkInstructionRequestForChangeVO vo)
    {
        // Any exception while filling, such as a null approver or revised flag dereferenced below,
        // goes to ClientUtil.showException, and the remaining fields keep their init values.
        try
        {
            this.init();
            this.vo = vo;

            if (vo != null)
            {
                this.txtRfc.setText(vo.getRfcNumber());
                this.txtStatus.setSelectedItem(vo.getStatus());
                this.txtDate.setText(ClientUtil.getDateLocalString(vo.getOriginatedDate()));
                this.txtOriginator.setText(vo.getOriginator());

                // An approver stored as a name, not "NOT...", is already final, so it is shown
                // read from the vo along with its approved date.
                if (!vo.getApprovedBy().toUpperCase().startsWith("NOT"))
                {
                    this.panelApprovedBy.remove(this.txtApproved);
                    this.panelApprovedBy.add(this.txtApprovedBy);
                    this.txtApprovedBy.setText(vo.getApprovedBy());
                    this.txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
                }

                this.txtPart.setText(vo.getPartNumber());
                this.txtWIID.setText(vo.getSetId());

                if (vo.getDueDate() != null)
                {
                    this.txtDueDate.setSelectedDate(vo.getDueDate());
                }
                else
                {
                    // With no due date, the default is one month after the originated date;
                    // Calendar clamps the day, so an origin of 31 January gives the last day of
                    // February.
                    Calendar dueDate = Calendar.getInstance();
                    dueDate.setTime(vo.getOriginatedDate());
                    dueDate.add(Calendar.MONTH, 1);
                    this.txtDueDate.setSelectedDate(dueDate.getTime());
                }

                this.txtType.setText(vo.getPartType());
                this.txtSeq.setText(vo.getWiSequence());
                this.txtWC.setText(vo.getWorkCenterId());
                // The listener from init is already attached, so this fires it when the value
                // differs from the blank entry; the explicit enable below still covers a blank
                // value, which fires nothing.
                this.txtRevised.setSelectedItem(vo.getWasWiRevised());
                // The stored revised date is loaded even when the field is then disabled.
                this.txtRevisedDate.setSelectedDate(vo.getWiRevisedDate());

                if (vo.getWasWiRevised().equalsIgnoreCase("YES"))
                {
                    this.txtRevisedDate.setEnabled(true);
                }
                else
                {
                    this.txtRevisedDate.setEnabled(false);
                }
                this.txtEffectiveDate.setSelectedDate(vo.getEffectiveDate());
            }
        }
        catch (Exception ex)
        {
            ClientUtil.showException(ex);
        }

    }

    private void init()
    {
        // The blank first entry means no yes/no answer is chosen yet; it is selected before the
        // listener is added, so no event is handled for it.
        this.txtRevised.insertItemAt("", 0);
        this.txtRevised.setSelectedIndex(0);
        this.setLayout(this.borderLayout1);
        this.panelApprovedBy.setLayout(new BorderLayout());
        this.leftPane.setLayout(this.leftPaneLayout);
        this.labelPane.setLayout(this.labelPaneLayout);
        this.rightPane.setLayout(this.rightPaneLayout);
        this.rightPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
        this.centerPane.setLayout(this.borderLayout2);
        this.centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Selecting "YES" enables the revised date. Any other choice disables it again.
        this.txtRevised.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                txtRevised_itemStateChanged(e);
            }
        });
        this.add(this.centerPane, BorderLayout.CENTER);
        this.leftPane.add(this.lbRfc, null);
        this.leftPane.add(this.txtRfc, null);
        this.leftPane.add(this.lbDate, null);
        this.leftPane.add(this.txtDate, null);
        this.leftPane.add(this.lbOriginator, null);
        this.leftPane.add(this.txtOriginator, null);
        this.leftPane.add(this.lbWIID, null);
        this.leftPane.add(this.txtWIID, null);
        this.leftPane.add(this.lbSeq, null);
        this.leftPane.add(this.txtSeq, null);
        this.leftPane.add(this.lbWC, null);
        this.leftPane.add(this.txtWC, null);
        this.leftPane.add(this.lbPart, null);
        this.leftPane.add(this.txtPart, null);
        this.leftPane.add(this.lbType, null);
        this.leftPane.add(this.txtType, null);
        this.labelPane.add(this.leftPane, null);
        this.rightPane.add(this.lbStatus, null);
        this.rightPane.add(this.txtStatus, null);
        this.rightPane.add(this.lbApprovedBy, null);
        this.rightPane.add(this.panelApprovedBy, null);
        // The approval combo is the default content; the constructor may replace it with
        // txtApprovedBy.
        this.panelApprovedBy.add(this.txtApproved);
        this.rightPane.add(this.lbApprovedDate, null);
        this.rightPane.add(this.txtApprovedDate, null);
        this.rightPane.add(this.lbDueDate, null);
        this.rightPane.add(this.txtDueDate, null);
        this.rightPane.add(this.lbRevised, null);
        this.rightPane.add(this.txtRevised, null);
        this.rightPane.add(this.lbRevisedDate, null);
        this.rightPane.add(this.txtRevisedDate, null);
        this.rightPane.add(this.lbEffectiveDate, null);
        this.rightPane.add(this.txtEffectiveDate, null);
        this.centerPane.add(this.labelPane, BorderLayout.CENTER);
        this.labelPane.add(this.leftPane, null);
        this.labelPane.add(this.rightPane, null);
    }

    public void afterActive()
    {
    }

    /**
     * Cancelling is confirmed with the user. Only Yes lets the wizard cancel.
     */
    public boolean beforeCancel()
    {
        int answer = CommonUI.showCancelWarningMessage(this);

        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public String getDescription()
    {
        return "General";
    }

    public String getTitle()
    {
        return "General";
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean beforeLeave()
    {
        // Trim first so every value copied below is the trimmed text.
        ClientUtil.trimWindowTextFields(this);

        if (vo != null)
        {
            this.vo.setStatus((String)this.txtStatus.getSelectedItem());

            // The test reads the vo, not the widget, so once a leave has stored a user name as
            // approver, later leaves no longer change the approval. Example: choosing APPROVED
            // stores ClientContext.getUserName() and the current BB2 time; choosing NOT APPROVED
            // stores that text and leaves the approved date alone.
            if (vo.getApprovedBy().toUpperCase().startsWith("NOT"))
            {
                if (((String)this.txtApproved.getSelectedItem()).equalsIgnoreCase("APPROVED"))
                {
                    vo.setApprovedBy(ClientContext.getUserName());
                    vo.setApprovedDate(BB2TimeFactory.getBB2Time());
                }
                else
                {
                    vo.setApprovedBy((String)this.txtApproved.getSelectedItem());
                }
            }

            this.vo.setDueDate(this.txtDueDate.getSelectedDate());
            // txtSeq is copied back even though the constructor filled it from the vo.
            this.vo.setWiSequence(this.txtSeq.getText());
            // The blank entry from init is stored as an empty string when the user picked nothing.
            this.vo.setWasWiRevised((String)this.txtRevised.getSelectedItem());

            // For anything but YES the vo keeps whatever revised date it already had.
            if (this.vo.getWasWiRevised().equalsIgnoreCase("YES"))
            {
                this.vo.setWiRevisedDate(this.txtRevisedDate.getSelectedDate());
            }

            this.vo.setOriginator(this.txtOriginator.getText());
            this.vo.setEffectiveDate(this.txtEffectiveDate.getSelectedDate());
        }

        return true;
    }

    void txtRevised_itemStateChanged(ItemEvent e)
    {
        // Fires on both deselection and selection; each call reads the combo's current item, so
        // the last event leaves the date enabled only for YES, e.g. switching YES to NO disables
        // it.
        this.txtRevisedDate.setEnabled(((String)((JComboBox)e.getSource()).getSelectedItem()).equalsIgnoreCase("YES"));
    }
}
