/*
 * Swing panel that lays out the fields of a return-to-vendor record: a three-column general-info
 * grid, three address panes and a tabbed area for free text. All components are created by field
 * initializers, so the label and field arrays can refer to them. The constructor then calls init,
 * which only arranges components and sets no values. The fields have package access, so code in
 * the same package can read or set them.
 */
package bb.gui.pur.rtv;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.car.LabelAreaPane;
import bb.gui.swing.TableLayoutPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class RTVInfoPane
    extends JPanel {
  /**
   * Leaves 5-pixel horizontal and vertical gaps between the north block and the center tab area.
   */
  BorderLayout layout = new BorderLayout(5, 5);
  JPanel infoPane = new JPanel();
  /**
   * One row and three columns with 5-pixel horizontal gaps, holding the left, center and right
   * label/field columns built in init.
   */
  GridLayout infoPaneLayout = new GridLayout(1, 3, 5, 0);
  JPanel addrPane = new JPanel();
  /**
   * The same 1x3 grid, used for the vendor, ship-to and bill-to address panes.
   */
  GridLayout addrPaneLayout = new GridLayout(1, 3, 5, 0);
  JTabbedPane areaTab = new JTabbedPane();
  // panel to hold general info and addresses
  JPanel upperPane = new JPanel();
  /**
   * Two rows, with the general-info grid stacked above the address grid.
   */
  GridLayout upperPaneLayout = new GridLayout(2, 1, 5, 0);
  JLabel lbRtv = new JLabel(PurchasingUtil.getString("RTVInfoPane.RTV"));
  JTextField txtRtv = new JTextField();
  JLabel lbContact = new JLabel(PurchasingUtil.getString("RTVInfoPane.Contact"));
  JTextField txtContact = new JTextField();
  JLabel lbCO = new JLabel(PurchasingUtil.getString("RTVInfoPane.CO"));
  JTextField txtCO = new JTextField();
  JLabel lbBuyer = new JLabel(PurchasingUtil.getString("RTVInfoPane.Buyer"));
  JTextField txtBuyer = new JTextField();
  JLabel lbOldPO = new JLabel(PurchasingUtil.getString("RTVInfoPane.OldPO"));
  JTextField txtOldPO = new JTextField();
  JLabel lbRequestor = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.Requestor"));
  JTextField txtRequestor = new JTextField();
  JLabel lbStatus = new JLabel(PurchasingUtil.getString("RTVInfoPane.Status"));
  JTextField txtStatus = new JTextField();
  JLabel lbApproved = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.Approved"));
  JTextField txtApproved = new JTextField();
  JLabel lbApprovedBy = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.ApprovedBy"));
  JTextField txtApprovedBy = new JTextField();
  JLabel lbIncoterm = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.Incoterm"));
  JTextField txtIncoterm = new JTextField();
  JLabel lbIncotermPlacePort = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.IncotermPlacePort"));
  JTextField txtIncotermPlacePort = new JTextField();
  JLabel lbShipVia = new JLabel(PurchasingUtil.getString("RTVInfoPane.ShipVia"));
  JTextField txtShipVia = new JTextField();
  JLabel lbCurrency = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.Currency"));
  JTextField txtCurrency = new JTextField();
  JLabel lbLanguage = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.Language"));
  JTextField txtLanguage = new JTextField();
  JLabel lbDebitChange = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.DebitChange"));
  JTextField txtDebitChange = new JTextField();
  JLabel lbCarrier = new JLabel(PurchasingUtil.getString("RTVInfoPane.Carrier"));
  JTextField txtCarrier = new JTextField();
  JLabel lbCarrierAccount = new JLabel(PurchasingUtil.getString(
      "RTVInfoPane.CarrierAccount"));
  JTextField txtCarrierAccount = new JTextField();
  JLabel lbTerms = new JLabel(PurchasingUtil.getString("RTVInfoPane.Terms"));
  JTextField txtTerms = new JTextField();

  /**
   * Each label array is paired by position with the field array after it, and both go to one
   * TableLayoutPane, so a new field needs its label at the same index. These arrays must come
   * after the components they list, because field initializers run in textual order.
   */
  JLabel[] leftLabels = new JLabel[] {
      lbRtv, lbContact, lbCO, lbBuyer, lbOldPO, lbRequestor
  };
  JTextField[] leftFields = new JTextField[] {
      txtRtv, txtContact, txtCO, txtBuyer, txtOldPO, txtRequestor
  };

  JLabel[] centerLabels = new JLabel[] {
      lbStatus, lbApproved, lbApprovedBy, lbIncoterm, lbIncotermPlacePort,
      lbShipVia
  };
  JTextField[] centerFields = new JTextField[] {
      txtStatus, txtApproved, txtApprovedBy, txtIncoterm, txtIncotermPlacePort,
      txtShipVia
  };

  JLabel[] rightLabels = new JLabel[] {
      lbCurrency, lbLanguage, lbDebitChange, lbCarrier, lbCarrierAccount,
      lbTerms
  };
  JTextField[] rightFields = new JTextField[] {
      txtCurrency, txtLanguage, txtDebitChange, txtCarrier, txtCarrierAccount,
      txtTerms
  };

  // vendor info
  OrderAddressPane vendor = new OrderAddressPane(Constant.CVAddressType.VENDOR);
  // ship to info
  OrderAddressPane shipTo = new OrderAddressPane(Constant.CVAddressType.VENDOR);
  // bill to info
  OrderAddressPane billTo = new OrderAddressPane(Constant.CVAddressType.VENDOR);
  // comments
  JLabel lbComments = new JLabel();
  JTextArea areaComments = new JTextArea();
  /**
   * Pairs the text-free label with its text area; init adds this pane as the Comments tab, and
   * that tab title names the area.
   */
  LabelAreaPane comments = new LabelAreaPane(lbComments, areaComments);
  // notes
  JLabel lbNotes = new JLabel();
  JTextArea areaNotes = new JTextArea();
  /**
   * Becomes the Private Notes tab in init.
   */
  LabelAreaPane notes = new LabelAreaPane(lbNotes, areaNotes);
  JLabel lbBp = new JLabel();
  JTextArea areaBp = new JTextArea();
  /**
   * Becomes the third tab, titled from the RTVInfoPane.BP key.
   */
  LabelAreaPane bp = new LabelAreaPane(lbBp, areaBp);

  /**
   * Package-private, so only code in bb.gui.pur.rtv can construct it. An exception thrown while
   * building the layout is shown to the user rather than thrown, which can leave a partly
   * assembled panel.
   */
  RTVInfoPane() {
    try {
      init();
    }
    catch (Exception e) {
      ClientUtil.showException(e);
    }
  }

  private void init() {
    this.setLayout(layout);
    // init the general info
    infoPane.setLayout(infoPaneLayout);
    // Titled border from the GeneralInfo key, with 3 pixels of empty padding inside it so the
    // fields sit clear of the frame.
    infoPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
        createTitledBorder(PurchasingUtil.getString(
            "RTVInfoPane.GeneralInfo")),
        BorderFactory.createEmptyBorder(3, 3, 3, 3)));
    // Each TableLayoutPane places one label column beside its field column; added in order, the
    // three fill the 1x3 grid left to right.
    TableLayoutPane leftPane = new TableLayoutPane(leftLabels, leftFields);
    TableLayoutPane centerPane = new TableLayoutPane(centerLabels,
        centerFields);
    TableLayoutPane rightPane = new TableLayoutPane(rightLabels, rightFields);
    infoPane.add(leftPane, null);
    infoPane.add(centerPane, null);
    infoPane.add(rightPane, null);
    // init address panel
    addrPane.setLayout(addrPaneLayout);
    // Each address pane uses the same titled border with 3-pixel padding as the general-info
    // block.
    vendor.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
        createTitledBorder(PurchasingUtil.getString(
            "RTVInfoPane.Vendor")),
        BorderFactory.createEmptyBorder(3, 3, 3, 3)));
    shipTo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
        createTitledBorder(PurchasingUtil.getString(
            "RTVInfoPane.ShipTo")),
                                                        BorderFactory.
                                                        createEmptyBorder(3, 3, 3,
        3)));
    billTo.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
        createTitledBorder(PurchasingUtil.getString(
            "RTVInfoPane.BillTo")),
                                                        BorderFactory.
                                                        createEmptyBorder(3, 3, 3,
        3)));
    // Grid order, left to right: vendor, ship to, bill to.
    addrPane.add(vendor, null);
    addrPane.add(shipTo, null);
    addrPane.add(billTo, null);
    // init the comments/ notes panel
    areaTab.add(PurchasingUtil.getString("RTVInfoPane.Comments"), comments);
    areaTab.add(PurchasingUtil.getString("RTVInfoPane.PrivateNotes"), notes);
    areaTab.add(PurchasingUtil.getString("RTVInfoPane.BP"), bp);
    // init main panel
    upperPane.setLayout(upperPaneLayout);
    upperPane.add(infoPane, null);
    upperPane.add(addrPane, null);
    // The upper block goes NORTH and keeps its preferred height, while the tab area takes CENTER,
    // so the text tabs absorb any extra space when the panel grows.
    this.add(upperPane, java.awt.BorderLayout.NORTH);
    this.add(areaTab, java.awt.BorderLayout.CENTER);
  }

}
