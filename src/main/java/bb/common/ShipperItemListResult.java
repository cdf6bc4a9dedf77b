/*
 * A flat row for a list of shipped items that combines shipper, sales order, customer, part,
 * pricing, serial and invoice values, each with a getter and setter. It has no equals or hashCode
 * of its own, so rows compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class ShipperItemListResult implements Serializable {

	private String customerId;
	private String shipperNumber;
	/**
	 * status is free text, and no allowed values are checked.
	 */
	private String status;
	private String itemNumber;
	/**
	 * The Date is held by reference, so changing the caller's Date later also changes this row.
	 */
	private Date dateShipped;
	private String soNumber;
	private String customerName;
	private String partNumber;
	private String partType;
	private String description;
	/**
	 * quantity, unitPrice and extension are stored separately. Extension is not computed here, so
	 * a row with quantity 2 and unitPrice 5 shows whatever extension was set, not necessarily 10.
	 */
	private BigDecimal quantity;
	/**
	 * A raw Map with unchecked key and value types. The setter stores the given map itself, not a
	 * copy.
	 */
	private Map location;
	private BigDecimal unitPrice;
	private BigDecimal extension;
	/**
	 * currency is a plain string kept apart from the amounts; the BigDecimals carry no currency of
	 * their own.
	 */
	private String currency;
	private String serialNumber;
	/**
	 * serialNumber and invoiceNumber stay null unless their setters are called.
	 */
	private String invoiceNumber;

	public String getCustomerId() {
		return customerId;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public void setDateShipped(Date dateShipped) {
		this.dateShipped = dateShipped;
	}

	public String getSoNumber() {
		return soNumber;
	}

	public void setSoNumber(String soNumber) {
		this.soNumber = soNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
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

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public Map getLocation() {
		return location;
	}

	public void setLocation(Map location) {
		this.location = location;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getExtension() {
		return extension;
	}

	public void setExtension(BigDecimal extension) {
		this.extension = extension;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
}
