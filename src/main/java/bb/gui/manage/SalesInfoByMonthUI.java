/*
 * Extends the month chart window with a check box, added to the left side of the button pane, that
 * decides whether canceled sales are counted. Its state goes to the server with every request and
 * is stored in each result, so setVO can restore it. retrieveVO turns the key into a month count,
 * fetches the data through getInfoByMonthChartResult and wraps it with that count and the check
 * box state.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import javax.swing.JCheckBox;

public class SalesInfoByMonthUI extends InfoByMonthChartUI {
    /**
     * Starts selected, so canceled sales are included until the user clears the box.
     */
    private JCheckBox cbIncludeCanceled = new JCheckBox(
            ManagementUtil.getString("ManagementHomePageMonthlySalesChartPane.IncludeCanceled"),
            true);

    public SalesInfoByMonthUI() {
        super();
        windowButtonPane.getLeftButtonPane().add(cbIncludeCanceled);
    }

    /**
     * The mountCount parameter is what is sent to the server.
     */
    public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount) throws ServerActionException {
        return
                ManageServerActionManager.getInstance().getSalesInfoByMonth(
                        mountCount,
                        cbIncludeCanceled.isSelected());
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        try {
            // With a null key the inherited month count is kept; a key of "6" asks for 6 months,
            // while "abc" throws NumberFormatException, which the catch below turns into a
            // ServerActionException with a localized message.
            int monthCount = this.monthCount;
            if (key != null) {
                monthCount = Integer.parseInt(key.toString());
            }
            InfoByMonthChartResult result = getInfoByMonthChartResult(monthCount);
            // A null result or an empty month map returns null, so the caller gets no value to
            // display.
            if (result == null || result.getInfoByMonthMap().isEmpty()) {

                return null;
            }
            return new MonthandInfoByMonthChartResult(monthCount + "", result, cbIncludeCanceled.isSelected());
        } catch (NumberFormatException ex) {
            throw new ServerActionException(ManagementUtil.getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
        }
    }

    public void setVO(MonthandInfoByMonthChartResult res) {
        super.setVO(res);
        if (res != null) {
            cbIncludeCanceled.setSelected(res.isIncludeCanceled());
        }
    }


    public String getTitle(int mountCount) {
        return ManagementUtil.getString("SalesInfoByMonthUI.VO_Title",
                monthCount + "");
    }

    public String getLegandName(String currecy) {
        return
                ManagementUtil.getString("SalesInfoByMonthUI.Currency",
                        currecy);
    }


}
