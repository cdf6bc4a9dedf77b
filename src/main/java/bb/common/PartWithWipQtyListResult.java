/*
 * Serializable row for one part key with its partFrom, description, inWipQty, list price, avgCost,
 * stdCost and a replaceable set of RefdocVO details.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PartWithWipQtyListResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal inWipQty;
	private BigDecimal listPrice;
	private String partFrom;
	private PartPK partPk;
	/**
	 * Starts as an empty HashSet; only setRefDocDetails can swap it, and it accepts null, after
	 * which getRefDocDetails returns null.
	 */
	private Set<RefdocVO> refDocDetails = new HashSet<RefdocVO>();
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getInWipQty() {
		return inWipQty;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public Set<RefdocVO> getRefDocDetails() {
		return refDocDetails;
	}

	/**
	 * Stores the given set itself, not a copy, so the caller and this row share one set.
	 */
	public void setRefDocDetails(Set<RefdocVO> refDocDetails) {
		this.refDocDetails = refDocDetails;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
