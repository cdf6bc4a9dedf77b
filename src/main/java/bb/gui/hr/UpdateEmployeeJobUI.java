/*
 * Shows a modal dialog that edits one work-experience entry of the employee shown in the parent
 * pane. The constructor builds the form and fills it from the entry and from the parent's employee
 * id. OK runs updateAction, which rebuilds the entry's key, copies the form into the entry, sends
 * it to the HR server manager and reloads the parent's job table. Any failure shows the error and
 * leaves the dialog open.
 */
package bb.gui.hr;

import bb.common.EmployeeWorkExperiencePK;
import bb.common.EmployeeWorkExperienceVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UpdateEmployeeJobUI extends JDialog
{
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();;
  JLabel jLableEmployee = new JLabel();
  JTextField txtEmployeeId = new DisplayTextField();
  JLabel jLabelFromDate = new JLabel();
  JDatePicker txtFromDate = new JDatePicker();
  JLabel jLabelToDate = new JLabel();
  JDatePicker txtToDate = new JDatePicker();
  JLabel jLabelCompany = new JLabel();
  JTextField txtCompany = new JTextField();
  JLabel jLabelLocation = new JLabel();
  JTextField txtLocation = new JTextField();
  JLabel jLabelPosition = new JLabel();
  JTextField txtPosition = new JTextField();
  JLabel jLabelDescription = new JLabel();
  JTextField txtDescription = new JTextField();
  JLabel lbAuthenticator = new JLabel();
  JTextField txtAuthenticator = new JTextField();
  JPanel mainPane = new JPanel();
  /**
   * Owning pane; its vo supplies the employee id, and its jobTable is reloaded after a save.
   */
  EmployeeUITrainingRecordPane parent = null;
  /**
   * The entry being edited, changed in place by updateAction.
   */
  EmployeeWorkExperienceVO vo = null;

  public UpdateEmployeeJobUI(EmployeeUITrainingRecordPane parent, EmployeeWorkExperienceVO vo)
  {
    // The owner is the window that holds the parent pane, so the modal dialog blocks it.
    super(ClientUtil.getWindowForComponent(parent));
    this.parent = parent;
    this.vo = vo;
    setModal(true);
    init();
    this.setSize(500, 400);
    this.setTitle(HumanResourceUtil.getString("UpdateEmployeeJobUI.UpdateWorkExperience"));
    ClientUtil.setupWindow(this);
    
    // The employee id comes from the parent pane's record, not from the entry's key.
    txtEmployeeId.setText(parent.vo.getId());
    txtCompany.setText(vo.getCompanyName());
    txtDescription.setText(vo.getDescription());
    txtFromDate.setSelectedDate(vo.getFromDate());
    txtToDate.setSelectedDate(vo.getToDate());
    txtLocation.setText(vo.getLocation());
    txtPosition.setText(vo.getJobTitle());
    txtAuthenticator.setText(vo.getAuthenticator());
  }

  private void init()
  {
    this.setLocationRelativeTo(this.getOwner());

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(new TableLayout());
    
    jLableEmployee.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.EmployeeID"));
    jLabelFromDate.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.DateFrom"));
    jLabelToDate.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.To"));
    jLabelCompany.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Company"));
    jLabelLocation.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Location"));
    jLabelPosition.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Position"));
    jLabelDescription.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Description"));
    lbAuthenticator.setText(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Authenticator"));

    // Components are added as label then field, pair by pair, in display order.
    mainPane.add(jLableEmployee, null);
    mainPane.add(txtEmployeeId, null);
    mainPane.add(jLabelFromDate);
    mainPane.add(txtFromDate);
    mainPane.add(jLabelToDate);
    mainPane.add(txtToDate);
    mainPane.add(jLabelCompany);
    mainPane.add(txtCompany);
    mainPane.add(jLabelLocation);
    mainPane.add(txtLocation);
    mainPane.add(jLabelPosition);
    mainPane.add(txtPosition);
    mainPane.add(jLabelDescription);
    mainPane.add(txtDescription);
    mainPane.add(lbAuthenticator);
    mainPane.add(txtAuthenticator);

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
    ClientUtil.trimWindowTextFields(this);

    // The original key is kept so the catch block can put it back.
    EmployeeWorkExperiencePK oldPk = vo.getPk();
    // A fresh key pairs the parent's current employee id with the entry's existing Ii. For
    // example, an entry with Ii 3, edited under a pane showing employee E, is sent with key
    // employee E and Ii 3.
    EmployeeWorkExperiencePK pk = new EmployeeWorkExperiencePK();
    pk.setEmployeeId(parent.vo.getId());
    pk.setIi(vo.getPk().getIi());
    // Set before the server call so the update is sent with the rebuilt key.
    vo.setPk(pk);
    
    // The form values overwrite the entry in place; the catch block restores only the key, so
    // after a failure these edits stay on vo.
    vo.setCompanyName(txtCompany.getText());
    vo.setDescription(txtDescription.getText());
    vo.setFromDate(txtFromDate.getSelectedDate());
    vo.setToDate(txtToDate.getSelectedDate());
    vo.setJobTitle(txtPosition.getText());
    vo.setLocation(txtLocation.getText());
    vo.setAuthenticator(txtAuthenticator.getText());
    try
    {
      // The update and the table reload share one try. If only the reload fails, the dialog still
      // stays open and the old key is put back, even though the update call returned.
      HRServerActionManager.getInstance().updateEmployeeWorkExperience(vo);
      parent.jobTable.installTableData(HRServerActionManager.getInstance().getEWEByEmployeeId(vo.getPk().getEmployeeId()));
    }
    catch (ServerActionException e)
    {
      // The key is restored before the error is shown; return then skips dispose.
      vo.setPk(oldPk);
      ClientUtil.showException(e);
      return;
    }
    // Closes only after a successful save; on failure the dialog stays open with the edits.
    this.dispose();
  }
}
