/*
 * A modal dialog that collects one education record for the employee shown in an
 * EmployeeUITrainingRecordPane and saves it through HRServerActionManager. The constructor picks
 * the degree combo box, builds the form in init, then fills the read-only employee id from the
 * parent pane's vo. Pressing Add calls addAction. It reads the form into the vo field and builds
 * the record key from the parent's employee id and its education table. On success it replaces
 * that table's data with the collection the server returns, then closes.
 */
package bb.gui.hr;

import bb.common.EmployeeEducationPK;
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
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddEmployeeEducationExperienceUI extends JDialog {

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
    JLabel jLabelCollege = new JLabel(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.College")); //$NON-NLS-1$
    JTextField txtCollege = new JTextField();
    JLabel jLabelCity = new JLabel(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.City")); //$NON-NLS-1$
    JTextField txtCity = new JTextField();
    JLabel jLabelDegree = new JLabel(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.Degree")); //$NON-NLS-1$
    /**
     * Left null here. The constructor creates it before init, because init adds it to the form.
     */
    JComboBox txtDegree = null;
    JLabel jLabelMajor = new JLabel(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.Major")); //$NON-NLS-1$
    JTextField txtMajor = new JTextField();
    JLabel jLabelDescription = new JLabel(HumanResourceUtil.getString("AddEmployeeJobExperienceUI.Description")); //$NON-NLS-1$
    JTextField txtDescription = new JTextField();
    JPanel mainPane = new JPanel();
    EmployeeUITrainingRecordPane parent = null;
    /**
     * One vo per dialog, so a retry after a failed save overwrites the same object.
     */
    EmployeeEducationVO vo = new EmployeeEducationVO();

    public AddEmployeeEducationExperienceUI(boolean isTemporary, EmployeeUITrainingRecordPane parent) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.setModal(true);
        // Must run before init; otherwise a null combo would be added to the layout.
        if (isTemporary) {
            txtDegree = new TemporaryDegreeComboBox(true);
        } else {
            txtDegree = new EmployeeDegreeComboBox(true);
        }
        init();
        this.setSize(500, 400);
        this.setTitle(HumanResourceUtil.getString("AddEmployeeEducationExperienceUI.AddEducationExperience")); //$NON-NLS-1$
        ClientUtil.setupWindow(this);
        // parent.vo must already hold an employee, since its id is read here and again in
        // addAction.
        txtEmployeeId.setText(parent.vo.getId());
    }

    private void init() {
        this.setLocationRelativeTo(this.getOwner());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        // TableLayout places the label and field pairs in the order they are added below.
        mainPane.setLayout(new TableLayout());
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

        buttonPane.getAddButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
    }

    /**
     * Reads all fields into the shared vo, assigns the next item number and saves; the dialog
     * stays open if the save fails, keeping the entered data.
     */
    public void addAction() {
        ClientUtil.trimWindowTextFields(this);
        vo.setDescription(txtDescription.getText());
        vo.setFromDate(txtFromDate.getSelectedDate());
        vo.setToDate(txtToDate.getSelectedDate());
        vo.setCity(txtCity.getText());
        vo.setCollege(txtCollege.getText());
        // Reads the combo editor's item rather than the selection, so typed text is saved as well
        // as a picked entry.
        vo.setDegree(txtDegree.getEditor().getItem().toString());
        vo.setMajor(txtMajor.getText());
        EmployeeEducationPK pk = new EmployeeEducationPK();
        pk.setEmployeeId(parent.vo.getId());
        // The item number comes from the parent's education table for column pk.ii, so it depends
        // on the rows currently loaded there. It is converted to a Short for the key.
        pk.setIi(Short.valueOf(parent.educationTable.getNextItemNumber("pk.ii", 3))); //$NON-NLS-1$
        vo.setPk(pk);
        try {
            Collection collection = HRServerActionManager.getInstance().addEmployeeEducation(vo);
            // The returned collection replaces the table's rows entirely, so the new record
            // appears without a separate reload.
            parent.educationTable.installTableData(collection);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return;
        }
        // Reached only when both the save and the table refresh succeed.
        this.dispose();
    }
}
