/*
 * Offers a one-row form holding a month combo and turns it into a work-order-item-in-WIP list
 * report. The returned list UI reads the selected month as a string for every server call: the row
 * count, each page and the totals for the info pane. It also hands the same month back through
 * getMonthYear.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class GLHomePageWOItemInWipListReportPane extends HomePageMultiRowSearchPane {

    public GLHomePageWOItemInWipListReportPane() {
        super(new String[]{AccountingUtil.getString("GLHomePageSearchBalence.Month")}, new JComponent[]{new GLMonthComboBox()}, AccountingUtil.getString("GLHomePageWOItemInWipListReportPane.WOItemInWipReport"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        WOItemInWipListReportListUI listUi = new WOItemInWipListReportListUI() {

            // Each server call reads the month again through this helper, so all calls send the
            // same string form of the combo's current value.
            private String monthYear() {
                return this.getValue(0).toString();
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemInWipListCount(monthYear());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The server returns at most maxLength rows starting at firstIndex for the chosen
                // month.
                return WorkOrderServerActionManager.getInstance().findWorkOrderItemInWipList(monthYear(), firstIndex, maxLength);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWorkOrderItemPartInWipTotal(monthYear());
            }

            @Override
            public String getHeaderTitle() {
                return AccountingUtil.getString("GLHomePageWOItemInWipListReportPane.WOItemInWipReport");
            }

            // Returns exactly the string the server queries use, keeping the report's month and
            // its data in step.
            @Override
            public String getMonthYear() {
                return monthYear();
            }
        };
        return listUi;
    }
}
