/*
 * Abstract base for lists of on-loan summary rows (OnLoanListResult), with its column setup named
 * by OnLoanCheckListConf.xml. It turns column 0 into a link that opens the detail view of the
 * selected loan and column 11 into a link that approves it. Quick search is routed to the server's
 * loan-number search and count. After an approval the list is refreshed through the action
 * manager.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanListResult;
import bb.common.OnLoanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class OnLoanCheckListUI extends AbstractListUI {
  /**
   * Set in the constructor, but the link handlers below call getActionManager() rather than this
   * field.
   */
  OnLoanActionManager actionManager;

  public OnLoanCheckListUI() {
    actionManager = new OnLoanActionManager(this);
  }

  protected AbstractActionManager createActionManager() {
    return new OnLoanActionManager(this);
  }

  public String getConfFileName() {
    return "OnLoanCheckListConf.xml";
  }

  public String getHeaderTitle() {
    return "";
  }

  protected Class getVOClass() {
    return OnLoanListResult.class;
  }

  public TTable createTable() {
    BaseListTable table = (BaseListTable) super.createTable();
    // The row, col and value arguments are not used; the detail action works from the table's
    // current selection.
    table.setHyperAction(0, new HyperLinkAction() {
      public void hyperLinkClicked(int row, int col, Object value) {
        OnLoanActionManager actionManager = (OnLoanActionManager)
            getActionManager();
        actionManager.getDetailAction().actionPerformed(null);
      }
    });
    // Column 11 approves the loan; a user who is not an employee gets a warning and nothing is
    // sent to the server.
    table.setHyperAction(11,new HyperLinkAction(){
      public void hyperLinkClicked(int row, int col, Object value){
        if(!ClientUtil.isEmployee()){
          CommonUI.showWarning(ClientUtil.getWindowForComponent(OnLoanCheckListUI.this), BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
          return;
        }
        try{
          // The first selected row is used, and its last cell holds that row's OnLoanListResult.
          // The full OnLoanVO is fetched by loan number before reviewOnLoan, then the list is
          // refreshed so the new state shows.
          Vector currentRow = (Vector) getTable().getTableModel().
                              getSelectedRows().
                              get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          OnLoanListResult result = (OnLoanListResult) o;
          OnLoanVO vo =WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(result.getLoanNumber());
          WarehouseServerActionManager.getInstance().reviewOnLoan(vo);
          OnLoanActionManager actionManager = (OnLoanActionManager)
              getActionManager();
          actionManager.getRefreshAction().actionPerformed(null);
        }catch(ServerActionException e){
          ClientUtil.showException(OnLoanCheckListUI.this,e);
        }
      }
    });
    return table;
  }

  /**
   * Quick search matches on loan number and is paged by firstIndex and length;
   * getCountOnQuickSearch returns the total for the same text so that paging stays consistent.
   */
  public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                         int length) throws ServerActionException {
    return WarehouseServerActionManager.getInstance().
        findOnLoansByLoanNumber(searchText,
                                firstIndex,
                                length);
  }

  public int getCountOnQuickSearch(String searchText) throws
      ServerActionException {
    return WarehouseServerActionManager.getInstance().
        getOnLoansByLoanNumberCount(searchText);
  }

  public String getQuickSearchTitle(String searchText) {
    return WareHouseUtil.getString(
        "OnLoanCheckListUI.OnLoansofloanNumberstart") + " " + searchText + ".";
  }
}
