/*
 * Holds one row of a request-for-quote item list, keyed by a RequestForQuoteItemPK. The row
 * carries the RFQ date, vendor, part number, type and source, description, ordered and received
 * quantities, required date and status, with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RequestForQuoteItemListResult implements Serializable {

	/**
	 * This field has no setter or initialiser. The class defines no equals or hashCode, so rows
	 * compare by identity, not by this key.
	 */
	private RequestForQuoteItemPK rfqItemPk;
	private Date rfqDate;
	private String vendorId;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private BigDecimal quantity;
	private BigDecimal receivedQuantity;
	private Date dateRequired;
	private String status;

	public RequestForQuoteItemPK getRfqItemPk() {
		return rfqItemPk;
	}

	public String getStatus() {
		return status;
	}

	public Date getRfqDate() {
		return rfqDate;
	}

	public String getVendorId() {
		return vendorId;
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

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public Date getDateRequired() {
		return dateRequired;
	}
}
