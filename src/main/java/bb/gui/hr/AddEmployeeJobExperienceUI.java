/*
 * A modal dialog that records one previous job for the employee shown in an
 * EmployeeUITrainingRecordPane. The form holds dates, company, location, position, description and
 * authenticator fields. The employee id comes read-only from the parent pane's vo. The Add button
 * runs addAction, which fills the vo field and keys it by employee id plus the next item number
 * from the parent's job table. It sends the vo to HRServerActionManager, loads the returned
 * collection into that table, and closes only if the call succeeds.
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
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddEmployeeJobExperienceUI extends JDialog {

    /**
     * Its Add button is wired to addAction in init.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    JLabel jLableEmployee = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.EmployeeID")); //$NON-NLS-1$
    JTextField txtEmployeeId = new DisplayTextField();
    JLabel jLabelFromDate = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.DateFrom")); //$NON-NLS-1$
    JDatePicker txtFromDate = new JDatePicker();
    JLabel jLabelToDate = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.To")); //$NON-NLS-1$
    JDatePicker txtToDate = new JDatePicker();
    JLabel jLabelCompany = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Company")); //$NON-NLS-1$
    JTextField txtCompany = new JTextField();
    JLabel jLabelLocation = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Location")); //$NON-NLS-1$
    JTextField txtLocation = new JTextField();
    JLabel jLabelPosition = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Position")); //$NON-NLS-1$
    JTextField txtPosition = new JTextField();
    JLabel jLabelDescription = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Description")); //$NON-NLS-1$
    JTextField txtDescription = new JTextField();
    JLabel lbAuthenticator = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Authenticator")); //$NON-NLS-1$
    JTextField txtAuthenticator = new JTextField();
    JPanel mainPane = new JPanel();
    EmployeeUITrainingRecordPane parent = null;
    /**
     * Created once per dialog, so a retry after a failed save reuses and overwrites it.
     */
    EmployeeWorkExperienceVO vo = new EmployeeWorkExperienceVO();

    public AddEmployeeJobExperienceUI(EmployeeUITrainingRecordPane parent) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.setModal(true);
        // Builds the form before sizing and titling the dialog.
        init();
        this.setSize(500, 400);
        this.setTitle(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.AddWorkExperience")); //$NON-NLS-1$
        ClientUtil.setupWindow(this);
        // Requires parent.vo to be set; its id is read here and again when the key is built.
        txtEmployeeId.setText(parent.vo.getId());
    }

    private void init() {
        this.setLocationRelativeTo(this.getOwner());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // Label and field pairs go into TableLayout in the order they are added.
        mainPane.setLayout(new TableLayout());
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

        buttonPane.getAddButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
    }

    /**
     * Collects the fields into the vo and saves; the dialog stays open if the server call fails,
     * keeping the entered data.
     */
    public void addAction() {
        ClientUtil.trimWindowTextFields(this);
        vo.setCompanyName(txtCompany.getText());
        vo.setDescription(txtDescription.getText());
        // getSelectedDate is stored as is, with no check that the from date precedes the to date.
        vo.setFromDate(txtFromDate.getSelectedDate());
        vo.setToDate(txtToDate.getSelectedDate());
        vo.setJobTitle(txtPosition.getText());
        vo.setLocation(txtLocation.getText());
        vo.setAuthenticator(txtAuthenticator.getText());
        EmployeeWorkExperiencePK pk = new EmployeeWorkExperiencePK();
        pk.setEmployeeId(parent.vo.getId());
        // The item number is taken from the job table for column pk.ii, so it reflects the rows
        // currently shown there. It is converted to a Short for the key.
        pk.setIi(Short.valueOf(parent.jobTable.getNextItemNumber("pk.ii", 3))); //$NON-NLS-1$
        vo.setPk(pk);
        try {
            Collection collection = HRServerActionManager.getInstance().addEmployeeWorkExperience(vo);
            // The server's returned collection replaces the job table's rows, so the new entry
            // shows without another fetch.
            parent.jobTable.installTableData(collection);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return;
        }
        // Only reached after the save and table refresh succeed.
        this.dispose();
    }
}
