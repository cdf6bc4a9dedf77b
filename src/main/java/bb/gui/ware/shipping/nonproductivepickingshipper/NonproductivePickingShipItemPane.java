package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.ShippingItemResult;
import bb.gui.ware.shipping.SalesOrderShipItemPane;

/**
 * One item of a nonproductive picking to ship: the part, its quantities and the locations to
 * pick from, as on a sales order shipment. The item is not part of a sales order, so no order
 * number is kept.
 */
public class NonproductivePickingShipItemPane extends SalesOrderShipItemPane {

	public void setUIData(ShippingItemResult item) {
		setUIData(item, null);
	}
}
