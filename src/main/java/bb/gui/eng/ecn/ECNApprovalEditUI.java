/*
 * Edits one ECN review record: the constructor builds the form, fills it from the given
 * ECNReviewVO and sets up the window. The OK button runs add(), which checks the user name and
 * employee ID, writes the fields back into the same VO and sends it to the server. It then reloads
 * the record by user name, refreshes the list that opened this view if there is one, opens a
 * detail tab and disposes itself. The employee button opens the employee card for the ID in the
 * field.
 */
package bb.gui.eng.ecn;

import bb.common.BB2Util;
import bb.common.ECNReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ECNApprovalEditUI extends ClientUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();

    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();

    /**
     * listUI may be null, as when opened from the detail view or after adding a record; add() then
     * skips the list refresh. Exceptions during setup are printed, not rethrown, so a failed build
     * still returns an instance.
     */
    public ECNApprovalEditUI(ECNApprovalListUI listUI, ECNReviewVO vo) {
        super();
        this.vo = vo;
        this.listUI = listUI;
        try {
            init();
            setVO(vo);
            ClientUtil.setHighlightComponent(txtUserName);
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void init() {
        txtComments.setRows(3);
        setTitle(EngineeringUtil.getString("ECNApprovalEditUI.Title"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbComments.setText(EngineeringUtil.getString("ECNApprovalEditUI.Comments"));
        lbEmployeeID.setText(EngineeringUtil.getString("ECNApprovalEditUI.EmployeeID"));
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
        pane.add(new JScrollPane(txtComments));
        this.add(buttonPane, BorderLayout.SOUTH);
        btnEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployee_actionPerformed(e);
            }
        });
        // OK saves through add(), and the view is disposed only when that save succeeds.
        buttonPane.getOkButton().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        add();
                    }
                });
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
     * Uses the text currently in the field, trimmed, not the VO's ID, so an edited ID is what gets
     * looked up.
     */
    void btnEmployee_actionPerformed(ActionEvent e) {
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
    }

    /**
     * A null vo is ignored and leaves the form untouched. The employee button is enabled only for
     * a non-blank ID; for example "  " trims to empty and disables it. Comments that are null or
     * empty show as an empty area.
     */
    private void setVO(ECNReviewVO vo) {
        if (vo != null) {
            this.vo = vo;
            txtEmployeeID.setText(vo.getEmployeeId());
            if (vo.getEmployeeId() == null || vo.getEmployeeId().trim().equals("")) {
                btnEmployee.setEnabled(false);
            } else {
                btnEmployee.setEnabled(true);
            }
            txtUserName.setText(vo.getUserName());
            if (BB2Util.isNotEmptyString(vo.getComments())) {
                txtComments.setText(vo.getComments());
            } else {
                txtComments.setText("");
            }
        }
    }

    private void add() {
        // Trimming first means the empty checks below reject whitespace-only input, and the
        // trimmed text is what gets saved.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(EngineeringUtil.getString("ECNApprovalEditUI.UserName"), txtUserName, this)) {
            return;
        }
        if (ClientUtil.isNullString(EngineeringUtil.getString("ECNApprovalEditUI.EmployeeID"), txtEmployeeID, this)) {
            return;
        }
        // The edited values go into the VO given to the constructor, so this method needs a
        // non-null vo; that same object is then sent to the server.
        vo.setUserName(txtUserName.getText());
        vo.setEmployeeId(txtEmployeeID.getText());
        vo.setComments(txtComments.getText());
        try {
            EngServerActionManager.getInstance().updateECNControl(vo);
            // The saved record is read back by user name, and that copy, not vo, is what the new
            // detail tab shows.
            ECNReviewVO review = EngServerActionManager.getInstance()
                    .getECNControlByUserName(vo.getUserName());
            if (listUI != null) {
                listUI.actionManager
                        .getRefreshAction().actionPerformed(null);
            }
            ECNApprovalUI ui = new ECNApprovalUI();
            ui.setVO(review);
            AbstractMainUI.getInstance().showTab(ui);
            dispose();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
        }
    }

    /**
     * Although declared last, these initializers run before the constructor body, so the values
     * assigned there are not reset to null.
     */
    ECNReviewVO vo = null;
    ECNApprovalListUI listUI = null;
}
