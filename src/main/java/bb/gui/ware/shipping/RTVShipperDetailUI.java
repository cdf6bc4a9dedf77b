/*
 * Displays one saved RTV shipper and lets it be printed or opened for update. setVO spreads the
 * shipper VO over the general pane, the address panes, the comment and totals panes and the item
 * table, and keeps the VO for later calls. retrieveVO fetches a shipper from the warehouse server
 * by key, or by the current shipper's number when the key is null. Printing goes through
 * getConcretSettingPane, whose pane is kept for getConcretGenerator, and getTemplatePrintData,
 * which hands over the current VO.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.rtvshipper.RTVShipperActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class RTVShipperDetailUI
    extends ClientUI
    implements DetailUI
               ,
               TemplatePrintableDetailUI {
  BorderLayout borderLayout1 = new BorderLayout();
  ButtonPane
      windowButtonPane = ButtonPaneFactory.createButtonPane(
      "help,print,refresh,edit,lookup|close");
  JPanel mainPane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  RTVShipperUIGeneralPane generalPane = new RTVShipperUIGeneralPane();
  RTVShipperUITablePane tab = new RTVShipperUITablePane(this);
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  ShipperUIAddressPane addressPane = new ShipperUIAddressPane(true);
  /**
   * Shipper on display; null until setVO or a successful retrieveVO, and read by the update
   * button, retrieveVO and the print data.
   */
  RtvShipperVO vo = null;

  public RTVShipperDetailUI() {
    init();
    ClientUtil.setHighlightComponent(this.generalPane.txtShipperNumber);
    ClientUtil.setupWindow(this);
  }

  private void init() {
    setTitle(WareHouseUtil.getString("ShipperUI.Title"));
    this.setLayout(borderLayout1);
    mainPane.setLayout(borderLayout2);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    borderLayout2.setHgap(10);
    borderLayout2.setVgap(0);
    jPanel1.setLayout(borderLayout3);
    this.add(windowButtonPane, BorderLayout.SOUTH);
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(tab, BorderLayout.CENTER);
    mainPane.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(generalPane, BorderLayout.NORTH);
    jPanel1.add(addressPane, BorderLayout.CENTER);

    this.windowButtonPane.getUpdateButton().addActionListener(new
        ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Opens the update window for the number of vo, so a shipper must be shown before this
        // button is used.
        ClientUI ui = RTVShipperActionManager.createUpdateUI(RTVShipperDetailUI.this,vo.getRtvShipperNumber());
        AbstractMainUI.getInstance().showTab(ui);
      }
    });

  }

  //interface implement
  public Object retrieveVO(Object key) throws ServerActionException {
    // A null key reloads the shipper now shown, which needs vo set; any other key is cast to
    // String. vo is replaced only when the server returns a shipper, so a null answer leaves the
    // old one in place.
    String pk = null;
    if (key == null) {
      pk = this.vo.getRtvShipperNumber();
    }
    else {
      pk = (String) key;
    }
    RtvShipperVO
        tempvo = WarehouseServerActionManager.getInstance().
                               getRtvShipperById(pk);
    if (tempvo != null) {
      this.vo = tempvo;
      return this.vo;
    }
    else {
      return null;
    }
  }

  //interface implement
  public Object getLookUpPK(String text) {
    // The lookup text is used unchanged as the primary key.
    return text;
  }

  public void setVO(RtvShipperVO vo) {
    if (vo == null) {
      return;
    }
    this.vo = vo;
    this.windowButtonPane.getLookUpPane().setLookupText(vo.getRtvShipperNumber());
    // Closed shippers cannot be edited. The button is enabled again when a later setVO shows a
    // shipper that is not closed.
    this.windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
    setTitle(vo.getRtvShipperNumber() + " " +
             WareHouseUtil.getString("ShipperUI.ShipperProperties"));
    generalPane.setVO(vo);
    tab.commentPane.setBP(vo.getBp());
    tab.commentPane.setComments(vo.getComments());
    tab.commentPane.setPrivateNote(vo.getNotes());
    TotalNumbersPane totalpane = tab.totalNumbersPane;
    // The AP subtotal, tax, freight and total are each formatted by getNumberStringWithTwoDigits
    // before going to the totals pane.
    totalpane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.
        getApSub()));
    totalpane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()));
    totalpane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.
        getApFreight()));
    totalpane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.
        getApTotal()));

    this.addressPane.billToPane.setVO(vo.getBillToAddressInfo());
    this.addressPane.shipToPane.setVO(vo.getShipToAddressInfo());
    this.addressPane.vendorPane.setVO(vo.getVendorAddressInfo());
    // The item table is filled last, from the shipper's item list.
    tab.table.installTableData(vo.getRtvShipperItems());
  }

//the pane has the settings which set up the current print.  Could be safely casted to concret type
  public PrintSettingPane getConcretSettingPane() {
    // A new setting pane is made on every call and stored, replacing the one from any earlier
    // call.
    this.printSettingPane = new RTVShipperPrintSettingPane(this);
    return this.printSettingPane;
  }

//export method to export the setting from the setting pane
  public TemplateGenerator getConcretGenerator() {
    // Uses the pane from the latest getConcretSettingPane call, so that call must come first.
    return new RTVShipperPrintGenerator(printSettingPane);
  }

  RTVShipperPrintSettingPane printSettingPane = null;

  public Object[] getTemplatePrintData() {
    // A one-element array holding the shipper now shown.
    return new Object[] {vo};
  }

  public String getTemplatePrintType() {
    return Constant.PrintTemplateType.RTVSHIPPER;
  }

}
