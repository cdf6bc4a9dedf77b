/*
 * Searchable list of vendor contracts, queried by contract number through the purchasing server
 * action manager in pages. Its table shows contract number, name, currency, last-change details,
 * start and expiry dates, description and status. Its action manager is loaded by class name at
 * run time from the application's main GUI package.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.VendorContractPriceRenderer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class VendorContractPriceListUI extends AbstractListUI {

    public VendorContractPriceListUI() {

    }

    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    protected Class getVOClass() {
        return VendorContractPriceVO.class;
    }

    public Collection queryFromServer(int start, int count) throws ServerActionException {
        return null;
    }

    /**
     * Returns the page of contracts whose contract number matches name, passing start and count to
     * the server unchanged. getCountOnQuickSearch gives the total for the same condition.
     */
    public Collection getDataOnQuickSearch(String name, int start, int count)
            throws ServerActionException {
        return PurchasingServerActionManager.getInstance().findVendorContractsByContractNumber(
                name, start, count);
    }

    public int getCountOnQuickSearch(String condition) throws ServerActionException {
        return PurchasingServerActionManager.getInstance().getVendorContractsCountByContractNumber(
                condition);
    }

    protected AbstractActionManager createActionManager() {

        // The class name is built at run time from the main GUI package. For example, a package of
        // bb.gui gives bb.gui.pur.vcp.VendorContractPriceActionManager, and that class needs a
        // public constructor taking one AbstractListUI.
        String className = AbstractMainUI.getInstance().getGUIMainPackage()
                + ".pur.vcp.VendorContractPriceActionManager";
        try {
            Class c = Class.forName(className);
            Constructor constactor = c.getConstructor(new Class[] {
                AbstractListUI.class
            });
            return (AbstractActionManager) constactor
                    .newInstance(new Object[] { VendorContractPriceListUI.this });
        } catch (Exception e) {
            ClientUtil.showException(e);
            return null;
        }
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Ten columns, each keyed by this prefix plus a property name. Only the contract number
        // and status columns get their own renderers.
        String prefix = "bb2.";
        att.add(HyperElementTable.createClientProperty(prefix + "contractNumber",
                SalesUtil.getString("ContractPriceHomePageSearchContractPane.Contract#"), false,
                new VendorContractPriceRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "contractName",
                SalesUtil.getString("ContractPriceHomePageSearchContractPane.ContractName"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "currency", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.Currency"), false));

        att.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.LastChangeDate"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.LastChangeUser"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "lastChangeTimes", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.LastChangeTimes"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "startDate", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.StartDate"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "expireDate", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.ExpireDate"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "description", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.Description"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "status", SalesUtil
                .getString("ContractPriceHomePageSearchContractPane.Status"), false,
                new StatusRenderer()));

        table.registerElementClassAttributes(BB2Node.class, att);

        table.initExtendColumn();

        return table;
    }

    /**
     * Builds the title from the localized vendor contract price label, a space and the search
     * text, so the text C001 gives that label followed by " C001".
     */
    public String getQuickSearchTitle(String text) {
        return SalesUtil.getString("ContractPriceHomePageSearchContractPane.VendorContractprice")
                + " " + text;
    }
}
