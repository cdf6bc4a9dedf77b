/*
 * Purchase order UI built by passing true to the PurchaseOrderUI constructor.
 */
package bb.gui.pur.po;

public class MPurchaseOrderUI extends PurchaseOrderUI {

	public MPurchaseOrderUI() {
		super(true);
	}
}
