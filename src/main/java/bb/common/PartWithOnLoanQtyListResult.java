/*
 * Read-only serializable row holding a part key, its description, an on-loan quantity and the
 * avgCost, stdCost, totalAvgCost and totalStdCost figures for that part.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithOnLoanQtyListResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal onLoanQty;
	private PartPK partPk;
	private BigDecimal stdCost;
	/**
	 * totalAvgCost and totalStdCost are stored values; nothing in this class derives them from
	 * onLoanQty and the unit costs.
	 */
	private BigDecimal totalAvgCost;
	private BigDecimal totalStdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getOnLoanQty() {
		return onLoanQty;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getTotalAvgCost() {
		return totalAvgCost;
	}

	public BigDecimal getTotalStdCost() {
		return totalStdCost;
	}
}
