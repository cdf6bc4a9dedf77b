/*
 * Builds a two-row home-page pane, with a vendor picker and a ship-via text field, that lists open
 * purchase order items matching both values. The no-argument search reads the vendor from the
 * picker, while the one-argument form lets a caller pass the vendor ID directly. Both values are
 * trimmed, captured once and shared by the paging, count and info-pane overrides.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

/**
 * Purpose: home page for searching open PO by vendor ID and specified shipvia
 */
public class PurchaseOrderHomePageOpeneByIDAndShipVia extends HomePageDoubleRowSearchPane
{
    public PurchaseOrderHomePageOpeneByIDAndShipVia()
    {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.VendorID"),
        PurchasingUtil.getString("PurchaseOrderHomePage.ShipVia"),  new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new JTextField(),
            PurchasingUtil.getString("PurchaseOrderHomePage.2SearchOpenPOByIDandShipVia"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // Passing null makes the overload fall back to the picker's text.
        return getSearchResultUI(null);
    }

    public ClientUI getSearchResultUI(String id) throws ServerActionException
    {
        final String vendorId;
        // A non-null, non-empty id wins over the picker. Null or "" uses the picker text, trimmed.
        // An id argument is not trimmed.
        if (id != null && !"".equalsIgnoreCase(id))
            vendorId = id;
        else
            vendorId = ((AddressBrowserPickPane) getComponentOne()).getText().trim();
        // The ship via always comes from the text field, even when the vendor ID is passed in.
        final String shipVia = ((JTextField) getComponentTwo()).getText().trim();
        PurchaseOrderOpenDueListUI ui = new PurchaseOrderOpenDueListUI(false){
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().findOpenPurchaseOrderItemByShipVia(vendorId, shipVia, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemByShipVia(vendorId, shipVia);
            }

            // The info pane gets the server's total for the same vendor and ship-via pair that
            // filters the rows.
            public Object getInfoPaneData() throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance().getOpenPurchaseOrderItemByShipViaTotal(vendorId, shipVia);
            }
        };
        // The text is label + vendorId + quote + ship-via label + space + shipVia + quote. Vendor
        // "V100" with ship via "GROUND" gives "<label>V100\"<andShipVia> GROUND\"".
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID")+vendorId+"\""+PurchasingUtil.getString("PurchaseOrderHomePage.andShipVia")+" "+shipVia+"\"");
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderOpenofID")+vendorId+"\""+PurchasingUtil.getString("PurchaseOrderHomePage.andShipVia")+" "+shipVia+"\"");

        return ui;
    }
}
