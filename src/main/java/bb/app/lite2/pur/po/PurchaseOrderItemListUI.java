package bb.app.lite2.pur.po;

/**
 * Purchase order item list of the Lite2 application: the standard list for ordinary purchase
 * orders, built without the manufacturing purchase order columns.
 */
public abstract class PurchaseOrderItemListUI extends bb.gui.pur.po.PurchaseOrderItemListUI {

	public PurchaseOrderItemListUI() {
		super(false);
	}
}
