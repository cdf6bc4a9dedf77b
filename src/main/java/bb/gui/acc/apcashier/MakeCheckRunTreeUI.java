/*
 * Builds the window that turns a saved accounts-payable check run into a payment: it shows the
 * run's items in an editable tree and the run's totals, and collects the GL checking account,
 * check number and transaction date. The caller constructs it with isAP, which picks the OK-button
 * text, the tree's mode and the help key, and then calls setVO, which fills the tree, the defaults
 * and the server totals. Edits to each item's to-be-paid property feed a listener on the shared
 * data box that keeps the check total current by applying each change's difference. OK runs
 * updateAction, which validates, writes the fields back into the VO, saves it, and opens the
 * follow-up payment tab before closing this one.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.common.CheckRunItemTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.TDataBox;

public class MakeCheckRunTreeUI extends ClientUI {

    ButtonPane windowButtonPane = ButtonPaneFactory.
                                                   createStandardEditWithoutCloseUIButtonPane();
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel infoPane = new JPanel(new GridLayout());
    JPanel glInfoPane = new JPanel();
    JPanel checkRunPane = new JPanel(new TableLayout());
    JPanel vendorTotalPane = new JPanel(new TableLayout());
    JPanel apTotalPane = new JPanel(new TableLayout());
    JPanel paidToDateTotalPane = new JPanel(new TableLayout());
    JPanel dueTotalPane = new JPanel(new TableLayout());
    JPanel checkTotalPane = new JPanel(new TableLayout());
    JPanel glAccountNumberPane = new JPanel(new TableLayout(10, 0));
    JPanel checkNumberPane = new JPanel(new TableLayout(10, 0));
    /**
     * The tree is built on this same data box in init, so the property listener registered through
     * table.getDataBox() sees the tree's edits.
     */
    TDataBox box = new TDataBox(AccountingUtil.
                                getString("MakeCheckRunTreeUI.Check"));
    /**
     * Created in init rather than here, because its mode flag depends on isAP, which is only known
     * once the constructor runs.
     */
    APMakePaymentCheckRunTree table;
    JLabel lbCheckRunNumber = new JLabel();
    JTextField txtCheckRunNumber = new DisplayTextField();
    JLabel lbVendorTotal = new JLabel();
    JTextField txtVendorTotal = new DisplayTextField();
    JLabel lbApTotal = new JLabel();
    JTextField txtApTotal = new DisplayTextField();
    JLabel lbPaidToDateTotal = new JLabel();
    JTextField txtPaidToDateTotal = new DisplayTextField();
    JLabel lbDueTotal = new JLabel();
    JTextField txtDueTotal = new DisplayTextField();
    JLabel lbCheckTotal = new JLabel();
    NumberDisplayTextField txtCheckTotal = new NumberDisplayTextField();
    JLabel lbGlAccountNumber = new JLabel();
    CompanyUnitAccountPickPane txtGlAccountNumber = new
            CompanyUnitAccountPickPane(false);
    JLabel lbCheckNumber = new JLabel();
    JTextField txtCheckNumber = new JTextField();
    JDatePicker txtTransactionDate = new JDatePicker();

    /**
     * Set by setVO and later written to and sent to the server by updateAction, so setVO must be
     * called before OK is pressed.
     */
    AccountPayableCheckRunVO vo;
    /**
     * Name of the element property whose changes move the check total; the listener compares it
     * case-insensitively.
     */
    private String propertyName = "UserProperty:bb2.toBePaid";
    /**
     * Running check total: setVO seeds it with the server's total to be paid, and each edit then
     * adds its difference. For example, at 500.00, a row changed from 100 to 150 gives 500 − 100 +
     * 150 = 550.00.
     */
    private BigDecimal total = BigDecimal.ZERO;
    private boolean isAP;

    public MakeCheckRunTreeUI(boolean isAP) {
        this.isAP = isAP;

        // init builds and lays out every component before ClientUtil.setupWindow is applied to the
        // finished window.
        init();
        ClientUtil.setupWindow(this);

    }

    private void init() {
        lbCheckRunNumber.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.CheckRun"));
        lbVendorTotal.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.VendorTotal"));
        lbApTotal.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.ApTotal"));
        lbPaidToDateTotal.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.PaidToDateTotal"));
        lbDueTotal.setText(AccountingUtil.getString("MakeCheckRunTreeUI.DueTotal"));
        lbCheckTotal.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.CheckTotal"));

        // The same flag is passed to the tree, so the button label and the tree's behaviour always
        // agree.
        if (isAP) {
            windowButtonPane.getOkButton()
                    .setText(AccountingUtil.getString(
                    "MakeCheckRunTreeUI.2MakePaymentforAPCheckRun"));
            table = new APMakePaymentCheckRunTree(box, true);
        } else {
            windowButtonPane.getOkButton()
                    .setText(AccountingUtil.getString(
                    "MakeCheckRunTreeUI.MakePrepaymentCheckRun"));
            table = new APMakePaymentCheckRunTree(box, false);
        }
        lbGlAccountNumber.setText(AccountingUtil.getString(
                "MakeCheckRunTreeUI.GLAccount"));
        lbCheckNumber.setText(AccountingUtil.getString(
                "APCheckRunDetailUITreeTable.Check"));

        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane, BorderLayout.CENTER);

        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        mainPane.add(glInfoPane, BorderLayout.SOUTH);
        glInfoPane.setBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
        JPanel datePane = new JPanel(new TableLayout());
        datePane.add(new JLabel(AccountingUtil.getString(
                "MakeCheckRunTreeUI.TransactionDate")));
        datePane.add(txtTransactionDate);
        // -2.0 = preferred size, -1.0 = fill
        double[] rows = {-2.0};
        double[] columns = {-1.0, -1.0, -1.0};

        TableLayoutEx tableLayout = new TableLayoutEx(columns, rows);
        tableLayout.setHGap(10);
        glInfoPane.setLayout(tableLayout);
        glInfoPane.add(glAccountNumberPane, "0,0");
        glInfoPane.add(checkNumberPane, "1,0");
        glInfoPane.add(datePane, "2,0");
        glAccountNumberPane.add(lbGlAccountNumber);
        // These two labels are marked because their fields are the ones updateAction refuses to
        // proceed without.
        ClientUtil.setRequisiteLabel(lbGlAccountNumber);
        glAccountNumberPane.add(txtGlAccountNumber);
        checkNumberPane.add(lbCheckNumber);
        ClientUtil.setRequisiteLabel(lbCheckNumber);
        checkNumberPane.add(txtCheckNumber);

        mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
        mainPane.add(checkRunPane, BorderLayout.NORTH);
        checkRunPane.add(lbCheckRunNumber);
        checkRunPane.add(txtCheckRunNumber);
        infoPane.add(vendorTotalPane);
        infoPane.add(apTotalPane);
        infoPane.add(paidToDateTotalPane);
        infoPane.add(dueTotalPane);
        infoPane.add(checkTotalPane);

        vendorTotalPane.add(lbVendorTotal);
        vendorTotalPane.add(txtVendorTotal);
        apTotalPane.add(lbApTotal);
        apTotalPane.add(txtApTotal);
        paidToDateTotalPane.add(lbPaidToDateTotal);
        paidToDateTotalPane.add(txtPaidToDateTotal);
        dueTotalPane.add(lbDueTotal);
        dueTotalPane.add(txtDueTotal);
        checkTotalPane.add(lbCheckTotal);
        checkTotalPane.add(txtCheckTotal);
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateAction();
            }
        });
        // The tree must be editable for to-be-paid values to change and fire the listener below.
        table.setEditable(true);
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only the difference is applied, so the total never has to re-sum the rows; it
                // stays equal to the seeded value plus every edit made since.
                if (evt.getPropertyName().equalsIgnoreCase(propertyName)) {
                    total = total.subtract(new BigDecimal(ClientUtil.
                            getStringNumber(evt.getOldValue().toString().trim())));
                    total = total.add(new BigDecimal(ClientUtil.
                            getStringNumber(evt.getNewValue().toString().trim())));
                    txtCheckTotal.setText(total);
                }
            }
        });
    }

    /**
     * A null VO changes nothing but the stored reference, so the fields keep whatever they showed
     * before.
     */
    public void setVO(AccountPayableCheckRunVO vo) {
        this.vo = vo;
        if (vo != null) {
            if (isAP) {
                setTitle(AccountingUtil.getString(
                        "MakeCheckRunTreeUI.MakePaymentforAPCheckRun") + "  " +
                         vo.getCheckRunNumber());
            } else {
                setTitle(AccountingUtil.getString(
                        "MakeCheckRunTreeUI.MakePrepaymentforAPPrepay") +
                         "  " + vo.getCheckRunNumber());
            }
            txtCheckRunNumber.setText(vo.getCheckRunNumber());
            table.setVO(this.vo.getCheckRunItems());
            // The check number and GL checking account default from the company accounting
            // settings, while the account's company unit comes from the check run itself.
            txtCheckNumber.setText(CompanySettingConst.getAccountingSettings()
                    .getGaCheckNo());
            txtGlAccountNumber.setChartOfAccount(
                    CompanySettingConst.getAccountingSettings().
                    getGaChecking());
            txtGlAccountNumber.setCompanyUnitID(vo.getCompanyUnitOfGaChecking());
            // Totals are fetched by check run number. If the result is null, the fields and the
            // running total keep their previous values. If the call fails, the error is shown and
            // the transaction date is still set below.
            try {
                CheckRunItemTotalResult result = AccountingServerActionManager.
                        getInstance().getCheckRunItemTotal(vo.getCheckRunNumber());
                if (result != null) {
                    txtVendorTotal.setText(ClientUtil.
                                           getNumberStringWithTwoDigits(result.
                            getVendorTotal()));
                    txtApTotal.setText(ClientUtil.
                                       getNumberStringWithTwoDigits(result.
                            getApTotal()));
                    txtPaidToDateTotal.setText(ClientUtil.
                                               getNumberStringWithTwoDigits(result.
                            getTotalPaid()));
                    txtDueTotal.setText(ClientUtil.
                                        getNumberStringWithTwoDigits(result.
                            getTotalDue()));
                    // Replaces any earlier total, so later deltas from the listener build on the
                    // server's figure.
                    total = result.getTotalToBePaid();
                    txtCheckTotal.setText(total);
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(ex);
            }
            txtTransactionDate.setSelectedDate(vo.getTransactionDate());
        }
    }

    /**
     * Runs when OK is pressed. If validation fails, it returns without saving. If a server call
     * fails, the error is shown and this window stays open, with the VO already holding the copied
     * field values.
     */
    void updateAction() {
        try {
            // If ClientUtil.isNullObject flags either the check number or the GL account, the user
            // gets one message and nothing is written to the VO.
            if (ClientUtil.isNullObject(new String[] {txtCheckNumber.getText(),
                                        txtGlAccountNumber.getChartOfAccount()})) {
                CommonUI.showMessage(this,
                                     AccountingUtil.getString(
                        "MakeCheckRunTreeUI.Requiredfieldsincomplete"));
                return;
            }
            // the check number must be an integer
            if (!bb.gui.ClientUtil.isInteger(AccountingUtil.getString(
                    "APCheckPrintGenerator.CheckNumber"),
                                             txtCheckNumber.getText(), this)) {
                return;
            }

            vo.setCheckNumber(txtCheckNumber.getText());
            vo.setGaChecking(txtGlAccountNumber.getChartOfAccount());
            vo.setCompanyUnitOfGaChecking(txtGlAccountNumber.getCompanyUnitID());
            vo.setTransactionDate(txtTransactionDate.getSelectedDate());
            // The run is reloaded by the key the update returns, so the next screen shows the
            // server's saved state rather than this window's copy.
            String checkRunNumber = AccountingServerActionManager.getInstance().
                    updateApCheckRun(vo);
            AccountPayableCheckRunVO result = AccountingServerActionManager.
                    getInstance().getAccountPayableCheckRunByPk(checkRunNumber);
            AddCheckRunNumberMakePaymentUI ui = new
                    AddCheckRunNumberMakePaymentUI(isAP);
            ui.setVO(result);
            AbstractMainUI.getInstance().showTab(ui);
            // Disposed only after the new tab is shown; any exception before this point leaves the
            // window open.
            this.dispose();
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * The AP mode uses the class's simple name as the help key, and the prepayment mode uses a
     * fixed key.
     */
    public String getHelpKey() {
        if (isAP) {
            return ClientUtil.getClassNameWithoutPackage(this);
        } else {
            return "MakePrepaymentCheckRunTreeUI";
        }

    }
}
