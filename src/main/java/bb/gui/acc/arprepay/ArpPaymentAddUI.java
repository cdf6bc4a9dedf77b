/*
 * A modal dialog that records one payment against one item of an AR prepayment. The constructor
 * stores the prepay record, the amount due and the item number, then builds the form. The form's
 * total paid starts at the due amount, and the dialog fetches today's exchange rate for the
 * prepay's currency. Pressing Add runs doAddAction, which validates the inputs and fills a
 * PrepayPaymentAgent. It sends the agent to the accounting server, then closes the dialog and asks
 * the owning table pane to refresh with the same prepay record.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.common.PrepayPaymentAgent;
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
import bb.gui.swing.textfield.textfield.BaseInPutTextField;

import java.awt.BorderLayout;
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

import org.apache.commons.lang.NumberUtils;

public class ArpPaymentAddUI extends JDialog{

    private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    
    private JPanel mainPane = new JPanel();
    
    private JLabel lbTotalPaid = new JLabel();
    private BaseInPutTextField txtTotalPaid = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();
    private JLabel lbCheck = new JLabel();
    private JTextField txtCheckNumber = BB2InPutTextFactory.getInPutMustTextField();
    private JLabel lbDatePaid = new JLabel();
    private JDatePicker txtDatePaid = new JDatePicker();
    private JLabel lbComment = new JLabel();
    private JTextArea txtComment = new JTextArea();
    
    private ArPrepayVO vo;
    /**
     * Table pane that opened the dialog; after a successful save it receives the prepay record
     * again and is refreshed.
     */
    private ArPrepayTablePane father;
    
    
    private CompanyUnitAccountPickPane accountPane = new CompanyUnitAccountPickPane();
    private TableLayout generallayout = new TableLayout(5,5);
    /**
     * Amount still due on the item; it prefills total paid, and a larger entered total needs the
     * user's confirmation before saving.
     */
    private BigDecimal due = BigDecimal.ZERO;
    private String itemNumber = "";
    private JTextField txtSummary = new JTextField();
    
    private JTextField txtExchange= new JTextField();
    private JLabel lExchange = new JLabel(PurchasingUtil
            .getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
    /**
     * Company currency, compared case-insensitively with the prepay's currency to decide whether
     * an exchange rate is asked for and sent.
     */
    private String localCurrency = "";
    /**
     * Rate fetched when the form is built; an invalid rate entry is replaced with it again.
     */
    private BigDecimal currentExchange;
    
    public ArpPaymentAddUI(ArPrepayTablePane father, BigDecimal due,String itemNumber, ArPrepayVO vo) {
        // The dialog is owned by the window that contains the table pane.
        super(ClientUtil.getWindowForComponent(father));
        setModal(true);
        this.vo = vo;
        this.father = father;
        this.due = due;
        this.itemNumber = itemNumber;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        init();
        setSize(450, 300);
        ClientUtil.setupWindow(this);
    }
    
    private void init(){
        // Prefilling with the due amount makes paying the item in full the default.
        txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(due));
        lbTotalPaid.setText(AccountingUtil.getString("ARPaymentAdd.TotalPaid"));
        ClientUtil.setRequisiteLabel(lbTotalPaid);
        lbCheck.setText(AccountingUtil.getString("APPaymentAdd.Check"));
        ClientUtil.setRequisiteLabel(lbCheck);
        lbDatePaid.setText(AccountingUtil.getString("APPaymentAdd.DatePaid"));
        ClientUtil.setRequisiteLabel(lbDatePaid);
        lbComment.setText(AccountingUtil.getString("APPaymentAdd.Comment"));
        
        mainPane.setLayout(generallayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        
        txtComment.setLineWrap(true);
        txtComment.setRows(3);
        
        JLabel lbAccount = new JLabel(AccountingUtil.getString("APPaymentAdd.Account"));
        mainPane.add(lbAccount);
        ClientUtil.setRequisiteLabel(lbAccount);
        mainPane.add(accountPane);
        mainPane.add(lbTotalPaid);
        mainPane.add(txtTotalPaid);
        mainPane.add(lbCheck);
        mainPane.add(txtCheckNumber);
        mainPane.add(lbDatePaid);
        mainPane.add(txtDatePaid);
        
        localCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        // Case is ignored, so "usd" and "USD" count as the same currency and no exchange row is
        // shown.
        if(!localCurrency.equalsIgnoreCase(vo.getCurrency())){
            mainPane.add(lExchange, null);
            mainPane.add(txtExchange, null);
            ClientUtil.setRequisiteLabel(lExchange);
        }
        // The description row is a company setting; when it is hidden, the summary sent with the
        // payment is whatever txtSummary holds, which is empty.
        if(CompanySettingsUtil.setChinaAccountSummary()){
            mainPane.add(new JLabel(AccountingUtil
                    .getString("AddGLAutoApprovePane.Description")));
            mainPane.add(txtSummary);
        }
        
        mainPane.add(lbComment);
        JScrollPane scPane = new JScrollPane();
        scPane.setViewportView(txtComment);
        mainPane.add(scPane);
        
        add(mainPane,BorderLayout.CENTER);
        add(buttonPane,BorderLayout.SOUTH);
        
        buttonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                doAddAction();                
            }
            
        });
        // The rate is fetched even when the exchange row is hidden; if the fetch fails, the error
        // is shown but the dialog still opens.
        try {
            currentExchange=CompanySettingServerActionManager.getInstance()
                    .getCurrencyExchangeRate(new Date(),vo.getCurrency());
            txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(
                    ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
        } catch (ServerActionException e1) {
            ClientUtil.showException(e1);
        }
    }
    
    void doAddAction(){
        // Text fields are trimmed before any value is read, so surrounding spaces neither fail nor
        // pass the empty checks.
        ClientUtil.trimWindowTextFields(this);
        
        PrepayPaymentAgent payment = new PrepayPaymentAgent();
        String checkNum = txtCheckNumber.getText();
        String totalPaid = txtTotalPaid.getText();
        
        // Checks run in order: account, check number, then a numeric total. The first failing
        // check returns and leaves the dialog open for correction.
        if (ClientUtil
                .isNullString(AccountingUtil.getString("APPaymentAdd.Account"),
                        accountPane.getTextField(), this)) {
            return;
        }        
        if(ClientUtil.isNullString(AccountingUtil.getString("APPaymentAdd.Check"), txtCheckNumber, this)){
            return;
        }
        if(!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil.getString("ARPaymentAdd.TotalPaid")), txtTotalPaid, this, true)){
            return ;
        }
        BigDecimal totalPayNum = NumberUtils.createBigDecimal(ClientUtil.getStringNumber(totalPaid));
        // Example: with 100.00 due, entering 120 gives compareTo 1, so the user is asked to
        // confirm. Any answer but Yes returns without saving, while 100 or 80 skip the question.
        if(totalPayNum.compareTo(due)>0){
            if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(this, AccountingUtil.getString("ARPaymentAddUI.Totalpaidishigher"), AccountingUtil.getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION)){
                return;
            }
        }
        payment.setAccountNumber(accountPane.getText());
        payment.setCompanyUnitId(accountPane.getCompanyUnitID());
        payment.setCheckNumber(checkNum);
        payment.setDatePaid(txtDatePaid.getSelectedDate());
        payment.setComments(txtComment.getText());
        payment.setAddressId(vo.getCustomerId());
        payment.setPrepayNumber(vo.getArPrepayNumber());
        payment.setPrapayItemNumber(itemNumber);
        payment.setTotalPaid(totalPayNum);
        payment.setGlSummary(txtSummary.getText());
        // The rate is checked only when the exchange row is shown; an invalid entry is reset to
        // the fetched rate and nothing is sent. When the currencies match, no exchange is set on
        // the payment.
        if(!localCurrency.equalsIgnoreCase(vo.getCurrency())){
            if (!ClientUtil.isDoubleDigit(
                    StringUtil.removeLastColon(PurchasingUtil
                            .getString("UWPurchaseOrderGeneralPane.ExchangeRate")),
                    txtExchange, this, false, false)) {
                txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(
                        ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
                return;
            }
            payment.setExchange(ClientUtil.getExchangeRateNumberBigDecimal(txtExchange.getText()));
        }
        try {
            AccountingServerActionManager.getInstance().addArPrepayPayment(payment);
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            dispose();
            return;
            
        }
        // On success the dialog closes first, then the parent gets the same prepay record back and
        // a refresh is invoked on it.
        dispose();
        father.setVO(vo);
        ClientUtil.invokeRefresh(father, null);
    }
}
