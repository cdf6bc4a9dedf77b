/*
 * Groups a part with its per-location cycle rows and a total on hand. The items collection is raw,
 * so its element type is not enforced.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class InventoryCycleResult implements Serializable {

	private Collection items;
	private BB2Part part;
	private BigDecimal totOnhand;

	public Collection getItems() {
		return items;
	}

	public BB2Part getPart() {
		return part;
	}

	public BigDecimal getTotOnhand() {
		return totOnhand;
	}
}
