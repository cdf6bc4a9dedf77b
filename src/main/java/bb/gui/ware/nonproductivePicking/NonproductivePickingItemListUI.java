/*
 * Base list view for nonproductive picking item search results, with rows of type
 * NonproductivePickingItemResult. Subclasses such as the anonymous one in the item search pane
 * supply getTotalCount and queryFromServer. This class fixes the row type and builds the table's
 * columns: two date columns under the inherited prefix, then picking, part, quantity, address,
 * order type, requester, project and status columns under "bb2.".
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingItemResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NonproductivePickingItemListUI extends AbstractListUI {
    /**
     * The returned class tells AbstractListUI which result type the rows hold, so it must match
     * what queryFromServer returns.
     */
    protected Class getVOClass() {
        return NonproductivePickingItemResult.class;
    }

    /**
     * A fresh HyperElementTable is built on each call, its attributes are registered, and then the
     * extend column is set up.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // These two use the inherited prefix; the local "bb2." prefix below applies to the rest.
        attributes.add(HyperElementTable.createClientProperty(prefix + "aDate", WareHouseUtil.getString("NonproductivePickingItemListUI.aDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "deliveryDate", WareHouseUtil.getString("NonproductivePickingItemListUI.deliveryDate"), false));
        final String prefix = "bb2.";
        // The picking number column uses NonproductivePickingRenderer, and the item number sits
        // beside it as a separate plain column.
        attributes.add(HyperElementTable.createClientProperty(prefix + "pickingNumber", WareHouseUtil.getString("NonproductivePickingListUI.PickingNumber"), 
        		false, new NonproductivePickingRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "pickingItemNumber", GeneralUtil.getString("General.Item"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", 
        		WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "revision", EngineeringUtil.getString("PartDocumentTable.Revision"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", GeneralUtil.getString("PartDescription"), false, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "quantity", WareHouseUtil.getString("NonproductivePickingItemListUI.NonproPickingQty"), false, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "issuedQuantity", WareHouseUtil.getString("NonproductivePickingItemListUI.IssuedQty"), false, new ControlledDecimalRenderer()));
        // The address column borrows the add-pane label, passed through StringUtil.removeLastColon
        // so it can serve as a column header.
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", StringUtil.removeLastColon(WareHouseUtil.getString("NonproductivePickingAddPane.AddressId")), false, new CVAddressRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "orderType",
        		WareHouseUtil.getString("NonproductivePickingListUI.OrderType"), false, new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "requester", PurchasingUtil.getString("RequestForQuoteItemInfoVO.Requester"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "project", WareHouseUtil.getString("NonproductivePickingListUI.Project"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status")
				, false, new StatusRenderer()));

        // Attributes are registered before initExtendColumn, the same order
        // NonproductivePickingItemIssuedTable uses in its constructor.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }
}
