/*
 * Read-only detail view of one ECN review record, showing user name, employee ID and comments.
 * setVO fills the fields from a record, and retrieveVO(key) looks a record up by employee ID,
 * keeping it as the current one when found. The edit button opens ECNApprovalEditUI on the current
 * record with no list to refresh. The employee button opens the employee card for the displayed
 * ID.
 */
package bb.gui.eng.ecn;

import bb.common.ECNReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ECNApprovalUI extends ClientUI implements DetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,refresh,edit|close");

    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbComments = new JLabel();
    JTextAreaLabel txtComments = new JTextAreaLabel();
    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();

    /**
     * No record is taken here; callers such as ECNApproveActionManager and ECNApprovalEditUI
     * follow with setVO, and the lookups that use vo's employee ID need that done first.
     */
    public ECNApprovalUI() {
        super();
        init();
        ClientUtil.setHighlightComponent(txtUserName);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        txtComments.setRows(3);
        setTitle(EngineeringUtil.getString("ECNApprovalUI.Title"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil
                .getString("ECNApprovalUI.General"), new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil
                .getString("General.SystemUserNameColon"));
        lbComments.setText(EngineeringUtil
                .getString("ECNApprovalEditUI.Comments"));
        lbEmployeeID.setText(EngineeringUtil
                .getString("ECNApprovalEditUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);

        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        employeePane.add(this.txtEmployeeID, BorderLayout.CENTER);

        pane.add(lbComments, null);
        pane.add(new JScrollPane(txtComments), null);

        this.add(buttonPane, BorderLayout.SOUTH);
        btnEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployee_actionPerformed(e);
            }
        });
        // The edit action reads vo when clicked, so it opens whatever record was last set or
        // retrieved.
        buttonPane.getUpdateButton().addActionListener(this.new ECNUpdateAction());
    }

    /**
     * Fetches the record for the current employee ID without replacing vo or the fields.
     */
    public Object retrieveVO() throws ServerActionException {
        return EngServerActionManager.getInstance()
                .getECNControlByEmployeeId(vo.getEmployeeId());
    }

    /**
     * A null record is ignored. The employee button is enabled only for a non-blank ID; comments
     * are set as given, without the empty-string substitution the edit view does.
     */
    public void setVO(ECNReviewVO vo) {
        if (vo != null) {
            this.vo = vo;
            txtEmployeeID.setText(vo.getEmployeeId());
            if (vo.getEmployeeId() == null
                    || vo.getEmployeeId().trim().equals("")) {
                btnEmployee.setEnabled(false);
            } else {
                btnEmployee.setEnabled(true);
            }
            txtUserName.setText(vo.getUserName());
            txtComments.setText(vo.getComments());
        }
    }

    void btnEmployee_actionPerformed(ActionEvent e) {
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
    }

    /**
     * The typed lookup text is used unchanged as the key, which retrieveVO(Object) treats as an
     * employee ID.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * A null key re-reads the current record; otherwise key.toString() is the employee ID. vo is
     * replaced only when the server finds a record, so looking up an unknown ID returns null and
     * keeps vo as it was.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        ECNReviewVO temp;
        if (key == null) {
            temp = EngServerActionManager.getInstance()
                    .getECNControlByEmployeeId(vo.getEmployeeId());
        } else {
            temp = EngServerActionManager.getInstance()
                    .getECNControlByEmployeeId(key.toString());
        }
        if (temp != null) {
            vo = temp;
            return vo;
        } else {
            return null;
        }
    }

    /**
     * Inner class so it can read the enclosing view's current vo at click time.
     */
    private class ECNUpdateAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            AbstractMainUI.getInstance().showTab(
                    new ECNApprovalEditUI(null,ECNApprovalUI.this.vo));
        }
    }

    ECNReviewVO vo = null;
}
