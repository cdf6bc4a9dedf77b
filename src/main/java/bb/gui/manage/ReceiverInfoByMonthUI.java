/*
 * Supplies monthly receiver figures to the shared month chart screen. Data comes from the server
 * manager for the requested month count, and legend and title text come from ManagementUtil
 * resources keyed to receivers.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

public class ReceiverInfoByMonthUI extends InfoByMonthChartUI {

    @Override
    public InfoByMonthChartResult getInfoByMonthChartResult(int mountCount)
            throws ServerActionException {
        return ManageServerActionManager.getInstance().getReceiversInfoByMonth(mountCount);
    }

    @Override
    public String getLegandName(String currecy) {
        return ManagementUtil.getString("ReceiverInfoByMonthUI.Currency", currecy);
    }

    @Override
    public String getTitle(int mountCount) {
        return ManagementUtil.getString("ReceiverInfoByMonthUI.VO_Title", monthCount + "");
    }


}
