/*
 * Builds a search pane for work order item cost review results that are not yet reviewed. It
 * filters by work order, vendor or department address, part number and a date range. The result UI
 * reads the five inputs back by position and builds its own table with three grouped columns. It
 * pages through the server manager with matching count and list calls.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WorkOrderHomePageReviewAllOverCostPane extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageReviewAllOverCostPane() {
        // Unlike the other labels, the address label comes from
        // ClientUtil.getAddressDescriptionID(true) rather than a resource key. Both date pickers
        // are created without a date.
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.WorkOrder"),
                    ClientUtil.getAddressDescriptionID(true),
                    WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.PartNumber"),
                    WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.DateFrom"),
                    WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.TO")
                },
                new JComponent[]{
                    new JTextField(),
                    (new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT})),
                    new PartNumberBrowsePane(),
                    (new JDatePicker()),
                    (new JDatePicker())
                },
                WorkOrderUtil.getString("WorkOrderOrderHomePageReviewAllOverCostPane.ReviewOverCostWorkOrder"));
        ((JDatePicker) getComponent(7)).setSelectedDate(ClientUtil.getMonthFirstDay());
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        WorkOrderItemReviewCostResultListUI ui = new WorkOrderItemReviewCostResultListUI() {

            // These getters are public and map positions 0 to 4 in order: work order, vendor ID,
            // part number, from date, to date.
            public String getWO() {
                return (String) getValue(0);
            }

            public String getVendorID() {
                return (String) getValue(1);
            }

            public String getPartNumber() {
                return (String) getValue(2);
            }

            public Date getDateFrom() {
                return (Date) getValue(3);
            }

            public Date getDateTO() {
                return (Date) getValue(4);
            }

            @Override
            protected TTable createTable() {
                // Registers the column attributes from initAttribute(false) for BB2Node rows and
                // extends the columns. Only after that does it group columns 11, 12 and 13 under a
                // blank header, so the grouping step stays last.
                HyperElementTable table = new HyperElementTable();
                ArrayList<ElementAttribute> att = initAttribute(false);
                table.registerElementClassAttributes(BB2Node.class, att);
                table.initExtendColumn();

                ClientUtil.setGroupColumnForTable(table, new int[]{11, 12, 13}, " ");
                return table;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Passes the same five filters as queryFromServer, so the reported total matches
                // the rows that are paged in.
                return WorkOrderServerActionManager.getInstance().
                        getNotReviewedWorkOrderItemReviewCostResultsCount(
                        getWO(), getVendorID(), getPartNumber(), getDateFrom(), getDateTO());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The five filters are followed by firstIndex and maxLength, which select the page
                // of rows.
                return WorkOrderServerActionManager.getInstance().
                        findNotReviewedWorkOrderItemReviewCostResults(
                        getWO(), getVendorID(), getPartNumber(), getDateFrom(), getDateTO(), firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                return WorkOrderUtil.getString("WorkOrderOrderHomePageReviewAllOverCostPane.ReviewOverCostWorkOrder");
            }
        };
        return ui;
    }
}
