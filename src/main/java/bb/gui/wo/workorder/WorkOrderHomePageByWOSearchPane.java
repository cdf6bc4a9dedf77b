/*
 * Adds a home-page search pane that takes a work-order number and opens a paged list of the
 * matching work orders whose status is OPEN, NOT REVIEWED or NOT APPROVED. The result is an
 * anonymous WorkOrderListUI that keeps the typed input and sends its count and page requests to
 * WorkOrderServerActionManager. Its quick-search hooks use the same three statuses but take the
 * list's own search text. An extra button on that list opens a second tab, a WorkOrderItemListUI
 * that queries by work-order number without the status array and is bound to the same input.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIOperationButton;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkOrderHomePageByWOSearchPane extends HomePageSingleTextFieldSearchPane {
    public WorkOrderHomePageByWOSearchPane() {
        super(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.AllOpenWO"), true);
        // The field starts with the prefix that ClientUtil builds for "W", so the user only types
        // the rest of the number.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("W"));
    }

    /**
     * The input is final because every anonymous query below keeps it. Each count and page call
     * reuses the text as it was when the search ran, not later edits to the field.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        WorkOrderListUI ui = new WorkOrderListUI() {
            protected Class getVOClass() {
                return WorkOrderListResult.class;
            }

            // Each attribute ties a "bb2." client property to a header and, where given, a
            // renderer. The order of the adds is the column order.
            public TTable createTable() {
                HyperElementTable table = new HyperElementTable();
                ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
                atts.add(HyperElementTable.createClientProperty("bb2.woNumber", WorkOrderUtil.getString("WorkOrderItemListResult.WONumber"), false, new WORenderer()));
                atts.add(HyperElementTable.createClientProperty("bb2.woDate", WorkOrderUtil.getString("WorkOrderCheckListConf.WODate"), false, new DateRenderer()));
                // The vendor columns pick Department or Customer header keys from
                // CompanySettingsUtil.isSeparateCVAddress(null). The check runs each time a table
                // is built.
                atts.add(HyperElementTable.createClientProperty("bb2.vendorId", WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderItemList.DepartmentVendorId" : "WorkOrderItemList.CustomerVendorId"), false, new CVAddressRenderer()));
                atts.add(HyperElementTable.createClientProperty("bb2.vendorName", WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderItemList.DepartmentVendorName" : "WorkOrderItemList.CustomerVendorName"), false));
                atts.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil.getString("WorkOrderItemListResult.Project"), false));
                ElementAttribute commentsAtt = HyperElementTable.createClientProperty("bb2.comments", WorkOrderUtil.getString("WorkOrderCheckListConf.Comments"), false);
                // Comments is the only column marked to take extra width when the table is wider
                // than its columns need.
                commentsAtt.setExtraWidthAssignable(true);
                atts.add(commentsAtt);
                atts.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("WorkOrderItemListResult.Status"), false, new StatusRenderer()));
                table.registerElementClassAttributes(atts);
                table.initExtendColumn();
                return table;
            }

            // The total and the pages both filter on the captured input and the same three
            // statuses, so the pager's count describes the rows that queryFromServer returns.
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderListResultsCount(input, new String[]{"OPEN", "NOT REVIEWED", "NOT APPROVED"}, "");
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderListResults(input, new String[]{"OPEN", "NOT REVIEWED", "NOT APPROVED"}, null, firstIndex, maxLength);
            }

            public String getQuickSearchTitle(String searchText) {
                return WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", searchText);
            }

            // The quick-search pair uses searchText in place of the captured input but keeps the
            // same status filter for both the count and the rows.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderListResultsCount(searchText, new String[]{"OPEN", "NOT REVIEWED", "NOT APPROVED"}, "");
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWorkOrderListResults(searchText, new String[]{"OPEN", "NOT REVIEWED", "NOT APPROVED"}, null, firstIndex, length);
            }
        };
        // The button is added to the list's operation pane as a relation button, so it sits on the
        // result list and not on the home-page pane.
        ListUIOperationButton btn = new ListUIOperationButton(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.AllWO"));
        ui.getOperationPane().addRelationButton(btn);
        btn.addActionListener(new ActionListener() {
            // Each click builds a new WorkOrderItemListUI and shows it as its own tab through
            // AbstractMainUI.
            public void actionPerformed(ActionEvent e) {
                WorkOrderItemListUI ui = new WorkOrderItemListUI() {
                    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                        // This query and the count below use the outer input, not anything
                        // selected in the first list. Neither passes a status array.
                        return WorkOrderServerActionManager.getInstance().findWorkOrderListResultsByWoNumber(input, firstIndex, length);
                    }

                    public int getTotalCount() throws ServerActionException {
                        return WorkOrderServerActionManager.getInstance().getWorkOrderListResultsCountByWoNumber(input);
                    }

                    public String getQuickSearchTitle(String searchText) {
                        return WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", searchText);
                    }

                    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                        return WorkOrderServerActionManager.getInstance().getWorkOrderListResultsCountByWoNumber(searchText);
                    }

                    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
                        return WorkOrderServerActionManager.getInstance().findWorkOrderListResultsByWoNumber(searchText, firstIndex, maxLength);
                    }
                };
                // The second tab gets the same title and header text as the first list, both
                // formatted with the input.
                ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", input));
                ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", input));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        ui.setTitle(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", input));
        ui.setHeaderTitle(WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", input));
        return ui;
    }
}
