/*
 * Collects, all through setters, a soNumber with customer, bill-to, ship-to, contact and customer
 * PO values, plus original, ship and arrive dates and a delay in days. No getters are offered
 * here.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SO2SOAgent implements Serializable {

	private Date arriveDate;
	private String billToId;
	private String contact;
	private String customerId;
	private String customerPo;
	/**
	 * A boxed Integer, so an unset delay stays null rather than 0.
	 */
	private Integer delayDays;
	private Date originalDate;
	private Date shipDate;
	private String shipToId;
	private String soNumber;

	/**
	 * Keeps the caller's Date object, and the other date setters do the same.
	 */
	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerPo(String customerPo) {
		this.customerPo = customerPo;
	}

	public void setDelayDays(Integer delayDays) {
		this.delayDays = delayDays;
	}

	public void setOriginalDate(Date originalDate) {
		this.originalDate = originalDate;
	}

	public void setShipDate(Date shipDate) {
		this.shipDate = shipDate;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	public void setSoNumber(String soNumber) {
		this.soNumber = soNumber;
	}
}
