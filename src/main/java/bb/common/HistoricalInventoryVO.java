/*
 * Snapshot of one part's inventory state at a date: costs, list price, on-hand and other quantity
 * figures, and the last in and out dates. Quantities and costs are nullable BigDecimals with no
 * defaults, so a missing figure reads as null rather than zero. partNumber, partType, description,
 * lastInDate and lastOutDate have only getters and stay null within this class. Every other field
 * has a setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class HistoricalInventoryVO extends VO implements Serializable {

	private String partNumber;
	private String partType;
	/**
	 * averageCost and standardCost are separate nullable amounts, and neither is computed from the
	 * other or from the quantities.
	 */
	private BigDecimal averageCost;
	/**
	 * setDate stores the passed Date by reference, so mutating that object afterwards also changes
	 * this record's date.
	 */
	private Date date;
	private String description;
	private BigDecimal inQualityCheckingQty;
	private BigDecimal inTOQty;
	private Date lastInDate;
	private Date lastOutDate;
	private BigDecimal listPrice;
	private BigDecimal onDemandQty;
	/**
	 * The quantity fields are independent values. Nothing here checks that they are non-negative
	 * or derives one from another, such as on-hand from the other figures.
	 */
	private BigDecimal onhand;
	private BigDecimal onloanQty;
	private BigDecimal onOrderQty;
	private BigDecimal shipInProcessQty;
	private BigDecimal shipInTransactionQty;
	private BigDecimal standardCost;
	private BigDecimal workInProcessQty;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getInQualityCheckingQty() {
		return inQualityCheckingQty;
	}

	public void setInQualityCheckingQty(BigDecimal inQualityCheckingQty) {
		this.inQualityCheckingQty = inQualityCheckingQty;
	}

	public BigDecimal getInTOQty() {
		return inTOQty;
	}

	public void setInTOQty(BigDecimal inTOQty) {
		this.inTOQty = inTOQty;
	}

	public Date getLastInDate() {
		return lastInDate;
	}

	public Date getLastOutDate() {
		return lastOutDate;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * Stores the price with the caller's scale unchanged, and no rounding is applied.
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getOnDemandQty() {
		return onDemandQty;
	}

	public void setOnDemandQty(BigDecimal onDemandQty) {
		this.onDemandQty = onDemandQty;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BigDecimal getOnloanQty() {
		return onloanQty;
	}

	public void setOnloanQty(BigDecimal onloanQty) {
		this.onloanQty = onloanQty;
	}

	public BigDecimal getOnOrderQty() {
		return onOrderQty;
	}

	public void setOnOrderQty(BigDecimal onOrderQty) {
		this.onOrderQty = onOrderQty;
	}

	public BigDecimal getShipInProcessQty() {
		return shipInProcessQty;
	}

	public void setShipInProcessQty(BigDecimal shipInProcessQty) {
		this.shipInProcessQty = shipInProcessQty;
	}

	public BigDecimal getShipInTransactionQty() {
		return shipInTransactionQty;
	}

	public void setShipInTransactionQty(BigDecimal shipInTransactionQty) {
		this.shipInTransactionQty = shipInTransactionQty;
	}

	public BigDecimal getStandardCost() {
		return standardCost;
	}

	public void setStandardCost(BigDecimal standardCost) {
		this.standardCost = standardCost;
	}

	public BigDecimal getWorkInProcessQty() {
		return workInProcessQty;
	}

	public void setWorkInProcessQty(BigDecimal workInProcessQty) {
		this.workInProcessQty = workInProcessQty;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
