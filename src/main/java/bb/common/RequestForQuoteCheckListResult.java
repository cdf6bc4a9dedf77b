/*
 * Holds one row of a request-for-quote check list as plain read-write properties, none of them
 * checked: RFQ number and date, vendor id and name, buyer, requester, a respond-by date, currency,
 * total and status.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RequestForQuoteCheckListResult implements Serializable {

	private String rfqNumber;
	/**
	 * Both Date getters hand out the stored objects, so a caller that changes one changes this
	 * row.
	 */
	private Date rfqDate;
	private String vendorId;
	private String vendorName;
	private String buyer;
	private String requester;
	/**
	 * Nothing here checks that this date falls after rfqDate, or that either date is set.
	 */
	private Date pleaseRespondBy;
	private String currency;
	/**
	 * The total is stored as given. Nothing here sums it from items, rounds it, or relates it to
	 * the currency field.
	 */
	private BigDecimal total;
	/**
	 * Status is free text here; the class does not limit it to a set of values.
	 */
	private String status;

	public String getRfqNumber() {
		return rfqNumber;
	}

	public void setRfqNumber(String rfqNumber) {
		this.rfqNumber = rfqNumber;
	}

	public Date getRfqDate() {
		return rfqDate;
	}

	public void setRfqDate(Date rfqDate) {
		this.rfqDate = rfqDate;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public Date getPleaseRespondBy() {
		return pleaseRespondBy;
	}

	public void setPleaseRespondBy(Date pleaseRespondBy) {
		this.pleaseRespondBy = pleaseRespondBy;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
