/*
 * Shows one work instruction's general details in a six-column grid of label and value pairs, and
 * lets the user mark it proofread or make it the default. setVO must run first. It stores the
 * value object that both buttons send to the server, fills every field from that object and from a
 * part lookup, and decides which controls are visible. After either server update the pane calls
 * ClientUtil.refreshClientUI on itself and does not rewrite its own fields.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.EmployeeCardVO;
import bb.common.PartBasicInfo;
import bb.common.WorkInstructionVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.swing.TableLayout;

public class WorkInstructionGeneralPane extends JPanel{
    /**
     * The status and default-status controls are package-visible, unlike the other fields; the
     * default-status pane's button opens the default-status confirmation.
     */
    StatusPane txtWIStatus = new StatusPane();
    BrowserPane defaultStatusPane = new BrowserPane(IconStore.UPDATE_ICON);

    private PartPKPane txtPart = new PartPKPane();

    private DisplayTextField txtWI = new DisplayTextField();
    private DisplayTextField txtAuthor = new DisplayTextField();

    private DisplayTextField txtPartRevision = new DisplayTextField();
    private DisplayTextField txtApproved = new DisplayTextField();

    private DisplayTextField txtWIRevision = new DisplayTextField();
    private DisplayTextField txtApprovedBy = new DisplayTextField();

    private DisplayTextField txtPartDescription = new DisplayTextField();
    private DisplayTextField txtDescription = new DisplayTextField();

    private DisplayTextField txtEffectiveDate = new DisplayTextField();
    private DisplayTextField txtProofreader = new DisplayTextField();

    /**
     * Sits beside the proofreader field; setVO shows it only while the instruction has no
     * proofreader.
     */
    private BrowserButton btnSign = new BrowserButton(IconStore.APPROVE_ICON);

    /**
     * setVO removes the comment area and its label from the panel when the instruction has no
     * comment.
     */
    private JTextAreaLabel txtComment = new JTextAreaLabel();
    private JScrollPane commentPane = new JScrollPane();

    private JLabel lbComment = new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Comment"));

    /**
     * The instruction on display. It is null until setVO runs, and both button handlers send this
     * same object to the server.
     */
    private WorkInstructionVO vo;

    public WorkInstructionGeneralPane() {
        init();
    }
    
    private void init(){
        defaultStatusPane.getButton().setToolTipText(ManufacturingUtil.getString("WorkInstructionGeneralPane.Clickthistochangedefaultstatus"));
        
        // Label columns take their preferred width (-2), and the value columns share the leftover
        // width (-1). All six rows take their preferred height, with 5-pixel gaps.
        this.setLayout(new TableLayout(
            new double[]{
                -2,-1,-2,-1,-2,-1
            },
            new double[]{
                -2,-2,-2,-2,-2,-2
            }, 5, 5));
        this.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("WorkInstructionGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WI")), "0,0");
        this.add(txtWI, "1,0");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Author")), "2,0");
        this.add(txtAuthor, "3,0");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIStatus")), "4,0");
        this.add(txtWIStatus, "5,0");

        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.WIRevision")), "0,1");
        this.add(txtWIRevision, "1,1");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Proofreader")), "2,1");
        // The proofreader field fills the cell, and the sign button sits on its east side within
        // the same grid cell.
        JPanel proofreaderPane = new JPanel(new BorderLayout());
        proofreaderPane.add(txtProofreader);
        proofreaderPane.add(btnSign,"East");
        btnSign.setToolTipText(ManufacturingUtil.getString("WorkInstructionGeneralPane.Proofread"));
        this.add(proofreaderPane, "3,1");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.DefaultStatus")), "4,1");
        this.add(defaultStatusPane, "5,1");

        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartRevision")), "0,2");
        this.add(txtPartRevision, "1,2");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.EffectiveDate")), "2,2");
        this.add(txtEffectiveDate, "3,2");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approvedby")), "4,2");
        this.add(txtApprovedBy, "5,2");
        
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Part")), "0,3");
        this.add(txtPart, "1,3");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.PartDescription")), "2,3");
        this.add(txtPartDescription, "3,3");
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Approved")), "4,3");
        this.add(txtApproved, "5,3");

        // The description and comment labels are pinned left and top, while their values span
        // columns 1 through 5 of their rows.
        this.add(new JLabel(ManufacturingUtil.getString("WorkInstructionGeneralPane.Description")), "0,4,l,t");
        this.add(txtDescription, "1,4,5,4");

        this.add(lbComment, "0,5,l,t");
        // The text area is the scroll pane's view, so a comment longer than the rows set in setVO
        // scrolls instead of growing the grid row.
        commentPane.getViewport().add(txtComment);
        this.add(commentPane , "1,5,5,5");
        txtComment.setLineWrap(true);
        
        btnSign.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                assign();
            }
        });
        defaultStatusPane.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                clickDefaultStatusButton();
            }
        });
        
    }
    /**
     * Only OK goes ahead; any other choice, including closing the dialog, leaves the default
     * status unchanged.
     */
    private void clickDefaultStatusButton(){
        if(JOptionPane.OK_OPTION!=CommonUI.showWarningConfirm(this, ManufacturingUtil.getString("WorkInstructionGeneralPane.changndefaultstatus"), JOptionPane.OK_CANCEL_OPTION)){
            return ;
        }
        try {
            // Sends the whole stored value object. setVO disables this button when the instruction
            // is already the default.
            ManServerActionManager.getInstance().updateDefaultStatus(vo);
            ClientUtil.refreshClientUI(this);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
    private void assign(){
        // Writes the proofreader name only after the user confirms with OK. It uses the logged-in
        // employee's card user name, or ClientContext's user name when HR returns no card, and
        // then sends the whole value object back with updateWorkInstruction. Only
        // ServerActionException is caught here.
        if(JOptionPane.OK_OPTION!=CommonUI.showWarningConfirm(this, ManufacturingUtil.getString("WorkInstructionGeneralPane.ProofreadWorkInstruction"), JOptionPane.OK_CANCEL_OPTION)){
            return ;
        }
        try {
            EmployeeCardVO emp= HRServerActionManager.getInstance().getEmployeeSelf();
            if(emp!=null){
                vo.setProofreader(emp.getUserName());
            }else
            	vo.setProofreader(ClientContext.getUserName());
            ManServerActionManager.getInstance().updateWorkInstruction(vo);
            ClientUtil.refreshClientUI(this);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }
    public void setVO(WorkInstructionVO vo){
        this.vo=vo;
        // Default status is on only for the exact string "Y". A default instruction gets a
        // disabled button, and any other value gets an enabled one.
        defaultStatusPane.setValue("Y".equals(vo.getDefaultWi()));
        if("Y".equals(vo.getDefaultWi()))
            defaultStatusPane.getButton().setEnabled(false);
        else
            defaultStatusPane.getButton().setEnabled(true);
        // The part key comes from the instruction's own primary key, so the part shown is the one
        // the instruction is keyed to.
        BB2Part part=new BB2Part(vo.getPk().getPartNumber(),vo.getPk().getPartType(),vo.getPk().getPartFrom());
        PartBasicInfo info=PartActionManager.getPartBasicInfo(part);
        // With no part info, the part description and revision are not set here. When the
        // instruction revision differs from the part revision ignoring case, for example WI rev B
        // against part rev C, the WI revision field gets black text and a red Color client
        // property. Matching revisions such as b and B leave it untouched.
        if(info!=null){
            txtPartDescription.setText(info.getDescription());
            txtPartRevision.setText(info.getRevision());
            if(!vo.getWorkInstructionRev().equalsIgnoreCase(info.getRevision())){
                txtWIRevision.setForeground(Color.black);
                txtWIRevision.putClientProperty("Color", Color.red);
            }
        }
        txtPart.setBB2Part(part);
        // For example, set ID 01 and part A100 display as WI01.A100.
        txtWI.setText("WI" + vo.getPk().getSetId() + "." + vo.getPk().getPartNumber());
        txtWIRevision.setText(vo.getWorkInstructionRev());

        txtApproved.setText(ClientUtil.getTimeLocalString(vo.getApproved(), false));
        txtApprovedBy.setText(vo.getApprovedBy());

        txtAuthor.setText(vo.getAuthor());
        txtWIStatus.setText(vo.getStatus());
        
        txtEffectiveDate.setText(vo.getEffectiveDate());
        txtProofreader.setText(vo.getProofreader());
        // The sign button shows only while ClientUtil.isNullObject reports no proofreader, so a
        // proofread instruction cannot be signed again from here.
        btnSign.setVisible(ClientUtil.isNullObject(vo.getProofreader()));

        
        txtDescription.setText(vo.getDescription());
        // A comment of three or more lines fixes the area at three rows; for example, a five-line
        // comment shows three lines and scrolls. Shorter comments keep the default row count.
        // Without a comment, the row's label and scroll pane are removed, and setVO never adds
        // them back to this pane.
        if(!ClientUtil.isNullObject(vo.getComment())){
            txtComment.setText(vo.getComment());
            if(txtComment.getLineCount()>=3){
                txtComment.setRows(3);
            }
        }else{
            this.remove(commentPane);
            this.remove(lbComment);
        }
    }
}
