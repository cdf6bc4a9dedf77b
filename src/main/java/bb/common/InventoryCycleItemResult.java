/*
 * One location's figures in an inventory cycle count: the location, a count and the on-hand
 * quantity, all exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryCycleItemResult implements Serializable {

	private Integer count;
	private String location;
	private BigDecimal onhand;

	public Integer getCount() {
		return count;
	}

	public String getLocation() {
		return location;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}
}
