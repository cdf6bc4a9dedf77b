/*
 * Shows one accounts-receivable prepay record read-only, and lets the user void it or print it.
 * setVO copies the record into display fields set out as label/value pairs in a six-column grid.
 * It also passes the record to the items table and sets the update and cancel buttons from its
 * status. retrieveVO fetches a record from the accounting server, and the lookup text itself
 * serves as the key. For printing, getConcretSettingPane must run before getConcretGenerator,
 * because the generator reads settingPane and the record shown here.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DateTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Besides showing the record, acts as the source of lookup keys, update screens and print data for
 * the shared detail-screen framework.
 */
public class ArPrepayUI extends ClientUI implements UpdateableUI, PrintableDetailUI {
    private JLabel lbarpNumber = new JLabel(AccountingUtil.getString("ArPrepayUI.ARPrepaynumber"));
    private JLabel lbSO = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.SONumber"));
    private JLabel lbArPrepay = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.ARPrepay"));
    private JLabel lbCustomer = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.CustomerID"));
    private JLabel lbRequestor = new JLabel(AccountingUtil.getString("ApPrepayUI.Requestor"));
    private JLabel lbARPDate = new JLabel(AccountingUtil.getString("ApPrepayUI.ARPDate"));
    private JLabel lbSoTotal = new JLabel(AccountingUtil.getString("SalesOrderPrepayUI.SOTotal"));
    private JLabel lbCurrency = new JLabel(AccountingUtil.getString("ApPrepayUI.Currency"));
    private JLabel lbStatus = new JLabel(AccountingUtil.getString("ApPrepayUI.Status"));
    private JLabel lbPrepayPaidGl = new JLabel(AccountingUtil.getString("ArPrepayUI.PrepayPaidGL"));
    private JLabel lbArPrepayApply = new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.ARPrepayApply"));

    /**
     * Left package-visible because the template generator reads its text for the PDF title.
     * retrieveVO also uses it as the fallback key.
     */
    DisplayTextField txtarpNumber = new DisplayTextField();
    private SOBrowserPane txtSO = new SOBrowserPane();
    private NumberDisplayTextField txtArPrepay = new NumberDisplayTextField();
    /**
     * Customer and bill-to fields both browse customer-type addresses. The bill-to field is placed
     * on screen only when hiddenBillTo is false.
     */
    private AddressBrowserPane txtCustomer = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    private AddressBrowserPane txtBillTo = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
    private DisplayTextField txtRequestor = new DisplayTextField();
    private DateTextField txtARPDate = new DateTextField();
    private CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();
    private NumberDisplayTextField txtSoTotal = new NumberDisplayTextField();
    private DisplayTextField txtCurrency = new DisplayTextField();
    private DisplayTextField txtStatus = new StatusTextField();
    private NumberDisplayTextField txtPrepayPaidGl = new NumberDisplayTextField();
    private NumberDisplayTextField txtArPrepayApply = new NumberDisplayTextField();
    /**
     * Stays null until getConcretSettingPane runs; the generator built by getConcretGenerator
     * dereferences it.
     */
    private ArPrepayUISettingPane settingPane = null;
    private JLabel lbArPrepayDue = new JLabel(AccountingUtil.getString("ArPrepayUI.ARPrepayDue"));
    private NumberDisplayTextField txtArPrepayDue = new NumberDisplayTextField();
    private JLabel lbCustomerPO = new JLabel(AccountingUtil.getString("ArPrepayUI.CustomerPO"));
    private DisplayTextField txtCustomerPO = new DisplayTextField();
    private ArPrepayTablePane table = new ArPrepayTablePane();
    private JPanel tablePane = new JPanel();
    private JPanel infoPane = new JPanel();
    // -2.0 = preferred size, -1.0 = fill remaining space
    TableLayoutEx infoLayout = new TableLayoutEx(
            new double[] {-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
            new double[] {-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5);
    /**
     * Supplies the update, refresh and lookup buttons that setVO and cancelARPrepay drive, plus a
     * left pane that init adds the cancel button to.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
    /**
     * The record on display, or null before the first setVO. It is shared with the template
     * generator, getUpdateUI and cancelARPrepay.
     */
    ArPrepayVO vo = null;
    private CancelButton btnCancel = new CancelButton();

    public ArPrepayUI() {
        init();
        this.setTitle(AccountingUtil.getString("ArPrepayUI.ARPrepay"));
    }

    /**
     * Columns 0-1, 2-3 and 4-5 each hold label/value pairs. Column 0 fills rows 0-4, column 2
     * fills rows 1-3 plus row 0 for the apply amount, and column 4 fills rows 0-3.
     */
    private void init() {
        setLayout(new BorderLayout());
        add(this.infoPane, BorderLayout.NORTH);
        add(this.buttonPane, BorderLayout.SOUTH);
        add(this.tablePane, BorderLayout.CENTER);
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        buttonPane.setBorder(BorderFactory.createEmptyBorder());
        buttonPane.getLeftButtonPane().add(btnCancel);
        tablePane.setLayout(new BorderLayout());
        tablePane.add(table, BorderLayout.CENTER);
        infoPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ApPrepayUI.GeneralInfo")));
        infoPane.setLayout(this.infoLayout);
        infoPane.add(this.lbarpNumber, "0,0");
        infoPane.add(this.txtarpNumber, "1,0");
        infoPane.add(this.lbArPrepayDue, "0,1");
        infoPane.add(this.txtArPrepayDue, "1,1");
        infoPane.add(this.lbArPrepay, "0,2");
        infoPane.add(this.txtArPrepay, "1,2");
        infoPane.add(this.lbPrepayPaidGl, "0,3");
        infoPane.add(this.txtPrepayPaidGl, "1,3");
        infoPane.add(this.lbCustomerPO, "0,4");
        infoPane.add(this.txtCustomerPO, "1,4");
        infoPane.add(this.lbArPrepayApply, "2,0");
        infoPane.add(this.txtArPrepayApply, "3,0");

        infoPane.add(this.lbSO, "2,1");
        infoPane.add(this.txtSO, "3,1");
        infoPane.add(this.lbSoTotal, "2,2");
        infoPane.add(this.txtSoTotal, "3,2");
        infoPane.add(this.lbCustomer, "2,3");
        infoPane.add(this.txtCustomer, "3,3");
        // init runs from the constructor, so a subclass that overrides hiddenBillTo to return true
        // gets the call before its own fields are set. Returning true leaves cells 2,4 through 5,4
        // empty.
        if (!this.hiddenBillTo()) {
            infoPane.add(new JLabel(SalesUtil.getString("UWSalesOrderOverviewPane.BillToID")), "2,4");
            infoPane.add(this.txtBillTo, "3,4");
            infoPane.add(new JLabel(AccountingUtil.getString("ArPrepayUI.CompanyUnit")), "4,4");
            infoPane.add(this.txtCompanyUnit, "5,4");
        }

        infoPane.add(this.lbStatus, "4,0");
        infoPane.add(this.txtStatus, "5,0");
        infoPane.add(this.lbCurrency, "4,1");
        infoPane.add(this.txtCurrency, "5,1");
        infoPane.add(this.lbRequestor, "4,2");
        infoPane.add(this.txtRequestor, "5,2");
        infoPane.add(this.lbARPDate, "4,3");
        infoPane.add(this.txtARPDate, "5,3");
        this.btnCancel.setNeedDefaultAction(false);
        this.btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelARPrepay();
            }
        });
    }

    /**
     * load the properties in vo onto the corresponding components
     *
     * @param vo arpvo
     *
     */
    public void setVO(ArPrepayVO vo) {
        // The field is assigned before the null check, so passing null drops the held record but
        // leaves the previous values on screen.
        this.vo = vo;
        if (vo == null) {
            return;
        }
        this.txtarpNumber.setText(vo.getArPrepayNumber());
        this.txtCustomer.setText(vo.getCustomerId());
        this.txtSO.setText(vo.getSalesOrderNumber());
        txtCustomerPO.setText(vo.getCustomerPO());
        this.txtRequestor.setText(vo.getRequester());
        this.txtArPrepay.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepay()));
        this.txtARPDate.setDate(vo.getArpDate());
        this.txtCompanyUnit.setText(vo.getCompanyUnitId());
        this.txtStatus.setText(vo.getStatus());
        this.txtSoTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSoTotal()));
        // Shows the currency code, a slash, then the rate as formatted by
        // getExchangeRateNumberString.
        this.txtCurrency.setText(vo.getCurrency() + "/" + ClientUtil.getExchangeRateNumberString(vo.getExchange()));
        this.txtArPrepayDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayDue()));
        this.txtPrepayPaidGl.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayGl()));
        this.txtArPrepayApply.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getArPrepayApply()));
        this.txtBillTo.setText(vo.getBillToId());
        // Only an exact "CLOSED" status disables update. getStatus must be non-null here, since
        // equals is called on it.
        buttonPane.getUpdateButton().setEnabled(!vo.getStatus().equals("CLOSED"));
        // A cancelled prepay cannot be voided again, so the button is hidden. It is shown again
        // for a later VO with any other status.
        this.btnCancel.setVisible(!"CANCELLED".equals(vo.getStatus()));
        // Preloads the lookup pane with this prepay number, so lookup and refresh start from the
        // record shown.
        buttonPane.getLookUpPane().setLookupText(this.vo.getArPrepayNumber());
        table.setVO(vo);
        ClientUtil.setupWindow(this);
    }

    /**
     * After the user confirms, voids the prepay on the server, then clicks refresh so the screen
     * reloads and setVO applies the new status. This needs vo to be set. If the server call fails,
     * the error is shown and the screen is not refreshed.
     */
    private void cancelARPrepay() {
        try {
            boolean answer = CommonUI.showYesNoConfirm(this, BB2Translator.getString("CancelButton.Cancel") + "?");
            if (answer) {
                AccountingServerActionManager.getInstance().voidARPrepay(vo.getArPrepayNumber());
                buttonPane.getRefreshButton().doClick();
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }

    /**
     * The typed lookup text is passed on unchanged as the primary key.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * With a null key, reloads whatever prepay number is currently displayed. Otherwise the key's
     * string form is used as the prepay number.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        ArPrepayVO prepay = null;
        if (key != null) {
            prepay = AccountingServerActionManager.getInstance().getArPrepayByPK(key.toString());
        } else {
            prepay = AccountingServerActionManager.getInstance().getArPrepayByPK(txtarpNumber.getText());
        }
        return prepay;
    }

    /**
     * Requires getConcretSettingPane to have run first, because the generator's constructor reads
     * the pane's parent.
     */
    public TemplateGenerator getConcretGenerator() {
        return new ArPrepayUITemplateGenerator(this.settingPane);
    }

    public PrintSettingPane getConcretSettingPane() {
        // Builds a new pane on each call and keeps it in the field for the next
        // getConcretGenerator call.
        return this.settingPane = new ArPrepayUISettingPane(this);
    }

    /**
     * Returns null because this screen offers no add action.
     */
    public ClientUI getAddUI() {
        return null;
    }

    public ClientUI getUpdateUI() {
        // Opens the sales-order prepay update screen for the displayed number. vo must be
        // non-null.
        return SalesOrderActionManager.showPrepayUpdateUI(this, this.vo.getArPrepayNumber());
    }

    /**
     * The single print data item is the displayed record.
     */
    public Object[] getTemplatePrintData() {
        return new Object[] {vo};
    }

    public DisplayTextField getTxtarpNumber() {
        return txtarpNumber;
    }
    /**
     * Defaults to showing the bill-to and company-unit fields. init reads it before the subclass
     * constructor body runs.
     */
    public boolean hiddenBillTo(){
        return false;
    }

    public ArPrepayVO getVo() {
        return vo;
    }
}
