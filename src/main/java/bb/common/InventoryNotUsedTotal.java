/*
 * Holds two inventory cost totals, one by average cost and one by standard cost; with no setters,
 * both read null on a new instance.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryNotUsedTotal implements Serializable {

	private BigDecimal totalAvgCost;
	private BigDecimal totalStdCost;

	public BigDecimal getTotalAvgCost() {
		return totalAvgCost;
	}

	public BigDecimal getTotalStdCost() {
		return totalStdCost;
	}
}
