/*
 * An AddActionPane form that asks for a temporary ID, prefilled with the suggested nextId. It asks
 * HRServerActionManager to add a temporary card for originalEmployeeId under that ID. add checks
 * the input, makes the call and keeps the id the server returns in empId. getFollowingUI then
 * loads that card and opens an UpdateTemporaryUI for it, so it depends on add having run first.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddEmployeeToTempPane extends AddActionPane {

    TableLayout borderLayout1 = new TableLayout(5, 5);
    JLabel jLabel1 = new JLabel();
    JTextField txtId = new JTextField();
    JLabel lbAuto = new JLabel(HumanResourceUtil.getString("AddEmployeeToTempPane.AutoID")); //$NON-NLS-1$
    String originalEmployeeId;
    /**
     * Set from the server's reply in add and read by getFollowingUI.
     */
    private String empId = "";
    private String nextId = "";

    public AddEmployeeToTempPane(String originalEmployeeId, String nextId) {
        this.originalEmployeeId = originalEmployeeId;
        this.nextId = nextId;
        init();
    }

    private void init() {
        jLabel1.setText(HumanResourceUtil.getString("AddTempToEmployeePane.TemporaryID")); //$NON-NLS-1$
        this.setLayout(borderLayout1);
        txtId.setText("");
        txtId.setPreferredSize(new Dimension(120, 22));
        this.add(jLabel1, null);
        this.add(txtId, null);
        // Replaces the empty text set above with the suggested id passed to the constructor.
        txtId.setText(nextId);
        ClientUtil.setRequisiteLabel(jLabel1);
    }

    @Override
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        String id = txtId.getText().trim();
        // A blank ID keeps the pane open: a message is shown, focus returns to the field and false
        // is returned.
        if (id.equals("")) { //$NON-NLS-1$
            CommonUI.showMessage(this, HumanResourceUtil.getString("AddTempToEmployeePane.IDRequired")); //$NON-NLS-1$
            txtId.requestFocus();
            return false;
        }
        empId = HRServerActionManager.getInstance().addEmployeeCardToTemp(originalEmployeeId, id);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(empId);
        // If no card is found for empId, no following UI is opened.
        if (vo != null) {
            return new UpdateTemporaryUI(vo);
        } else {
            return null;
        }
    }
    public static final String ADD_TITLE = HumanResourceUtil.getString("EmployeeActionManager.AddanEmployeeCard"); //$NON-NLS-1$
}
