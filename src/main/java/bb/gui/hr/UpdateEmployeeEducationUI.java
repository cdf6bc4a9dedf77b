/*
 * Shows a modal dialog that edits one education entry of an employee. The constructor picks the
 * degree combo, builds the form in init, and then copies the entry's fields into it. Pressing OK
 * runs updateAction. It writes the form back into that same entry object, sends it to the HR
 * server manager, reloads the parent pane's education table and closes the dialog. If the update
 * itself fails, the old field values are put back.
 */
package bb.gui.hr;

import bb.common.EmployeeEducationVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.EmployeeDegreeComboBox;
import bb.gui.base.TemporaryDegreeComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateEmployeeEducationUI extends JDialog
{
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();;
  JLabel jLableEmployee = new JLabel();
  JTextField txtEmployeeId = new DisplayTextField();
  JLabel jLabelFromDate = new JLabel();
  JDatePicker txtFromDate = new JDatePicker();
  JLabel jLabelToDate = new JLabel();
  JDatePicker txtToDate = new JDatePicker();
  JLabel jLabelCollege = new JLabel();
  JTextField txtCollege = new JTextField();
  JLabel jLabelCity = new JLabel();
  JTextField txtCity = new JTextField();
  JLabel jLabelDegree = new JLabel();
  /**
   * Left null here because its class depends on isTemporary; the constructor must set it before
   * init runs.
   */
  JComboBox txtDegree = null;
  JLabel jLabelMajor = new JLabel();
  JTextField txtMajor = new JTextField();
  JLabel jLabelDescription = new JLabel();
  JTextField txtDescription = new JTextField();
  JPanel mainPane = new JPanel();
  /**
   * Owning pane; its educationTable is reloaded after a successful update.
   */
  EmployeeUITrainingRecordPane parent = null;
  /**
   * The entry being edited; updateAction changes this same object in place, so any other holder of
   * the reference sees the edits.
   */
  EmployeeEducationVO vo = null;

  public UpdateEmployeeEducationUI(boolean isTemporary, EmployeeUITrainingRecordPane parent, EmployeeEducationVO vo)
  {
    // The owner is the window that holds the parent pane, so this modal dialog blocks that window
    // while open.
    super(ClientUtil.getWindowForComponent(parent));
    this.parent = parent;
    this.vo = vo;
    setModal(true);
    // The degree combo must exist before init, which adds it to mainPane; adding a null component
    // there would throw.
    if(isTemporary)
    {
      txtDegree = new TemporaryDegreeComboBox(true);
    }
    else
    {
      txtDegree = new EmployeeDegreeComboBox(true);
    }
    init();
    this.setSize(500, 400);
    this.setTitle(HumanResourceUtil.getString("UpdateEmployeeEducationUI.UpdateEducationExperience"));
    ClientUtil.setupWindow(this);
    
    // The form is filled only after init and setupWindow, so every field it writes to is already
    // built.
    txtCity.setText(vo.getCity());
    txtCollege.setText(vo.getCollege());
    txtDegree.setSelectedItem(vo.getDegree());
    txtDescription.setText(vo.getDescription());
    txtFromDate.setSelectedDate(vo.getFromDate());
    txtToDate.setSelectedDate(vo.getToDate());
    txtMajor.setText(vo.getMajor());    
  }

  private void init()
  {
    this.setLocationRelativeTo(this.getOwner());

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(new TableLayout());
    
    // Several labels reuse resource keys from the add-job and add-education dialogs rather than
    // keys of their own.
    jLabelFromDate.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.DateFrom"));
    jLabelToDate.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.To"));
    jLabelCollege.setText(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.College"));
    jLableEmployee.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.EmployeeID"));
    jLabelCity.setText(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.City"));
    jLabelDegree.setText(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.Degree"));
    jLabelDescription.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Description"));
    jLabelMajor.setText(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.Major"));

    // Components are added as label then field, pair by pair, in display order.
    mainPane.add(jLableEmployee, null);
    mainPane.add(txtEmployeeId, null);
    mainPane.add(jLabelFromDate);
    mainPane.add(txtFromDate);
    mainPane.add(jLabelToDate);
    mainPane.add(txtToDate);
    mainPane.add(jLabelCollege);
    mainPane.add(txtCollege);
    mainPane.add(jLabelCity);
    mainPane.add(txtCity);
    mainPane.add(jLabelDegree);
    mainPane.add(txtDegree);
    mainPane.add(jLabelMajor);
    mainPane.add(txtMajor);
    mainPane.add(jLabelDescription);
    mainPane.add(txtDescription);

    this.setLayout(new BorderLayout());
    this.add(mainPane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.getOkButton().addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        updateAction();
      }
    });
  }
  
  public void updateAction()
  {
    // This runs before any field is read, so whatever it does to the text fields is reflected in
    // the values copied into vo.
    ClientUtil.trimWindowTextFields(this);
    
    // Snapshot of every field that updateAction overwrites, taken before the setters so a failed
    // update can restore them.
    String oldDescription = vo.getDescription();
    Date oldFromDate = vo.getFromDate();
    Date oldToDate = vo.getToDate();
    String oldCity = vo.getCity();
    String oldCollege = vo.getCollege();
    String oldDegree = vo.getDegree();
    String oldMajor = vo.getMajor();
    // Records whether the server update itself succeeded, so a failure in the later table reload
    // can be told apart from a failed save.
    boolean saved = false;
    vo.setDescription(txtDescription.getText());
    vo.setFromDate(txtFromDate.getSelectedDate());
    vo.setToDate(txtToDate.getSelectedDate());
    vo.setCity(txtCity.getText());
    vo.setCollege(txtCollege.getText());
    // Reads the combo's editor item rather than the selected item, so text typed into an editable
    // combo is what gets stored.
    vo.setDegree(txtDegree.getEditor().getItem().toString());
    vo.setMajor(txtMajor.getText());
    try
    {
      // If this throws, saved stays false and the catch block rolls vo back.
      HRServerActionManager.getInstance().updateEmployeeEducation(vo);
      saved = true;
      // Reloads the parent's table for the employee in vo's key. If only this call fails, saved is
      // already true: the error is shown, nothing is restored, and the dialog still closes.
      parent.educationTable.installTableData(HRServerActionManager.getInstance().getEEByEmployeeId(vo.getPk().getEmployeeId()));
    }
    catch (ServerActionException e)
    {
      // The error is shown in both failure cases, before deciding whether to roll back.
      ClientUtil.showException(e);
      if(!saved)
      {
        // Rollback puts back the values vo held when OK was pressed, then returns early so the
        // dialog stays open.
        vo.setDescription(oldDescription);
        vo.setFromDate(oldFromDate);
        vo.setToDate(oldToDate);
        vo.setCity(oldCity);
        vo.setCollege(oldCollege);
        vo.setDegree(oldDegree);
        vo.setMajor(oldMajor);
        return;
      }
    }
    // The dialog closes only once the update was stored; if it was not, the value object is
    // restored and the dialog stays open with the typed edits.
    this.dispose();
  }
}
