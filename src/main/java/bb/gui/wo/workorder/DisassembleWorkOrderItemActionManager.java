/*
 * Gives a disassemble-work-order item list its add, detail and edit actions, and also opens
 * related tabs: item lists for a part, the issuing view, and an in-use check for a part. Each
 * detail, edit and issuing path first fetches the whole order by its order number from the
 * work-order server. Server failures are shown to the user instead of being thrown. The
 * UI-building methods then return null or show nothing. The static helpers keep no state, so other
 * screens can call them directly.
 */
package bb.gui.wo.workorder;

import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.dwoshipper.DisassembleWorkOrderIssueUI;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderAddPane;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderItemListUI;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderUI;
import bb.gui.wo.disassembleworkorder.UWDisassembleWorkOrderDescriptionPane;
import bb.gui.wo.disassembleworkorder.UWDisassembleWorkOrderItemPane;
import bb.gui.wo.disassembleworkorder.UWDisassembleWorkOrderOverviewPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

/**
 * Rows handled by this manager are expected to be DisassembleWorkOrderItemListResult objects,
 * whose key carries the order number used for every server lookup.
 */
public class DisassembleWorkOrderItemActionManager extends AbstractActionManager {

  public DisassembleWorkOrderItemActionManager(AbstractListUI ui) {
    super(ui);
  }

  /**
   * Builds the dialog from an empty add pane, so it starts blank and needs no server call.
   */
  protected ClientUI getAddUI() {
    return
        AddUI.createAddDialog(
            new DisassembleWorkOrderAddPane(),
            (WorkOrderUtil.getString("WorkOrderHomePage.2AddDWO")));
  }

  /**
   * Loads the whole order for the row's order number. A server failure is shown to the user; any
   * failure returns null, so callers must handle a null detail view.
   */
  protected ClientUI getDetailUI(Object o) {
    // The cast happens before the try, so a row of another type throws ClassCastException to the
    // caller rather than returning null.
    DisassembleWorkOrderItemListResult itemInfoVO = (DisassembleWorkOrderItemListResult) o;
    String dwoNumber = itemInfoVO.getDwoItemPk().getDisassembleWorkOrderNumber();
    try {
      DisassembleWorkOrderVO vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
      DisassembleWorkOrderUI ui = new DisassembleWorkOrderUI();
      ui.setVO(vo);
      return ui;

    }
    catch (ServerActionException se) {
      // Only ServerActionException reaches the user; any other exception is just printed, and both
      // fall through to the null return.
      CommonUI.showException(getListUI(), se);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  protected void deleteVO(Object o) throws
      ServerActionException {}

  /**
   * Uses the list UI as the parent, so error dialogs from the update wizard appear over the list.
   */
  protected ClientUI getEditUI(Object vo) {
    return createUpdateUI(getListUI(),
                          ((DisassembleWorkOrderItemListResult)vo).getDwoItemPk().getDisassembleWorkOrderNumber());
  }

  /**
   * Fetches the order once and builds three wizard steps on that same VO: overview, then items,
   * then description, in that order. The finish action submits the VO after the steps have edited
   * it. If the fetch fails, the error is shown over parent and null is returned instead of a
   * wizard.
   */
  public static ClientUI createUpdateUI(Component parent, String dwoNumber) {
    try {
      DisassembleWorkOrderVO vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
      Vector<UpdateStep> steps = new Vector<UpdateStep> ();
      steps.add(new UWDisassembleWorkOrderOverviewPane(vo));
      steps.add(new UWDisassembleWorkOrderItemPane(vo));
      steps.add(new UWDisassembleWorkOrderDescriptionPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        // Stores the edited order, then fetches it again by the number the update returns, so the
        // finished wizard shows the stored state rather than the local copy.
        public Object submitToServer() throws ServerActionException {
          // This local dwoNumber hides the method parameter; it holds the number returned by the
          // update call.
          String dwoNumber = WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrder( (DisassembleWorkOrderVO) this.vo);
          return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
        }

        public ClientUI getDetailUI() {
          return new DisassembleWorkOrderUI();
        }
      };
      // The wizard title is the localized pattern filled in with the order number.
      return UpdateUIFactory.createUpdateUI(
          WorkOrderUtil.getString("DisassembleWorkOrderActionManager.Wizard",dwoNumber),
          steps, finishAction);
    }
    catch (ServerActionException se) {
      se.printStackTrace();
      CommonUI.showException(parent, se);
      return null;
    }
  }

  /**
   * Opens a tab listing the part's open order items. Quick search keeps the part type and swaps in
   * the typed text as the part number. The added button opens a second tab listing every order for
   * the same part number and type, not only open ones.
   */
  public static void showWorkOrderItemsOfPart(final PartPK partPk) {
    DisassembleWorkOrderItemListUI ui = new DisassembleWorkOrderItemListUI(){

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return WorkOrderServerActionManager.getInstance().findOpenDisassembleWorkOrderItemListResultsByPartPK(
            partPk, firstIndex, length);
      }


      public int getTotalCount() throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsByPartPkCount(partPk);
      }

      // Title is the localized prefix, the search text, a comma, the part type and a closing
      // bracket; for example, text "P-100" with type "A" ends in "P-100,A]".
      public String getQuickSearchTitle(String searchText) {
        return WorkOrderUtil.getString(
            "DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN") +
            searchText + "," + partPk.getPartType() + "]";
      }

      // A new PartPK pairs the typed text with the fixed part type, so quick search can change
      // only the part number.
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsByPartPkCount(
            new PartPK(searchText, partPk.getPartType()));

      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException {
        return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResultsByPartPK(
            new PartPK(searchText, partPk.getPartType()), firstIndex, length);
      }

    };
    // Presets the search field to the part number so it agrees with the initial query.
    ui.setSearchText(partPk.getPartNumber());
    ui.setTitle(WorkOrderUtil.getString(
        "DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN") + partPk.getPartNumber() + "," +
                partPk.getPartType() + "]");
    ui.setHeaderTitle(
        WorkOrderUtil.getString("DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN")
        + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
    ListUIOperationButton btn = new ListUIOperationButton(
        WorkOrderUtil.getString("DiassembleWorkOrderHomePageByDWOSearchOpenPane.AllDWO"));
    // partPk is final so this listener can capture it; each click builds a new list UI and so
    // opens another tab.
    btn.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        DisassembleWorkOrderItemListUI ui = new DisassembleWorkOrderItemListUI(){

          // Searches by part number and type without the open-only filter used by the outer list.
          public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
            return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByPN(partPk.getPartNumber(), partPk.getPartType(), firstIndex, length);
          }

          public int getTotalCount() throws ServerActionException {
            return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsByPNCount(partPk.getPartNumber(), partPk.getPartType());
          }

          public String getQuickSearchTitle(String searchText) {
            return WorkOrderUtil.getString(
                "DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN") + searchText + "," +
                partPk.getPartType() + "]";

          }

          public int getCountOnQuickSearch(String searchText) throws ServerActionException {
            return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsByPNCount(searchText, partPk.getPartType());
          }

          public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
            return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByPN(searchText, partPk.getPartType(), firstIndex, length);
          }
        };
        ui.setSearchText(partPk.getPartNumber());
        ui.setTitle(WorkOrderUtil.getString(
        "DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        ui.setHeaderTitle(WorkOrderUtil.getString(
        "DiassembleWorkOrderItemActionManager.OpenDisassembleWorkOrdersSearchbyPN") + partPk.getPartNumber() + "," + partPk.getPartType() + "]");

        AbstractMainUI.getInstance().showTab(ui);
      }

    });
    // The button is attached before the tab is shown, so it is visible from the start.
    ui.getOperationPane().addRelationButton(btn);
    AbstractMainUI.getInstance().showTab(ui);
  }

  /**
   * Fetches both the issuing result and the order. An order on hold stops here with a message,
   * before the issuing result is looked at. Otherwise a null issuing result shows the no-data
   * notice and a non-null one opens the issue tab.
   */
  public static void showDisassembleWorkOrderIssueUI(Component parent,
                                           final String dwoNumber,
                                           boolean withOtherLocation){

    try{
      DisassembleWorkOrderIssuingResult vo = WarehouseServerActionManager.getInstance().getDisassembleWorkOrderItemIssuingResult(dwoNumber);
      DisassembleWorkOrderVO woVO = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
      // A null order passes this check, so only the issuing result decides what happens next.
      if(woVO != null && woVO.isHold()){
        CommonUI.showMessage(parent,WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
        return;
      }
      if (vo == null){
        CommonUI.showNoData(parent);
      }else{
        DisassembleWorkOrderIssueUI ui = new DisassembleWorkOrderIssueUI(parent);
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
      }

    } catch (ServerActionException ex){
      ClientUtil.showException(parent, ex);
    }

  }

  /**
   * Same as the three-argument form with withOtherLocation set to false.
   */
  public static void showDisassembleWorkOrderIssueUI(Component parent, final String dwoNumber){
    showDisassembleWorkOrderIssueUI(parent,dwoNumber,false);
  }

  /**
   * Also returns false after showing a server error, so false does not always mean the part was
   * found not in use.
   */
  public static boolean isExistPartInUseType(Component parent,PartPK pk) {
    try {
      return WorkOrderServerActionManager.getInstance().isExistPartInUseType(pk);
    } catch (ServerActionException e) {
      ClientUtil.showException(parent,e);
      return false;
    }
  }
}
