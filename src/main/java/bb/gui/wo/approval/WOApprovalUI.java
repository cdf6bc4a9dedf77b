/*
 * Read-only detail window for one work order approval. setVO fills display fields for user name,
 * employee ID, approval limit, currency and the approve-own flag, and keeps the VO for later
 * calls. The Edit button hands that same VO to WOApprovalEditUI in a new tab and closes this
 * window. Add opens a WOApprovalAddPane dialog in a tab and leaves this window open. retrieveVO
 * reloads the record by the stored VO's employee ID, so setVO must run before it.
 */
package bb.gui.wo.approval;

import bb.common.WorkOrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WOApprovalUI extends ClientUI implements DetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add|close");
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbLimit = new JLabel();
    NumberDisplayTextField txtReviewLimit = new NumberDisplayTextField();
    JLabel jLabel3 = new JLabel();
    DisplayTextField txtCurrency = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    BooleanTextField txtCanReviewOwnWO = new BooleanTextField();
    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();

    /**
     * Set only by setVO with a non-null argument, and read by the Edit button and by retrieveVO.
     */
    WorkOrderApprovalVO vo = null;

    public WOApprovalUI() {
        init();
        ClientUtil.setPreferredWidth(this, 500);
        ClientUtil.setHighlightComponent(txtUserName);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setTitle(SalesUtil.getString("SOReviewEditUI.WorkOrderApproval"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("WOApprovalUI.General"), new Insets(10, 10, 10, 10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(SalesUtil.getString("SOReviewUI.ReviewLimit"));
        jLabel3.setText(SalesUtil.getString("SOReviewUI.Currency"));
        jLabel4.setText(WorkOrderUtil.getString("WOApprovalUI.CanApproveOwnWO"));
        lbEmployeeID.setText(SalesUtil.getString("SOReviewUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        btnEmployee.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                WOApprovalUI.this.btnEmployee_actionPerformed(e);
            }
        });
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(pane, BorderLayout.CENTER);
        // Components are added as label/field pairs in display order. The employee ID row is a
        // nested panel with the ID text in the center and the browse button on the east.
        pane.add(lbUserName, null);
        pane.add(txtUserName, null);
        pane.add(lbEmployeeID, null);
        pane.add(employeePane, null);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        employeePane.add(txtEmployeeID, BorderLayout.CENTER);
        pane.add(lbLimit, null);
        pane.add(txtReviewLimit, null);
        pane.add(jLabel3, null);
        pane.add(txtCurrency, null);
        pane.add(jLabel4, null);
        pane.add(txtCanReviewOwnWO, null);
        this.add(buttonPane, BorderLayout.SOUTH);

        // Edit reuses the VO held here rather than reloading it, then disposes this window so only
        // the edit tab remains.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(new WOApprovalEditUI(null, vo));
                WOApprovalUI.this.dispose();
            }
        });
        // Adding opens a separate dialog tab; this detail window stays open and is not refreshed.
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ClientUI ui = AddUI.createAddDialog(
                        new WOApprovalAddPane(),
                        WorkOrderUtil.getString("WOApprovalUI.AddWOApproval"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

    }

    /**
     * The key argument is ignored. The record is fetched again from the server by the employee ID
     * of the VO stored through setVO.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getWorkOrderApprovalByEmployeeId(vo.getEmployeeId());
    }

    /**
     * Returns null for any text, so this window offers no lookup by a typed key.
     */
    public Object getLookUpPK(String text) {
        return null;
    }

    /**
     * A null VO is ignored and leaves both the fields and the stored VO unchanged.
     */
    public void setVO(WorkOrderApprovalVO vo) {
        if (vo != null) {
            this.vo = vo;
            txtCurrency.setText(vo.getCurrency());

            txtEmployeeID.setText(vo.getEmployeeId());

            // The employee browse button is enabled only for a non-blank ID: "E01" enables it,
            // while null, "" or "  " (empty after trim) disables it.
            if (vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals("")){
                btnEmployee.setEnabled(true);
            }else{
                btnEmployee.setEnabled(false);
            }

            txtReviewLimit.setText(vo.getApprovalLimit());
            txtUserName.setText(vo.getUserName());
            // Only the exact string "Y" shows as true; "y" or "N" shows as false.
            txtCanReviewOwnWO.setValue(vo.getCanApproveOwnWorkOrder().equals("Y"));
        }
    }

    /**
     * Opens the employee card for the ID shown in the field, trimmed. The button is enabled only
     * when setVO found a non-blank ID.
     */
    void btnEmployee_actionPerformed(ActionEvent e) {
        String id = this.txtEmployeeID.getText().trim();
        EmployeeActionManager.showEmployeeCard(this, id);
    }
}
