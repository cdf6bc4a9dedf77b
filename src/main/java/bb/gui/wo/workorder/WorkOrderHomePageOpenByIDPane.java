/*
 * Searches open work orders by a vendor ID. Depending on
 * CompanySettingsUtil.isSeparateCVAddress(null), the ID is labelled as a department vendor ID or a
 * customer vendor ID. The typed ID is kept for the list's count and page queries. The quick-search
 * hooks send their own search text to the same two server calls.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import twaver.table.TTable;

public class WorkOrderHomePageOpenByIDPane extends HomePageSingleTextFieldSearchPane {
    public WorkOrderHomePageOpenByIDPane() {
        // getLabel is static because it is evaluated inside the super call, before any instance
        // exists.
        super(getLabel(), true);
    }

    private static String getLabel() {
        // If the setting is true, the label uses the DepartmentVendorID key; otherwise it uses the
        // CustomerVendorID key.
        return WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderHomePageOpenByIDPane.2SearchOpenWOByDepartmentVendorID" : "WorkOrderHomePageOpenByIDPane.2SearchOpenWOByCustomerVendorID");
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        WorkOrderItemListUI ui = new WorkOrderItemListUI() {
            // The quick-search count and rows call the same server methods as getTotalCount and
            // queryFromServer, but with the search text instead of the captured input.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenWorkOrderCountByVendorId(searchText);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findOpenWorkOrderByVendorId(searchText, firstIndex, length);
            }

            protected TTable createTable() {
                return initTable(true, false);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findOpenWorkOrderByVendorId(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenWorkOrderCountByVendorId(input);
            }

            public String getQuickSearchTitle(String searchText) {
                // The search text is appended straight after the label with no separator.
                return WorkOrderHomePageOpenByIDPane.getLabel() + searchText;
            }
        };
        // The title and header are the localized label followed directly by the input.
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageOpenByIDPane.WorkOrdersOpenbyID") + input);
        ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageOpenByIDPane.WorkOrdersOpenbyID") + input);
        return ui;
    }
}
