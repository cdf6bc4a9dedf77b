/*
 * Shows and edits the close-out details of an engineering change request as an UpdateStep: notice
 * number, approval, engineer, close-out date and private notes. The constructor builds the layout
 * through init, then copies these five values from the value object into the fields. beforeLeave
 * copies the same five back, so the object passed in is both the source and the target of the
 * edit. With a null value object the fields stay empty and nothing is written back.
 */
package bb.gui.eng.ecr;

import bb.common.EngineeringChangeRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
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

public class UWEcrCloseOutPane extends JPanel implements UpdateStep{
  BorderLayout layout = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  DisplayTextField txtApproved = new DisplayTextField();

  JTextField txtEcnNumber = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtEngineer = new JTextField();
  JLabel jLabel3 = new JLabel();
  JDatePicker txtDate = new JDatePicker();
  JLabel jLabel4 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtNotes = new JTextArea();
  /**
   * Read by the constructor and written by beforeLeave; when null, neither of them touches it.
   */
  private EngineeringChangeRequestVO vo = null;
  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();
  JPanel panel3 = new JPanel();
  GridLayout layout1 = new GridLayout(1,2);
  TableLayout layout2 = new TableLayout();


  public UWEcrCloseOutPane(EngineeringChangeRequestVO vo) {
    // init must run first because it sets the text fields to empty text, which would erase the
    // loaded values if it ran afterwards.
    init();
    this.vo = vo;
    if ( vo != null ) {
      txtEcnNumber.setText(vo.getEngineeringChangeNoticeNumber() );
      txtApproved.setText(vo.getApproved() );
      txtDate.setSelectedDate(vo.getClosedOutDate() );
      txtEngineer.setText(vo.getChangedByEngineer() );
      txtNotes.setText(vo.getClosedOutPrivateNotes() );
    }
  }


  /**
   * Builds two side-by-side columns in panel1, a one-row, two-column grid with a 10-pixel gap.
   * panel2 holds label and field pairs for notice number, approval, engineer and date. panel3
   * holds the notes label and the scrolling notes area.
   */
  private void init() {
    panel1.setLayout(layout1);
    panel2.setLayout(layout2);
    panel3.setLayout(layout2);
    layout1.setVgap(0);
    layout1.setHgap(10);
    jLabel1.setText(EngineeringUtil.getString("UWEcrCloseOutPane.Approved"));
    this.setLayout(layout);
    txtApproved.setText("");
    jLabel2.setText(EngineeringUtil.getString("UWEcrCloseOutPane.Engineer"));
    txtEngineer.setText("");
    jLabel3.setText(EngineeringUtil.getString("UWEcrCloseOutPane.Date"));
    jLabel4.setText(EngineeringUtil.getString("UWEcrCloseOutPane.Notes"));
    txtNotes.setText("");
    txtNotes.setLineWrap(true);
    // Five visible rows with word-boundary wrapping, so long notes wrap instead of running
    // sideways.
    txtNotes.setRows(5);
    txtNotes.setWrapStyleWord(true);
    this.add(panel1, null);
    panel1.add(panel2, null);
    panel1.add(panel3, null);
    panel2.add(new JLabel( EngineeringUtil.getString("EcrUI.EcnEdcNumber")), null);
    panel2.add(txtEcnNumber, null);
    panel2.add(jLabel1, null);
    panel2.add(txtApproved, null);
    panel2.add(jLabel2, null);
    panel2.add(txtEngineer, null);
    panel2.add(jLabel3, null);
    panel2.add(txtDate, null);
    panel3.add(jLabel4, null);
    panel3.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtNotes, null);
  }


  public void afterActive() {
  }

  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    // True only when the answer equals YES_OPTION; any other answer, such as NO_OPTION, gives
    // false.
    return (answer == JOptionPane.YES_OPTION);
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return  EngineeringUtil.getString("UWEcrCloseOutPane.Description", vo.getEngineeringChangeRequestNumber());
  }

  public String getTitle() {
    return EngineeringUtil.getString("UWEcrCloseOutPane.Title");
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
    // Called before any field is read, so the values written to vo are the text this call leaves
    // in the fields.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      vo.setEngineeringChangeNoticeNumber(txtEcnNumber.getText());
      vo.setClosedOutDate(txtDate.getSelectedDate() );
      vo.setChangedByEngineer(txtEngineer.getText() );
      vo.setClosedOutPrivateNotes(txtNotes.getText() );
      vo.setApproved(txtApproved.getText() );
    }

    return true;
  }
}
