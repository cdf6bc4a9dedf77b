/*
 * Runs a modal dialog that records a payment against the invoice it was given, then refreshes the
 * pane that opened it. init builds the form: account, total paid (filled in with the amount due),
 * check number, an exchange-rate row only when the invoice currency differs from the company
 * currency, an optional summary row, date paid and comments. doAddAction validates the fields,
 * confirms an overpayment, builds a PaymentAgent, sends it to the server, and closes the dialog
 * only when the server call succeeds.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.common.PaymentAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CMPaymentAddUI
    extends JDialog {
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    JPanel mainPane = new JPanel();
    TableLayout layout = new TableLayout(5, 5);
    JLabel jLabel2 = new JLabel();
    JTextField txtTotalPaid = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtCheckNumber = BB2InPutTextFactory.getInPutMustTextField();
    JLabel jLabel4 = new JLabel();
    JDatePicker txtDatePaid = new JDatePicker();
    JLabel jLabel5 = new JLabel();
    JTextArea txtComment = new JTextArea();
    JLabel lbAcc = new JLabel(AccountingUtil.getString("CMPaymentAddUI.Account"));
    AccountsReceivableVO vo;
    CMPaymentTablePane parent;
    CompanyUnitAccountPickPane accountPane = new CompanyUnitAccountPickPane();
    JTextField txtSummary = new JTextField();
    private JLabel lExchange = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
    private JTextField txtExchange = new JTextField();
    /**
     * Replaced in init with the company currency before any comparison reads it.
     */
    private String localCurrency = "";
    /**
     * Today's rate for the invoice currency; doAddAction restores it into the rate field when the
     * typed rate fails validation.
     */
    private BigDecimal currentExchange;

    /**
     * Constructor
     */
    public CMPaymentAddUI(CMPaymentTablePane parent, AccountsReceivableVO vo) {
        super(ClientUtil.getWindowForComponent(parent));
        this.setModal(true);
        this.parent = parent;
        this.vo = vo;
        init();
        this.pack();
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // setSize runs after pack, so the dialog always opens at 450 by 300, whatever size pack
        // computed.
        this.setSize(450, 300);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        mainPane.setLayout(layout);
        jLabel2.setText(AccountingUtil.getString("CMPaymentTablePane.TotalPaid"));
        ClientUtil.setRequisiteLabel(jLabel2);
        jLabel3.setText(AccountingUtil.getString("CMPaymentAddUI.Check"));
        ClientUtil.setRequisiteLabel(jLabel3);
        jLabel4.setText(AccountingUtil.getString("CMPaymentAddUI.DatePaid"));
        ClientUtil.setRequisiteLabel(jLabel4);
        jLabel5.setText(AccountingUtil.getString("CMPrintGenerator.Comments"));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        txtComment.setLineWrap(true);
        txtComment.setRows(3);

        mainPane.add(lbAcc, null);
        ClientUtil.setRequisiteLabel(lbAcc);
        mainPane.add(accountPane, null);

        mainPane.add(jLabel2, null);
        mainPane.add(txtTotalPaid, null);
        txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()));
        mainPane.add(jLabel3, null);
        mainPane.add(txtCheckNumber, null);
        localCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        // The currency comparison ignores case; when the currencies match, the rate row is never
        // added and no rate is sent.
        if (!localCurrency.equalsIgnoreCase(vo.getCurrency())) {
            mainPane.add(lExchange, null);
            mainPane.add(txtExchange, null);
            ClientUtil.setRequisiteLabel(lExchange);
        }
        if (CompanySettingsUtil.setChinaAccountSummary()) {
            mainPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
            mainPane.add(txtSummary);
        }
        mainPane.add(jLabel4, null);
        mainPane.add(txtDatePaid, null);
        mainPane.add(jLabel5, null);

        // The rate is fetched for today's date even when the rate row is hidden. On a server error
        // the field stays empty and the error is shown, but the dialog still opens.
        try {
            currentExchange = CompanySettingServerActionManager.getInstance().
                              getCurrencyExchangeRate(new Date(), vo.getCurrency());
            txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(txtComment);
        mainPane.add(scrollPane, null);
        getContentPane().add(mainPane, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttonPane, java.awt.BorderLayout.SOUTH);
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doAddAction();
            }
        });
    }

    void doAddAction() {
        ClientUtil.trimWindowTextFields(this);
        PaymentAgent payment = new PaymentAgent();

        // The checks run in order and stop at the first failure: account, then check number, then
        // total paid as a number. Each failing helper handles the message itself, so this method
        // simply returns.
        if (ClientUtil.isNullString(AccountingUtil.getString("CMPaymentAddUI.Account"), accountPane.getTextField(),
                                    this)
            || ClientUtil.isNullString(AccountingUtil.getString("CMPaymentAddUI.Check"), txtCheckNumber, this)
            || !ClientUtil.isDoubleDigit(AccountingUtil.getString("APPaymentAdd.TotalPaid"), txtTotalPaid,
                                         this, true)) {
            return;
        }

        // Grouping commas are removed before parsing, so "1,250.00" becomes 1250.00.
        BigDecimal total = new BigDecimal(txtTotalPaid.getText().replaceAll(",", ""));
        // Warns when the total goes past the amount due on the same side of zero. For example, a
        // due of 100 with 120 paid warns, a due of -100 with -120 paid warns, and a due of 0 never
        // warns. Any answer but Yes cancels the save.
        if ((total.compareTo(vo.getAmountDue()) < 0 && vo.getAmountDue().compareTo(BigDecimal.ZERO) < 0) ||
            (total.compareTo(vo.getAmountDue()) > 0 && vo.getAmountDue().compareTo(BigDecimal.ZERO) > 0)) {
            int n = JOptionPane.showConfirmDialog(this, AccountingUtil.getString("APPaymentAddUI.PaymentisoverContinue"),
                                                  "Select an Option",
                                                  JOptionPane.YES_NO_OPTION);
            if (n != JOptionPane.YES_OPTION) {
                return;
            }
        }

        payment.setAccountNumber(accountPane.getChartOfAccount());
        payment.setCompanyUnitId(accountPane.getCompanyUnitID());
        payment.setCheckNumber(txtCheckNumber.getText());
        payment.setDatePaid(txtDatePaid.getSelectedDate());
        payment.setComments(txtComment.getText());
        payment.setAddressId(vo.getCustomerId());
        payment.setArApNumber(vo.getInvoiceNumber());
        payment.setGlSummary(txtSummary.getText());

        // The rate is checked only here, after the other fields are copied. An invalid rate puts
        // back the fetched rate and leaves the dialog open.
        if (!localCurrency.equalsIgnoreCase(vo.getCurrency())) {
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate")), txtExchange,
                                          this, false, false)) {
                txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
                return;
            }
            payment.setExchangeRate(ClientUtil.getExchangeRateNumberBigDecimal(txtExchange.getText()));
        }
        payment.setTotalPaid(total);
        // If the server call fails, the error is shown and the dialog stays open so the user can
        // retry.
        try {
            AccountingServerActionManager.getInstance().addArPayment(payment);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            return;
        }
        // The dialog is closed first, and then the parent pane is asked to refresh so it shows the
        // new payment.
        this.dispose();
        ClientUtil.invokeRefresh(parent, null);
    }
}
