/*
 * Builds a two-field work-order search by part-number pattern and part type, and a result list
 * that queries the server with those values, plus a quick search over part numbers. Both inputs
 * are read once when getSearchResultUI runs and captured as finals, so later edits to the form do
 * not change a list that is already built.
 */
package bb.gui.wo.workorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

import twaver.table.TTable;

public class WorkOrderHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {
    
    public WorkOrderHomePageByPNSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.PN"),
                WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Type"),
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.2SearchByPN"));
    }
    
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The part number is trimmed, so input made only of spaces counts as empty when the header
        // is chosen below.
        final String partNumberRegex = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        
        WorkOrderItemListUI ui = new WorkOrderItemListUI() {
            
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByPartNumberLike(partNumberRegex, partType, firstIndex, maxLength);
            }
            
            @Override
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByPartNumberLike(partNumberRegex, partType);
            }
            
            // Quick search ignores the form's type and always passes "P/A" as the part type, both
            // here and in the count and title below. firstIndex and length page the rows.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsByPartNumberLike(searchText, "P/A", firstIndex, length);
            }
            
            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsCountByPartNumberLike(searchText, "P/A");
            }
            
            @Override
            public String getQuickSearchTitle(String searchText) {
                return WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, "P/A"});
            }
            
            @Override
            protected TTable createTable() {
                return initTable(false, false);
            }
        };
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Title"));
        // An empty type is shown as "All" in the header only; the queries keep the empty value.
        // For example, part number "AB" with no type fills the header with "AB" and "All", while
        // an empty part number falls back to the plain title.
        String pt = partType;
        if (!partNumberRegex.equals("")) {
            if (pt.equals("")) {
                pt = "All";
            }
            ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.HeaderTitle", new String[]{partNumberRegex, pt}));
        } else {
            ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Title"));
        }
        return ui;
    }
}
