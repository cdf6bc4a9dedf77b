/*
 * Read-only serializable row giving a part key, its partFrom value, description, inQAQty, list
 * price, avgCost and stdCost.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithQAQtyListResult implements Serializable {

	private PartPK partPk;
	private String partFrom;
	private BigDecimal avgCost;
	private String description;
	/**
	 * A BigDecimal rather than a primitive, so a missing quantity reads as null, not zero.
	 */
	private BigDecimal inQAQty;
	private BigDecimal listPrice;
	private BigDecimal stdCost;

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getInQAQty() {
		return inQAQty;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
