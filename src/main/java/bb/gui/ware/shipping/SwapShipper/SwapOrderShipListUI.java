/*
 * Lists open swap orders for shipping and opens the shipping screen for the order the user picks.
 * createTable builds columns from "bb2."-prefixed client properties on each row and turns the
 * swap-order-number column into a hyperlink. A click loads that order's ShippingResult from the
 * warehouse server and shows it in a new SwapOrderShipUI tab. The quick-search methods page
 * through and count open swap orders by search text through the same server manager, while actions
 * are handled by a SwapOrderActionManager.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.ShippingResult;
import bb.common.SwapOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.swap.SwapOrderActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SwapOrderShipListUI extends AbstractListUI
{
    
    protected AbstractActionManager createActionManager()
    {
        return new SwapOrderActionManager(this);
    }
    
    protected Class getVOClass()
    {
        // Rows are SwapOrderListResult values, whose properties fill the table columns.
        return SwapOrderListResult.class;
    }
    
    public TTable createTable()
    {
        final HyperElementTable table = new HyperElementTable();
        final ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The same prefix builds the hyperlink key below, so the link attaches to the
        // swap-order-number column only while both spellings match.
        final String prefix = "bb2.";
        
        attributes.add(HyperElementTable.createClientProperty(prefix + "swapOrderNumber", WareHouseUtil
                .getString("SwapOrderShipListUI.ClickSwapOrderNumberToShip"), false, new CenteredHyperRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", StringUtil
                .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendId")), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName", StringUtil
                .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.VendName")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "buyer", StringUtil
                .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Buyer")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "projectName", StringUtil
                .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Project")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "relatedDoc", StringUtil
                .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.RelatedDoc")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "language", GeneralUtil
                .getString("General.Language"), false, new LanguageRenderer()));
        attributes
                .add(HyperElementTable.createClientProperty(prefix + "contact", StringUtil
                        .removeLastColon(PurchasingUtil.getString("SwapOrderGeneralPane.Contact")), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", GeneralUtil
                .getString("General.Comments"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil
                .getString("General.Status"), false, new StatusRenderer()));

        table.registerElementClassAttributes(attributes);
        // Called after the attributes are registered, so the extended columns are built from the
        // full list.
        table.initExtendColumn();
        
        table.setHyperAction(prefix + "swapOrderNumber", new HyperLinkAction(){
            public void hyperLinkClicked(int row, int col, Object value)
            {
                // The clicked cell value is used as the number unless it is a SwapOrderListResult,
                // in which case the number is taken from it.
                String swoNumber = value.toString();
                
                if(value instanceof SwapOrderListResult){
                    SwapOrderListResult result = (SwapOrderListResult)value;
                    swoNumber = result.getSwapOrderNumber();
                }

                try
                {
                    ShippingResult res = WarehouseServerActionManager.getInstance().getSwapOrderShippingResult(swoNumber);
                    // A missing result or one without shipping items shows the no-data notice
                    // instead of opening an empty tab.
                    if(res == null || res.getShippingItems().isEmpty()){
                        CommonUI.showNoData(SwapOrderShipListUI.this);
                    }else{
                        SwapOrderShipUI ui = new SwapOrderShipUI();                     
                        ui.setVO(res);
                        AbstractMainUI.getInstance().showTab(ui);
                    }
                }
                catch (ServerActionException e1)
                {
                    // Server failures are reported against this list rather than thrown out of the
                    // click handler.
                    ClientUtil.showException(SwapOrderShipListUI.this, e1);
                }
            }
        });

        return table;
    }
    
    //==========QuickSearchIF===============
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
            throws ServerActionException
    {
        // Returns one page of matches: length rows starting at firstIndex.
        return WarehouseServerActionManager.getInstance().findOpenSwapOrderForShipper(searchText, firstIndex, length);
    }
    
    public int getCountOnQuickSearch(String searchText) throws ServerActionException
    {
        // Counts all matches for the same text, so paging can be sized against it.
        return WarehouseServerActionManager.getInstance().getOpenSwapOrderForShipperCount(searchText);
    }
    
    public String getQuickSearchTitle(String searchText)
    {
        return WareHouseUtil.getString("SwapOrderHomePageSearchSwapOrderToShipPane.2SearchSwapOrder");
    }
}
