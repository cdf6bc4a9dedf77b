/*
 * Shows and edits the header fields of an accounts-receivable invoice as one wizard step: shipping
 * and carrier data, requester and sales data, and language, currency, exchange rate, credit
 * account, terms and pay date. The constructor lays the widgets out in init and then copies each
 * value from the invoice object into its widget. beforeLeave reverses this, writing each widget's
 * value back into the same object. The carrier combo is wired to the write-in and carrier-account
 * fields, and the exchange-rate field belongs to the currency combo, so those widgets share state
 * with their combos.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.SalesCodeComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.RefDocBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWARGeneralPane extends JPanel implements UpdateStep{
    JLabel jLabel1 = new JLabel();
    JTextField txtSalesman = new JTextField();
    SalesCodeComboBox txtSalesCode = new SalesCodeComboBox();
    RefDocBrowserPane txtRelatedDoc = new RefDocBrowserPane(true);
    JLabel jLabel2 = new JLabel();
    JTextField txtShipVia = new JTextField();
    JLabel jLabel3 = new JLabel();
    IncotermComboBox txtIncoterm = new IncotermComboBox();
    JLabel jLabel4 = new JLabel();
    JTextField txtPlacePort = new JTextField();
    JLabel jLabel5 = new JLabel();
    CarrierComboBox txtCarrier = new CarrierComboBox();
    JLabel jLabel6 = new JLabel();
    JTextField txtCarrierAccount = new JTextField();
    JLabel jLabel7 = new JLabel();
    /**
     * Supplies both the company unit id and the credit account text stored on the invoice.
     */
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    JLabel jLabel8 = new JLabel();
    JTextField txtContact = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false, true);
    JLabel lbExchangeRate = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
    /**
     * This is not a separate field but the currency combo's own exchange-rate text field, placed
     * in this layout. beforeLeave therefore reads the rate back through getCustomExchange on the
     * combo instead of from this field's text.
     */
    JTextField txtExchangeRate = txtCurrency.getTxtExchangeRate();
    JLabel jLabel12 = new JLabel();
    JLabel lbCurrency = new JLabel();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel16 = new JLabel();
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JTextField txtWriteIn = new JTextField();
    
    /**
     * Invoice edited in place. When it is null the widgets stay empty and beforeLeave writes
     * nothing, but getDescription needs it to be set.
     */
    AccountsReceivableVO vo = null;
    
    JTextField txtTrack = new JTextField();
    JDatePicker txtPayDate = new JDatePicker();
    JLabel lbWriteIn = new JLabel();
    JTextField txtRequestor = new JTextField();
    
    /**
     * init comes first so every widget is placed before values are set. There is no exception
     * handling here, so a failure while loading reaches the caller.
     */
    public UWARGeneralPane(AccountsReceivableVO vo) {
        init();
        this.vo = vo;
        if(vo != null) {
            txtRequestor.setText(vo.getRequestor());
            txtPayDate.setSelectedDate(vo.getPaydate());
            // The carrier combo gets the customer, bill-to, ship-to and the company id from the
            // company settings. Then the stored carrier and account are added and selected, and
            // only after that is the listener linking it to the write-in and account fields
            // attached.
            txtCarrier.setData(new String[] {vo.getCustomerId(), vo.getBillTo(), 
                    vo.getShipTo(), 
                    CompanySettingServerActionManager.getInstance().getCompanyId()});
            txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());
            txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
            // These two fields are set straight from the invoice after the listener is attached,
            // so they end up holding the stored carrier and account. beforeLeave reads the carrier
            // from the write-in field, not from the combo.
            txtWriteIn.setText(vo.getCarrier());
            txtCarrierAccount.setText(vo.getCarrierAcct());
            txtContact.setText(vo.getContact());
            txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
            txtChartOfAccount.setChartOfAccount(vo.getCreditAccount());
            txtCurrency.setSelectedItem(vo.getCurrency());
            txtIncoterm.setSelectedItem(vo.getIncoterm());
            txtLanguage.setSelectedItem(vo.getLanguage());
            txtPlacePort.setText(vo.getIncotermPlacePort());
            txtSalesman.setText(vo.getSalesman());
            txtSalesCode.setSelectedSalesCode(vo.getSalesCodeId());
            txtShipVia.setText(vo.getShipVia());
            txtTerms.setText(vo.getTerms());
            txtTrack.setText(vo.getTracking());
            txtRelatedDoc.setText(vo.getReldoc());
            // The stored rate is formatted by ClientUtil before it is displayed.
            txtExchangeRate.setText(ClientUtil.getExchangeRateNumberString(vo.getExchange()));
        }
    }
    
    /**
     * The six columns form three label/field pairs: label columns take their preferred width and
     * field columns share the remaining space. Constraint strings are given as column,row, and
     * only rows 0 to 5 of the seven declared rows are filled.
     */
    private void init() {
        // -2.0 = preferred size, -1.0 = fill remaining space
        this.setLayout(new TableLayoutEx(
                new double[] {
                    -2.0, 
                    -1.0, 
                    -2.0, 
                    -1.0, 
                    -2.0, 
                    -1.0},
                    new double[] {
                        -2.0,
                        -2.0,
                        -2.0, 
                        -2.0, 
                        -2.0, 
                        -2.0,
                        -2.0}, 5, 0));
        jLabel1.setText(AccountingUtil.getString("UWARGeneralPane.Salesman"));
        jLabel2.setText(AccountingUtil.getString("UWARGeneralPane.RelatedDoc"));
        jLabel3.setText(AccountingUtil.getString("UWARGeneralPane.ShipVia"));
        jLabel4.setText(AccountingUtil.getString("UWARGeneralPane.Incoterm"));
        jLabel5.setText(AccountingUtil.getString("UWARGeneralPane.PlacePort"));
        jLabel6.setText(AccountingUtil.getString("UWARGeneralPane.Carrier"));
        jLabel7.setText(AccountingUtil.getString("UWARGeneralPane.CarrierAccount"));
        jLabel8.setText(AccountingUtil.getString("UWARGeneralPane.CreditAccount"));
        jLabel12.setText(AccountingUtil.getString("UWARGeneralPane.Contact"));
        lbCurrency.setText(AccountingUtil.getString("UWARGeneralPane.Currency"));
        jLabel15.setText(AccountingUtil.getString("UWARGeneralPane.Language"));
        jLabel16.setText(AccountingUtil.getString("UWARGeneralPane.Terms"));
        lbWriteIn.setText(SalesUtil.getString("UWSalesOrderGeneralPane.Writein"));
        this.add(jLabel3, "0,0");
        this.add(txtShipVia, "1,0");
        this.add(jLabel4, "0,1");
        this.add(txtIncoterm, "1,1");
        this.add(jLabel5, "0,2");
        this.add(txtPlacePort, "1,2");
        this.add(jLabel6, "0,3");
        this.add(txtCarrier, "1,3");
        this.add(lbWriteIn, "0,4");
        this.add(txtWriteIn, "1,4");
        this.add(jLabel7, "0,5");
        this.add(txtCarrierAccount, "1,5");
        
        this.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.Requester")), "2,0");
        this.add(txtRequestor, "3,0");
        this.add(jLabel1, "2,1");
        this.add(txtSalesman, "3,1");    
        this.add(new JLabel(SalesUtil.getString("SalesOrderUIGeneralPane.SalesCode")), "2,2");
        this.add(txtSalesCode, "3,2");
        this.add(jLabel2, "2,3");
        this.add(txtRelatedDoc, "3,3");
        this.add(new JLabel(AccountingUtil.getString("UWARGeneralPane.Tracking")), "2,4");
        this.add(txtTrack, "3,4");
        this.add(jLabel12, "2,5");
        this.add(txtContact, "3,5");
        
        this.add(jLabel15, "4,0");
        this.add(txtLanguage, "5,0");
        this.add(lbCurrency, "4,1");
        this.add(txtCurrency, "5,1");
        this.add(lbExchangeRate, "4,2");
        this.add(txtExchangeRate, "5,2");
        this.add(jLabel8, "4,3");
        this.add(txtChartOfAccount, "5,3");
        this.add(jLabel16, "4,4");
        this.add(txtTerms, "5,4");
        this.add(new JLabel(AccountingUtil.getString("UWARGeneralPane.PayDate")), "4,5");
        this.add(txtPayDate, "5,5");
    }
    
    public void afterActive() {
        
    }

    public boolean beforeFinish() {
        return true;
    }

    /**
     * Appends the sales order number and a closing quote and period to the localized prefix. It
     * dereferences vo, so it requires a non-null invoice.
     */
    public String getDescription() {
        return AccountingUtil.getString("UWARGeneralPane.Description") + 
            vo.getSalesOrderNumber() + "'.";
    }

    public String getTitle() {
        return AccountingUtil.getString("UWARGeneralPane.Title");
    }

    public void doHelp() { 
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Trimming first means every stored text lacks leading and trailing blanks. It always returns
     * true, so this step never blocks leaving.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if(vo != null) {
            vo.setRequestor(txtRequestor.getText());
            vo.setSalesman(txtSalesman.getText());
            vo.setSalesCodeId(txtSalesCode.getSelectedSalesCode());
            vo.setShipVia(txtShipVia.getText());
            // An empty selection is stored as a null value. The same applies to language and
            // currency below.
            vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : "" + txtIncoterm.getSelectedItem());
            vo.setIncotermPlacePort(txtPlacePort.getText());
            // The carrier comes from the write-in field rather than from the combo selection.
            vo.setCarrier(txtWriteIn.getText());
            vo.setCarrierAcct(txtCarrierAccount.getText());
            // Company unit and credit account both come from the one pick pane.
            vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
            vo.setCreditAccount(txtChartOfAccount.getText());
            vo.setReldoc(txtRelatedDoc.getText());
            vo.setContact(txtContact.getText());
            vo.setLanguage(txtLanguage.getSelectedItem() == null ? null : "" + txtLanguage.getSelectedItem());
            vo.setCurrency(txtCurrency.getSelectedItem() == null ? null : "" + txtCurrency.getSelectedItem());
            vo.setTerms(txtTerms.getText());
            vo.setPaydate(txtPayDate.getSelectedDate());
            vo.setTracking(txtTrack.getText());
            vo.setExchange(txtCurrency.getCustomExchange());
        }
        return true;
    }
}
