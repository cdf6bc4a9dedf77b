/*
 * Totals for part issues: an item count, the total issued quantity, and that total at average and
 * at standard cost. All are BigDecimal and read-only here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartIssueTotalResult implements Serializable {

	private BigDecimal numOfItems;
	private BigDecimal totIssued;
	private BigDecimal totIssuedAvgCost;
	private BigDecimal totIssuedStdCost;

	public BigDecimal getNumOfItems() {
		return numOfItems;
	}

	public BigDecimal getTotIssued() {
		return totIssued;
	}

	public BigDecimal getTotIssuedAvgCost() {
		return totIssuedAvgCost;
	}

	public BigDecimal getTotIssuedStdCost() {
		return totIssuedStdCost;
	}
}
