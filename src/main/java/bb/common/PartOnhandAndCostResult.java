/*
 * Holds a quantity with its average and standard cost as BigDecimal values; PartOnhandResult maps
 * String keys to objects of this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartOnhandAndCostResult implements Serializable {

	private BigDecimal avgCost;
	private BigDecimal qty;
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
