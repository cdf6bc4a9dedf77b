/*
 * Modal dialog that records a payment against one item of an AP prepay. It opens with the amount
 * prefilled from the due amount passed in. It shows an exchange-rate row only when the prepay
 * currency differs from the company currency, and a description row only when the company's China
 * account summary setting is on. On Add, doAddAction validates the account, check number and
 * amount, and asks for confirmation when the amount exceeds what is due. It then either has the
 * server create a prepayment check and prints it, or posts a plain prepay payment, adding an
 * exchange rate when the currencies differ. The dialog closes and refreshes the table pane that
 * opened it only after a successful server call.
 */
package bb.gui.acc.apprepay;

import bb.common.AccountPayableCheckVO;
import bb.common.ApPrepayVO;
import bb.common.MakePrepaymentCheckAgent;
import bb.common.PrepayPaymentAgent;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.apcashier.MakeAPSingleCheckPrintGenarator;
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
import bb.gui.swing.textfield.textfield.BaseInPutTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

/**
 * This dialog allows the user to record a payment for an AP prepay item,
 * either as a plain payment or by making a check.
 */
public class AppPaymentAddUI extends javax.swing.JDialog {
    /**
     * Standard add-UI button pane. Only its Add button gets a listener here.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    //main add ui panel
    private JPanel mainPane = new JPanel();

    //input fields:
    //Total Paid, Check, Date Paid, Comments.
    private JLabel lbTotalPaid = new JLabel();
    /**
     * The amount field must be non-empty and numeric. init fills it with the due amount in
     * two-decimal form.
     */
    private BaseInPutTextField txtTotalPaid = BB2InPutTextFactory.
                                              getInPutNotEmptyAndNumberTextField();

    private JLabel lbCheck = new JLabel();
    /**
     * The check number is required in both modes. It must also be an integer when the check-run
     * box is ticked.
     */
    private JTextField txtCheckNumber = BB2InPutTextFactory.getInPutMustTextField();

    private JLabel lbDatePaid = new JLabel();

    private JDatePicker txtDatePaid = new JDatePicker();

    private JLabel lbComment = new JLabel();
    private JTextArea txtComment = new JTextArea();
    /**
     * Prepay record the payment belongs to. It is handed back to the opening pane after success.
     */
    private ApPrepayVO vo;

//    pane to refresh.
    private ApPrepayTablePane father;
    /**
     * Supplies both the company unit and the chart-of-account number sent with either kind of
     * payment. Its company unit is preset from the prepay in the constructor.
     */
    private CompanyUnitAccountPickPane accountPane=new CompanyUnitAccountPickPane();
    private TableLayout generallayout=new TableLayout(5,5);
    /**
     * Amount still due on the item. It is the default amount and one of the two limits that
     * trigger the overpayment prompt.
     */
    private BigDecimal due=BigDecimal.ZERO;
    /**
     * Item of the prepay being paid. It is sent with either agent.
     */
    private String itemNumber="";

    /**
     * When ticked, a check is created and printed. When clear, a plain payment is recorded.
     */
    private JCheckBox cbCheckRun = new JCheckBox();
    private JLabel lbDes = new JLabel(AccountingUtil.getString("AppPaymentAddUI.MakeCheckRun"));
    /**
     * Sent as the GL summary in both modes. It is placed on the form only under the China summary
     * setting, but its empty text is still sent when hidden.
     */
    private JTextField txtSummary=new JTextField();
    private JTextField txtExchange=new JTextField();
    private JLabel lExchange=new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));

    /**
     * Company currency. It is compared case-insensitively with the prepay currency both when
     * building the form and when posting.
     */
    private String localCurrency="";
    /**
     * Today's rate for the prepay currency. It also restores the exchange field after an invalid
     * entry, and stays null if the server call in init fails.
     */
    private BigDecimal currentExchange;

    public AppPaymentAddUI(ApPrepayTablePane pane, BigDecimal due,String itemNumber,ApPrepayVO vo) {
        super(ClientUtil.getWindowForComponent(pane));
        this.setModal(true);

        this.vo=vo;
        this.due=due;
        this.itemNumber=itemNumber;
        father = pane;
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        init();
        accountPane.setCompanyUnitID(vo.getCompanyUnitId());

        this.setSize(450, 320);
        ClientUtil.setupWindow(this);
    }


    /**
     * Components are added as label-then-field pairs. The optional exchange and description rows
     * sit between the date and the comment, so whether they appear moves the rows after them.
     */
    private void init() {
        txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(due));
        lbTotalPaid.setText(AccountingUtil.getString("APPaymentAdd.TotalPaid"));
        ClientUtil.setRequisiteLabel(lbTotalPaid);

        lbCheck.setText(AccountingUtil.getString("APPaymentAdd.Check"));
        ClientUtil.setRequisiteLabel(lbCheck);

        lbDatePaid.setText(AccountingUtil.getString("APPaymentAdd.DatePaid"));
        ClientUtil.setRequisiteLabel(lbDatePaid);

        lbComment.setText(AccountingUtil.getString("APPaymentAdd.Comment"));
        mainPane.setLayout(generallayout);
            mainPane.setBorder(BorderFactory.createEmptyBorder(10,
                    10, 10, 10));

        //txtComment
        txtComment.setLineWrap(true);
        txtComment.setRows(3);

        JLabel lbAccount=new JLabel(AccountingUtil.getString("APPaymentAdd.Account"));
        mainPane.add(lbAccount);
        ClientUtil.setRequisiteLabel(lbAccount);
        mainPane.add(accountPane);

        //lbTotalPaid.
        mainPane.add(lbTotalPaid);
        mainPane.add(txtTotalPaid);

        //lbCheck.
        mainPane.add(lbCheck);
        mainPane.add(txtCheckNumber);

        //lbDatePaid.
        mainPane.add(lbDatePaid);
        mainPane.add(txtDatePaid);

        localCurrency=CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        // For example, a company currency of USD and a prepay currency of usd count as equal, so
        // no exchange row is added.
        if(!localCurrency.equalsIgnoreCase(vo.getCurrency())){
            mainPane.add(lExchange,null);
            mainPane.add(txtExchange,null);
            ClientUtil.setRequisiteLabel(lExchange);
        }

        if(CompanySettingsUtil.setChinaAccountSummary()){
            mainPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
            mainPane.add(txtSummary);
        }
        //lbComment.
        mainPane.add(lbComment);
        JScrollPane scPane=new JScrollPane();
        scPane.setViewportView(txtComment);
        mainPane.add(scPane);
        mainPane.add(cbCheckRun);
        mainPane.add(lbDes);


        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                doAddAction();
            }

        });

        try {
            // The rate is fetched even when the currencies match. If a ServerActionException is
            // shown, the exchange field keeps its empty text and currentExchange stays null.
            currentExchange= CompanySettingServerActionManager.getInstance().getCurrencyExchangeRate(new Date(),vo.getCurrency()) ;
            txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Runs on Add. Each failed check returns with the dialog still open so the user can correct
     * the entry.
     */
    void doAddAction() {

        // Trimming comes first, so the check number and amount read next, and every validator, see
        // values without surrounding spaces.
        ClientUtil.trimWindowTextFields(this);

        String checkNum=txtCheckNumber.getText();
        String totalPaid=txtTotalPaid.getText();

        //account must not be empty
        if (ClientUtil.isNullString(AccountingUtil.getString("APPaymentAdd.Account"),
                                    accountPane.getTextField(),
                                    this)) {
            return;
        }

        //check number must not be empty
        if (ClientUtil.isNullString(AccountingUtil.getString("APPaymentAdd.Check"),
            txtCheckNumber,
            this)) {
            return;
        }

        //total paid must be a valid number
        if (!ClientUtil.isDoubleDigit(StringUtil.
                                      removeLastColon(AccountingUtil.
                getString("APPaymentAdd.TotalPaid")), txtTotalPaid, this,true)) {
            return;
        }

        BigDecimal totalPayNum=NumberUtils.createBigDecimal(ClientUtil.getStringNumber(totalPaid));

        // The prompt appears when the amount exceeds either the prepay's overall due or this
        // item's due. For example, with an item due of 100 and an entry of 120 the user must
        // answer Yes; any other answer leaves the dialog open.
        if(totalPayNum.compareTo(this.vo.getApPrepayDue()) > 0
           || totalPayNum.compareTo(due) > 0){
           if(JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this,
           AccountingUtil.getString("APPaymentAddUI.PaymentisoverContinue"),
           AccountingUtil.getString("APPaymentAddUI.SelectanOption"),
           JOptionPane.YES_NO_OPTION)){
              return;
           }
        }


        try {
            // In check-run mode the check number must also parse as an integer before the check
            // agent is filled and sent.
            if(cbCheckRun.isSelected()){
                if (!ClientUtil.isInteger(AccountingUtil.getString("APPaymentAdd.Check"),
                    txtCheckNumber,
                    this, false)) {
                    return;
                }
                MakePrepaymentCheckAgent prepayAgent=new MakePrepaymentCheckAgent();
                prepayAgent.setAccountNumber(accountPane.getChartOfAccount());
                prepayAgent.setAppNumber(this.vo.getApPrepayNumber());
                prepayAgent.setCheckNumber(checkNum);
                prepayAgent.setCompanyUnitOfAcc(accountPane.getCompanyUnitID());
                prepayAgent.setItemNumber(itemNumber);
                prepayAgent.setMakeDate(txtDatePaid.getSelectedDate());
                prepayAgent.setMemo(txtComment.getText());
                prepayAgent.setTotalToPaid(totalPayNum);
                prepayAgent.setGlSummary(txtSummary.getText());
                // This local vo shadows the field, which is why the prepay record is reached
                // through this.vo throughout this method.
                AccountPayableCheckVO vo=AccountingServerActionManager.getInstance().addSinglePrepaymentCheck(prepayAgent);

                try {
                    // A printing failure is only shown. The check already exists on the server, so
                    // the method still goes on to close and refresh.
                    new MakeAPSingleCheckPrintGenarator(vo).generate(this);
                } catch (Exception e) {
                    ClientUtil.showException(e);
                }

            }else{
                PrepayPaymentAgent payment=new PrepayPaymentAgent();
                payment.setCompanyUnitId(accountPane.getCompanyUnitID());
                payment.setAccountNumber(accountPane.getChartOfAccount());
                payment.setCheckNumber(checkNum);
                payment.setDatePaid(txtDatePaid.getSelectedDate());
                payment.setComments(txtComment.getText());
                payment.setAddressId(this.vo.getVendorId());
                payment.setPrepayNumber(this.vo.getApPrepayNumber());
                payment.setPrapayItemNumber(itemNumber);
                payment.setTotalPaid(totalPayNum);
                payment.setGlSummary(txtSummary.getText());

                // The exchange rate is validated and attached only for a foreign-currency prepay.
                // An invalid entry restores the current rate and returns without posting anything.
                if(!localCurrency.equalsIgnoreCase(this.vo.getCurrency())){
                    if(!ClientUtil.isDoubleDigit(StringUtil.
                                                        removeLastColon(PurchasingUtil.
                                            getString("UWPurchaseOrderGeneralPane.ExchangeRate")),
                                                        txtExchange, this, false, false)){
                        txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
                        return;
                    }

                    payment.setExchange(ClientUtil.getExchangeRateNumberBigDecimal(txtExchange.getText()));
                }

                AccountingServerActionManager.getInstance().
                        addApPrepayPayment(payment);
            }

        } catch (ServerActionException ex) {
            // A server failure from either branch is shown and the dialog stays open, with nothing
            // disposed or refreshed.
            ClientUtil.showException(ex);
            return;
        }
        // The dialog is disposed first, then the prepay is handed back to the pane and a refresh
        // is requested.
        dispose();

        father.setVO(this.vo);
        ClientUtil.invokeRefresh(father, null);
    }
}
