/*
 * Wizard step that edits three text values of a preventive action request: proposed by, approved
 * by and the proposed action. The constructor lays out the panel and then loads the values from
 * the request object. If either of these steps throws, the exception is shown and the panel stays
 * as far as it got. beforeLeave trims the text fields and writes all three values back into the
 * same object.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Wizard step for enter preventive action request proposed action.
 *
 */
public class UWParProposedActionPane extends JPanel implements UpdateStep {
    BorderLayout layout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtProposedBy = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtApprovedBy = new JTextField();
    JLabel jLabel3 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtProposedAction = new JTextArea();
    PreventiveActionRequestVO vo= null;
    JPanel panel1 = new JPanel();
    /**
     * Splits the step into two equal columns 10 pixels apart: names on the left and the
     * proposed-action text on the right.
     */
    GridLayout layout1 = new GridLayout(1,2);
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();
    TableLayout layout2 = new TableLayout();
    TableLayout layout3 = new TableLayout(38,5);

    public UWParProposedActionPane(PreventiveActionRequestVO vo) {
        try {
            // init runs before the values are loaded, so the text set here replaces the empty
            // strings that init puts in.
            init();
            this.vo =  vo;
            if(vo!=null){
                txtApprovedBy.setText(vo.getApprovedBy());
                txtProposedAction.setText(vo.getProposedAction());
                txtProposedBy.setText(vo.getProposedBy());
            }
        } catch(Exception ex) {
            ClientUtil.showException(ex);
        }        
    }

    private void init(){
        panel1.setLayout(layout1);
        layout1.setHgap(10);
        panel2.setLayout(layout3);
        panel3.setLayout(layout2);
        jLabel1.setText(QualityUtil.getString("UWParProposedActionPane.Proposedby"));
        setLayout(layout);
        jLabel2.setText(QualityUtil.getString("UWParProposedActionPane.Approvedby"));
        jLabel3.setText(QualityUtil.getString("UWParProposedActionPane.ProposedAction"));
        txtProposedBy.setText("");
        txtApprovedBy.setText("");
        // The proposed-action area wraps at word boundaries and asks for 3 rows of 60 columns. It
        // scrolls inside a pane with a preferred size of 300 by 75.
        txtProposedAction.setMinimumSize(new Dimension(346, 18));
        txtProposedAction.setMargin(new Insets(0, 0, 0, 0));
        txtProposedAction.setText("");
        txtProposedAction.setColumns(60);
        txtProposedAction.setLineWrap(true);
        txtProposedAction.setRows(3);
        txtProposedAction.setWrapStyleWord(true);
        jScrollPane1.setPreferredSize(new Dimension(300, 75));
        add(panel1,BorderLayout.CENTER);
        panel1.add(panel2);
        panel1.add(panel3);
        panel2.add(jLabel1, null);
        panel2.add(txtProposedBy, null);
        panel2.add(jLabel2, null);
        panel2.add(txtApprovedBy, null);
        panel3.add(jLabel3, null);
        panel3.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtProposedAction, null);
    }

    public void afterActive() {
    }

    /**
     * Only a Yes answer to the warning lets the wizard cancel. Any other answer keeps it open.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The header text is formatted with the request number, so vo must be set.
        return QualityUtil.getString("UWParProposedActionPane.HeaderDescription", vo.getParNumber());
    }

    public String getTitle() {
        return QualityUtil.getString("UWParProposedActionPane.ReturnText");
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    public boolean beforeLeave() {
        // Trims the panel's text fields before reading them, so the stored names carry no
        // surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        if(vo!=null){
            // Nothing is stored when no request object was given, and the step still allows
            // leaving.
            vo.setApprovedBy(txtApprovedBy.getText());
            vo.setProposedAction(txtProposedAction.getText());
            vo.setProposedBy(txtProposedBy.getText());
        }
        return true;
    }
}
