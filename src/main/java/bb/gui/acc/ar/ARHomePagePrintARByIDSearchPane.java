/*
 * Builds a form for an AR number and a status of OPEN, CLOSED, CANCELLED or ALL, with a print icon
 * on its button. The search result is a print UI that wraps a list of matching ARs. The main query
 * and the quick search both call the invoice-number count and find methods. The status is fixed
 * when the search runs, and the quick search substitutes the typed text for the AR number.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Search pane for printing ARs by AR number and status.
 */
public class ARHomePagePrintARByIDSearchPane extends HomePageMultiRowSearchPane {

    public ARHomePagePrintARByIDSearchPane() {
        super(
                new String[]{
                        PurchasingUtil.getString("PurchaseOrderHomePage.AR#"),
                        PurchasingUtil.getString("PurchaseOrderHomePage.Status")},
                new JComponent[]{
                        new JTextField(),
                        new GeneralStatusComboBox(
                                new String[]{
                                        "OPEN",
                                        "CLOSED",
                                        "CANCELLED",
                                        "ALL"})},
                PurchasingUtil.getString("PurchaseOrderHomePage.2Print"));
        getSearchButton().setIcon(IconStore.PRINT_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Text fields are trimmed before being read, so surrounding spaces never reach the
        // AR-number query.
        ClientUtil.trimWindowTextFields(this);
        // The pane's children are read by position, index 1 cast to a text field and index 3 to a
        // combo box, so the layout built by the super class must keep them there.
        final String arNumber = ((JTextField) getComponent(1)).getText();
        // Both values are captured as finals at search time, so later edits to the form do not
        // change this list's queries.
        final String status = ((JComboBox) getComponent(3)).getSelectedItem().toString();
        ARHomePagePrintARListUI listUI = new ARHomePagePrintARListUI() {
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getARsCountByInvoiceNumber(arNumber, status);
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARsByInvoiceNumber(
                        arNumber, status, firstIndex, maxLength);
            }

            // The quick search reuses the AR-number query with the typed text but keeps the status
            // chosen on the form.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength)
                    throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARsByInvoiceNumber(
                        searchText, status, firstIndex, maxLength);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return AccountingServerActionManager.getInstance().getARsCountByInvoiceNumber(searchText, status);
            }
        };
        // Data is loaded after the print UI wraps the list, so its listener checks the loaded
        // rows, and before packColumns, so it can size columns to them.
        ARHomePagePrintARUI ui = new ARHomePagePrintARUI(listUI);
        listUI.initData();
        ui.table.packColumns();
        return ui;
    }
}
