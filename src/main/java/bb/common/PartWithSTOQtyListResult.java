/*
 * Serializable row for one part key with its partFrom, description, inTOQty, list price, avgCost
 * and stdCost; description, partPk and partFrom can be changed after creation, the figures cannot.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithSTOQtyListResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	/**
	 * A BigDecimal, so it stays null until filled rather than reading as zero.
	 */
	private BigDecimal inTOQty;
	private BigDecimal listPrice;
	private PartPK partPk;
	private String partFrom;
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getInTOQty() {
		return inTOQty;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	/**
	 * Replaces only the key; description and partFrom keep their old values, so change them
	 * together when the row should describe another part.
	 */
	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}
}
