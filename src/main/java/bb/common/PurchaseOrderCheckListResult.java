/*
 * Holds one row of a purchase order check list: the PO number and date, vendor id and name, buyer,
 * requester, currency, grand total and status. Every method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseOrderCheckListResult implements Serializable {

	private String poNumber;
	/**
	 * poDate is a String, not a Date, so it sorts and compares as text. Ordering by date therefore
	 * works only if the text format keeps the year first.
	 */
	private String poDate;
	private String vendorId;
	private String vendorName;
	private String buyer;
	private String requester;
	private String currency;
	private BigDecimal grantTotal;
	private String status;

	public String getPoNumber() {
		return poNumber;
	}

	public String getPoDate() {
		return poDate;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getRequester() {
		return requester;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public String getStatus() {
		return status;
	}
}
