/*
 * Read-only serializable row for one part key with its description, list price, avgCost, stdCost,
 * an onHand figure, a separate qty and a set of RefdocVO details.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PartWithQtyListResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal listPrice;
	private BigDecimal onHand;
	private PartPK partPk;
	private BigDecimal qty;
	/**
	 * Starts as an empty HashSet and the class has no setter for it, so getRefDocDetails never
	 * returns null.
	 */
	private Set<RefdocVO> refDocDetails = new HashSet<RefdocVO>();
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getOnHand() {
		return onHand;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	/**
	 * Returns the live set, so anything added through it is stored on this row.
	 */
	public Set<RefdocVO> getRefDocDetails() {
		return refDocDetails;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
