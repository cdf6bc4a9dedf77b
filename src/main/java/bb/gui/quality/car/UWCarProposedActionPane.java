/*
 * A wizard step that edits the proposed-action part of a corrective action request: who proposed
 * it, who approved it and the action text. init lays out the two name fields side by side in a top
 * panel and the action text in a bottom panel. The constructor then loads the three values from
 * the request object. beforeLeave writes them back into the same object when it is not null.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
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
 * <b>UWCarProposedActionPane</b> is used to set up CAR Proposed Action Information.  
 * Implement UpdateStep to navigate the wizard panel.
 * 
 */
public class UWCarProposedActionPane extends JPanel implements UpdateStep {
  BorderLayout layout = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtProposedBy = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtApprovedBy = new JTextField();
  JLabel jLabel3 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtProposedAction = new JTextArea();
 
  
  CorrectiveActionRequestVO vo = null;
  /**
   * Two equal columns with a 10-pixel gap, set in init, hold panel2 (proposed by) and panel3
   * (approved by) next to each other.
   */
  GridLayout layout1 = new GridLayout(1, 2);
  TableLayout layout2 = new TableLayout(38, 0);
  TableLayout layout3 = new TableLayout();
  TableLayout Layout4 = new TableLayout(15, 0);
  JPanel panel = new JPanel();
  JPanel panel2 = new JPanel();
  JPanel panel3 = new JPanel();
  JPanel panel4 = new JPanel();
  
  /**
   * Instancialize an object of UWCarProposedActionPane.
   * @param vo CorrectiveActionRequestVO.
   * 
   */
  public UWCarProposedActionPane(CorrectiveActionRequestVO vo) {
    try {
      // The widgets are built before the request is loaded. Errors are shown through ClientUtil
      // instead of being thrown.
      init();      
      this.vo = vo;
      if (vo != null) {
      	txtApprovedBy.setText(vo.getApprovedBy());
      	txtProposedAction.setText(vo.getProposedAction());
      	txtProposedBy.setText(vo.getProposedBy());
      }
    }
    catch(Exception ex) {
      ClientUtil.showException(ex);
    }
  }
  
  private void init() {
    panel.setLayout(layout1);
    panel2.setLayout(layout2);
    panel3.setLayout(layout3);
    panel4.setLayout(Layout4);
    layout1.setHgap(10);
    jLabel1.setText(QualityUtil.getString("UWCarProposedActionPane.Proposedby"));    
    this.setLayout(layout);    
    jLabel2.setText(QualityUtil.getString("UWCarProposedActionPane.Approvedby"));
    jLabel3.setText(QualityUtil.getString("UWCarProposedActionPane.ProposedAction"));
    
    txtProposedBy.setText("");
    txtApprovedBy.setText("");
    // With a minimum size and no margin, the text starts at the edge of the scroll viewport.
    txtProposedAction.setMinimumSize(new Dimension(346, 18));
    txtProposedAction.setMargin(new Insets(0, 0, 0, 0));
    txtProposedAction.setText("");
    txtProposedAction.setColumns(60);
    // Word wrapping keeps the action text within the width of jScrollPane1, so long text scrolls
    // vertically inside the 300 by 75 box set below.
    txtProposedAction.setLineWrap(true);
    txtProposedAction.setRows(3);
    txtProposedAction.setWrapStyleWord(true);
    jScrollPane1.setPreferredSize(new Dimension(300, 75));
    // Under BorderLayout, the NORTH and SOUTH regions get only their preferred heights. Because
    // nothing is added to the center, any extra height is left empty between the two panels.
    this.add(panel, BorderLayout.NORTH);
    panel.add(panel2);
    panel.add(panel3);
    this.add(panel4, BorderLayout.SOUTH);
    panel2.add(jLabel1, null);
    panel2.add(txtProposedBy, null);
    panel3.add(jLabel2, null);
    panel3.add(txtApprovedBy, null);
    panel4.add(jLabel3, null);
    panel4.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtProposedAction, null);
 
  
  }

  public void afterActive() {
  }

  public boolean beforeCancel() {
    // Only a YES answer to the warning lets the wizard cancel; any other answer keeps this step
    // open.
    int answer = CommonUI.showCancelWarningMessage(this);
    if(answer == JOptionPane.YES_OPTION){
      return true; 
    }
    return false;
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    // The header is a message with the request's car number inserted.
    return QualityUtil.getString("UWCarProposedActionPane.HeaderDescription", vo.getCarNumber());
  }

  public String getTitle() {
    return QualityUtil.getString("UWCarProposedActionPane.ReturnText");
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
    // Runs before the fields are read, so the values written below reflect this call's changes to
    // the text fields.
    ClientUtil.trimWindowTextFields(this); 
    
    if (vo != null) {
    	vo.setApprovedBy(txtApprovedBy.getText());
    	vo.setProposedAction(txtProposedAction.getText());
    	vo.setProposedBy(txtProposedBy.getText());
    }
    
    // This step has no validation, so it never blocks moving on.
    return true;
  }
}
