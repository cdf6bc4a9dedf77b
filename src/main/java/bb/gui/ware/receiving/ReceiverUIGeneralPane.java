/*
 * Builds the read-only "general information" block of a receiver screen: three titled sub-panels
 * of label/value pairs covering order references, shipping details, and status and accounting. The
 * constructor reads the company's A/P accrual setting first, because init uses it to choose the
 * payable label and the prompt text shown when no payable exists. The payable field is a
 * BrowserPane subclass whose button action depends on the text it holds when a listener is added.
 * The purchase order and incoterm buttons read their neighbouring text field and open the matching
 * record only when that field is not blank.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.topo.OrderNumberTopoBrowsePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Callers fill the package-visible text fields directly; the pane only lays them out and reacts to
 * the button clicks.
 */
public class ReceiverUIGeneralPane extends JPanel {

  GridLayout layout = new GridLayout();
  JPanel P1 = new JPanel();
  TableLayout borderLayout1 = new TableLayout(10, 2);
  JLabel jLabel1 = new JLabel();
  OrderNumberTopoBrowsePane txtReceiverNumber = new OrderNumberTopoBrowsePane();
  JLabel jLabel2 = new JLabel();
  JTextField txtReceiverDate = new DisplayTextField();
  JLabel jLabel6 = new JLabel();
  JTextField txtVendorInvoiceDate = new DisplayTextField();
  JLabel jLabel9 = new JLabel();
  JPanel P2 = new JPanel();
  JLabel jLabel10 = new JLabel();
  TableLayout borderLayout2 = new TableLayout(10, 2);
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JTextField txtProject = new DisplayTextField();
  JLabel jLabel14 = new JLabel();
  JPanel P3 = new JPanel();
  JTextField txtShipVia = new DisplayTextField();
  JLabel jLabel15 = new JLabel();
  TableLayout borderLayout3 = new TableLayout(10, 2);
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JTextField txtTrackingNumber = new DisplayTextField();
  JLabel jLabel19 = new JLabel();
  JPanel P4 = new JPanel();
  JTextField txtCarrierAccount = new DisplayTextField();
  JTextField txtCarrier = new DisplayTextField();
  TableLayout borderLayout4 = new TableLayout(10, 2);
  JLabel jLabel3 = new JLabel();
  JTextField txtIncotermPlacePort = new DisplayTextField();
  JLabel lbReceivedBy = new JLabel();
  JTextField txtReceivedBy = new DisplayTextField();
  JLabel lbDateReceived = new JLabel();
  JLabel lbReceiverStatus = new JLabel();
  StatusTextField txtReceiverStatus = new StatusTextField();

  JLabel jLabel4 = new JLabel();
  ChageOrderDisplayPane txtChangeOrder = new ChageOrderDisplayPane();

  JLabel jLabel5 = new JLabel();
  JLabel jLabel20 = new JLabel();
  JTextField txtCurrency = new DisplayTextField();
  JLabel jLabel21 = new JLabel();
  CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
  JLabel jLabel22 = new JLabel();
  JButton btnPO = new BrowserButton();
  JPanel jPanel6 = new JPanel();
  JTextField txtPONumber = new DisplayTextField();
  BorderLayout borderLayout11 = new BorderLayout();
  JButton btnIncoterm = new BrowserButton();
  JPanel jPanel9 = new JPanel();
  JTextField txtIncoterm = new DisplayTextField();
  BorderLayout borderLayout14 = new BorderLayout();

  JLabel lbVendorInvoice = new JLabel();
  TermBrowserPane txtTerms = new TermBrowserPane();
  DisplayTextField txtVendorInvoiceTotal = new DisplayTextField();
  JTextField txtVendorShipper = new JTextField();
  JTextField txtBuyer = new JTextField();
  JTextField txtRequestor = new JTextField();
  JTextField txtVendorInvoice = new JTextField();

  // A/P
  JLabel jLabel7 = new JLabel();
  JLabel lbVendorShipDate = new JLabel(WareHouseUtil.getString("UWReceiverOverviewPane.VendorShipDate"));
  DisplayTextField txtVendorShipDate = new DisplayTextField();

  /**
   * Prompt shown in the empty payable field, which also tells the payable pane which listener to
   * use; set once in init.
   */
  private String MAKE_INVOICE = null;
  /**
   * Captured in the constructor before init runs, so the labels match the company setting at
   * creation time only.
   */
  private boolean isAPAccural = false;
  BrowserPane txtAPNumber = null;

  public ReceiverUIGeneralPane() {
    // Must be read before init, which branches on it to pick the label and prompt strings.
    isAPAccural = CompanySettingsUtil.isAPAccural();
    init();
    // Runs after init so the receiver number pane already holds its text field.
    ClientUtil.setHighlightComponent(txtReceiverNumber.getTextField());
  }

  private void init() {
    if (isAPAccural) {
      jLabel7.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.PayableOrPA"));
      MAKE_INVOICE = WareHouseUtil.getString("ReceiverUIGeneralPane.2MAKEAPOrPA");
    } else {
      jLabel7.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Payable"));
      MAKE_INVOICE = WareHouseUtil.getString("ReceiverUIGeneralPane.2MAKEAP");
    }
    // Without a payable number the field shows a red prompt and the button creates one instead of browsing
    txtAPNumber = new BrowserPane(true) {
      public void setText(String textFieldtext, String addTooltipText) {
        super.setText(textFieldtext, addTooltipText);
        // Null and "" are treated alike: the prompt replaces the empty value in red, so getText
        // afterwards returns the prompt, not "".
        if (textFieldtext == null || "".equals(textFieldtext)) {
          getTextField().setForeground(Color.RED);
          getTextField().setText(ReceiverUIGeneralPane.this.MAKE_INVOICE);
        }
      }

      public void addActionListener(ActionListener browserAction, ActionListener addAction) {
        // Evaluated as (holds a real number) || !isMakeNew(): a real number, or a pane not in
        // make-new mode, gets the browse action; otherwise the add action. The text is read at the
        // moment of this call, so setText must come first for the right action to be chosen.
        if (!ReceiverUIGeneralPane.this.MAKE_INVOICE.equals(getText()) && !"".equals(getText()) || !isMakeNew()) {
          getButton().addActionListener(browserAction);
        } else {
          getButton().addActionListener(addAction);
        }
      }
    };
    // GridLayout() keeps one row, and with a fixed row count the column setting is overridden by
    // the component count. The three panels added below therefore sit in three equal cells side by
    // side.
    layout.setColumns(4);
    layout.setHgap(10);
    layout.setVgap(10);
    setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ReceiverUIGeneralPane.GeneralInformation"),
        new Insets(0, 10, 0, 10)));
    setLayout(layout);
    P1.setLayout(borderLayout1);
    jLabel1.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Receiver"));
    jLabel2.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
    jLabel6.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.VendorInvoiceDate"));
    lbVendorInvoice.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.VendorInvoice"));
    jLabel9.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.VendorInvoiceTotal"));
    P2.setLayout(borderLayout2);
    jLabel10.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorShipper"));
    jLabel11.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Project"));
    jLabel12.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
    jLabel13.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));
    jLabel14.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Requester"));
    P3.setLayout(borderLayout3);
    jLabel15.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ShipVia"));
    jLabel16.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber"));
    jLabel17.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
    jLabel19.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.CarrierAccount"));
    P4.setLayout(borderLayout4);
    jLabel3.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
    lbReceivedBy.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
    lbDateReceived.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.DateReceived"));
    lbReceiverStatus.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));

    jLabel4.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.PO"));
    jLabel5.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder"));
    jLabel20.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
    jLabel21.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.DebitAccount"));
    jLabel22.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Terms"));
    jPanel6.setLayout(borderLayout11);
    jPanel9.setLayout(borderLayout14);

    // These plain JTextFields are made read-only and start empty, unlike the other value fields.
    txtVendorShipper.setEditable(false);
    txtVendorShipper.setText("");
    txtBuyer.setEditable(false);
    txtBuyer.setText("");
    txtRequestor.setEditable(false);
    txtRequestor.setText("");
    txtVendorInvoice.setEditable(false);
    txtVendorInvoice.setText("");
    btnPO.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnPO_actionPerformed(e);
      }
    });
    btnIncoterm.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        btnIncoterm_actionPerformed(e);

      }

    });
    // Panel order here is the left-to-right order on screen; P2 is given a layout but is not
    // added.
    this.add(P1, null);
    this.add(P3, null);
    this.add(P4, null);
    P1.add(jLabel1, null);
    P1.add(txtReceiverNumber, null);
    P1.add(jLabel2, null);
    P1.add(txtReceiverDate, null);
    P1.add(jLabel4, null);
    // The PO number and its browse button share jPanel6 (field in the centre, button at the east)
    // so they take a single value cell.
    P1.add(jPanel6, null);
    P1.add(jLabel5, null);
    P1.add(txtChangeOrder, null);

    P1.add(jLabel12, null);
    P1.add(txtBuyer);

    jPanel6.add(txtPONumber, BorderLayout.CENTER);
    jPanel6.add(btnPO, BorderLayout.EAST);

    P1.add(jLabel10, null);
    P1.add(txtVendorShipper);
    P1.add(lbVendorShipDate, null);
    P1.add(txtVendorShipDate, null);

    P3.add(jLabel11, null);
    P3.add(txtProject, null);
    P3.add(jLabel15, null);
    P3.add(txtShipVia, null);
    P3.add(jLabel13, null);
    // Incoterm text and button share jPanel9 the same way as the PO cell.
    P3.add(jPanel9, null);

    jPanel9.add(txtIncoterm, BorderLayout.CENTER);
    jPanel9.add(btnIncoterm, BorderLayout.EAST);
    P3.add(jLabel3, null);
    P3.add(txtIncotermPlacePort, null);

    P3.add(jLabel17, null);
    P3.add(txtCarrier, null);
    P3.add(jLabel19, null);
    P3.add(txtCarrierAccount, null);
    P3.add(jLabel16, null);
    P3.add(txtTrackingNumber, null);

    // 4th Part
    P4.add(lbReceiverStatus, null);
    P4.add(txtReceiverStatus, null);
    P4.add(lbReceivedBy, null);
    P4.add(txtReceivedBy, null);
    P4.add(jLabel7);
    // Added after init has replaced the null field with the anonymous BrowserPane; adding it
    // earlier would pass null.
    P4.add(txtAPNumber);
    P4.add(jLabel20, null);
    P4.add(txtCurrency, null);

    P4.add(jLabel21, null);
    P4.add(txtChartOfAccount, null);

    P4.add(jLabel22, null);
    P4.add(txtTerms);

    P4.add(jLabel14, null);
    P4.add(txtRequestor);

    // Called last, once every child is in place.
    WindowUtil.setupWindow(this);
  }

  public void btnPO_actionPerformed(ActionEvent e) {
    // Leading and trailing spaces are dropped, so a field holding only spaces does nothing.
    String poNumber = txtPONumber.getText().trim();
    if (!poNumber.equalsIgnoreCase("")) {
      PurchaseOrderActionManager.showPurchaseOrder(this, poNumber);
    }
  }

  public void btnIncoterm_actionPerformed(ActionEvent e) {
    // Same blank check as the PO button: the incoterm dialog opens only for non-blank text.
    String incotermString = txtIncoterm.getText().trim();
    if (!incotermString.equalsIgnoreCase("")) {
      IncotermActionManager.showIncoterm(this, incotermString);
    }
  }

}
