/*
 * Abstract list of the vendors linked to a vendor contract price. It keeps the contract screen it
 * belongs to. Quick search treats the text as an address ID and pages the results through the
 * purchasing server, with a separate count call for the total. Its table shows vendor id, name,
 * city, state, country, address and comments. Each call for actions builds a new action manager
 * bound to this list, which reads ui to choose the add dialog.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVendorVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class VendorContractPriceVendorListUI extends AbstractListUI {

    /**
     * Owning contract screen; may be null, in which case add offers a new-contract dialog rather
     * than adding a vendor.
     */
    VendorContractPriceUI ui =null;

    public VendorContractPriceVendorListUI(VendorContractPriceUI ui) {
        this.ui = ui;
    }
    
    @Override
    public String getHeaderTitle() {
        return "Contract Price Vendors";
    }

    @Override
    protected Class getVOClass() {
        return VendorContractPriceVendorVO.class;
    }

    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // Returns the page of contracts that starts at firstIndex with at most length rows, per
        // the request; getCountOnQuickSearch gives the total used for paging.
        return PurchasingServerActionManager.getInstance().findVendorContractsByAddressId(searchText, firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return PurchasingServerActionManager.getInstance().getVendorContractsByAddressIdCount(searchText);
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        return SalesUtil.getString("ContractPriceHomePageSearchContractPane.VendorContractprice") + searchText;
    }

    @Override
    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Each column path is this prefix plus a vendorInfo property, e.g. bb2.vendorInfo.city.
        String prefix = "bb2.";
        // Only the ID column gets a VendorRenderer; the other six show plain values, and all seven
        // pass false for the same flag.
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.id", SalesUtil.getString("ContractPriceCustomerListUI.VendorID"), false, new VendorRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.name", SalesUtil.getString("ContractPriceCustomerListUI.VendorName"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.city", SalesUtil.getString("ContractPriceCustomerListUI.City"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.state", SalesUtil.getString("ContractPriceCustomerListUI.State"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.country", SalesUtil.getString("ContractPriceCustomerListUI.Country"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.address", SalesUtil.getString("ContractPriceCustomerListUI.Address"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "vendorInfo.comments", SalesUtil.getString("ContractPriceCustomerListUI.Comments"), false));
        // The seven columns are registered for rows of class BB2Node.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

    @Override
    public AbstractActionManager getActionManager() {
        // The manager is bound to this list so its delete can refresh it and its add can read ui.
        return new VendorContractPriceVendorActionManager(this);
    }
}
