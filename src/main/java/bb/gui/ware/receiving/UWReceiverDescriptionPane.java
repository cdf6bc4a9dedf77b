/*
 * Wizard step that edits three free texts of a receiver: comments, private notes and a BP text,
 * each a wrapped text area under its label. The constructor stacks the three areas in a one-column
 * grid, then copies the receiver's values in. beforeLeave copies the texts back after the
 * ClientUtil trim call. The UpdateStep callbacks make cancelling depend on a confirmation dialog
 * and allow finishing at any time.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWReceiverDescriptionPane extends JPanel implements UpdateStep
{

    GridLayout        layout = new GridLayout();
    JPanel            commentsPane  = new JPanel();
    JPanel            bpPane  = new JPanel();
    JPanel            notesPane   = new JPanel();
    BorderLayout      borderLayout1 = new BorderLayout();
    BorderLayout      borderLayout2 = new BorderLayout();
    BorderLayout      borderLayout3 = new BorderLayout();
    JLabel            jLabel1 = new JLabel();
    JScrollPane       jScrollPane1 = new JScrollPane();
    JTextArea         txtComments = new JTextArea();
    JTextArea         txtPrivateNotes   = new JTextArea();
    JScrollPane       jScrollPane2 = new JScrollPane();
    JLabel            jLabel2 = new JLabel();
    JTextArea         txtBP   = new JTextArea();
    JScrollPane       jScrollPane3 = new JScrollPane();
    JLabel            jLabel3 = new JLabel();
    
    /**
     * Receiver whose texts are edited; null leaves the areas empty and makes beforeLeave write
     * nothing, but getDescription reads its receiver number and needs it non-null.
     */
    ReceiverVO        vo=null;
    public UWReceiverDescriptionPane(ReceiverVO   vo)
    {
        // Any exception from building or filling the pane is printed and swallowed, so the pane
        // can come up partly built or unfilled instead of failing the constructor.
        try
        {
            init();
            this.vo=vo;
            if (vo!=null)
            {
                txtBP.setText(vo.getBp());
                txtComments.setText(vo.getComments());
                txtPrivateNotes.setText(vo.getPrivateNotes());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
    }
    private void init()
    {
        // One column and three rows with 5-pixel vertical gaps: comments on top, private notes in
        // the middle and BP at the bottom, in the order the section panes are added below.
        layout.setColumns(1);
        layout.setRows(3);
        layout.setVgap(5);
        this.setLayout(layout);
        bpPane.setLayout(borderLayout1);
        notesPane.setLayout(borderLayout2);
        commentsPane.setLayout(borderLayout3);
        borderLayout3.setVgap(5);
        borderLayout2.setVgap(5);
        borderLayout1.setVgap(5);
        jLabel1.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.Comments"));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setWrapStyleWord(true);
        
        txtPrivateNotes.setText("");
        txtPrivateNotes.setLineWrap(true);
        jLabel2.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.PrivateNotes"));
        txtBP.setWrapStyleWord(true);
        txtBP.setText("");
        txtBP.setLineWrap(true);
        jLabel3.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.BP"));
        // Each section is a BorderLayout panel with the label at NORTH and the scrolled text area
        // at CENTER; the order in which the label and scroll pane are added has no effect, since
        // positions come from the constraints.
        this.add(commentsPane, null);
        commentsPane.add(jLabel1, BorderLayout.NORTH);
        commentsPane.add(jScrollPane1,  BorderLayout.CENTER);
        // Adding the text area to the viewport makes it the view of the scroll pane.
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(notesPane, null);
        notesPane.add(jScrollPane2, BorderLayout.CENTER);
        notesPane.add(jLabel2, BorderLayout.NORTH);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        this.add(bpPane, null);
        bpPane.add(jScrollPane3, BorderLayout.CENTER);
        bpPane.add(jLabel3, BorderLayout.NORTH);
        jScrollPane3.getViewport().add(txtBP, null);
        
    }
    public void afterActive()
    {
    }
    
    /**
     * The step may be cancelled only when the warning dialog is answered Yes.
     */
    public boolean beforeCancel()
    {
        int answer = CommonUI.showCancelWarningMessage(this);
        return (answer == JOptionPane.YES_OPTION);
    }
    
    public boolean beforeFinish()
    {
        return true;
    }
    
    public String getDescription()
    {
        // The receiver number is inserted into the localized description text.
        return WareHouseUtil.getString("UWReceiverDescriptionPane.Description",vo.getReceiverNumber());
    }
    
    public String getTitle()
    {
        return WareHouseUtil.getString("UWReceiverDescriptionPane.ReturnText");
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
        // ClientUtil.trimWindowTextFields is applied to this pane before any text is read, so the
        // stored values are those left after that call.
        ClientUtil.trimWindowTextFields(this);
        if (vo!=null)
        {
            vo.setBp(txtBP.getText());
            vo.setComments(txtComments.getText());
            vo.setPrivateNotes(txtPrivateNotes.getText());
        }
        // Returns true with or without a receiver, so leaving the step is never blocked here.
        return true;
    }
}
