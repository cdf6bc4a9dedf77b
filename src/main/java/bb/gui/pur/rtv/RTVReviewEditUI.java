/*
 * Edits one RTV approver's settings: approval limit, currency, whether they may approve their own
 * returns, and comments, with user name and employee ID shown read-only. The constructor builds
 * the form and fills it from the record. The OK button runs add, which validates the form, copies
 * it back into the same record object and saves it through the server. It then reloads the saved
 * record by the key the server returns and replaces this window with a review tab showing it.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class RTVReviewEditUI extends ClientUI {
    BorderLayout layout = new BorderLayout();




    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.
                            createStandardEditWithoutCloseUIButtonPane();

    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout(true);
    JLabel lbUserName = new JLabel();
    JTextField txtUserName = new JTextField();
    JLabel lbLimit = new JLabel();
    JTextField txtReviewLimit = new JTextField();
    JLabel jLabel3 = new JLabel();
    CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
    JLabel jLabel4 = new JLabel();
    JLabel lbEmployeeID = new JLabel();
    JTextField txtEmployeeID = new JTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();
    /**
     * Record being edited. add writes the form values into this same object before sending it, so
     * after a failed save it already holds the edited values.
     */
    RTVApprovalVO vo = null;
    /**
     * Checked when the stored own-approval flag is "y" in either case.
     */
    JCheckBox cbCanReviewOwnSO = new JCheckBox();
    JTextArea txtComments = new JTextArea();

    /**
     * Any exception while building or filling the form is shown rather than thrown. A null vo
     * leaves the fields empty, because setVO ignores it.
     */
    public RTVReviewEditUI(RTVApprovalVO vo) {
        this.vo = vo;
        try {
            init();
            setVO(vo);
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        txtComments.setRows(3);
        // Name and ID come from the record and cannot be changed here. The ID is still written
        // back on save and feeds the employee-card button.
        txtUserName.setEditable(false);
        txtEmployeeID.setEditable(false);
        this.setTitle(PurchasingUtil.getString("RTVReviewEditUI.EditRTVApproval"));
        this.setLayout(layout);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);

        pane.setBorder(ClientUtil.createTitleBorder("",
                new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);

        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(PurchasingUtil.getString(
                "POReviewEditUI.ApprovalLimit"));
        jLabel3.setText(PurchasingUtil.getString("POReviewEditUI.Currency"));
        jLabel4.setText(PurchasingUtil.getString("POReviewEditUI.ApproveOwn"));

        lbEmployeeID.setText(PurchasingUtil.getString(
                "POReviewEditUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);

        cbCanReviewOwnSO.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 2));
        cbCanReviewOwnSO.setText(PurchasingUtil.getString(
                "RTVReviewEditUI.CanApprovalOwnRTV"));

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        employeePane.add(txtEmployeeID, BorderLayout.CENTER);

        pane.add(lbLimit, null);
        pane.add(txtReviewLimit, null);
        pane.add(jLabel3, null);
        pane.add(cbCurrency, null);
        pane.add(jLabel4, null);
        pane.add(cbCanReviewOwnSO, null);

        pane.add(new JLabel(PurchasingUtil.getString("POReviewEditUI.Comments")));
        pane.add(new JScrollPane(txtComments));

        this.add(buttonPane, BorderLayout.SOUTH);

        btnEmployee.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEmployee_actionPerformed(e);
            }
        });

        // OK is the only path to saving. add disposes the window itself, and only after a
        // successful save.
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                add();
            }
        });
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
     * Opens the card for the trimmed ID; setVO disables this button when the record has no ID.
     */
    void btnEmployee_actionPerformed(ActionEvent e) {
        String id = txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
    }

    private void setVO(RTVApprovalVO vo) {
        if (vo != null) {
            this.vo = vo;
            cbCurrency.setSelectedItem(vo.getCurrency());
            txtEmployeeID.setText(vo.getEmployeeID());

            // A null or blank ID disables the card button, and any other ID enables it.
            if ((vo.getEmployeeID() == null) ||
                vo.getEmployeeID().trim().equals("")) {
                btnEmployee.setEnabled(false);
            } else {
                btnEmployee.setEnabled(true);
            }
            // The record must carry a non-null approval limit, since toString is called on it
            // directly.
            txtReviewLimit.setText(vo.getApprovalLimit().toString());
            txtUserName.setText(vo.getUserName());
            // Null, or any value other than "y"/"Y", leaves the box unchecked.
            String can = vo.getCanApproveOwnRTV();
            cbCanReviewOwnSO.setSelected(can != null &&
                                         can.equalsIgnoreCase("y"));
            txtComments.setText(vo.getComments());
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and returns with nothing
     * saved. The order is user name, currency, employee ID, then the limit through isDoubleDigit
     * and isAppraovalLenght. Text fields are trimmed first, so an entry made only of blanks counts
     * as empty.
     */
    private void add() {
        ClientUtil.trimWindowTextFields(this);
        // Name and ID are read-only, so these two checks fail only when the loaded record lacked
        // them.
        if (txtUserName.getText().equals("")) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString(
                                         "SOReviewEditUI.Pleaseinputusername"));
            return;
        }

        if (cbCurrency.getSelectedItem() == null) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString(
                                         "SOReviewEditUI.Pleaseselectcurrency"));
            return;
        }

        if (txtEmployeeID.getText().equals("")) {
            CommonUI.showMessage(this, SalesUtil.getString(
                    "SOReviewEditUI.PleaseinputemployeeID"));
            return;
        }

        if (!ClientUtil.isDoubleDigit(PurchasingUtil.getString(
                "POReviewEditUI.ApprovalLimit"), txtReviewLimit, this)) {
            return;
        }

        if (!ClientUtil.isAppraovalLenght(txtReviewLimit.getText())) {
            CommonUI.showMessage(this,
                                 SalesUtil.getString(
                                         "SOReviewEditUI.OutofrangeApprovalLimit"));
            return;
        }

        vo.setUserName(txtUserName.getText());

        vo.setCurrency(cbCurrency.getSelectedItem().toString());
        vo.setEmployeeID(txtEmployeeID.getText());
        vo.setComments(txtComments.getText());

        // The limit is parsed into a BigDecimal only after both limit checks above have passed,
        // and getStringNumber is applied to the text first.
        vo.setApprovalLimit(new BigDecimal(ClientUtil.getStringNumber(
                txtReviewLimit.getText())));
        // Stores "Y" or an empty string, never "N". setVO reads the flag case-insensitively, so a
        // saved "Y" reloads as checked and "" reloads as unchecked.
        if (cbCanReviewOwnSO.isSelected()) {
            vo.setCanApproveOwnRTV("Y");
        } else {
            vo.setCanApproveOwnRTV("");
        }
        String review = null;
        try {
            // The server returns the key of the saved record, which is used to reload it so the
            // new tab shows the stored values. On a ServerActionException the trace is printed,
            // the error is shown, and this window stays open for another try.
            review = PurchasingServerActionManager.getInstance().
                     updateRTVApproval(vo);
            RTVApprovalVO o = PurchasingServerActionManager.getInstance().
                              getRTVApproval(review);
            RTVReviewUI ui = new RTVReviewUI();
            ui.setVO(o);
            AbstractMainUI.getInstance().showTab(ui);
            this.dispose();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
        }
    }
}
