/*
 * Describes one work order item ready for issue: its part, quantities, costs, lot, serial, group
 * flag and the locations it can be drawn from. Only getters exist, so the object fields read null
 * on a new instance.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class IssuingItemResult implements Serializable {

	private BigDecimal avgCost;
	private BigDecimal cost;
	private String description;
	private String isGroup;
	private String itemNumber;
	private String lot;
	private BigDecimal ondemand;
	/**
	 * othersLocations and partLocations start as empty raw Sets, and their getters return the sets
	 * themselves, so callers add or remove elements in place; the declaration does not fix the
	 * element type.
	 */
	private Set othersLocations = new HashSet();
	private String partFrom;
	private Set partLocations = new HashSet();
	private PartPK partPk;
	/**
	 * quantity, quantityIssued, scrapQty, ondemand and totalOnhand are stored apart; nothing here
	 * works out a remaining quantity from them.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityIssued;
	private String revision;
	private BigDecimal scrapQty;
	private String serial;
	private BigDecimal totalOnhand;
	/**
	 * traceable is a primitive boolean, so it reads false rather than null until filled.
	 */
	private boolean traceable;
	private WorkOrderItemPK workOrderItemPK;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public String getDescription() {
		return description;
	}

	public String getIsGroup() {
		return isGroup;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getLot() {
		return lot;
	}

	public BigDecimal getOndemand() {
		return ondemand;
	}

	public Set getOthersLocations() {
		return othersLocations;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public Set getPartLocations() {
		return partLocations;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityIssued() {
		return quantityIssued;
	}

	public String getRevision() {
		return revision;
	}

	public BigDecimal getScrapQty() {
		return scrapQty;
	}

	public String getSerial() {
		return serial;
	}

	public BigDecimal getTotalOnhand() {
		return totalOnhand;
	}

	public boolean isTraceable() {
		return traceable;
	}

	public WorkOrderItemPK getWorkOrderItemPK() {
		return workOrderItemPK;
	}
}
