/*
 * A wizard step that edits the condition part of a corrective action request: who noted it, who
 * acknowledged it and the condition text. The constructor builds a nested panel tree through init,
 * then loads the three values from the request object. beforeLeave copies them back into the same
 * object. Nothing is read or written when the request is null.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 *  <b>UWCarConditionPane</b> is used to set up CAR Condition Information.  
 * Implement UpdateStep to navigate the wizard panel.
 * 
 */
public class UWCarConditionPane extends JPanel implements UpdateStep {
  BorderLayout layout = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtNotedBy = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtAcknowledgedBy = new JTextField();
  JLabel jLabel3 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtCondition = new JTextArea();
 
  
  CorrectiveActionRequestVO vo = null;
  /**
   * One row and two columns with a 10-pixel horizontal gap, set in init. panel2 (the two name
   * fields) and panel3 (the condition text) therefore sit side by side, and GridLayout gives each
   * an equal share of panel1's width.
   */
  GridLayout Layout = new GridLayout(1, 2);
  TableLayout layout1 = new TableLayout();
  TableLayout Layout2 = new TableLayout(40, 20);
  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();
  JPanel panel3 = new JPanel();
  
  /**
   * Instancialize an object of UWCarConditionPane.
   * @param vo CorrectiveActionRequestVO.
   * 
   */
  public UWCarConditionPane(CorrectiveActionRequestVO vo) {
    try {
      // The widgets are built before the request is stored and loaded. Any failure is shown to the
      // user instead of propagating.
      init();      
      this.vo = vo;
      if (vo != null) {
      	txtAcknowledgedBy.setText(vo.getConditionAcknowledgedBy());
      	txtCondition.setText(vo.getConditionDescription());
      	txtNotedBy.setText(vo.getConditionNotedBy());

      }
    }
    catch(Exception ex) {
      ClientUtil.showException(ex);
    }
  }
  
  private void init() {
    panel1.setLayout(Layout);
    panel2.setLayout(layout1);
    panel3.setLayout(Layout2);
    Layout.setHgap(10);
    jLabel1.setText(QualityUtil.getString("UWCarConditionPane.Notedby"));    
    this.setLayout(layout);    
    jLabel2.setText(QualityUtil.getString("UWCarConditionPane.Acknowledgedby"));
    jLabel3.setText(QualityUtil.getString("UWCarConditionPane.Condition"));
    
    txtNotedBy.setText("");
    txtAcknowledgedBy.setText("");
    txtCondition.setLineWrap(true);
    txtCondition.setRows(3);
    txtCondition.setWrapStyleWord(true);
    
    // The pane uses BorderLayout, so adding panel1 without a constraint puts it in the center,
    // where it takes all of the pane's space.
    this.add(panel1);
    panel1.add(panel2);
    panel1.add(panel3);
    panel2.add(jLabel1, null);
    panel2.add(txtNotedBy, null);
    panel2.add(jLabel2, null);
    panel2.add(txtAcknowledgedBy, null);
    panel3.add(jLabel3, null);
    panel3.add(jScrollPane1, null);
    // The text area wraps at word boundaries and shows three rows. Long condition text therefore
    // grows downward and scrolls vertically inside jScrollPane1 rather than sideways.
    jScrollPane1.getViewport().add(txtCondition, null);
  
  }

  public void afterActive() {
  }

  public boolean beforeCancel() {
    // Cancelling proceeds only on a YES answer to the warning dialog; any other answer keeps the
    // wizard open.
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
    return QualityUtil.getString("UWCarConditionPane.HeaderDescription", vo.getCarNumber());
  }

  public String getTitle() {
    return QualityUtil.getString("UWCarConditionPane.ReturnText");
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
    // Runs first, so the three values saved below reflect whatever this call does to the text
    // fields.
    ClientUtil.trimWindowTextFields(this); 
    
    if (vo != null) {
    	vo.setConditionAcknowledgedBy(txtAcknowledgedBy.getText());
    	vo.setConditionDescription(txtCondition.getText());
    	vo.setConditionNotedBy(txtNotedBy.getText());
    }
    
    // There are no checks on this step, so it always lets the wizard move on.
    return true;
  }
}
