/*
 * Carries cost figures (averageCost, avgCost, highest, lowest, standard and list price) with a
 * count of missing items, all read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesOrderItemCostResult implements Serializable {

	private BigDecimal averageCost;
	private BigDecimal avgCost;
	private BigDecimal highestCost;
	private BigDecimal listPrice;
	private BigDecimal lowestCost;
	/**
	 * A primitive int, so it reads 0 when unset.
	 */
	private int numOfMissingItems;
	private BigDecimal stdCost;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getHighestCost() {
		return highestCost;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getLowestCost() {
		return lowestCost;
	}

	public int getNumOfMissingItems() {
		return numOfMissingItems;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
