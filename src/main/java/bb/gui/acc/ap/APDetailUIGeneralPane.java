/*
 * Shows one accounts-payable record as read-only text, spread over four sub-panels that sit side
 * by side under a titled border. The constructor runs init, which gives the labels their localized
 * text and adds label and value pairs to each sub-panel in a fixed order. setVO then copies each
 * VO value into its field, formatting dates and money through ClientUtil. The receiver, PO,
 * vendor, incoterm, terms and account values go into browser panes rather than plain fields. The
 * receiver and PO panes open the matching receiver or purchase order when one of their numbers is
 * picked.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.common.Constant;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.MultipleBrowserPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.ware.receiving.ReceiverActionManager;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Read-only "General Information" view of one payable held in an AccountsPayableVO. Every value
 * field is a display field, so setVO is the only way data gets in.
 */
public class APDetailUIGeneralPane
    extends JPanel {
  /**
   * Holds the last VO passed to setVO and stays null until setVO first runs.
   */
  AccountsPayableVO vo;
  /**
   * Arranges the four sub-panels. GridLayout() starts with one row, and a non-zero row count wins
   * over the column count. So the four panels added in init fill one row of four equal-width
   * cells, 10 pixels apart.
   */
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  /**
   * init adds components to this layout as alternating label and value pairs, so the order of
   * those add calls is the order in which the layout receives them.
   */
  TableLayout tableLayout1 = new TableLayout(0, 3);
  JLabel jLabel1 = new JLabel();
  /**
   * Public, so code outside this class can read or change the payable number field directly.
   */
  public DisplayTextField txtAPNumber = new DisplayTextField();
  JLabel jLabel2 = new JLabel();
  /**
   * Receiver numbers shown here open the receiver when a number is picked.
   */
  MultipleBrowserPane txtReceiver = new MultipleBrowserPane() {
    // Overrides the pane's detail hook; s is the receiver number that was picked.
    protected void showDetail(String s) {
      // Builds the receiver view for s through ReceiverActionManager, with this pane as the source
      // component, and hands it to the main window singleton to show as a tab.
      AbstractMainUI.getInstance().showTab(ReceiverActionManager.createReceiver(this, s));
    }
  };
  JLabel jLabel3 = new JLabel();
  DisplayTextField txtVendorInfo = new DisplayTextField();
  DisplayTextField txtVendorInvoice = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  DisplayTextField txtVendorInvoiceTotal = new DisplayTextField();
  JLabel jLabel6 = new JLabel();
  DisplayTextField txtVendorInvoiceDate = new DisplayTextField();
  JLabel jLabel7 = new JLabel();
  DisplayTextField txtVendorShipperNumber = new DisplayTextField();
  JLabel jLabel8 = new JLabel();
  DisplayTextField txtBatch = new DisplayTextField();
  JLabel jLabel10 = new JLabel();
  DisplayTextField txtVendorCity = new DisplayTextField();
  JLabel jLabel11 = new JLabel();
  DisplayTextField txtVendorCounty = new DisplayTextField();
  DisplayTextField txtVendorState = new DisplayTextField();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  DisplayTextField txtVendorName = new DisplayTextField();
  JPanel jPanel2 = new JPanel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  DisplayTextField txtVendorZip = new DisplayTextField();
  DisplayTextField txtVendorAddress2 = new DisplayTextField();
  JLabel jLabel17 = new JLabel();
  DisplayTextField txtVendorAddress1 = new DisplayTextField();
  TableLayout tableLayout2 = new TableLayout(0, 3);
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  DisplayTextField txtIncotermPlace = new DisplayTextField();
  JLabel jLabel110 = new JLabel();
  DisplayTextField txtTrackingNumber = new DisplayTextField();
  DisplayTextField txtCarrier = new DisplayTextField();
  JLabel jLabel111 = new JLabel();
  JLabel jLabel112 = new JLabel();
  JLabel jLabel113 = new JLabel();
  DisplayTextField txtProject = new DisplayTextField();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel114 = new JLabel();
  DisplayTextField txtRequester = new DisplayTextField();
  JLabel jLabel115 = new JLabel();
  DisplayTextField txtCarrierAccount = new DisplayTextField();
  DisplayTextField txtBuyer = new DisplayTextField();
  JLabel jLabel116 = new JLabel();
  DisplayTextField txtShipVia = new DisplayTextField();
  TableLayout tableLayout3 = new TableLayout(0, 3);
  JLabel jLabel117 = new JLabel();
  JLabel jLabel118 = new JLabel();
  DisplayTextField txtDatePaid = new DisplayTextField();
  JLabel jLabel119 = new JLabel();
  /**
   * Terms show in a TermBrowserPane rather than a plain display field; setVO fills it with the
   * VO's terms text.
   */
  TermBrowserPane txtTerms = new TermBrowserPane();
  DisplayTextField txtCurrency = new DisplayTextField();
  JLabel jLabel1110 = new JLabel();
  JLabel jLabel1111 = new JLabel();
  JLabel jLabel1112 = new JLabel();
  DisplayTextField txtReceivedBy = new DisplayTextField();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel1113 = new JLabel();
  DisplayTextField txtDateReceived = new DisplayTextField();
  JLabel jLabel1114 = new JLabel();
  /**
   * setVO fills this pane with a combined company unit and debit account string.
   */
  CompanyUnitAccountBrowserPane txtChartOfAccount = new
      CompanyUnitAccountBrowserPane();
  /**
   * Declared as a DisplayTextField but created as a StatusTextField, so the status text from setVO
   * is shown through that subclass.
   */
  DisplayTextField txtPayableStatus = new StatusTextField();
  DisplayTextField txtPayDate = new DisplayTextField();
  JLabel jLabel1115 = new JLabel();
  DisplayTextField txtAmountDue = new DisplayTextField();
  TableLayout tableLayout4 = new TableLayout(0, 3);
  JLabel jLabel1116 = new JLabel();
  JLabel jLabel9 = new JLabel();
  DisplayTextField txtPayableDate = new DisplayTextField();

  /**
   * Filled by setVO with the VO's incoterm and placed in the third column.
   */
  IncotermBrowserPane incotermPane = new IncotermBrowserPane();
  /**
   * The field holds the VO's PO number; a selected number opens the purchase order.
   */
  MultipleBrowserPane poPane = new bb.gui.swing.MultipleBrowserPane() {

    /* (non-Javadoc)
     * @see bb.gui.swing.MultipleBrowserPane#showDetail(java.lang.String)
     */
    @Override
    protected void showDetail(String no) {
      // Delegates to PurchaseOrderActionManager, passing this pane as the source component along
      // with the picked number.
      PurchaseOrderActionManager.showPurchaseOrder(this, no);
    }

  };
  /**
   * Created with the VENDOR address type; setVO fills it with the VO's vendor id, and it heads the
   * second column.
   */
  AddressBrowserPane vendorIdPane = new AddressBrowserPane(Constant.CVAddressType.
      VENDOR);

  JLabel lbCO = new JLabel();
  /**
   * The vendor invoice field that sits in the first column beside lbVendorInvoiceNumber.
   */
  JTextField txtVendorInvoiceNumber = new DisplayTextField();
  /**
   * Labelled as the vendor invoice.
   */
  JLabel lbVendorInvoiceNumber = new JLabel(AccountingUtil.getString(
      "APDetailUIGeneralPane.vendorInvoice"));
  /**
   * setVO sets both the change order text and its comment on this pane.
   */
  ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();

  /**
   *  Constructor
   */
  public APDetailUIGeneralPane(APDetailUI parent) {
    // Builds only the empty layout; values appear after setVO is called.
    init();
  }

  /**
   *  Initialization method
   */
  private void init() {
    gridLayout1.setColumns(4);
    gridLayout1.setHgap(10);
    this.setLayout(gridLayout1);
    jPanel1.setLayout(tableLayout1);
    // Label text comes from the APDetailUIGeneralPane keys.
    lbCO.setText(AccountingUtil.getString("APDetailUIGeneralPane.cO")); //$NON-NLS-1$
    jLabel1.setText(AccountingUtil.getString("APDetailUIGeneralPane.apNumber")); //$NON-NLS-1$
    jLabel2.setText(AccountingUtil.getString("APDetailUIGeneralPane.receiverNumber")); //$NON-NLS-1$
    jLabel3.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.vendorInfo")); //$NON-NLS-1$
    jLabel4.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.vendorInvoice")); //$NON-NLS-1$
    jLabel5.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.vendorTotal")); //$NON-NLS-1$
    jLabel6.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.vendorInvoiceDate")); //$NON-NLS-1$
    jLabel7.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.vendorPackage")); //$NON-NLS-1$
    jLabel8.setText(AccountingUtil.getString("APDetailUIGeneralPane.batch")); //$NON-NLS-1$
    // The title border uses insets of 0 at the top and 10 on the left, bottom and right.
    this.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(
        "APDetailUIGeneralPane.GeneralInformation"), //$NON-NLS-1$
                                                new Insets(0, 10, 10, 10)));
    jLabel10.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.CustomerAddressInfo.zip")); //$NON-NLS-1$
    jLabel11.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.customerAddressInfo.address")); //$NON-NLS-1$
    jLabel12.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.customerAddressInfo.name")); //$NON-NLS-1$
    jLabel13.setText(AccountingUtil.getString("APDetailUIGeneralPane.vendorId")); //$NON-NLS-1$
    jLabel14.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.customerAddressInfo.state")); //$NON-NLS-1$
    jPanel2.setLayout(tableLayout2);
    jLabel15.setText(AccountingUtil.getString("APDetailUIGeneralPane.poNumber")); //$NON-NLS-1$
    jLabel16.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.customerAddressInfo.city")); //$NON-NLS-1$
    jLabel17.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.CustomerAddressInfo.country")); //$NON-NLS-1$
    jLabel18.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.customerAddressInfo.address2")); //$NON-NLS-1$
    jLabel19.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.CarrierAccount")); //$NON-NLS-1$
    jLabel110.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.ShippedVia")); //$NON-NLS-1$
    jLabel111.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.buyer")); //$NON-NLS-1$
    jLabel112.setText(AccountingUtil.getString("APDetailUIGeneralPane.Project")); //$NON-NLS-1$
    jLabel113.setText(AccountingUtil.getString("APDetailUIGeneralPane.Carrier")); //$NON-NLS-1$
    jPanel3.setLayout(tableLayout3);
    jLabel114.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.requestor")); //$NON-NLS-1$
    jLabel115.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.IncotermPlacePort")); //$NON-NLS-1$
    jLabel116.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.Tracking")); //$NON-NLS-1$
    jLabel117.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.Incoterm")); //$NON-NLS-1$
    jLabel118.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.DebitAccount")); //$NON-NLS-1$
    jLabel119.setText(AccountingUtil.getString("APDetailUIGeneralPane.Due")); //$NON-NLS-1$
    jLabel1110.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.Status")); //$NON-NLS-1$
    jLabel1111.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.ReceivedBy")); //$NON-NLS-1$
    jLabel1112.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.Currency")); //$NON-NLS-1$
    jPanel4.setLayout(tableLayout4);
    jLabel1113.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.Dateshipped")); //$NON-NLS-1$
    jLabel1114.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.DatePaid")); //$NON-NLS-1$
    jLabel1115.setText(AccountingUtil.getString("APDetailUIGeneralPane.Terms")); //$NON-NLS-1$
    jLabel1116.setText(AccountingUtil.getString(
        "APDetailUIGeneralPane.PayDate")); //$NON-NLS-1$
    jLabel9.setText(AccountingUtil.getString("APDetailUIGeneralPane.apDate")); //$NON-NLS-1$

    // First column: payable number and date, change order, vendor invoice number, receiver and PO
    // panes, ship-via, pay date and vendor invoice date. Each label is added just before the field
    // it names, which keeps every pair together.
    this.add(jPanel1, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(txtAPNumber, null);
    jPanel1.add(jLabel9, null);
    jPanel1.add(txtPayableDate, null);
    jPanel1.add(lbCO, null);
    jPanel1.add(txtCO, null);
    jPanel1.add(lbVendorInvoiceNumber, null);
    jPanel1.add(txtVendorInvoiceNumber, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(txtReceiver, null);
    jPanel1.add(jLabel15, null);
    jPanel1.add(poPane);
    jPanel1.add(jLabel110, null);
    jPanel1.add(txtShipVia, null);
    jPanel1.add(jLabel1116, null);
    jPanel1.add(txtPayDate, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(txtVendorInvoiceDate, null);
    // Second column: the vendor id pane, the vendor name and address block, then the batch.
    this.add(jPanel2, null);
    jPanel2.add(jLabel13, null);
    jPanel2.add(vendorIdPane);
    jPanel2.add(jLabel12, null);
    jPanel2.add(txtVendorName, null);
    jPanel2.add(jLabel11, null);
    jPanel2.add(txtVendorAddress1, null);
    jPanel2.add(jLabel18, null);
    jPanel2.add(txtVendorAddress2, null);
    jPanel2.add(jLabel16, null);
    jPanel2.add(txtVendorCity, null);
    jPanel2.add(jLabel14, null);
    jPanel2.add(txtVendorState, null);
    jPanel2.add(jLabel10, null);
    jPanel2.add(txtVendorZip, null);
    // The label uses the country key, and setVO fills txtVendorCounty from getCountry.
    jPanel2.add(jLabel17, null);
    jPanel2.add(txtVendorCounty, null);
    jPanel2.add(jLabel8, null);
    jPanel2.add(txtBatch, null);
    // Third column: buyer, requester, project, incoterm with its place or port, carrier, carrier
    // account and tracking number.
    this.add(jPanel3, null);
    jPanel3.add(jLabel111, null);
    jPanel3.add(txtBuyer, null);
    jPanel3.add(jLabel114, null);
    jPanel3.add(txtRequester, null);
    jPanel3.add(jLabel112, null);
    jPanel3.add(txtProject, null);
    jPanel3.add(jLabel117, null);
    jPanel3.add(incotermPane, null);
    jPanel3.add(jLabel115, null);
    jPanel3.add(txtIncotermPlace, null);
    jPanel3.add(jLabel113, null);
    jPanel3.add(txtCarrier, null);
    jPanel3.add(jLabel19, null);
    jPanel3.add(txtCarrierAccount, null);
    jPanel3.add(jLabel116, null);
    jPanel3.add(txtTrackingNumber, null);

    // Fourth column: status, received date, received by, amount due, date paid, currency, debit
    // account and terms.
    this.add(jPanel4, null);
    jPanel4.add(jLabel1110, null);
    jPanel4.add(txtPayableStatus, null);
    jPanel4.add(jLabel1113, null);
    jPanel4.add(txtDateReceived, null);
    jPanel4.add(jLabel1111, null);
    jPanel4.add(txtReceivedBy, null);
    jPanel4.add(jLabel119, null);
    jPanel4.add(txtAmountDue, null);
    jPanel4.add(jLabel1114, null);
    jPanel4.add(txtDatePaid, null);
    jPanel4.add(jLabel1112, null);
    jPanel4.add(txtCurrency, null);
    jPanel4.add(jLabel118, null);
    jPanel4.add(txtChartOfAccount, null);
    jPanel4.add(jLabel1115, null);
    jPanel4.add(txtTerms, null);

  }

  /**  setVO()
   *  @param vo The new VO value
   */
  public void setVO(AccountsPayableVO vo) {
    // vo must not be null. The next line calls its getters without a check, so a null argument
    // throws NullPointerException after this.vo is set but before any shown field changes.
    this.vo = vo;
    txtAPNumber.setText(vo.getApNumber());
    // The change order and its comments are passed separately, and the pane keeps both.
    txtCO.setText(vo.getChangeOrder());
    txtCO.setCOComment(vo.getCoComments());
    txtReceiver.setText(vo.getReceiverNumber());
    // Dates pass through ClientUtil.getDateLocalString, and amounts through
    // getNumberStringWithTwoDigits, so the fields show formatted text rather than raw values.
    txtPayableDate.setText(ClientUtil.getDateLocalString(vo.getApDate()));
    txtVendorInvoice.setText(vo.getVendorInvoice());
    txtVendorInvoiceDate.setText(ClientUtil.getDateLocalString(vo.
        getVendorInvoiceDate()));

    txtVendorInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.
        getVendorTotal()));
    txtVendorShipperNumber.setText(vo.getVendorPackage());
    txtBatch.setText(vo.getBatch());
    // Gets the same getVendorInvoice value as txtVendorInvoice; this is the invoice field added to
    // the first column.
    txtVendorInvoiceNumber.setText(vo.getVendorInvoice());
    // The PO pane receives the VO's PO number as text; picking it later goes through the poPane
    // override.
    poPane.setText(vo.getPoNumber());
    vendorIdPane.setText(vo.getVendorId());
    // The seven address fields change only when the VO carries address info. When it is null, they
    // keep the text from an earlier setVO call.
    if (vo.getCustomerAddressInfo() != null) {
      txtVendorName.setText(vo.getCustomerAddressInfo().getName());
      txtVendorAddress1.setText(vo.getCustomerAddressInfo().getAddress());
      txtVendorAddress2.setText(vo.getCustomerAddressInfo().getAddress2());
      txtVendorCity.setText(vo.getCustomerAddressInfo().getCity());
      txtVendorState.setText(vo.getCustomerAddressInfo().getState());
      txtVendorZip.setText(vo.getCustomerAddressInfo().getZip());
      txtVendorCounty.setText(vo.getCustomerAddressInfo().getCountry());
    }

    txtBuyer.setText(vo.getBuyer());
    txtRequester.setText(vo.getRequestor());
    txtProject.setText(vo.getProject());
    txtShipVia.setText(vo.getShippedVia());
    incotermPane.setText(vo.getIncoterm());
    txtIncotermPlace.setText(vo.getIncotermPlacePort());
    txtCarrier.setText(vo.getCarrier());
    txtCarrierAccount.setText(vo.getCarrierAccount());
    txtTrackingNumber.setText(vo.getTracking());
    txtPayableStatus.setText(vo.getStatus());
    txtDateReceived.setText(ClientUtil.getDateLocalString(vo.getDateReceived()));
    txtReceivedBy.setText(vo.getReceivedBy());
    txtAmountDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()));
    txtPayDate.setText(ClientUtil.getDateLocalString(vo.getPayDate()));
    txtDatePaid.setText(ClientUtil.getDateLocalString(vo.getDatePaid()));
    txtCurrency.setText(vo.getCurrency());
    // Joins the company unit id and debit account with a dot, so unit 10 and account 5000 show as
    // "10.5000". If either getter returns null, string concatenation writes the word null in its
    // place.
    txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
    // Terms are set last. Like the other browser panes, this one takes plain text through setText.
    txtTerms.setText(vo.getTerms());
  }

}
