/*
 * Read-only statistics row for one purchase order: vendor, project, requester, dates, status,
 * currency and money totals; every field has only a getter and none is assigned here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class POStatisticsResult implements Serializable {

	private String comments;
	private String contact;
	private String currency;
	/**
	 * Primitive int, so it reads 0 when unset, while the object fields read null.
	 */
	private int delayDays;
	/**
	 * Totals use BigDecimal for exact decimal amounts; the currency string names their currency,
	 * and no rounding happens in this class.
	 */
	private BigDecimal grantTotal;
	/**
	 * latestReceiverDate and latestShipDate are held as given; this class does not compare or
	 * derive them.
	 */
	private Date latestReceiverDate;
	private Date latestShipDate;
	private Date poDate;
	private String poNumber;
	private String project;
	private String relatedDoc;
	private String requester;
	private String status;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;
	private String vendorId;
	private String vendorName;
	private String vendorSalesOrder;

	public String getComments() {
		return comments;
	}

	public String getContact() {
		return contact;
	}

	public String getCurrency() {
		return currency;
	}

	public int getDelayDays() {
		return delayDays;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public Date getLatestReceiverDate() {
		return latestReceiverDate;
	}

	public Date getLatestShipDate() {
		return latestShipDate;
	}

	public Date getPoDate() {
		return poDate;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public String getProject() {
		return project;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public String getRequester() {
		return requester;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getTotalFreight() {
		return totalFreight;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getVendorSalesOrder() {
		return vendorSalesOrder;
	}
}
