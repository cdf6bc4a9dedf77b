/*
 * A home-page search with no inputs that lists all open proforma invoices. Its result is an
 * anonymous InvoiceListUI without a quick-search pane, whose rows and total come from warehouse
 * server calls that take no criteria beyond paging.
 */
package bb.gui.ware.invoice;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * <p>Description: Home page search pane for Query All Open Proforma Invoices</p>
 */
public class InvoiceHomeSearchNotClosedPane extends HomePageBaseSearchPane{

  public InvoiceHomeSearchNotClosedPane() {
    super(WareHouseUtil.getString("InvoiceHomeSearchNotClosedPane.AllOpenProformaShippers"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    InvoiceListUI ui = new InvoiceListUI() {

      {
        // The instance initializer runs after the superclass constructor, so the operation pane
        // already exists. Removing the quick-search pane leaves this list with no free-text
        // filter.
        getOperationPane().deleteQuickSearchPane();
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenProformaInvoiceListResults(firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().
            getOpenProformaInvoiceListResultsCountByPfNumber();
      }
    };
    // The title and header reuse the same string as the pane's own label.
    ui.setTitle(WareHouseUtil.getString("InvoiceHomeSearchNotClosedPane.AllOpenProformaShippers"));
    ui.setHeaderTitle(WareHouseUtil.getString("InvoiceHomeSearchNotClosedPane.AllOpenProformaShippers"));
    return ui;
  }
}
