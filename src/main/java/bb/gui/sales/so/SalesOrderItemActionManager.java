/*
 * Provides the row actions for sales order item lists, plus static entry points that open a sales
 * order or a part's order item list as a tab in the main window. The two listeners built in the
 * constructor both read the single selected table row and take its last cell as the
 * SalesOrderItemListResult. They then open either the customer's address or the part, depending on
 * where the part comes from. Detail and edit views are found through the item's sales order
 * number, so they always show the whole order rather than the single line.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

/**
 * Row actions and view factories used by SalesOrderItemListUI, whose createActionManager passes
 * itself in as the list this manager reads selections from.
 */
public class SalesOrderItemActionManager extends AbstractActionManager {
  /**
   * Built once in the constructor and handed out through getCustomerAction, so every caller gets
   * the same listener instance.
   */
  private ActionListener customerAction = null;
  private ActionListener partAction = null;

  public SalesOrderItemActionManager(AbstractListUI listUI) {
    super(listUI);
    customerAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        // Acts only when exactly one row is selected; with zero rows or several rows the click
        // does nothing.
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow =
              (Vector) getListUI().getTable().getTableModel().
              getSelectedRows().get(0);
          // The row Vector carries the result object as its final element, after the displayed
          // cells, so the last index is read rather than a fixed column.
          Object o = currentRow.get(currentRow.size() - 1);
          SalesOrderItemListResult vo = (SalesOrderItemListResult) o;
          //先获得customerId
          String customerID = vo.getCustomerId();
          //用addressAction通过customerId
          CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);

        }
      }
    };
    // Shares the single-row selection rule and the last-cell lookup with customerAction.
    partAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow =
              (Vector) getListUI().getTable().getTableModel().
              getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          SalesOrderItemListResult vo = (SalesOrderItemListResult) o;
          PartPK pk = vo.getPartPk();
          String partFrom = vo.getPartFrom();
          // Part origin picks the viewer: "INVENTORY" opens the part and "TOOL ROOM" opens the
          // tool, both compared without case. Any other origin opens nothing.
          if (partFrom.equalsIgnoreCase("INVENTORY")) {
            PartActionManager.showPart(ui, pk);
          }
          if (partFrom.equalsIgnoreCase("TOOL ROOM")) {
            ToolActionManager.showTool(ui, pk);
          }
        }
      }
    };
  }

  /**
   * 添加订单的UI
   */
  protected ClientUI getAddUI() {
    // Adding from an item list opens the whole sales order add pane, titled with the
    // SalesOrderActionManager add string.
    return AddUI.createAddDialog(new SalesOrderAddPane(),
                                 SalesUtil.getString(
        "SalesOrderActionManager.AddNewSalesOrder"));
  }

  /**
   * 访问销售订单的UI
   */
  protected ClientUI getDetailUI(Object o) {
    SalesOrderItemListResult itemInfoVO = (SalesOrderItemListResult) o;
    String soNumber = itemInfoVO.getSoNumber();
    try {
      // Loads the parent order by the item's sales order number, so the detail view is the full
      // order UI rather than an item view.
      SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(
          soNumber);
      SalesOrderUI ui = new SalesOrderUI();
      ui.setVO(vo);
      return ui;
    } catch (Exception ex) {
      // Failures are shown to the user and null is returned instead of a UI.
      ClientUtil.showException(ex);
      return null;
    }
  }

  /**
   * 编辑销售订单的UI
   * @param vo Object
   * @return ClientUI
   */
  protected ClientUI getEditUI(Object vo) {
    SalesOrderItemListResult itemInfoVO = (SalesOrderItemListResult) vo;

    // Editing works on the whole order: the item's sales order number is passed to
    // SalesOrderActionManager.createUpdateUI together with this list.
    return
        SalesOrderActionManager.createUpdateUI(getListUI(),
                                               itemInfoVO.getSoNumber());
  }

  public ActionListener getPartAction() {
    return partAction;
  }

  protected void deleteVO(Object o) throws ServerActionException {

  }

  public ActionListener getCustomerAction() {
    return customerAction;
  }

  /**
   * 访问SO明细表-访问SO。
   *
   * @param parentWindow
   * @param soNumber
   */
  public static void showSalesOrder(Component parentWindow,
                                    String soNumber) {
    //查数据库,取出soVO
    try {
      SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(
          soNumber);
      // A null lookup means no such order; a message is shown and no tab is opened.
      if (vo == null) {
        CommonUI.showMessage(parentWindow,
                             SalesUtil.
                             getString(
            "SalesOrderItemActionManager.Nosalesorderfound"));
      }
      else {
        SalesOrderUI ui = new SalesOrderUI();
        ui.setVO(vo);

        // Opens the order as a tab in the main window. ServerActionException from the lookup is
        // reported instead of being thrown.
        AbstractMainUI.getInstance().showTab(ui);
      }

    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
  }

  /**
   * 显示某零件的未结销售订单明细
   *
   * @param partPk PartPK
   */
  public static void showSalesOrderItemsOfPart(final PartPK partPk) {
    // Anonymous list whose paging and counts come from the open-item queries for this one part.
    SalesOrderItemListUI ui = new SalesOrderItemListUI() {
      public Collection queryFromServer(int firstIndex,
                                        int length) throws
          ServerActionException {
        return SalesServerActionManager.getInstance().
            findOpenSaleOrderItemByPartPk(partPk, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().
            getOpenSaleOrderItemByPartPkCount(partPk);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        // Quick search replaces only the part number with the typed text and keeps the original
        // part type. For example, typing "B200" on part ("A100", "P") searches ("B200", "P").
        return SalesServerActionManager.getInstance().
            getOpenSaleOrderItemByPartPkCount(new PartPK(searchText,
            partPk.getPartType()));
      }

      public Collection getDataOnQuickSearch(String searchText,
                                             int firstIndex, int length) throws
          ServerActionException {
        return SalesServerActionManager.getInstance().
            findOpenSaleOrderItemByPartPk(new PartPK(searchText,
                                                     partPk.getPartType()),
                                          firstIndex, length);
      }

      public String getQuickSearchTitle(String searchText) {
        // Title is the resource string followed by number, comma, type and "]". Part ("A100", "P")
        // ends in "A100,P]".
        return SalesUtil.getString("SalesOrderItemActionManager.OpenSalesOrdersSearchbyPN") +
            searchText + "," + partPk.getPartType() + "]";
      }
    };
    // Seeds the search text with the current part number before the tab is shown.
    ui.setSearchText(partPk.getPartNumber());
    ui.setTitle(SalesUtil.getString("SalesOrderItemActionManager.OpenSalesOrdersSearchbyPN") +
                partPk.getPartNumber() + "," + partPk.getPartType() + "]");
    ui.setHeaderTitle(SalesUtil.getString("SalesOrderItemActionManager.OpenSalesOrdersSearchbyPN") +
                      partPk.getPartNumber() + "," + partPk.getPartType() + "]");

    // Relation button that opens a second tab listing every sales order item for the part, not
    // only the open ones, using the same quick-search and title rules.
    ListUIOperationButton btn = new ListUIOperationButton(SalesUtil.getString("SalesOrderItemActionManager.AllSO"));
    btn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        //访问allso界面
        SalesOrderItemListUI ui = new SalesOrderItemListUI() {
          public Collection queryFromServer(int firstIndex,
                                            int length) throws
              ServerActionException {
            return SalesServerActionManager.getInstance().
                findSalesOrderItemByPartPk(partPk, firstIndex, length);
          }

          public int getTotalCount() throws ServerActionException {
            return SalesServerActionManager.getInstance().
                getSalesOrderItemByPartPkCount(partPk);
          }

          public int getCountOnQuickSearch(String searchText) throws
              ServerActionException {
            return SalesServerActionManager.getInstance().
                getSalesOrderItemByPartPkCount(new PartPK(searchText,
                partPk.getPartType()));
          }

          public Collection getDataOnQuickSearch(String searchText,
                                                 int firstIndex, int length) throws
              ServerActionException {
            return SalesServerActionManager.getInstance().
                findSalesOrderItemByPartPk(new PartPK(searchText,
                                                      partPk.getPartType()),
                                           firstIndex, length);
          }

          public String getQuickSearchTitle(String searchText) {
            return SalesUtil.getString("SalesOrderItemActionManager.AllSalesOrdersSearchbyPN") +
                searchText + "," + partPk.getPartType() + "]";
          }
        };
        ui.setSearchText(partPk.getPartNumber());
        ui.setTitle(SalesUtil.getString("SalesOrderItemActionManager.AllSalesOrdersSearchbyPN") +
                    partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderItemActionManager.AllSalesOrdersSearchbyPN") +
                          partPk.getPartNumber() + "," + partPk.getPartType() + "]");
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
    // The button is added to the operation pane before the tab is shown.
    ui.getOperationPane().addRelationButton(btn);
    AbstractMainUI.getInstance().showTab(ui);
  }
}
