/*
 * Shows an accounts-payable record's buyer, project, shipping, status and payment details in a
 * two-column Swing pane, and writes the payment fields back to that record. The constructor first
 * builds, labels and arranges every component through init, then copies the record's values into
 * the fields. beforeLeave copies pay date, date paid, currency, company unit, debit account, terms
 * and exchange rate back into the same record object, so the caller's object is changed in place.
 * The other step methods return fixed values or do nothing.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWAPGeneralPane
    extends JPanel  implements UpdateStep{

  /**
   * Two columns, each filled by one of the panes below: leftPane holds purchasing and shipping
   * data, rightPane holds status and payment data.
   */
  GridLayout layout = new GridLayout();
  JPanel leftPane = new JPanel();
  JPanel rightPane = new JPanel();

  TableLayout leftPaneLayout = new TableLayout(10, 5);
  TableLayout rightPaneLayout = new TableLayout(10, 5);

  JLabel jLabel1 = new JLabel();
  JTextField txtBuyer = new DisplayTextField();
  JTextField txtRequester = new DisplayTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtProject = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtIncoterm = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  JTextField txtPlacePort = new DisplayTextField();
  JLabel jLabel5 = new JLabel();
  JTextField txtCarrier = new DisplayTextField();
  JLabel jLabel6 = new JLabel();
  JTextField txtCarrierAccount = new DisplayTextField();
  JLabel jLabel7 = new JLabel();
  JTextField txtTrackingNumber = new DisplayTextField();
  JLabel jLabel8 = new JLabel();
  JTextField txtStatus = new StatusTextField();
  JTextField txtDateReceived = new DisplayTextField();
  JTextField txtRecBy = new DisplayTextField();
  NumberDisplayTextField txtAmountDue = new NumberDisplayTextField();
  JDatePicker txtPayDate = new JDatePicker();
  JDatePicker txtDatePaid = new JDatePicker();
  JLabel jLabel9 = new JLabel();
  CurrencyComboBox txtCurrency = new CurrencyComboBox(false,true);
  JLabel lbExchangeRate = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
  /**
   * Field initializers run in declaration order, so this line must stay below txtCurrency; the
   * text field belongs to the currency combo box rather than being a separate component.
   */
  JTextField txtExchangeRate=txtCurrency.getTxtExchangeRate();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel lbCurrency = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
  JLabel jLabel17 = new JLabel();
  TermsBrowsePane txtTerms = new TermsBrowsePane();
  DeleteButton btnDeleteTerm=new DeleteButton();
  JLabel jLabel18 = new JLabel();
  JTextField txtShipVia = new DisplayTextField();

  /**
   * Stays null when the pane is built without a record; the constructor and beforeLeave then skip
   * all copying.
   */
  AccountsPayableVO vo=null;
  public UWAPGeneralPane(AccountsPayableVO _vo,boolean isCM) {

    // Runs before any value is loaded, so the credit-memo label choice and the read-only exchange
    // rate are settled before the fields are filled.
    init(isCM);
    vo=_vo;
    if(_vo!=null){
      txtBuyer.setText(_vo.getBuyer());
      txtRequester.setText(_vo.getRequestor());
      txtProject.setText(_vo.getProject());
      txtShipVia.setText(_vo.getShippedVia());
      txtIncoterm.setText(_vo.getIncoterm());
      txtPlacePort.setText(_vo.getIncotermPlacePort());
      txtCarrier.setText(_vo.getCarrier());
      txtCarrierAccount.setText(_vo.getCarrierAccount());
      txtTrackingNumber.setText(_vo.getTracking());
      txtStatus.setText(_vo.getStatus());
      txtDateReceived.setText(ClientUtil.getDateLocalString(_vo.getDateReceived()));
      txtRecBy.setText(_vo.getReceivedBy());
      txtAmountDue.setTextWithoutControl(_vo.getDue());
      txtPayDate.setSelectedDate(_vo.getPayDate());
      txtDatePaid.setSelectedDate(_vo.getDatePaid());
      txtCurrency.setSelectedItem(_vo.getCurrency());
      txtChartOfAccount.setCompanyUnitID(_vo.getCompanyUnitId());
      txtChartOfAccount.setChartOfAccount(_vo.getDebitAccount());
      txtTerms.setText(_vo.getTerms());

      //Exchange rate
      txtExchangeRate.setText(ClientUtil.getExchangeRateNumberString(_vo.getExchange()));
    }
  }

  private void init(boolean isCM) {
    // The 10 pixel horizontal gap separates the left and right panes.
    this.layout.setColumns(2);
    this.layout.setHgap(10);
    this.setLayout(layout);
    leftPane.setLayout(leftPaneLayout);
    rightPane.setLayout(rightPaneLayout);
    jLabel1.setText(AccountingUtil.getString("UWAPGeneralPane.Buyer"));
    jLabel2.setText(AccountingUtil.getString("UWAPGeneralPane.Requester"));
    jLabel3.setText(AccountingUtil.getString("UWAPGeneralPane.Project"));
    jLabel4.setText(AccountingUtil.getString("UWAPGeneralPane.Incoterms"));
    jLabel5.setText(AccountingUtil.getString("UWAPGeneralPane.IncotermPlacePort"));
    jLabel6.setText(AccountingUtil.getString("UWAPGeneralPane.Carrier"));
    jLabel7.setText(AccountingUtil.getString("UWAPGeneralPane.CarrierAcccount"));
    jLabel8.setText(AccountingUtil.getString("UWAPGeneralPane.TrackingNumber"));
    // In credit-memo mode only the labels change: the same txtStatus, txtDateReceived and txtRecBy
    // fields are shown under shipped-date, status and ship-by captions, and the exchange rate
    // cannot be typed in.
    if(isCM){
      jLabel9.setText(AccountingUtil.getString("UWAPGeneralPane.DateSHIPPED"));
      jLabel11.setText(AccountingUtil.getString("UWAPGeneralPane.DMStatus"));
      jLabel10.setText(AccountingUtil.getString("UWAPGeneralPane.ShipBy"));
      //Exchange rate
      txtExchangeRate.setEditable(false);
    }else{
      jLabel9.setText(AccountingUtil.getString("UWAPGeneralPane.DateReceived"));
      jLabel11.setText(AccountingUtil.getString("UWAPGeneralPane.PayableStatus"));
      jLabel10.setText(AccountingUtil.getString("UWAPGeneralPane.RecBy"));
    }
    jLabel13.setText(AccountingUtil.getString("UWAPGeneralPane.AmountDue"));
    jLabel12.setText(AccountingUtil.getString("UWAPGeneralPane.PayDate"));
    jLabel15.setText(AccountingUtil.getString("UWAPGeneralPane.DatePaid"));
    lbCurrency.setText(AccountingUtil.getString("UWAPGeneralPane.Currency"));

    jLabel16.setText(AccountingUtil.getString("UWAPGeneralPane.DebitAccount"));
    jLabel17.setText(AccountingUtil.getString("UWAPGeneralPane.Terms"));
    jLabel18.setText(AccountingUtil.getString("UWAPGeneralPane.ShipVia"));

    // Components go in as caption, field pairs, so each caption stays next to its field; moving a
    // single add call shifts every later pair.
    this.add(leftPane, null);
    leftPane.add(jLabel1, null);
    leftPane.add(txtBuyer, null);
    leftPane.add(jLabel2, null);
    leftPane.add(txtRequester, null);
    leftPane.add(jLabel3, null);
    leftPane.add(txtProject, null);
    leftPane.add(jLabel18, null);
    leftPane.add(txtShipVia, null);
    leftPane.add(jLabel4, null);
    leftPane.add(txtIncoterm, null);
    leftPane.add(jLabel5, null);
    leftPane.add(txtPlacePort, null);
    leftPane.add(jLabel6, null);
    leftPane.add(txtCarrier, null);
    leftPane.add(jLabel7, null);
    leftPane.add(txtCarrierAccount, null);
    leftPane.add(jLabel8, null);
    leftPane.add(txtTrackingNumber, null);

    // Status and payment fields go in the right column; only the date pickers, currency, exchange
    // rate, account and terms here are read back in beforeLeave.
    this.add(rightPane, null);
    rightPane.add(jLabel11, null);
    rightPane.add(txtStatus, null);
    rightPane.add(jLabel9, null);
    rightPane.add(txtDateReceived, null);
    rightPane.add(jLabel10, null);
    rightPane.add(txtRecBy, null);
    rightPane.add(jLabel13, null);
    rightPane.add(txtAmountDue, null);
    rightPane.add(jLabel12, null);
    rightPane.add(txtPayDate, null);
    rightPane.add(jLabel15, null);
    rightPane.add(txtDatePaid, null);
    rightPane.add(lbCurrency, null);
    rightPane.add(txtCurrency, null);
    rightPane.add(lbExchangeRate, null);
    rightPane.add(txtExchangeRate, null);
    rightPane.add(jLabel16, null);
    rightPane.add(txtChartOfAccount, null);
    rightPane.add(jLabel17, null);

    // The browse pane takes the center of the BorderLayout and the delete button sits at its east
    // edge.
    JPanel termPane=new JPanel(new BorderLayout());
    termPane.add(txtTerms);
    termPane.add(btnDeleteTerm, "East");
    btnDeleteTerm.setText("");
    rightPane.add(termPane, null);
    // Clearing only empties the visible text; the record's terms change only when beforeLeave
    // copies txtTerms back.
    btnDeleteTerm.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e) {
         txtTerms.getTextField().setText("");
       }
     });
  }


  /**
   * Nothing needs refreshing when the step becomes active, because all values are loaded in the
   * constructor.
   */
  public void afterActive(){

  }

  /**
   * Always allows finishing; no validation is done here.
   */
  public boolean beforeFinish(){
    return true;
  }

  /**
   * A fixed resource string with no record data.
   */
  public String getDescription() {
    return AccountingUtil.getString("UWAPGeneralPane.VendorInfo2");
  }

 /**
  * Puts the record's AP number directly before the same resource string, with no separator added
  * here.
  */
 public String getTitle() {
    return vo.getApNumber() + AccountingUtil.getString("UWAPGeneralPane.VendorInfo2");
  }

 public void doHelp(){

 }

 /**
  * Always allows the step to be cancelled.
  */
 public boolean isCancelable(){
   return true;
 }

 /**
  * Always reports that the process can finish from this step.
  */
 public boolean isFinishable(){
   return true;
 }

  /**
   * Trimming runs before any field is read, so the copied strings reflect whatever it changes in
   * the pane's text fields.
   */
  public boolean beforeLeave(){
   ClientUtil.trimWindowTextFields(this);
   if (vo != null) {

     // Only payment data is written back; buyer, carrier, tracking and other display fields are
     // never copied to the record.
     vo.setPayDate(txtPayDate.getSelectedDate());

     vo.setDatePaid(txtDatePaid.getSelectedDate());
     vo.setCurrency((String)txtCurrency.getSelectedItem());

     vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
     vo.setDebitAccount(txtChartOfAccount.getText());

     vo.setTerms(txtTerms.getText());
     // The exchange rate comes from the combo box's custom value rather than from parsing
     // txtExchangeRate here.
     vo.setExchange(txtCurrency.getCustomExchange());
   }
   // Always returns true, so leaving the step is never blocked.
   return true;
 }

}
