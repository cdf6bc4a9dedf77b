/*
 * Builds the window that turns an RTV shipping result into a shipper. setVO copies the order
 * header into read-only fields and fills the scrolling list with one RTVShipItemPane per shipping
 * item, while the carrier, ship via, tracking, freight rate code, gross weight and freight total
 * fields stay editable. Pressing OK runs doRTVMakeShipper, which asks getAgent to read those
 * editable fields and the item panes into a ShipperAgent, sends it to the warehouse server, opens
 * the new shipper in a detail tab and closes this window. The result field, set by setVO, is read
 * by the first-show freight prompt, getAgent and retrieveVO, so setVO must run before any of them.
 */
package bb.gui.ware.shipping;

import bb.common.RtvShipperVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.rtv.RTVActionManager;
import bb.gui.sales.incoterm.IncotermActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * As a DetailUI, its retrieveVO reloads the shipping result of the order already shown and its
 * getLookUpPK returns null for every text.
 */
public class RTVShipUI
    extends ClientUI
    implements DetailUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane
      buttonPane = ButtonPaneFactory.createButtonPane(
      "help,refresh@false|okWithoutClose,addCancel");
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel generalInfoPane = new JPanel();
  JPanel centerPane = new JPanel();
  BorderLayout centerPaneLayout = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  TableLayout borderLayout1 = new TableLayout(10, 5);
  TableLayout borderLayout2 = new TableLayout(10, 5);
  TableLayout borderLayout3 = new TableLayout(10, 5);
  JLabel jLabel1 = new JLabel();
  JPanel soPane = new JPanel();
  JLabel jLabel2 = new JLabel();
  JTextField txtChangeOrder = new JTextField();
  BorderLayout borderLayout4 = new BorderLayout();
  JTextField txtSONumber = new JTextField();
  JButton btnSODetail = new BrowserButton();
  JLabel jLabel3 = new JLabel();
  JPanel customerPane = new JPanel();
  JLabel jLabel4 = new JLabel();
  DisplayTextField txtCustomerName = new DisplayTextField();
  BorderLayout borderLayout5 = new BorderLayout();
  JTextField txtCustomerID = new JTextField();
  JButton btnCustomerDetail = new BrowserButton();
  JLabel jLabel5 = new JLabel();
  JPanel incotermPane = new JPanel();
  JLabel jLabel6 = new JLabel();
  JTextField txtPlacePort = new JTextField();
  BorderLayout borderLayout6 = new BorderLayout();
  JTextField txtIncoterm = new JTextField();
  JButton btnIncotermDetail = new BrowserButton();
  JPanel jPanel4 = new JPanel();
  JScrollPane scroll = new JScrollPane();
  JPanel pane = new JPanel(new VerticalLayout(5));
  GridLayout gridLayout2 = new GridLayout();
  JPanel jPanel5 = new JPanel();
  JPanel jPanel6 = new JPanel();
  JPanel jPanel7 = new JPanel();
  JPanel jPanel8 = new JPanel();
  JPanel jPanel9 = new JPanel();
  JPanel shipViaPane = new JPanel(new BorderLayout());
  BorderLayout borderLayout7 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout10 = new BorderLayout();
  BorderLayout borderLayout11 = new BorderLayout();
  JLabel jLabel7 = new JLabel();
  JTextField txtCarrier = new JTextField();
  JLabel lbShipVia = new JLabel();
  JTextField txtShipVia = new JTextField();
  JLabel jLabel8 = new JLabel();
  JTextField txtTrackingNumber = new JTextField();
  JLabel jLabel9 = new JLabel();
  JTextField txtFreightRateCode = new JTextField();
  JLabel jLabel10 = new JLabel();
  JTextField txtGrossWeight = new JTextField();
  JLabel jLabel11 = new JLabel();
  /**
   * Starts at 0.0000 and must pass the isDoubleDigit check in getAgent before a shipper can be
   * made; the first-show prompt may overwrite it with the order's freight.
   */
  JTextField txtFreightTotal = new JTextField("0.0000");
  /**
   * Order being shipped; null until setVO receives a non-null result, which the show listener,
   * getAgent and retrieveVO then read.
   */
  ShippingResult result = null;
  /**
   * Cleared the first time the window is shown with a result already set, so the freight prompt
   * appears at most once per window; a show that happens before setVO leaves it true for a later
   * show.
   */
  boolean isFirstTimeSetUpFreight = true;

  public RTVShipUI() {
    init();
    addComponentListener(
        new ComponentAdapter() {
          @Override
          public void componentShown(ComponentEvent e) {

            if (RTVShipUI.this.result != null &&
                RTVShipUI.this.isFirstTimeSetUpFreight) {
              RTVShipUI.this.isFirstTimeSetUpFreight = false;
              // compareTo ignores scale, so a freight of 0 and one of 0.00 both count as zero and
              // skip the prompt, leaving the field at its current text.
              boolean hasFreight =
                  RTVShipUI.this.result.getFreight().compareTo(BigDecimal.ZERO) != 0;
              if (hasFreight) {
                // The same string made here, from ClientUtil.getNumberString with 2 as its second
                // argument, is shown in the question and, on Yes, placed in the field; getAgent
                // later strips commas before parsing it.
                String soFreight =
                    ClientUtil.getNumberString(RTVShipUI.this.result.getFreight(),
                                               2);
                String text =
                    RTVShipUI.this.result.getOrderNumber() + " " +
                    WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis") +
                    " " + soFreight +
                    WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
                int answer = CommonUI.showWarningConfirm(RTVShipUI.this,
                    text, JOptionPane.YES_NO_OPTION);
                // Only Yes from the confirm dialog copies the order's freight in. Any other
                // answer keeps whatever is already in the field.
                if (answer == JOptionPane.YES_OPTION) {
                  RTVShipUI.this.txtFreightTotal.setText(soFreight);
                }
              }
            }
          }
        });
    ClientUtil.setupWindow(this);

  }

  /**
   * Returns with nothing changed on null; otherwise it replaces result, rewrites the title and
   * header fields and rebuilds the item list, throwing away the old item panes first so repeated
   * calls never stack panes.
   */
  public void setVO(ShippingResult result) {
    if (result == null) {
      return;
    }
    this.result = result;
    setTitle(WareHouseUtil.getString("RTVShipUI.Ship") + " '" +
             result.getOrderNumber() + "'");
    txtChangeOrder.setText(result.getChangOrder());
    txtCustomerID.setText(result.getCustomerId());
    txtCustomerName.setText(result.getCustomerName());
    txtIncoterm.setText(result.getIncoterm());
    txtPlacePort.setText(result.getPlacePort());
    txtSONumber.setText(result.getOrderNumber());
    // A blank incoterm disables its detail button; a non-blank one leaves the button in whatever
    // state it already had.
    if (txtIncoterm.getText().equalsIgnoreCase("")) {
      btnIncotermDetail.setEnabled(false);
    }

    /*Remove all items panes and add new*/
    this.pane.removeAll();
    // Each item pane also receives the order number. pane must hold only RTVShipItemPane children,
    // because getAgent casts every child to that type.
    Collection items = result.getShippingItems();
    Iterator it = items.iterator();
    while (it.hasNext()) {
      ShippingItemResult item = (ShippingItemResult) it.next();
      RTVShipItemPane itemPane = new RTVShipItemPane();
      itemPane.setUIData(item, result.getOrderNumber());
      this.pane.add(itemPane);
    }
    // revalidate makes the layout pick up the replaced children before the view is scrolled back
    // to the top.
    this.pane.revalidate();

    ClientUtil.scrollOnTop(this.scroll);

    WindowUtil.setBackground(this.scroll);

  }

  /**
   * Builds the ShipperAgent for doRTVMakeShipper, or returns null when ClientUtil.isDoubleDigit
   * rejects the freight total; it is given the field's label text, the field and this window. Text
   * fields are trimmed first, so surrounding spaces reach neither the check nor the agent.
   */
  private ShipperAgent getAgent() {
    ClientUtil.trimWindowTextFields(this);
    if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.FreightTotal"), txtFreightTotal,
                                  this)) {
      return null;
    }
    ShipperAgent agent = new ShipperAgent();
    // Commas are removed before parsing, so a freight total typed as 1,250.00 becomes the
    // BigDecimal 1250.00.
    agent.setArFreight(new BigDecimal(txtFreightTotal.getText().
                                      replaceAll(",", "")));
    agent.setCarrier(txtCarrier.getText());
    agent.setFreightRateCode(txtFreightRateCode.getText());
    agent.setGrossWeight(txtGrossWeight.getText());
    // Needs result already set by setVO; the order number comes from it, not from the text field.
    agent.setOrderNumber(result.getOrderNumber());

    agent.setTracking(txtTrackingNumber.getText());
    agent.setShipVia(txtShipVia.getText());

    // A HashSet keeps each item once by its equals method, so two item agents that compare equal
    // are sent as one.
    Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent> ();
    for (int i = 0; i < this.pane.getComponentCount(); i++) {
      RTVShipItemPane itemPane = (RTVShipItemPane) this.pane.getComponent(i);
      ShipperItemAgent item = itemPane.getItemFromUI();
      /*Check those anything to shipper*/
      if (item.getShipperItemDetails().isEmpty()
          || item.getTotalShippedQty().compareTo(new BigDecimal(0)) == 0) {
        continue;
      }
      items.add(item);
    }

    agent.setItems(items);
    agent.refresh();
    return agent;
  }

  /**
   * Lays out a header of three panels side by side (RTV and change order, vendor ID and name,
   * incoterm and place/port), a row of six ship-info panels, and the scrolling item list, then
   * wires the three detail buttons and the OK button.
   */
  private void init() {
    setLayout(layout);
    mainPane.setLayout(mainPaneLayout);
    centerPane.setLayout(centerPaneLayout);
    generalInfoPane.setLayout(gridLayout1);
    jPanel3.setLayout(borderLayout1);
    jPanel2.setLayout(borderLayout2);
    jPanel1.setLayout(borderLayout3);
    jLabel1.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.CO"));
    jLabel2.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.RTV"));
    txtChangeOrder.setEditable(false);
    txtChangeOrder.setText("");
    soPane.setLayout(borderLayout4);
    btnSODetail.setText("");
    txtSONumber.setEditable(false);
    txtSONumber.setText("");
    gridLayout1.setHgap(10);
    jLabel3.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.VendorID"));
    jLabel4.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.VendorName"));
    customerPane.setLayout(borderLayout5);
    btnCustomerDetail.setText("");
    txtCustomerID.setEditable(false);
    txtCustomerID.setText("");
    jLabel5.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.Incoterm"));
    jLabel6.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.PlacePort"));
    txtPlacePort.setEditable(false);
    txtPlacePort.setText("");
    incotermPane.setLayout(borderLayout6);
    btnIncotermDetail.setText("");
    txtIncoterm.setEditable(false);
    txtIncoterm.setText("");
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    layout.setVgap(0);
    mainPaneLayout.setVgap(5);
    centerPaneLayout.setVgap(3);
    jPanel4.setLayout(gridLayout2);
    jPanel5.setLayout(borderLayout7);
    jPanel9.setLayout(borderLayout8);
    jPanel8.setLayout(borderLayout9);
    jPanel7.setLayout(borderLayout10);
    jPanel6.setLayout(borderLayout11);
    jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel7.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.Carrier"));
    txtCarrier.setText("");
    jLabel8.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.Tracking"));
    lbShipVia.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.ShipVia"));
    lbShipVia.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
    txtTrackingNumber.setText("");
    jLabel9.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.FreightRateCode"));
    jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
    txtFreightRateCode.setText("");
    jLabel10.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.GrossWeight"));
    jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
    txtGrossWeight.setText("");
    jLabel11.setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.FreightTotal"));
    jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
    gridLayout2.setHgap(10);
    this.pane.setBackground(Color.gray);
    this.pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
    this.add(mainPane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);
    mainPane.add(generalInfoPane, BorderLayout.NORTH);
    mainPane.add(centerPane, BorderLayout.CENTER);
    centerPane.add(jPanel4, BorderLayout.NORTH);
    centerPane.add(scroll, BorderLayout.CENTER);
    scroll.getViewport().add(pane);
    scroll.getVerticalScrollBar().setUnitIncrement(10);
    generalInfoPane.add(jPanel3, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(soPane, null);
    jPanel3.add(jLabel1, null);
    jPanel3.add(txtChangeOrder, null);
    generalInfoPane.add(jPanel2, null);
    jPanel2.add(jLabel3, null);
    jPanel2.add(customerPane, null);
    jPanel2.add(jLabel4, null);
    jPanel2.add(txtCustomerName, null);
    generalInfoPane.add(jPanel1, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(incotermPane, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(txtPlacePort, null);
    soPane.add(txtSONumber, BorderLayout.CENTER);
    soPane.add(btnSODetail, BorderLayout.EAST);
    customerPane.add(txtCustomerID, BorderLayout.CENTER);
    customerPane.add(btnCustomerDetail, BorderLayout.EAST);
    incotermPane.add(txtIncoterm, BorderLayout.CENTER);
    incotermPane.add(btnIncotermDetail, BorderLayout.EAST);

    jPanel5.add(jLabel7, BorderLayout.NORTH);
    jPanel5.add(txtCarrier, BorderLayout.CENTER);
    shipViaPane.add(lbShipVia, BorderLayout.NORTH);
    shipViaPane.add(txtShipVia);
    jPanel4.add(shipViaPane);
    jPanel4.add(jPanel5, null);
    jPanel4.add(jPanel9, null);
    jPanel4.add(jPanel8, null);
    jPanel4.add(jPanel7, null);
    jPanel4.add(jPanel6, null);

    jPanel9.add(jLabel8, BorderLayout.NORTH);
    jPanel9.add(txtTrackingNumber, BorderLayout.CENTER);
    jPanel8.add(jLabel9, BorderLayout.NORTH);
    jPanel8.add(txtFreightRateCode, BorderLayout.CENTER);
    jPanel7.add(jLabel10, BorderLayout.NORTH);
    jPanel7.add(txtGrossWeight, BorderLayout.CENTER);
    jPanel6.add(jLabel11, BorderLayout.NORTH);
    jPanel6.add(txtFreightTotal, BorderLayout.CENTER);
    // Each detail button reads its text field at click time, so it looks up whatever setVO last
    // put there.
    this.btnCustomerDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CVAddressActionManager.showCustomerVendorAddress(RTVShipUI.this,
            txtCustomerID.getText(), false);
      }
    });
    this.btnSODetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        RTVActionManager.showRtv(RTVShipUI.this, txtSONumber.getText());
      }
    });
    this.btnIncotermDetail.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        IncotermActionManager.showIncoterm(RTVShipUI.this, txtIncoterm.getText());
      }
    });

    // The OK button's label is replaced with the ship text, and its clicks drive doRTVMakeShipper.
    this.buttonPane.getOkButton().setText(WareHouseUtil.getString(
        "ShippingHomeLookUpShipBySOPane.2Ship"));
    // Hovering over the OK button moves keyboard focus to it, taking focus off any text field
    // being edited before the click.
    this.buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        RTVShipUI.this.buttonPane.getOkButton().requestFocus();
      }
    });
    this.buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The button stays disabled while doRTVMakeShipper runs; it is enabled again both here and
        // in that method's finally block.
        RTVShipUI.this.buttonPane.getOkButton().setEnabled(false);
        doRTVMakeShipper();
        RTVShipUI.this.buttonPane.getOkButton().setEnabled(true);
      }
    });

  }

  /**
   * Stops with no server call when getAgent returns null or the agent has no items. On success it
   * makes the shipper, fetches it again by the returned number, shows it in a tab and disposes
   * this window; a ServerActionException from either server call is shown and the window stays
   * open for another attempt.
   */
  private void doRTVMakeShipper() {
    ShipperAgent agent = getAgent();
    if (agent == null) {
      return;
    }
    if (agent.getItems().isEmpty()) {
      CommonUI.showMessage(this,
                           WareHouseUtil.getString(
          "ShippingHomeLookUpShipBySOPane.Norecordstoship"));
      return;
    }
    try {
      String  rtvShipperNumber = WarehouseServerActionManager.getInstance().makeRtvShipper(agent);
      RtvShipperVO shipperVo = WarehouseServerActionManager.getInstance().getRtvShipperById(rtvShipperNumber);
      RTVShipperDetailUI ui = new RTVShipperDetailUI();
      ui.setVO(shipperVo);
      AbstractMainUI.getInstance().showTab(ui);
      this.dispose();

    }
    catch (ServerActionException e) {
      ClientUtil.showException(this, e);
      return;
    }
    finally {
      this.buttonPane.getOkButton().setEnabled(true);
    }

  }

  //interface implement
  public Object retrieveVO(Object key) throws ServerActionException {
    // The key is ignored; the result is reloaded for the order number of the result set by setVO,
    // so calling this before setVO fails.
    return WarehouseServerActionManager.getInstance().
        getRtvShippingResult(this.result.getOrderNumber());
  }

  public Object getLookUpPK(String text) {
    return null;
  }

}
