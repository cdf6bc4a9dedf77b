package pos.report;

import bb.gui.ware.warehouse.InventoryListListUI;

/**
 * Inventory list of the point-of-sale reports; subclasses supply the queries, as for the standard
 * inventory list.
 */
public abstract class PosInventoryListUI extends InventoryListListUI {

	public PosInventoryListUI() {
		super();
	}
}
