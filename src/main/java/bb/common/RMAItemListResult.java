/*
 * Carries one row of an RMA item listing: RMA and item numbers, date, customer, part identity and
 * description, ordered and received quantities, delivery date and status. Only getters are
 * declared, so a new instance returns null for every field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RMAItemListResult implements Serializable {

	private String rmaNumber;
	private String rmaItemNumber;
	private Date rmaDate;
	private String customerId;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private BigDecimal quantity;
	private BigDecimal receivedQuantity;
	private Date delivery;
	private String status;

	public String getRmaNumber() {
		return rmaNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getRmaItemNumber() {
		return rmaItemNumber;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this row's value too.
	 */
	public Date getRmaDate() {
		return rmaDate;
	}

	public String getCustomerId() {
		return customerId;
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

	/**
	 * quantity and receivedQuantity are separate BigDecimals; the class derives no outstanding
	 * amount from them, and either may be null.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public Date getDelivery() {
		return delivery;
	}
}
