/*
 * Read-only detail window for one on-loan shipper. It stacks a header pane and an address pane
 * above a tabbed item/receiver pane, with a button bar at the bottom. setVO pushes one
 * OnloanShipperVO into every sub-pane. retrieveVO loads a copy from the warehouse server by key
 * and keeps it in the shared vo field, which the update button and printing also read.
 * getConcretSettingPane must run before getConcretGenerator, because the generator is built from
 * the settings pane that the first call stores.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.common.OnloanReceiverItemListResult;
import bb.common.OnloanShipperVO;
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

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class OnLoanShipperDetailUI
    extends ClientUI
    implements DetailUI, TemplatePrintableDetailUI {
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
  JPanel mainPane = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  OnLoanShipperUIGeneralPane generalPane = new OnLoanShipperUIGeneralPane();
  /**
   * Gets this window as its back reference, so the tab pane is built with a non-null owner.
   */
  OnLoanShipperUITablePane tab = new OnLoanShipperUITablePane(this);
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  ShipperUIAddressPane addressPane = new ShipperUIAddressPane(false, true);

  /**
   * Stays null until setVO or a successful retrieveVO; the update button ignores clicks while it
   * is null.
   */
  OnloanShipperVO vo = null;
  /**
   * Null until getConcretSettingPane has run; getConcretGenerator passes whatever is stored here.
   */
  OnloanShipperPrintSettingPane printSettingPane = null;

  public OnLoanShipperDetailUI() {
    init();
    ClientUtil.setHighlightComponent(generalPane.txtShipperNumber);
    ClientUtil.setupWindow(this);
  }

  private void init() {
    setTitle(WareHouseUtil.getString("ShipperUI.Title"));
    setLayout(new BorderLayout());
    mainPane.setLayout(borderLayout2);
    // Padding is 10 px on top, left and right and none at the bottom, so the tab pane sits
    // directly on the button bar.
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    borderLayout2.setHgap(10);
    borderLayout2.setVgap(0);
    jPanel1.setLayout(borderLayout3);

    add(windowButtonPane, BorderLayout.SOUTH);
    add(mainPane, BorderLayout.CENTER);
    mainPane.add(tab, BorderLayout.CENTER);
    mainPane.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(generalPane, BorderLayout.NORTH);
    jPanel1.add(addressPane, BorderLayout.CENTER);
    // Opens the update screen for the shipper number held in vo and shows it as a new tab of the
    // main window.
    windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (vo == null) {
          return;
        }
        ClientUI ui = OnloanShipperActionManager.createOnLoanShipperUpdateUI(OnLoanShipperDetailUI.this,
            vo.getLnShipperNumber());
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }

  public Object retrieveVO(Object key) throws ServerActionException {
    String pk = null;
    // A null key reloads the shipper already shown, so vo must be set first or this line throws
    // NullPointerException.
    if (key == null) {
      pk = vo.getLnShipperNumber();
    }
    else {
      // Lookup keys arrive as plain strings, because getLookUpPK returns the typed text unchanged.
      pk = (String) key;
    }
    OnloanShipperVO tempvo = WarehouseServerActionManager.getInstance().getOnloanShipperById(pk);
    // If the server finds nothing, the previous vo is kept and null is returned, so the caller can
    // tell a miss from a hit.
    if (tempvo != null) {
      vo = tempvo;
      return vo;
    }
    else {
      return null;
    }
  }

  public Object getLookUpPK(String text) {
    return text;
  }

  /**
   * A null argument is ignored and leaves every pane showing the previous shipper.
   */
  public void setVO(OnloanShipperVO vo) {
    if (vo == null) {
      return;
    }
    this.vo = vo;
    windowButtonPane.getLookUpPane().setLookupText(vo.getLnShipperNumber());
    setTitle(vo.getLnShipperNumber() + " " + WareHouseUtil.getString("ShipperUI.ShipperProperties"));
    generalPane.setVO(vo);
    tab.commentPane.setBP(vo.getBp());
    tab.commentPane.setComments(vo.getCoComments());
    tab.commentPane.setPrivateNote(vo.getShipperPrivateNotes());

    TotalNumbersPane totalpane = tab.totalNumbersPane;
    totalpane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArSub()));
    totalpane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getArTax()));
    totalpane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getArFreight()));
    totalpane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArTotal()));
    addressPane.billToPane.setVO(vo.getBillToAddressInfo());
    addressPane.shipToPane.setVO(vo.getShipToAddressInfo());
    // The pane named vendorPane shows the customer address here.
    addressPane.vendorPane.setVO(vo.getCustomerAddressInfo());
    tab.table.installTableData(vo.getOnloanShipperItems());

    // Receivers are fetched by loan number rather than shipper number, from offset 0 with
    // Integer.MAX_VALUE as the limit, which asks for all rows. An empty or null result clears
    // the list. A server error is shown to the user and the rest of the view stays filled.
    Collection<OnloanReceiverItemListResult> receiverList = null;
    try {
      receiverList = WarehouseServerActionManager.getInstance().findOnloanReceiverItemListResultsByLnNumber(vo.
          getLoanNumber(), 0, Integer.MAX_VALUE);
      tab.receiverTable.installTableData(receiverList);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * Each call builds a new settings pane and replaces the stored one, so the generator always uses
   * the most recent one.
   */
  public PrintSettingPane getConcretSettingPane() {
    printSettingPane = new OnloanShipperPrintSettingPane(this);
    return printSettingPane;
  }

  public TemplateGenerator getConcretGenerator() {
    return new OnloanShipperPrintGenerator(printSettingPane);
  }

  public Object[] getTemplatePrintData() {
    // The single-element array carries the current vo, which is null if no shipper has been
    // loaded.
    return new Object[] {vo};
  }

  public String getTemplatePrintType() {
    return Constant.PrintTemplateType.ONLOANSHIPPER;
  }

}
