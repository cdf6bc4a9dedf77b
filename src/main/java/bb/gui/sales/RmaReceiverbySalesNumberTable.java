/*
 * A table of BB2Node rows describing RMA receiver items. Each column is bound to a property key
 * under the "bb2." prefix and shown with its own renderer, so receiver, part, credit memo,
 * customer and sales order values are drawn by their specific renderers.
 */
package bb.gui.sales;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RMAReceiverRenderer;
import bb.gui.swing.renderer.SORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class RmaReceiverbySalesNumberTable extends HyperElementTable{
	public RmaReceiverbySalesNumberTable() {
        super();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every property key starts with this prefix. For example, the item-number column is bound
        // to "bb2.itemNumber".
        String prefix = "bb2.";
        att.add(createClientProperty(prefix + "itemNumber", SalesUtil.getString("RmaReceiverbySalesNumberTable.ItemNumber"),false,new CenteredRenderer()));//not editable
        att.add(createClientProperty(prefix + "receiverNumber", SalesUtil.getString("RmaReceiverbySalesNumberTable.ReceiverNumber"), false,new RMAReceiverRenderer())); 
        // This key names PartPK with its partNumber and partType fields, so the Part column is
        // built from both parts of the key and drawn by PartRenderer.
        att.add(createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType", SalesUtil.getString("SalesOrderItemsTable.Part"),false,new PartRenderer()));
        att.add(createClientProperty(prefix + "quantity", SalesUtil.getString("RmaReceiverbySalesNumberTable.Quantity"),false,new CenteredRenderer()));
        att.add(createClientProperty(prefix + "quantityRcv", SalesUtil.getString("RmaReceiverbySalesNumberTable.Recievedquantity"),false,new CenteredRenderer()));
        // No renderer is given here, so the unit column uses the table's default rendering.
        att.add(createClientProperty(prefix + "unit", SalesUtil.getString("SalesOrderItemsTable.Unit"),false));
        att.add(createClientProperty(prefix + "cm", SalesUtil.getString("RmaReceiverbySalesNumberTable.CMNumber"),false,new InvoiceRenderer()));
        att.add(createClientProperty(prefix + "custID", SalesUtil.getString("RmaReceiverbySalesNumberTable.CustomerID"),false,new CVAddressRenderer()));//not editable
        att.add(createClientProperty(prefix + "soNumber", SalesUtil.getString("RmaReceiverbySalesNumberTable.SONumber"),false,new SORenderer()));
        att.add(createClientProperty(prefix + "dateReceived", SalesUtil.getString("RmaReceiverbySalesNumberTable.DateReceived"),false,new DateRenderer()));
        att.add(createClientProperty(prefix + "description", SalesUtil.getString("RmaReceiverbySalesNumberTable.Description"),false));
        // Registering the list against BB2Node applies these column definitions to every BB2Node
        // element the table shows.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }
}
