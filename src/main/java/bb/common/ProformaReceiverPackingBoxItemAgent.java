/*
 * Ties a PackingBoxItemVO and a PrPackingBoxItemVO to a set of purchase order item keys, with two
 * flags for whether the part and the vendor part exist. Every method is a read-only accessor.
 */
package bb.common;

import java.io.Serializable;
import java.util.LinkedHashSet;

public class ProformaReceiverPackingBoxItemAgent implements Serializable {

	private boolean partExist;
	private PackingBoxItemVO pBItem;
	/**
	 * A LinkedHashSet keeps keys in insertion order and drops duplicates by their equals and
	 * hashCode. It stays null until assigned.
	 */
	private LinkedHashSet<PurchaseOrderItemPK> pOItems;
	private PrPackingBoxItemVO prPBItem;
	private boolean vendPartExist;

	public boolean isPartExist() {
		return partExist;
	}

	public PackingBoxItemVO getPBItem() {
		return pBItem;
	}

	public LinkedHashSet<PurchaseOrderItemPK> getPOItems() {
		return pOItems;
	}

	public PrPackingBoxItemVO getPrPBItem() {
		return prPBItem;
	}

	public boolean isVendPartExist() {
		return vendPartExist;
	}
}
