/*
 * Holds one item row of an Ln shipper list: shipper and item numbers, loan number, customer, part,
 * quantities, serial number, list price and status. Every field is getter-only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LnShipperItemListResult implements Serializable {

	private String customerId;
	private String customerName;
	/**
	 * getDateShipped returns the stored mutable Date, so a caller's edits show in this row.
	 */
	private Date dateShipped;
	private String description;
	private BigDecimal listPrice;
	private String lnShipperItemNumber;
	private String lnShipperNumber;
	private String loanNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * quantity and quantityShip are separate values; nothing here compares them or derives one
	 * from the other.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityShip;
	private String serialNumber;
	private String status;

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public String getLnShipperItemNumber() {
		return lnShipperItemNumber;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String getLoanNumber() {
		return loanNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityShip() {
		return quantityShip;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
