/*
 * A mostly display-only Swing panel for the general header of a return-to-vendor shipper, laid out
 * as four labelled columns in one grid row. init() builds the columns, the listeners and the
 * vendor-picked button once. setVO then copies an RtvShipperVO into the fields and must run before
 * the button or the debit-memo actions are used, because they all read the stored vo. The
 * debit-memo field works in one of two ways: it opens an existing memo when the shipper has an AP
 * number, and otherwise it offers to create one. The vendor-picked button sends the current vo to
 * the warehouse server and refreshes the surrounding client UI.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.dm.DMActionManager;
import bb.gui.base.TermBrowserPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.MultipleBrowserPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RTVShipperUIGeneralPane extends JPanel {
  /**
   * The shipper last passed to setVO, or null until then; the vendor-picked button and both
   * debit-memo actions read it when clicked.
   */
  RtvShipperVO vo;
  GridLayout gridLayout1 = new GridLayout();
  JPanel p3 = new JPanel();
  /**
   * Each of the four columns p1..p4 has its own TableLayout and receives alternating label/field
   * components, so the order of add calls decides which row a field lands in.
   */
  TableLayout borderLayout1 = new TableLayout(10, 2);
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  RefDocBrowserPane txtSONumber = new RefDocBrowserPane();
  JTextField txtInvoicedBy = new DisplayTextField();
  JTextField txtInvoiced = new DisplayTextField();
  JTextField txtFreightRateCode = new DisplayTextField();
  JTextField txtGrossWeight = new DisplayTextField();
  JTextField txtCurrency = new DisplayTextField();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  TermBrowserPane txtTerms = new TermBrowserPane();
  JPanel p4 = new JPanel();
  JLabel jLabel10 = new JLabel();
  CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();
  JTextField txtLanguage = new LanguageTextField();
  TableLayout borderLayout2 = new TableLayout(10, 2);
  JTextField txtShipVia = new DisplayTextField();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
  JPanel p2 = new JPanel();
  JLabel jLabel16 = new JLabel();
  JTextField txtIncotermPlace = new DisplayTextField();
  JLabel jLabel17 = new JLabel();
  JTextField txtTracking = new DisplayTextField();
  JTextField txtCarrier = new DisplayTextField();
  JTextField txtShippedBy = new DisplayTextField();
  TableLayout borderLayout3 = new TableLayout(10, 2);
  JLabel jLabel18 = new JLabel();
  JTextField txtShipDate = new DisplayTextField();
  JLabel jLabel19 = new JLabel();
  JLabel jLabel110 = new JLabel();
  JLabel jLabel111 = new JLabel();
  ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
  JPanel p1 = new JPanel();
  JLabel jLabel112 = new JLabel();
  JTextField txtSalesman = new DisplayTextField();
  JLabel jLabel113 = new JLabel();
  StatusTextField txtStatus = new StatusTextField();
  JTextField txtCustomerPO = new DisplayTextField();
  JTextField txtShipperNumber = new DisplayTextField(true);
  TableLayout borderLayout4 = new TableLayout(10, 2);
  JLabel jLabel114 = new JLabel();
  JLabel lbInvoice = new JLabel();
  JLabel jLabel3 = new JLabel();
  AddressBrowserPane txtVendorId = new AddressBrowserPane(
      Constant.CVAddressType.VENDOR);
  /**
   * Starts with the "not picked" caption; setVO hides it once the shipper's vendor is marked
   * picked.
   */
  BB2UIButton btnVendorPicked = new BB2UIButton(WareHouseUtil.getString(
      "ShipperUIGeneralPane.NotPicked"));
  POBrowserPane ourPO = new POBrowserPane();

  /**
   * 当前Shipper 关联的承运商帐号
   */
  JLabel lbCarrierAccount = new JLabel();
  DisplayTextField txtCarrierAccount = new DisplayTextField();
  /**
   * Created once in init so that setVO can remove these exact instances before adding them again;
   * new instances on each call could not be removed and would pile up.
   */
  ActionListener browserAction, addAction;
  /**
   * Debit-memo field that shows the MAKE_INVOICE placeholder in red, with an add icon, when the
   * shipper has no AP number.
   */
  MultipleBrowserPane txtInvoice = new MultipleBrowserPane(true, false) {
    public void setText(String textFieldtext, String addTooltipText) {
      super.setText(textFieldtext, addTooltipText);
      // Runs after super.setText, so an empty or null AP number replaces whatever the parent
      // displayed with the non-editable placeholder.
      if (textFieldtext == null || "".equals(textFieldtext)) {
        this.getTextField().setForeground(Color.RED);
        this.getTextField().setText(MAKE_INVOICE);
        this.getTextField().setEditable(false);
        this.getButton().setIcon(IconStore.ADD_ICON);
      }
    }

    // Only addAction is attached, and only when the field shows the placeholder or is empty and
    // isMakeNew() is true; in every other case this override attaches nothing.
    public void addActionListener(ActionListener browserAction,
                                  ActionListener addAction) {
      if ( (MAKE_INVOICE.equals(this.getText()) || "".equals(this.getText())) &&
          isMakeNew()) {
        this.getButton().addActionListener(addAction);
      }
    }

    // The placeholder case with isMakeNew() is a deliberate no-op; any real memo number is opened
    // through DMActionManager with this panel as owner.
    protected void showDetail(String text) {
      if ( ( (MAKE_INVOICE.equals(this.getText()) || "".equals(this.getText())) &&
            isMakeNew())) {
      }
      else {
        DMActionManager.showDM(RTVShipperUIGeneralPane.this, text);
      }
    }
  };

  /**
   * Static, so the localized placeholder is resolved once and shared by every instance and by the
   * anonymous field's comparisons.
   */
  public static String MAKE_INVOICE = WareHouseUtil.getString(
      "RTVShipperUI.2MAKEDM");

  public RTVShipperUIGeneralPane() {
    init();
  }

  private void init() {
    // Four columns with a 10-pixel gap, one for each of p1, p2, p3 and p4, which are added in that
    // order at the end of init.
    gridLayout1.setColumns(4);
    gridLayout1.setHgap(10);
    this.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString(
        "ShipperUIGeneralPane.GeneralInformation"),
        new Insets(1, 10, 3, 10)));
    this.setLayout(gridLayout1);
    p3.setLayout(borderLayout1);
    lbCarrierAccount.setText(WareHouseUtil.getString(
        "UWShipperGeneralPane.CarrierAccount"));
    jLabel1.setText(WareHouseUtil.getString(
        "ShipperUIGeneralPane.FreightRateCode"));
    jLabel2.setText(WareHouseUtil.getString("ShipperUIGeneralPane.GrossWeight"));
    jLabel4.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Invoiced"));
    jLabel5.setText(WareHouseUtil.getString("ShipperUIGeneralPane.RTV"));
    jLabel6.setText(WareHouseUtil.getString("ShipperUIGeneralPane.InvoicedBy"));
    jLabel7.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Terms"));
    jLabel8.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Language"));
    jLabel9.setText(WareHouseUtil.getString(
        "ShipperUIGeneralPane.DebitChange"));
    p4.setLayout(borderLayout2);
    jLabel10.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Currency"));
    jLabel13.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
    jLabel14.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
    jLabel15.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
    p2.setLayout(borderLayout3);
    jLabel16.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
    jLabel17.setText(WareHouseUtil.getString(
        "ShipperUIGeneralPane.IncotermPlacePort"));
    jLabel18.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Tracking"));
    jLabel19.setText(WareHouseUtil.getString("ShipperUIGeneralPane.CO"));
    jLabel110.setText(WareHouseUtil.getString(
        "RTVShipperUIGeneralPane.RTVShipper"));
    jLabel111.setText(WareHouseUtil.getString("UWRTVShipperOverviewPane.OurPO"));
    p1.setLayout(borderLayout4);
    jLabel112.setText(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
    jLabel113.setText(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
    jLabel114.setText(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));
    lbInvoice.setText(WareHouseUtil.getString("ShipperUIGeneralPane.DebitMemo"));
    jLabel3.setText(WareHouseUtil.getString("ShipperUIGeneralPane.VendorID"));
    p3.add(jLabel6, null);
    p3.add(txtInvoicedBy, null);
    p3.add(jLabel4, null);
    p3.add(txtInvoiced, null);
    p3.add(jLabel5, null);
    p3.add(txtSONumber, null);
    p3.add(jLabel18, null);
    p3.add(txtTracking, null);
    p3.add(jLabel1, null);
    p3.add(txtFreightRateCode, null);
    p3.add(jLabel2, null);
    p3.add(txtGrossWeight, null);
    p4.add(jLabel114, null);
    p4.add(txtStatus, null);
    p4.add(lbInvoice, null);
    p4.add(txtInvoice, null);
    p4.add(jLabel8, null);
    p4.add(txtLanguage, null);
    p4.add(jLabel10, null);
    p4.add(txtCurrency, null);
    p4.add(jLabel9, null);
    p4.add(txtChartOfAccount, null);
    p4.add(jLabel7, null);
    p4.add(txtTerms, null);
    p2.add(jLabel14, null);
    p2.add(txtShippedBy, null);
    p2.add(jLabel16, null);
    p2.add(txtShipVia, null);
    p2.add(jLabel15, null);
    p2.add(txtCarrier, null);
    p2.add(lbCarrierAccount);
    p2.add(txtCarrierAccount);
    p2.add(jLabel13, null);
    p2.add(txtIncoterm, null);
    p2.add(jLabel17, null);
    p2.add(txtIncotermPlace, null);
    p1.add(jLabel110, null);
    p1.add(txtShipperNumber, null);
    p1.add(jLabel112, null);
    p1.add(txtShipDate, null);
    p1.add(jLabel111, null);
    p1.add(ourPO, null);
    p1.add(jLabel19, null);
    p1.add(txtCO, null);
    p1.add(jLabel113, null);
    p1.add(txtSalesman, null);
    p1.add(jLabel3, null);
    // The vendor field and the picked button share one BorderLayout cell, so the button sits to
    // the right of the field in column p1.
    JPanel pane = new JPanel(new BorderLayout());
    pane.add(txtVendorId);
    pane.add(btnVendorPicked, BorderLayout.EAST);
    // Clears the icon so that only the "not picked" caption shows.
    btnVendorPicked.setIcon(null);
    p1.add(pane, null);
    this.add(p1, null);
    this.add(p2, null);
    this.add(p3, null);
    this.add(p4, null);
    browserAction = new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnInvoiceBrowser_actionPerformed(e);
      }
    };
    addAction = new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnInvoiceAdd_actionPerformed(e);
      }
    };

    // Marks the current shipper's vendor as picked on the server, then refreshes the client UI so
    // the new state is reloaded; a ServerActionException is shown to the user and nothing is
    // refreshed.
    btnVendorPicked.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          WarehouseServerActionManager.getInstance().setRtvShipperVendorPicked(
              vo);
          ClientUtil.refreshClientUI(RTVShipperUIGeneralPane.this);
        }
        catch (ServerActionException se) {
          ClientUtil.showException(se);
        }
      }
    });
  }

  /**
   * Needs a non-null vo, because every field is read from it directly; calling it again simply
   * overwrites all displayed values.
   */
  public void setVO(RtvShipperVO vo) {
    this.vo = vo;
    txtCurrency.setText(vo.getCurrency());
    txtCarrier.setText(vo.getCarrier());
    txtCarrierAccount.setText(vo.getCarrierAccount());
    txtCO.setText(vo.getChangeOrder());
    txtCO.setCOComment(vo.getCoComments());
    ourPO.setText(vo.getPoNumber());
    // Shown as unit and account joined by a dot, so unit "01" with account "5000" gives "01.5000";
    // a null part appears as the text "null" through string concatenation.
    txtChartOfAccount.setText(vo.getCompanyUnitId() + "." +
        vo.getDebitAccount());
    txtFreightRateCode.setText(vo.getFreightRateCode());
    txtGrossWeight.setText(vo.getGrossWeight());
    txtIncoterm.setText(vo.getIncoterm());
    txtIncotermPlace.setText(vo.getIncotermPlacePort());
    txtInvoiced.setText(ClientUtil.getDateLocalString(vo.getInvoicedDate()));
    txtInvoicedBy.setText(vo.getInvoicedBy());
    txtLanguage.setText(vo.getLanguage());
    txtSalesman.setText(vo.getSalesman());
    txtShipperNumber.setText(vo.getRtvShipperNumber());
    txtShipDate.setText(ClientUtil.getTimeLocalString(vo.getShippedDate(), false));
    txtShippedBy.setText(vo.getShippedBy());
    txtShipVia.setText(vo.getShipVia());
    txtSONumber.setText(vo.getRtvNumber());
    txtStatus.setText(vo.getStatus());
    txtTerms.setText(vo.getTerms());
    txtTracking.setText(vo.getTracking());
    txtVendorId.setText(vo.getVendorId());

    // Both listeners are removed before setText so that repeated setVO calls leave at most one
    // registration; setText then chooses between the memo number and the placeholder, and the
    // re-add below attaches only what that state allows.
    txtInvoice.removeActionListener(browserAction);
    txtInvoice.removeActionListener(addAction);
    txtInvoice.setText(vo.getApNumber(),
                       WareHouseUtil.getString("ShipperUIGeneralPane.2MakeInvoice"));
    // A CLOSED shipper with no AP number gets its debit-memo button disabled, so a new memo can't
    // be started from here; the status compare ignores case.
    if (ClientUtil.isNullObject(vo.getApNumber()) &&
        "CLOSED".equalsIgnoreCase(vo.getStatus())) {
      txtInvoice.setButtonEnable(false);
    }
    txtInvoice.addActionListener(browserAction, addAction);
    // The button is only ever hidden here, once the vo reports its vendor as picked.
    if (vo.isVendorPicked()) {
      btnVendorPicked.setVisible(false);
    }
  }

  /**
   * Opens the debit memo for the AP number of the current vo.
   */
  void btnInvoiceBrowser_actionPerformed(ActionEvent e) {
    DMActionManager.showDM(this, vo.getApNumber());
  }

  /**
   * Opens a new main-window tab holding the make-debit-memo screen for this shipper's number.
   */
  void btnInvoiceAdd_actionPerformed(ActionEvent e) {
    AbstractMainUI.getInstance().showTab(ShipperActionManager.
                                         createMakeDMUpdateUI(this,
        vo.getRtvShipperNumber()));
  }
}
