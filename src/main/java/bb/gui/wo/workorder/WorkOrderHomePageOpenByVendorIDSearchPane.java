/*
 * Builds a two-row search for open work orders that match a part-number pattern and a work-order
 * number. Both texts are read and trimmed once when the search runs and are kept as finals. They
 * are passed, with the part type "All", to both the count call and the page call.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import javax.swing.JTextField;

public class WorkOrderHomePageOpenByVendorIDSearchPane extends HomePageDoubleRowSearchPane {
    public WorkOrderHomePageOpenByVendorIDSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.PartNumber"),
                WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.WO"),
                new PartNumberBrowsePane(), new JTextField(), WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.2SearchOpenWObyPNWO"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // These casts depend on the constructor order: component one is the PartNumberBrowsePane
        // and component two is the JTextField. Swapping them would throw ClassCastException.
        final String partNumberRegex = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        final String woNumber = ((JTextField) getComponentTwo()).getText().trim();
        WorkOrderListUI ui = new WorkOrderListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The page query and the count below pass identical arguments, so the pager's
                // total matches the rows it can fetch.
                return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResults(woNumber, partNumberRegex, "All", firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsCount(woNumber, partNumberRegex, "All");
            }

            public String getQuickSearchTitle(String searchText) {
                return WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.WorkOrderofID") + searchText + ".";
            }
        };
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.SearchOpenWObyPartnumberandwonumber"));
        // The header is built by concatenation. For example, "ABC" and "W1" give the part label,
        // "ABC", the second label, "W1", and then a literal "'.".
        String title = WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.AllOpenWOwhosepartnumberlike") + partNumberRegex + WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.andwolike") + woNumber + "'.";
        ui.setHeaderTitle(title);
        return ui;
    }

}
