/*
 * Read-only row for listing RTV shipper items: the shipper and item numbers, the RTV and PO
 * numbers, the vendor, the ship date, the part's number, type, source and description, the
 * quantity shipped and a status. It has no equals override, so two rows are equal only when they
 * are the same object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RtvShipperItemListResult implements Serializable {

	private String rtvShipperNumber;
	private String rtvShipperItemNumber;
	private String rtvNumber;
	private String poNumber;
	private String vendorId;
	private Date dateShipped;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	/**
	 * BigDecimal keeps fractional quantities exact.
	 */
	private BigDecimal qtyShip;
	private String status;

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}

	public String getRtvShipperItemNumber() {
		return rtvShipperItemNumber;
	}

	public String getRtvNumber() {
		return rtvNumber;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getQtyShip() {
		return qtyShip;
	}

	public String getStatus() {
		return status;
	}
}
