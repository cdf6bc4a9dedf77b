/*
 * Holds the same ship-list line fields as ShipListItemVO apart from status, in a plain
 * Serializable carrier with a getter and setter for each. It has no equals or hashCode of its own,
 * so two results with the same SalesOrderItemPK are still distinct in sets and comparisons.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ShipListItemVOResult implements Serializable {

	/**
	 * Here the key is only data. Changing it does not affect how the object hashes or compares.
	 */
	private SalesOrderItemPK pk;
	private String customerId;
	private String customerPO;
	/**
	 * The Date is kept by reference, so if the caller later changes the Date it passed in, this
	 * field changes too.
	 */
	private Date dueDate;
	private String shipVia;
	private String partNumber;
	private String partType;
	private String description;
	/**
	 * qtyOrdered, qtyShipped and qtyOpen are independent fields, and none is derived from the
	 * others. A null means the value was never set.
	 */
	private BigDecimal qtyOrdered;
	private BigDecimal qtyShipped;
	private BigDecimal qtyOpen;
	private String unit;
	/**
	 * comments is free text with no length or content check.
	 */
	private String comments;

	public SalesOrderItemPK getPk() {
		return pk;
	}

	public void setPk(SalesOrderItemPK pk) {
		this.pk = pk;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerPO() {
		return customerPO;
	}

	public void setCustomerPO(String customerPO) {
		this.customerPO = customerPO;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getQtyOrdered() {
		return qtyOrdered;
	}

	public void setQtyOrdered(BigDecimal qtyOrdered) {
		this.qtyOrdered = qtyOrdered;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public void setQtyShipped(BigDecimal qtyShipped) {
		this.qtyShipped = qtyShipped;
	}

	public BigDecimal getQtyOpen() {
		return qtyOpen;
	}

	public void setQtyOpen(BigDecimal qtyOpen) {
		this.qtyOpen = qtyOpen;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
