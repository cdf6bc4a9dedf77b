/*
 * Edits two free-text parts of an engineering change request, its description and its disposition
 * of change, as an UpdateStep. The constructor lays out two text areas side by side and fills them
 * from the value object. beforeLeave writes both back to the same object. When the value object is
 * null, the areas stay empty and nothing is saved.
 */
package bb.gui.eng.ecr;

import bb.common.EngineeringChangeRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWEcrDescriptionPane extends JPanel implements UpdateStep{
  GridLayout layout = new GridLayout(1,2);
  JPanel descriptionPane = new JPanel();
  JPanel dispositionPane = new JPanel();
  BorderLayout descriptionPaneLayout = new BorderLayout();
  BorderLayout dispositionPaneLayout = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JLabel jLabel2 = new JLabel();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea txtChangeRequest = new JTextArea();
  JTextArea txtDisposition = new JTextArea();
  /**
   * May be null; it is read in the constructor and written in beforeLeave.
   */
  EngineeringChangeRequestVO vo = null;
  TableLayout layout2 = new TableLayout();
  public UWEcrDescriptionPane(EngineeringChangeRequestVO vo) {
    // Runs first because init sets both areas to empty text, which would overwrite the loaded
    // values if it ran later.
    init();
    this.vo = vo;
    if ( vo != null ) {
      txtChangeRequest.setText(vo.getDescription() );
      txtDisposition.setText(vo.getDispositionOfChange()  );
    }
  }

  private void init() {
    // A one-row, two-column grid places descriptionPane and dispositionPane next to each other in
    // the order they are added, with a 10-pixel gap.
    this.setLayout(layout);
    layout.setHgap(10);
    descriptionPane.setLayout(layout2);
    dispositionPane.setLayout(layout2);
    jLabel1.setText(EngineeringUtil.getString("UWEcrDescriptionPane.ChangeRequest"));

    jLabel2.setText(EngineeringUtil.getString("UWEcrDescriptionPane.Disposition"));
    txtChangeRequest.setText("");
    txtChangeRequest.setLineWrap(true);
    // Each area shows three rows and wraps at word boundaries; its scroll pane handles longer
    // text.
    txtChangeRequest.setRows(3);
    txtChangeRequest.setWrapStyleWord(true);
    txtDisposition.setText("");
    txtDisposition.setLineWrap(true);
    txtDisposition.setRows(3);
    txtDisposition.setWrapStyleWord(true);
    this.add(descriptionPane, null);
    this.add(dispositionPane, null);
    dispositionPane.add(jLabel2, BorderLayout.NORTH );
    dispositionPane.add(jScrollPane2, BorderLayout.CENTER   );
    jScrollPane2.getViewport().add(txtDisposition, null);
    descriptionPane.add(jLabel1, BorderLayout.NORTH );
    descriptionPane.add(jScrollPane1, BorderLayout.CENTER   );
    jScrollPane1.getViewport().add(txtChangeRequest, null);
  }


  public void afterActive() {
  }

  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    return (answer == JOptionPane.YES_OPTION);
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    // The request number is the argument formatted into the localized description text.
    return EngineeringUtil.getString("UWEcrDescriptionPane.Description", vo.getEngineeringChangeRequestNumber());
  }

  public String getTitle() {
    return  EngineeringUtil.getString("UWEcrDescriptionPane.Title");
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
    // Called before reading, so the text it leaves in both areas is what goes into vo.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      vo.setDispositionOfChange(txtDisposition.getText() );
      vo.setDescription(txtChangeRequest.getText() );
    }
    return true;
  }
}
