/*
 * Header block that shows a shipper's general fields in four side-by-side columns, each a
 * label/value TableLayout panel. init builds the layout once. setVO copies the value object's
 * fields into display components, turning dates into local strings through ClientUtil.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.TermBrowserPane;
import bb.gui.swing.ChageOrderDisplayPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.IncotermBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.RefDocBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OnLoanShipperUIGeneralPane
    extends JPanel {
  /**
   * Holds the value object from the last setVO call.
   */
  OnloanShipperVO vo;

  JPanel p3 = new JPanel();
  RefDocBrowserPane txtSONumber = new RefDocBrowserPane();
  JTextField txtInvoicedBy = new DisplayTextField();
  JTextField txtInvoiced = new DisplayTextField();
  JTextField txtFreightRateCode = new DisplayTextField();
  JTextField txtGrossWeight = new DisplayTextField();

  JTextField txtCurrency = new DisplayTextField();
  TermBrowserPane txtTerms = new TermBrowserPane();
  JPanel p4 = new JPanel();
  LanguageTextField txtLanguage = new LanguageTextField();

  JTextField txtShipVia = new DisplayTextField();
  IncotermBrowserPane txtIncoterm = new IncotermBrowserPane();
  JPanel p2 = new JPanel();
  JTextField txtIncotermPlace = new DisplayTextField();

  JTextField txtTracking = new DisplayTextField();

  JTextField txtCarrier = new DisplayTextField();
  JTextField txtShippedBy = new DisplayTextField();
  JTextField txtShipDate = new DisplayTextField();

  ChageOrderDisplayPane txtCO = new ChageOrderDisplayPane();
  JPanel p1 = new JPanel();
  JTextField txtSalesman = new DisplayTextField();
  StatusTextField txtStatus = new StatusTextField();
  JTextField txtCustomerPO = new DisplayTextField();
  /**
   * Built with true, unlike the other display fields; the detail window sets this field as its
   * highlight component.
   */
  JTextField txtShipperNumber = new DisplayTextField(true);

  public static String MAKE_INVOICE = "2MAKE DM";
  AddressBrowserPane txtCustomerID = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER) ;
  POBrowserPane ourPO = new POBrowserPane();

  DisplayTextField txtCarrierAccount = new DisplayTextField();

  public OnLoanShipperUIGeneralPane() {
    init();
  }

  private void init() {

    setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString(
        "ShipperUIGeneralPane.GeneralInformation"),
                                           new Insets(1, 10, 3, 10)));
    // One row of four equal cells with a 10 px horizontal gap; the panels fill them in the order
    // added at the end of init, from p1 on the left to p4 on the right.
    setLayout(new GridLayout(1, 4, 10, 0));
    // Each panel gets TableLayout(10, 2) and receives alternating label and field adds, so every
    // label must be added directly before its own field.
    p3.setLayout(new TableLayout(10, 2));

    p4.setLayout(new TableLayout(10, 2));
    p2.setLayout(new TableLayout(10, 2));
    p1.setLayout(new TableLayout(10, 2));

    // The adds below switch between p3 and p4; only the order within each panel sets its row
    // order. p4 ends up with status, language, currency and terms. p3 ends up with invoiced by,
    // invoiced, on-loan number, tracking, freight rate code and gross weight.
    p4.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Status")));
    p4.add(txtStatus, null);
    p3.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.InvoicedBy")));
    p3.add(txtInvoicedBy, null);
    p3.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Invoiced")));
    p3.add(txtInvoiced, null);
    p3.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.OnLoan")));
    p3.add(txtSONumber, null);

    p4.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.Language")));
    p4.add(txtLanguage, null);
    p3.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.Tracking")));
    p3.add(txtTracking, null);
    p3.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.FreightRateCode")));
    p3.add(txtFreightRateCode, null);
    p3.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.GrossWeight")));
    p3.add(txtGrossWeight, null);

    p4.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.Currency")));
    p4.add(txtCurrency, null);

    p4.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.Terms")));
    p4.add(txtTerms, null);
    p2.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.ShipVia")));
    p2.add(txtShipVia, null);

    p2.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier")));
    p2.add(txtCarrier, null);
    // The carrier-account label reads a key under the UWShipperGeneralPane prefix rather than
    // ShipperUIGeneralPane.
    p2.add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount")));
    p2.add(txtCarrierAccount);
    p2.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm")));
    p2.add(txtIncoterm, null);
    p2.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.IncotermPlacePort")));
    p2.add(txtIncotermPlace, null);

    p1.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.Shipper")));
    p1.add(txtShipperNumber, null);
    p1.add(new JLabel(WareHouseUtil.getString(
        "ShipperUIGeneralPane.ShipDate")));
    p1.add(txtShipDate, null);

    // The our-PO label reads a key under the UWRTVShipperOverviewPane prefix.
    p1.add(new JLabel(WareHouseUtil.getString("UWRTVShipperOverviewPane.OurPO")));
    p1.add(ourPO, null);

    p1.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.CO")));
    p1.add(txtCO, null);

    // The row labelled Lender shows the value from vo.getSalesman in txtSalesman.
    p1.add(new JLabel(WareHouseUtil.getString("ShipperUIPane.Lender")));
    p1.add(txtSalesman, null);

    p1.add(new JLabel(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy")));
    p1.add(txtShippedBy, null);

    add(p1, null);
    add(p2, null);
    add(p3, null);
    add(p4, null);

  }

  /**
   * vo must not be null, or the first getter throws NullPointerException;
   * OnLoanShipperDetailUI.setVO checks for null before calling this.
   */
  public void setVO(OnloanShipperVO vo) {
    this.vo = vo;

    txtCarrier.setText(vo.getCarrier());
    txtCarrierAccount.setText(vo.getCarrierAccount());
    txtCO.setText(vo.getChangeOrder());
    // The change-order pane also gets the CO comments, which the detail window puts into the
    // comment tab as well.
    txtCO.setCOComment(vo.getCoComments());
    txtFreightRateCode.setText(vo.getFreightRateCode());

    txtGrossWeight.setText(vo.getGrossWeight());
    txtIncoterm.setText(vo.getIncoterm());
    txtIncotermPlace.setText(vo.getIncotermPlacePort());
    // The invoiced date goes through getDateLocalString, while the ship date below goes through
    // getTimeLocalString with false.
    txtInvoiced.setText(ClientUtil.getDateLocalString(vo.getInvoicedDate()));
    txtInvoicedBy.setText(vo.getInvoicedBy());
    txtLanguage.setText(vo.getLanguage());

    txtSalesman.setText(vo.getSalesman());
    txtShipperNumber.setText(vo.getLnShipperNumber());
    txtShipDate.setText(ClientUtil.getTimeLocalString(vo.getShippedDate(),
        false));
    txtShippedBy.setText(vo.getShippedBy());

    txtShipVia.setText(vo.getShipVia());
    // The field labelled On Loan shows the loan number, which is the same key the detail window
    // uses to fetch receivers.
    txtSONumber.setText(vo.getLoanNumber());
    txtStatus.setText(vo.getStatus());
    txtTerms.setText(vo.getTerms());
    txtTracking.setText(vo.getTracking());
    txtCustomerID.setText(vo.getCustomerId());

  }
}
