/*
 * Forms the single editing step of the unit-of-measure update dialog. It shows the unit's id
 * read-only and its name as editable text, both filled from the UnitVO given at construction. Of
 * the UpdateStep methods, only beforeLeave does work: it copies the edited name back into that
 * same UnitVO, which the finish action built in PartToolUOMActionManager then submits.
 */
package bb.gui.company;

import bb.common.UnitVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartToolUOMEditUI extends JPanel implements UpdateStep{
  private static final long serialVersionUID = 1L;
  JLabel lbID=new JLabel(CompanySettingsUtil.getString("PartToolUOMUI.ID"));
  JLabel lbUOMName=new JLabel(CompanySettingsUtil.getString("PartToolUOMAddPane.UOMName"));
  
  JTextField txtID=new DisplayTextField();
  JTextField txtUOMName=new JTextField();
  
  JPanel mainPane=new JPanel(new TableLayout(10, 0));

  /**
   * The same object the finish action in createUpdateUI holds, so edits written here reach the
   * server through it.
   */
  private UnitVO vo=null;
  public PartToolUOMEditUI(UnitVO vo) {
      this.vo=vo;
      init();
      if(vo!=null){
          txtID.setText(ClientUtil.getNumberString(vo.getId()));
          txtUOMName.setText(vo.getUnitName());
      }
      ClientUtil.setupWindow(this);
      ClientUtil.setRequisiteLabel(lbUOMName);
  }
  private void init(){
      this.setLayout(new BorderLayout());
      this.add(mainPane,BorderLayout.CENTER);
      mainPane.add(lbID,null);
      mainPane.add(txtID,null);
      mainPane.add(lbUOMName,null);
      mainPane.add(txtUOMName,null);
  }

  public boolean isCancelable() {
      return true;
  }


  /**
   * After trimWindowTextFields runs over this panel, the name field's text is copied into the VO;
   * returning true lets the step be left with no further checks.
   */
  public boolean beforeLeave() {
      ClientUtil.trimWindowTextFields(this);
      vo.setUnitName(txtUOMName.getText());
   return true;
  }

  public void afterActive() {
  }

  public void doHelp() {
  }

  public boolean isFinishable() {
      return true;
  }

  public boolean beforeFinish() {
    return true;
  }
}
