/*
 * Builds a home-page search pane with ten labelled inputs (date type, from/to dates, work order,
 * work order item, part number, part type, serial, lot and vendor) and returns a paged list UI of
 * over-issued work order items. Labels and components are passed as parallel arrays, so label i
 * names component i. The result UI's private getters read the values back by those same positions.
 * Reordering either array therefore means renumbering every getter. getTotalCount and
 * queryFromServer send identical filters to the work order server manager; only the list call adds
 * the paging window.
 */
package bb.gui.wo.workorder;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkOrderHomePageOverIssuePane extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageOverIssuePane() {
        // The date-type combo offers only STARTDATE and DUEDATE, which getDateType reduces to a
        // boolean. The from-date picker starts at the first day of the current month, while the
        // to-date picker keeps its own default. The address picker is limited to vendor and
        // department address types.
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.From"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.To"),
                    WorkOrderUtil.getString("WorkOrderHomePageOpenByVendorIDSearchPane.WO"),
                    WorkOrderUtil.getString("WorkOrderHomePageOverIssuePane.WOItem"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.PartNumber"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Type"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Serial"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Lot"),
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.VendorID"),},
                new JComponent[]{
                    new DateTypeComboBox(new String[]{"STARTDATE", "DUEDATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new JTextField(),
                    new JTextField(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new JTextField(),
                    new JTextField(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT})
                },
                WorkOrderUtil.getString("WorkOrderHomePageOverIssuePane.WorkOrderIssueReport"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each getter casts the raw value at its index to the type the server call expects. If a
        // component is swapped for one that yields another type, a ClassCastException is thrown
        // when the query runs, not when the pane is built.
        WorkOrderOverIssueListUI ui = new WorkOrderOverIssueListUI() {

            // True only when the selected value is "DUEDATE"; any other selection, including a
            // null one, gives false.
            private boolean getDateType() {
                return "DUEDATE".equals(getValue(0));
            }

            private Date getFromDate() {
                // Position 1 is the from-date picker and position 2 is the to-date picker, so
                // these casts to Date match the component layout.
                return (Date) getValue(1);
            }

            private Date getToDate() {
                return (Date) getValue(2);
            }

            private String getWorkOrderNumber() {
                return (String) getValue(3);
            }

            private String getWorkOrderItemNumber() {
                return (String) getValue(4);
            }

            private String getPartNumber() {
                return (String) getValue(5);
            }

            private String getPartType() {
                return (String) getValue(6);
            }

            private String getSerial() {
                return (String) getValue(7);
            }

            private String getLot() {
                return (String) getValue(8);
            }

            private String getVendorID() {
                return (String) getValue(9);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // The argument order follows the server method, not the pane layout. The vendor ID
                // is the last input (index 9) but is passed fourth, straight after the two dates.
                // The filters must stay identical to those in queryFromServer, or the total will
                // not match the pages.
                return WorkOrderServerActionManager.getInstance().getOverIssueItemListCount(
                        getDateType(), getFromDate(), getToDate(), getVendorID(), getWorkOrderNumber(), getWorkOrderItemNumber(), getPartNumber(), getPartType(), getSerial(), getLot());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Same ten filters in the same order as getTotalCount, followed by firstIndex and
                // maxLength, which select the page of rows to fetch.
                return WorkOrderServerActionManager.getInstance().findOverIssueItemList(
                        getDateType(), getFromDate(), getToDate(), getVendorID(), getWorkOrderNumber(), getWorkOrderItemNumber(), getPartNumber(), getPartType(), getSerial(), getLot(),
                        firstIndex, maxLength);
            }

            // Reuses the pane's title key, so the result header reads the same as the search pane
            // heading.
            public String getHeaderTitle() {
                return WorkOrderUtil.getString("WorkOrderHomePageOverIssuePane.WorkOrderIssueReport");
            }
        };
        return ui;
    }
}
