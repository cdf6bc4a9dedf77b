/*
 * One row of a part cost variance list: average, standard and last purchase costs, a variance
 * amount and percent, and the last purchase order with its vendor. No value is computed in this
 * class; variance and variancePercent are stored as given, not derived from the costs.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartCostVarianceListResult implements Serializable {

	private BigDecimal averageCost;
	/**
	 * The order number and the item number share this one string field.
	 */
	private String lastPurchaseOrderNumberAndItemNumber;
	private String lastPurchaseOrderVendorID;
	private String lastPurchaseOrderVendorName;
	private BigDecimal lastPurchasePrice;
	private String makeBuy;
	private String partDescription;
	private BigDecimal standardCost;
	private BigDecimal variance;
	private BigDecimal variancePercent;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public String getLastPurchaseOrderNumberAndItemNumber() {
		return lastPurchaseOrderNumberAndItemNumber;
	}

	public String getLastPurchaseOrderVendorID() {
		return lastPurchaseOrderVendorID;
	}

	public String getLastPurchaseOrderVendorName() {
		return lastPurchaseOrderVendorName;
	}

	public BigDecimal getLastPurchasePrice() {
		return lastPurchasePrice;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public BigDecimal getStandardCost() {
		return standardCost;
	}

	public BigDecimal getVariance() {
		return variance;
	}

	public BigDecimal getVariancePercent() {
		return variancePercent;
	}
}
