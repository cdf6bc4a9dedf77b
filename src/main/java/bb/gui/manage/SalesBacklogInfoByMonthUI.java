/*
 * Shows backlog figures per month by currency, taking sales order backlog from the server and,
 * while the shared show-purchasing flag is on, adding purchase order backlog under keys prefixed
 * with PURCHASING_. The constructor loads twelve months at once; the checkbox flips the flag and
 * triggers a reload through the button pane's refresh button. getLegandName and getKeyName
 * recognise prefixed keys, strip the prefix and pick the purchasing wording.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.ManageServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JCheckBox;

public class SalesBacklogInfoByMonthUI extends InfoByMonthChartUI {

    public static final String PURCHASING_PREFIX = "PURCHASING_";
    /**
     * Static, so the choice is shared by every instance and carries over to the next one opened;
     * the checkbox starts from it.
     */
    private static boolean showPurchasing = false;
    protected JCheckBox cbShowPurchasing = new JCheckBox(
                    ManagementUtil.getString("SalesBacklogInfoByMonthUI.ShowPurchasing"), showPurchasing);

    public SalesBacklogInfoByMonthUI() {
        super();
        getButtonPane().add(cbShowPurchasing);
        cbShowPurchasing.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPurchasing = cbShowPurchasing.isSelected();
                // Clicking refresh reloads the data, so the new flag value takes effect at once.
                getButtonPane().getRefreshButton().doClick();
            }

        });
        // The lookup field and the first load both use 12 months, so the field matches what is
        // shown.
        this.getButtonPane().getLookUpPane().getTextField().setText("12");
        try {
            setVO((MonthandInfoByMonthChartResult) retrieveVO("12"));
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        int count = 12;
        if (key != null) {
            // A key that is not a whole number throws NumberFormatException, which is not caught
            // here.
            count = Integer.valueOf(key.toString());
        }
        InfoByMonthChartResult data = getInfoByMonthChartResult(count);

        MonthandInfoByMonthChartResult res = new MonthandInfoByMonthChartResult(count + "", data);


        return res;
    }

    @Override
    public InfoByMonthChartResult getInfoByMonthChartResult(int monthCount) throws ServerActionException {
        // A count of zero falls back to 12 months.
        if (monthCount == 0) {
            monthCount = 12;
        }

        InfoByMonthChartResult soChartResult =
                        ManageServerActionManager.getInstance().getSalesOrderBacklogInfoByMonth(monthCount);

        if (isShowPurchasing()) {
            InfoByMonthChartResult poChartResult =
                            ManageServerActionManager.getInstance().getPurchaseOrderBacklogInfoByMonth(
                                            monthCount);

            if (poChartResult != null && poChartResult.getInfoByMonthMap() != null) {
                for (String key : poChartResult.getInfoByMonthMap().keySet()) {
                    // For example a purchase currency key USD is stored as PURCHASING_USD, so it
                    // cannot overwrite the sales entry for USD in the same maps.
                    String poDataKey = PURCHASING_PREFIX + key;
                    HashMap<Date, InfoByMonthResult> data =
                                    poChartResult.getInfoByMonthMap().get(
                                                    key);
                    // Writes into the sales result's maps, which must be non-null whenever
                    // purchasing is shown; otherwise this throws.
                    soChartResult.getInfoByMonthMap().put(poDataKey, data);
                    soChartResult.getInfoTotalMap().put(poDataKey,
                                                        poChartResult.getInfoTotalMap().get(key));
                    soChartResult.getInfoByMonthMap().put(PURCHASING_PREFIX + key, data);
                }
            }
        }
        return soChartResult;
    }

    @Override
    public String getLegandName(String currency) {
        if (currency.startsWith(PURCHASING_PREFIX)) {
            // replaceAll treats the prefix as a regex, and the prefix has no special characters,
            // so PURCHASING_USD becomes USD.
            currency = currency.replaceAll(PURCHASING_PREFIX, "");
            return ManagementUtil.getString("SalesInfoByMonthUI.CurrencyPurchasing", currency);
        }
        return ManagementUtil.getString("SalesInfoByMonthUI.Currency", currency);
    }

    @Override
    public String getTitle(int mountCount) {
        // The title is the same whatever the month count.
        return ManagementUtil.getString("SalesBacklogInfoByMonthUI.BacklogSalesOrder");
    }

    @Override
    protected String getKeyName(String key) {
        if (key.startsWith(PURCHASING_PREFIX)) {
            key = key.replaceAll(PURCHASING_PREFIX, "");
            return ManagementUtil.getString("SalesInfoByMonthUI.CurrencyKeyPurchasing", key);
        }
        return ManagementUtil.getString("SalesInfoByMonthUI.CurrencyKeySales", key);
    }

    public boolean isShowPurchasing() {
        return showPurchasing;
    }
}
