/*
 * A wizard step that edits the close-out part of a corrective action request: who closed it out,
 * the close-out date, comments and private notes. The constructor builds the widgets through init
 * and then copies the four close-out values from the request object into them. beforeLeave writes
 * the four values back into that same object, so edits reach the caller only through the shared
 * request. With a null request the fields stay blank and nothing is written back.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <b>UWCarCloseOutPane</b> is used to set up CAR CloseOut Information.  
 * Implement UpdateStep to navigate the wizard panel.
 * 
 */

public class UWCarCloseOutPane extends JPanel implements UpdateStep {
  TableLayout layout = new TableLayout(22, 5);
  JLabel jLabel1 = new JLabel();
  JTextField txtCloseOutBy = new JTextField();
  JLabel jLabel2 = new JLabel();
  JDatePicker txtCloseOutDate = new JDatePicker();
  JLabel jLabel3 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtComments = new JTextArea();
  JLabel jLabel4 = new JLabel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea txtPrivateNotes = new JTextArea();
 
  
  /**
   * Held by reference. It is both the source of the initial field values and the target that
   * beforeLeave writes into, and it may be null.
   */
  CorrectiveActionRequestVO vo = null;
  
  /**
   * Instancialize an object of UWCarCloseOutPane.
   * @param vo CorrectiveActionRequestVO.
   * 
   */
  public UWCarCloseOutPane(CorrectiveActionRequestVO vo) {
    try {
      // init runs before any value is loaded, so every widget already exists and has its label
      // when the setters below fill it. An exception from either step is shown through ClientUtil
      // rather than thrown, which can leave a partly filled pane on screen.
      init();      
      this.vo = vo;
      if (vo != null) {
      	txtCloseOutBy.setText(vo.getClosedOutBy());
      	txtCloseOutDate.setSelectedDate(vo.getClosedOutDate());
      	txtComments.setText(vo.getClosedOutComments());
      	txtPrivateNotes.setText(vo.getClosedOutPrivateNotes());
      }
    }
    catch(Exception ex) {
      ClientUtil.showException(ex);
    }
  }
  
  private void init() {
    jLabel1.setText(QualityUtil.getString("UWCarCloseOutPane.CloseOutby"));    
    this.setLayout(layout);    
    jLabel2.setText(QualityUtil.getString("UWCarCloseOutPane.CloseOutDate"));
    jLabel3.setText(QualityUtil.getString("UWCarCloseOutPane.Comments"));
    txtComments.setText("");
    txtComments.setColumns(60);
    txtComments.setLineWrap(true);
    txtComments.setRows(5);
    txtComments.setWrapStyleWord(true);
    jLabel4.setText(QualityUtil.getString("UWCarCloseOutPane.PrivateNotes"));
    // Like txtComments, the notes have no fixed size, so they grow with the text inside the
    // scroll pane.
    txtPrivateNotes.setColumns(60);
    txtPrivateNotes.setLineWrap(true);
    txtPrivateNotes.setRows(5);
    txtPrivateNotes.setWrapStyleWord(true);
    txtCloseOutBy.setText("");
    // Both scroll panes get the same preferred size, so the comments box and the notes box match.
    // Text beyond that size scrolls inside them.
    jScrollPane1.setPreferredSize(new Dimension(300, 90));
    jScrollPane2.setPreferredSize(new Dimension(300, 90));
    // Components are added with no constraint, in alternating label, field order, so the layout
    // receives them in exactly this sequence. Moving a line changes which caption ends up next to
    // which input.
    this.add(jLabel1, null);
    this.add(txtCloseOutBy, null);
    this.add(jLabel2, null);
    this.add(txtCloseOutDate, null);
    this.add(jLabel3, null);
    this.add(jScrollPane1, null);
    this.add(jLabel4, null);
    this.add(jScrollPane2, null);
    // The text areas go into the scroll panes' viewports, which is what makes them scroll within
    // the sizes set above.
    jScrollPane2.getViewport().add(txtPrivateNotes, null);
    jScrollPane1.getViewport().add(txtComments, null);
  }

  public void afterActive() {
  }

  public boolean beforeCancel() {
    // The user is asked to confirm. Only a YES answer lets the wizard cancel; any other answer
    // keeps the step open.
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
    // The header is a message with the request's car number filled in.
    return QualityUtil.getString("UWCarCloseOutPane.HeaderDescription", vo.getCarNumber());
  }

  public String getTitle() {
    return QualityUtil.getString("UWCarCloseOutPane.ReturnText");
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
    // This runs before any field is read, so the values stored below reflect whatever changes this
    // call makes to the text fields.
    ClientUtil.trimWindowTextFields(this); 
   
    if (vo != null) {
    	vo.setClosedOutBy(txtCloseOutBy.getText());
    	vo.setClosedOutComments(txtComments.getText());
    	vo.setClosedOutDate(txtCloseOutDate.getSelectedDate());
    	vo.setClosedOutPrivateNotes(txtPrivateNotes.getText());
    }
    
    // There is no validation here, so leaving is never blocked. With a null request the edits are
    // simply not kept.
    return true;
  }
}
