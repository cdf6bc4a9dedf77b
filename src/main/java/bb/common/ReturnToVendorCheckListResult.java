/*
 * Serializable return-to-vendor check-list row: number, entry and required dates, vendor id and
 * name, po, buyer, requestor, currency, total and status. Each field has a getter and a setter
 * with no logic between them, so values are stored exactly as given, including null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ReturnToVendorCheckListResult implements Serializable {

	private String rtvNumber;
	/**
	 * The setter keeps the caller's Date object, so later changes to that object show through this
	 * row. dateRequired works the same way.
	 */
	private Date dateEntered;
	private String vendorId;
	private String vendorName;
	private String po;
	private String buyer;
	private String requestor;
	private Date dateRequired;
	private String currency;
	/**
	 * total is stored as given; nothing here sums it from other values or relates it to currency.
	 */
	private BigDecimal total;
	private String status;

	public String getRtvNumber() {
		return rtvNumber;
	}

	public void setRtvNumber(String rtvNumber) {
		this.rtvNumber = rtvNumber;
	}

	public Date getDateEntered() {
		return dateEntered;
	}

	public void setDateEntered(Date dateEntered) {
		this.dateEntered = dateEntered;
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

	public String getPo() {
		return po;
	}

	public void setPo(String po) {
		this.po = po;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public void setDateRequired(Date dateRequired) {
		this.dateRequired = dateRequired;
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
