/*
 * Read-only serializable totals of new and system on-hand quantities and of new and system costs,
 * each a BigDecimal that is null when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PhysicalInventoryListTotalResult implements Serializable {

	private BigDecimal totNewCost;
	private BigDecimal totNewOnhand;
	private BigDecimal totSystemCost;
	private BigDecimal totSystemOnhand;

	public BigDecimal getTotNewCost() {
		return totNewCost;
	}

	public BigDecimal getTotNewOnhand() {
		return totNewOnhand;
	}

	public BigDecimal getTotSystemCost() {
		return totSystemCost;
	}

	public BigDecimal getTotSystemOnhand() {
		return totSystemOnhand;
	}
}
