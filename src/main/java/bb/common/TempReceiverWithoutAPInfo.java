/*
 * Puts the fields of a receiver row (number, PO number, vendor, received and saved dates, status,
 * currency, sub and grant totals) next to search criteria (searchId, searchBuyer, searchCurrency
 * and a date range) in one serializable object read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TempReceiverWithoutAPInfo implements Serializable {

	private Date dateSave;
	private String currency;
	private Date dateReceived;
	private BigDecimal grantTotal;
	private String purchaseOrderNumber;
	private String receivedBy;
	private String receiverNumber;
	private String searchBuyer;
	private String searchCurrency;
	/**
	 * searchDateFrom and searchDateTo are separate Dates; nothing here checks that the first comes
	 * before the second or that either is set.
	 */
	private Date searchDateFrom;
	private Date searchDateTo;
	private String searchId;
	private String status;
	private BigDecimal subTotal;
	private String vendorId;
	private String vendorName;

	public Date getDateSave() {
		return dateSave;
	}

	public String getCurrency() {
		return currency;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public String getSearchBuyer() {
		return searchBuyer;
	}

	public String getSearchCurrency() {
		return searchCurrency;
	}

	public Date getSearchDateFrom() {
		return searchDateFrom;
	}

	public Date getSearchDateTo() {
		return searchDateTo;
	}

	public String getSearchId() {
		return searchId;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}
}
