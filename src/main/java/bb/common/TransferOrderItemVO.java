/*
 * Describes one line of a transfer order: the part moved, its from and to locations, desired and
 * delivery dates, quantities to transfer, ship and receive, standard and average cost, status and
 * notes. Every field except the TransferOrderItemPK key has a getter and setter; the key has only
 * a getter. Equals and hashCode depend on the key alone, so two items with the same key collapse
 * into one in a HashSet even if their quantities differ.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class TransferOrderItemVO extends VO implements Serializable {

	private BigDecimal avgCost;
	/**
	 * Primitive int, so a new item reports 0 rather than null.
	 */
	private int delayDays;
	private Date deliveryDate;
	private String description;
	private Date desiredDate;
	private String fromLocation;
	private String itemComments;
	private String itemPrivateNotes;
	private String partFrom;
	private String partNumber;
	private String partType;
	private TransferOrderItemPK pk;
	/**
	 * Received, shipped and transfer quantities are independent BigDecimal fields. The class does
	 * not check that, for example, received stays within shipped.
	 */
	private BigDecimal receivedQty;
	private BigDecimal shippedQty;
	private String status;
	private BigDecimal stdCost;
	private String toLocation;
	private BigDecimal transferQty;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public void setAvgCost(BigDecimal avgCost) {
		this.avgCost = avgCost;
	}

	public int getDelayDays() {
		return delayDays;
	}

	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDesiredDate() {
		return desiredDate;
	}

	public void setDesiredDate(Date desiredDate) {
		this.desiredDate = desiredDate;
	}

	public String getFromLocation() {
		return fromLocation;
	}

	public void setFromLocation(String fromLocation) {
		this.fromLocation = fromLocation;
	}

	public String getItemComments() {
		return itemComments;
	}

	public void setItemComments(String itemComments) {
		this.itemComments = itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public void setItemPrivateNotes(String itemPrivateNotes) {
		this.itemPrivateNotes = itemPrivateNotes;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public TransferOrderItemPK getPk() {
		return pk;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public void setShippedQty(BigDecimal shippedQty) {
		this.shippedQty = shippedQty;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}

	public String getToLocation() {
		return toLocation;
	}

	public void setToLocation(String toLocation) {
		this.toLocation = toLocation;
	}

	public BigDecimal getTransferQty() {
		return transferQty;
	}

	public void setTransferQty(BigDecimal transferQty) {
		this.transferQty = transferQty;
	}

	/**
	 * Only the key is compared, so items whose keys are both null count as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferOrderItemVO) ) return false;
		TransferOrderItemVO castOther = (TransferOrderItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hash of the key alone: 629 plus the key's hashCode, or 629 when the key is null, which keeps
	 * it consistent with equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
