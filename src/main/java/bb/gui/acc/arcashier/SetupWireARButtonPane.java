/*
 * Builds the form for setting up an AR wire payment run: the debit and credit accounts, an
 * exchange rate field, the transaction date, the total wire fee with its debit and credit fee
 * accounts, and a detail pane for the fee's AP number. The constructor flag chooses the widget
 * type for three account fields and for the date, and adds a back button. setVO copies an
 * ARPaymentRunVO into the widgets and keeps a reference to it. getVO validates the input and
 * writes it back into that same object, so setVO must run first. The two private helpers read
 * account and company unit from whichever pane type is in use.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.CancelwithWarnButton;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SetupWireARButtonPane extends JPanel {
    /**
     * The field initializers run before the constructor body, so when commit is true these three
     * pick panes are built and then replaced by browser panes.
     */
    private BrowserPane txtDebit = new CompanyUnitAccountPickPane(false);
    private BrowserPane txtCredit = new CompanyUnitAccountBrowserPane();
    private BrowserPane txtWireTransferAccount = new CompanyUnitAccountPickPane(false);
    private BrowserPane txtWireTransferAccountCredit = new CompanyUnitAccountPickPane(false);
    private CancelwithWarnButton button = new CancelwithWarnButton();
    private JDatePicker txtTransactionDate = new JDatePicker();
    private DisplayTextField txtUnEditableTransactionDate = new DisplayTextField();
    BB2UIButton btn2accept = new BB2UIButton(AccountingUtil.getString("SetupWireARButtonPane.2MakeARWirePayment"));
    private JTextField txtWireTransferFee = new JTextField("0", 5);
    /**
     * Filled in setVO from the run's wire fee AP number.
     */
    private ARPaymentRunDetailUIAPPane apPane = new ARPaymentRunDetailUIAPPane();
    BB2UIButton btnBack = new BB2UIButton(AccountingUtil.getString("SetupWireARButtonPane.Back"), IconStore.BACK_ICON);

    /**
     * Assigned only in setVO; getVO writes its results into this object, so calling getVO before
     * setVO fails on a null reference.
     */
    private ARPaymentRunVO paymentRun;

    private JLabel lbExchange = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
    private JTextField txtExchange = new JTextField();

    /**
     * With commit true, three account fields become browser panes, the date appears read-only, and
     * a back button is added before the accept button.
     */
    public SetupWireARButtonPane(boolean commit) {
        if (commit) {
            txtDebit = new CompanyUnitAccountBrowserPane();
            txtWireTransferAccount = new CompanyUnitAccountBrowserPane();
            txtWireTransferAccountCredit = new CompanyUnitAccountBrowserPane();
        }

        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new BorderLayout(5, 5));
        JPanel mainPane = new JPanel(new BorderLayout());
        add(mainPane);
        mainPane.add(apPane, BorderLayout.SOUTH);

        // One row of label/field pairs; cells are addressed as "column,row".
        JPanel upPanel = new JPanel(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1},
                new double[]{-2}, 5, 5));
        mainPane.add(upPanel, BorderLayout.NORTH);
        upPanel.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunTreeUI.DEBIT")), "0,0");
        upPanel.add(txtDebit, "1,0");

        upPanel.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunTreeUI.CREDIT")), "2,0");
        upPanel.add(txtCredit, "3,0");

        upPanel.add(lbExchange, "4,0");
        upPanel.add(txtExchange, "5,0");


        JPanel centerPane = new JPanel(new TableLayoutEx(new double[]{-2, -2, -2, -2, -2, -2, -2, -1},
                new double[]{-2}, 5, 5));
        mainPane.add(centerPane);

        centerPane.add(new JLabel(AccountingUtil.getString("ARSetupWireButtonPane.DATE")), "0,0");
        // Both date widgets are filled by setVO, so in commit mode the hidden picker still holds
        // the run's date that getVO reads back.
        if (commit) {
            centerPane.add(txtUnEditableTransactionDate, "1,0");
        } else
            centerPane.add(txtTransactionDate, "1,0");

        centerPane.add(new JLabel(AccountingUtil.getString("SetupWireARButtonPane.TotalWireTransferFee")), "2,0");
        centerPane.add(txtWireTransferFee, "3,0");

        centerPane.add(new JLabel(AccountingUtil.getString("SetupWireARButtonPane.BankWireFeeAccount")
                + AccountingUtil.getString("ARAddPaymentRunTreeUI.DEBIT")), "4,0");
        centerPane.add(txtWireTransferAccount, "5,0");

        centerPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunTreeUI.CREDIT")), "6,0");
        centerPane.add(txtWireTransferAccountCredit, "7,0");


        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        if (commit)
            buttonPane.add(btnBack);
        buttonPane.add(btn2accept);
        buttonPane.add(button);
        add(buttonPane, BorderLayout.SOUTH);
    }

    /**
     * For example, a run with company unit "01" and AR account "1200" shows "01.1200" in the
     * credit field. The instanceof checks matter because only pick panes take a separate company
     * unit ID; browser panes get only the text.
     */
    public void setVO(ARPaymentRunVO paymentRun) {
        this.paymentRun = paymentRun;
        txtCredit.setText(paymentRun.getCompanyUnitOfGaAr() + "." + paymentRun.getGaAr());
        txtDebit.setText(paymentRun.getGaChecking());
        if (txtDebit instanceof CompanyUnitAccountPickPane)
            ((CompanyUnitAccountPickPane) txtDebit).setCompanyUnitID(paymentRun.getCompanyUnitOfGaChecking());

        txtUnEditableTransactionDate.setText(paymentRun.getTransactionDate());
        txtTransactionDate.setSelectedDate(paymentRun.getTransactionDate());

        txtWireTransferAccount.setText(paymentRun.getWireFeeAccount());
        txtWireTransferAccountCredit.setText(paymentRun.getWireFeeAccountCredit());
        if (txtWireTransferAccount instanceof CompanyUnitAccountPickPane)
            ((CompanyUnitAccountPickPane) txtWireTransferAccount).setCompanyUnitID(paymentRun.getCompanyUnitOfWireFeeAcc());
        if (txtWireTransferAccountCredit instanceof CompanyUnitAccountPickPane)
            ((CompanyUnitAccountPickPane) txtWireTransferAccountCredit).setCompanyUnitID(paymentRun.getCompanyUnitOfWireFeeAccCredit());

        // The stored fee is shown with two decimals.
        txtWireTransferFee.setText(ClientUtil.getNumberStringWithTwoDigits(paymentRun.getTotalWireFee()));

        apPane.setVO(paymentRun.getWireFeeApNumber());
    }

    /**
     * Returns false at the first failed check and leaves the run untouched; on success, all fields
     * are written and it returns true.
     */
    public boolean getVO() {
        if (!ClientUtil.isDoubleDigit(
                AccountingUtil.getString("SetupWireARButtonPane.TotalWireTransferFee"), txtWireTransferFee, this))
            return false;

        if (ClientUtil.isNullDate(AccountingUtil.getString("ARSetupWireButtonPane.DATE"), txtTransactionDate, this))
            return false;

        // compareTo ignores scale, so "0", "0.0" and "0.00" all count as zero and skip the fee
        // account check; equals would treat 0.00 and 0 as different.
        BigDecimal fee = new BigDecimal(ClientUtil.getStringNumber(txtWireTransferFee.getText()));
        if (BigDecimal.ZERO.compareTo(fee) != 0) {
            if (ClientUtil.isNullString(AccountingUtil.getString("SetupWireARButtonPane.BankWireFeeAccount"),
                    txtWireTransferAccount.getTextField(), this))
                return false;
        }

        // txtCredit is shown but not written back here.
        paymentRun.setGaChecking(getChartOfAccount(txtDebit));
        paymentRun.setCompanyUnitOfGaChecking(getCompanyUnit(txtDebit));

        paymentRun.setWireFeeAccount(getChartOfAccount(txtWireTransferAccount));
        paymentRun.setCompanyUnitOfWireFeeAcc(getCompanyUnit(txtWireTransferAccount));
        paymentRun.setTransactionDate(txtTransactionDate.getSelectedDate());
        paymentRun.setTotalWireFee(fee);

        paymentRun.setWireFeeAccountCredit(getChartOfAccount(txtWireTransferAccountCredit));
        paymentRun.setCompanyUnitOfWireFeeAccCredit(getCompanyUnit(txtWireTransferAccountCredit));

        return true;
    }

    public JDatePicker getTransactionDateTextField() {
        return txtTransactionDate;
    }

    /**
     * Dispatches on the concrete pane type so getVO works in both constructor modes; any other
     * BrowserPane gives null.
     */
    private String getChartOfAccount(BrowserPane txtPane) {
        if (txtPane instanceof CompanyUnitAccountPickPane) {
            return ((CompanyUnitAccountPickPane) txtPane).getChartOfAccount();
        } else if (txtPane instanceof CompanyUnitAccountBrowserPane) {
            return ((CompanyUnitAccountBrowserPane) txtPane).getChartOfAccount();
        } else {
            return null;
        }
    }

    /**
     * Same dispatch as getChartOfAccount, but the two pane types name their company unit getter
     * differently.
     */
    private String getCompanyUnit(BrowserPane txtPane) {
        if (txtPane instanceof CompanyUnitAccountPickPane) {
            return ((CompanyUnitAccountPickPane) txtPane).getCompanyUnitID();
        } else if (txtPane instanceof CompanyUnitAccountBrowserPane) {
            return ((CompanyUnitAccountBrowserPane) txtPane).getCompanyUnit();
        } else {
            return null;
        }
    }

    /**
     * Within this class the exchange label and field are only laid out; other code reaches them
     * through these getters.
     */
    public JLabel getExchangeLabel() {
        return lbExchange;
    }

    public JTextField getExchangeTextField() {
        return txtExchange;
    }
}
