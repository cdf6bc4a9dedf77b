/*
 * Edits one sales order review record: the user name, employee id, review limit, currency and
 * whether the employee may review their own sales orders. The constructor builds the form and
 * fills it from the given VO. The OK button runs add(), which validates the fields, copies them
 * back into that same VO and sends it to the sales server. On success it refreshes the list it
 * came from, if there is one, opens the saved record in SOReviewUI as a new tab and closes itself.
 */
package bb.gui.sales.control;

import bb.common.SalesOrderReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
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
import javax.swing.JTextField;

public class SOReviewEditUI extends ClientUI {
    /**
     * listUI may be null, as when this window is opened from SOReviewAddPane or SOReviewUI; then
     * no list is refreshed after a save. Any exception while building or filling the form is only
     * printed, and the steps after it are skipped.
     */
    public SOReviewEditUI(SOReviewListUI listUI, SalesOrderReviewVO vo) {
        this.vo = vo;
        this.listUI = listUI;
        try {
            init();     
            setVO(vo);
            ClientUtil.setHighlightComponent(txtUserName);
            ClientUtil.setupWindow(this);
        } catch (Exception ex)  {
            ex.printStackTrace();
        }
    }
    
    private void init() {
        this.setTitle(SalesUtil.getString("SOReviewEditUI.Title"));
        this.setLayout(layout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        mainPane.setLayout(mainPaneLayout);
        pane.setBorder(ClientUtil.createTitleBorder("",new Insets(10,10,10,10)));
        pane.setLayout(paneLayout);
        lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
        lbLimit.setText(SalesUtil.getString("SOReviewEditUI.ReviewLimit"));
        jLabel3.setText(SalesUtil.getString("SOReviewEditUI.Currency"));
        jLabel4.setText(SalesUtil.getString("SOReviewEditUI.OwnReview"));
        lbEmployeeID.setText(SalesUtil.getString("SOReviewEditUI.EmployeeID"));
        employeePane.setLayout(borderLayout1);
        cbCanReviewOwnSO.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 2));
        cbCanReviewOwnSO.setText(SalesUtil.getString("SOReviewEditUI.Canreviewownsalesorder"));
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
        this.add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                       add();
                }
        });
        ClientUtil.setUpdateHighlightBorder(this);
    }
    
    /**
     * A null VO is ignored, leaving the form blank and the stored vo unchanged. The employee
     * button is enabled only for a non-blank id.
     */
    private void setVO(SalesOrderReviewVO vo) {
        if (vo != null) {
            this.vo = vo;
            cbCurrency.setSelectedItem(vo.getCurrency());
            txtEmployeeID.setText(vo.getEmployeeId());
            if (vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals(""))
               btnEmployee.setEnabled(true);
            else
               btnEmployee.setEnabled(false);
            
            // Shown with BigDecimal.toString and no formatting, unlike the two-decimal display in
            // SOReviewUI.
            txtReviewLimit.setText(vo.getReviewLimit().toString());
            txtUserName.setText(vo.getUserName());
            String can = vo.getCanReviewOwnSalesOrder();
            // Checked only when the stored flag is "y" in either case; null or any other value
            // leaves the box unchecked.
            cbCanReviewOwnSO.setSelected(can != null &&can.equalsIgnoreCase("y") ? true : false);
        }
    }
    
    /**
     * Stops at the first failing check, in this order: user name, currency, employee id, then the
     * two review limit checks. Text fields are trimmed first, so a field holding only spaces
     * counts as empty.
     */
    private void add() {
        ClientUtil.trimWindowTextFields(this);
        if (txtUserName.getText().equals("")) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseinputusername"));
            return;
        }
        
        if (cbCurrency.getSelectedItem() == null) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseselectcurrency"));
            return;
        }
        
        if (txtEmployeeID.getText().equals("")) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.PleaseinputemployeeID"));
            return;
        }
        
        // Unlike the other checks, no message is shown here when isDoubleDigit fails; the label
        // text and this window are passed to it instead.
        if (!ClientUtil.isDoubleDigit(SalesUtil.getString("SOReviewEditUI.ReviewLimit"), txtReviewLimit, this))
            return;
        
        if (!ClientUtil.isAppraovalLenght(txtReviewLimit.getText())) {
            CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.OutofrangeApprovalLimit"));
            return;
        }
        
        vo.setUserName(txtUserName.getText());
        vo.setCurrency(cbCurrency.getSelectedItem().toString());
        vo.setEmployeeId(txtEmployeeID.getText());
        // The limit text goes through ClientUtil.getStringNumber before BigDecimal parses it.
        vo.setReviewLimit(new BigDecimal(ClientUtil.getStringNumber(txtReviewLimit.getText())));
        // Stored as "Y" or as an empty string; setVO and SOReviewUI treat anything but "y" in
        // either case as not allowed.
        if (cbCanReviewOwnSO.isSelected())
            vo.setCanReviewOwnSalesOrder("Y");
        else
            vo.setCanReviewOwnSalesOrder("");
            
        try {
            // The new detail tab shows the VO returned by the server, not the edited one. On a
            // ServerActionException the window stays open with an error message, so the user can
            // correct the fields and retry.
            SalesOrderReviewVO review = SalesServerActionManager.getInstance().updateSalesOrderControl(vo);
            if (listUI != null)
                listUI.actionManager.getRefreshAction().actionPerformed(null);
            SOReviewUI ui = new SOReviewUI();
            ui.setVO(review);
            AbstractMainUI.getInstance().showTab(ui);
            this.dispose();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(this, ex);
        }
    }
    
    SOReviewListUI listUI = null;
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel pane = new JPanel();
    TableLayout paneLayout = new TableLayout();
    JLabel lbUserName = new JLabel();
    DisplayTextField txtUserName = new DisplayTextField();
    JLabel lbLimit = new JLabel();
    JTextField txtReviewLimit = new JTextField();
    JLabel jLabel3 = new JLabel();
    CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
    JLabel jLabel4 = new JLabel();
    JLabel lbEmployeeID = new JLabel();
    DisplayTextField txtEmployeeID = new DisplayTextField();
    JPanel employeePane = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BrowserButton btnEmployee = new BrowserButton();
    SalesOrderReviewVO vo = null;
    JCheckBox cbCanReviewOwnSO = new JCheckBox();
}
