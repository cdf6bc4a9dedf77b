/*
 * Drives receiver screens from a receiver list and from other windows: it opens a receiver's
 * detail view, its update wizard, and the wizard that makes a payable from it. Row actions read
 * the value object held in the last cell of the selected row, then open the linked purchase order,
 * return or vendor address. Both wizards are built from four step panes plus a finish action that
 * submits to the server, fetches the resulting record and supplies the view it is shown in, and
 * each is opened as a tab in the main window.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Util;
import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverInfoVO;
import bb.common.ReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.ap.APDetailUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.po.PurchaseOrderActionManager;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.util.Vector;

public class ReceiverActionManager extends AbstractActionManager {
  private ActionListener poAction = null;
  private ActionListener vendorAction = null;

  public ReceiverActionManager(AbstractListUI ui) {
    super(ui);

    poAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        if (ui.getTable().getSelectedRowCount() == 1) {
          // Acts only when exactly one row is selected; the value object sits in the row's last
          // cell, so the code indexes with size minus one rather than a fixed column.
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          String poNumber = ((ReceiverInfoVO) o).getPurchaseOrderNumber();
          // The number's first letter picks the document type, ignoring case: "P1001" opens a
          // purchase order, while "R200" or any other start opens a return.
          if (poNumber.toLowerCase().startsWith("p")) {
            PurchaseOrderActionManager.showPurchaseOrder(getListUI(), poNumber);
          } else {
            RmaActionManager.showRma(getListUI(), poNumber);
          }
        }
      }

    };

    vendorAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          try {
            // The vendor id is read by reflection, so any row object with its own getVendorId
            // works; getDeclaredMethod finds only methods declared on the runtime class, not
            // inherited ones, and if lookup or call fails no address window opens.
            Method m = o.getClass().getDeclaredMethod("getVendorId");
            CVAddressActionManager.showCustomerVendorAddress(ui, (String) m.invoke(o), false);
          } catch (Exception ex) {
          }
        }
      }
    };


  }

  /**
   * Deletes on the server by receiver number only; the row's other fields are not sent.
   */
  protected void deleteVO(Object o) throws ServerActionException {
    ReceiverInfoVO info = (ReceiverInfoVO) o;
    WarehouseServerActionManager.getInstance().deleteReceiver(info.getReceiverNumber());
  }

  /**
   * Reloads the full receiver from the server rather than using the list row, returning null both
   * when the number is unknown and after a server error, whose trace is printed instead of shown.
   */
  public ClientUI getDetailUI(Object o) {
    ReceiverInfoVO info = (ReceiverInfoVO) o;
    ReceiverVO vo = null;
    try {
      vo = WarehouseServerActionManager.getInstance().getReceiverById(info.getReceiverNumber());
      if (vo == null)
        return null;
      ReceiverUI ui = new ReceiverUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException ex) {
      ex.printStackTrace();
      return null;
    }

  }

  /**
   * Receivers are not added from this list: getAddUI yields no view and isAddable reports false.
   */
  public ClientUI getAddUI() {
    return null;

  }

  public boolean isAddable() {
    return false;
  }


  /**
   * Editing goes through createUpdateUI, which asks for confirmation on receivers already turned
   * into a payable and itself opens the wizard tab.
   */
  protected ClientUI getEditUI(Object o) {
    ReceiverInfoVO info = (ReceiverInfoVO) o;
    return createUpdateUI(getListUI(), info.getReceiverNumber());
  }


  public ActionListener getPOAction() {
    return poAction;
  }

  public ActionListener getVendorAction() {
    return vendorAction;
  }

  /**
   * Null or empty numbers return null silently; otherwise the trimmed number is looked up, and a
   * missing receiver or a server error is reported to the user over comp before null is returned.
   */
  public static ClientUI createReceiver(Component comp, String receiverNumber) {
    if ((receiverNumber == null) || receiverNumber.isEmpty())
      return null;

    String rn = receiverNumber.trim();
    try {
      ReceiverVO vo = WarehouseServerActionManager.getInstance().getReceiverById(rn);
      if (vo == null) {
        CommonUI.showMessage(comp, WareHouseUtil.getString("ReceiverActionManager.NoReceiverFound", rn));
        return null;
      }
      ReceiverUI ui = new ReceiverUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException e) {
      ClientUtil.showException(comp, e);
    }
    return null;
  }

  /**
   * 
   * @param parent
   * @param vo
   * @return true if update is allowed, else false
   */
  public static boolean checkReceiverUpdateAble(Component parent, ReceiverVO vo) {
    // A receiver that already carries a payable number needs the user's yes before it may be
    // changed; answering no blocks the update.
    if (BB2Util.isNotEmptyString(vo.getAccountPayableNumber())) {
      boolean option = CommonUI.showYesNoConfirm(parent, WareHouseUtil.getString("ReceiverActionManager.AlreadyMakeAPcountinue"));
      if (!option)
        return false;
    }
    
    return true;
  }
  
  public static ClientUI createUpdateUI(Component parent, final String rn) {
    try {
      ReceiverVO vo = WarehouseServerActionManager.getInstance().getReceiverById(rn);
      
      if (!checkReceiverUpdateAble(parent, vo)) {
        return null;
      }

      // Step order is overview, general, items, description; the description pane is built before
      // the item pane because the item pane takes the other three panes, yet it is added last.
      Vector<UpdateStep> steps = new Vector<UpdateStep>();

      UWReceiverOverviewPane overviewPane = new UWReceiverOverviewPane(vo);
      UWReceiverGeneralPane generalPane = new UWReceiverGeneralPane(vo);
      UWReceiverDescriptionPane desPane = new UWReceiverDescriptionPane(vo);

      steps.add(overviewPane);
      steps.add(generalPane);
      steps.add(new UWReceiverItemPane(vo, overviewPane, generalPane, desPane));
      steps.add(desPane);

      // rn is final so this anonymous action can capture it; after saving, it rereads the receiver
      // by that number so the shown detail reflects what the server stored.
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        public Object submitToServer() throws ServerActionException {
          WarehouseServerActionManager.getInstance().updateReceiver((ReceiverVO) this.vo);

          return WarehouseServerActionManager.getInstance().getReceiverById(rn);
        }

        public ClientUI getDetailUI() {
          return new ReceiverUI();
        }
      };

      ClientUI ui = UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ReceiverActionManager.Wizard", rn), steps, finishAction);
      AbstractMainUI.getInstance().showTab(ui);
      return ui;
    } catch (ServerActionException se) {
      ClientUtil.showException(parent, se);
    }
    return null;
  }

  public static void showMakePayableUI(Component parent, final String rn) {
    showMakePayableUI(parent, rn, false);
  }

  /**
   * 
   * @param parent
   * @param rn
   * @param createPA
   *          true for creating an estimate payable, else false
   */
  public static void showMakePayableUI(Component parent, final String rn, final boolean createPA) {
    try {
      ReceiverVO vo = WarehouseServerActionManager.getInstance().getReceiverById(rn);

      // One agent is shared by all four panes and the finish action, so whatever the panes fill in
      // is what gets submitted; the receiver itself is not sent.
      final MakeAccountPayableAgent agent = new MakeAccountPayableAgent();
      Vector<UpdateStep> steps = new Vector<UpdateStep>();

      UWMakePayableOverviewPane overPane = new UWMakePayableOverviewPane(vo, agent, createPA);
      steps.add(overPane);
      steps.add(new UWMakePayableGeneralPane(vo, agent, createPA));
      steps.add(new UWMakePayableItemPane(vo, agent, overPane));
      steps.add(new UWMakePayableDescriptionPane(vo, agent));


      UpdateFinishAction finishAction = new AbstractFinishAction(agent, parent) {
        public Object submitToServer() throws ServerActionException {
          // The flag picks both the server call and the lookup of the new record by the number
          // that call returns; getDetailUI follows the same flag so the result opens in the
          // matching view.
          if (createPA) {
            String epNumber = AccountingServerActionManager.getInstance().addEstimatedPayableWithReceiverItems((MakeAccountPayableAgent) this.vo);
            return AccountingServerActionManager.getInstance().findEPByPk(epNumber);
          } else {
            String apNumber = AccountingServerActionManager.getInstance().addPayableWithReceiver((MakeAccountPayableAgent) this.vo);
            return AccountingServerActionManager.getInstance().findAPByPk(apNumber);
          }
        }

        public ClientUI getDetailUI() {
          APDetailUI ui = null;
          if (createPA)
            ui = new APDetailUI(true);
          else
            ui = new APDetailUI();
          return ui;
        }
      };

      final String title = (createPA ? WareHouseUtil.getString("ReceiverActionManager.MakePAfor") : WareHouseUtil.getString("ReceiverActionManager.MakeAPfor")) + " " + rn;
      ClientUI ui = UpdateUIFactory.createUpdateUI(title, steps, finishAction);
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException se) {
      ClientUtil.showException(parent, se);
    }
  }
}
