/*
 * Carries one row of an RMA listing: number, status, date, customer id and name, bill-to id,
 * contact, salesman, customer PO, currency and total. Every field has a plain getter and setter
 * with no validation, so nulls and empty strings pass straight through. The class declares no
 * equals or hashCode and extends only Object, so two rows compare by identity even when all fields
 * match.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RMAListResult implements Serializable {

	private String rmaNumber;
	private String status;
	private Date rmaDate;
	private String customerId;
	private String customerName;
	private String billToId;
	private String contact;
	private String salesman;
	private String customerPO;
	private String currency;
	private BigDecimal total;

	public String getRmaNumber() {
		return rmaNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setRmaNumber(String rmaNumber) {
		this.rmaNumber = rmaNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getRmaDate() {
		return rmaDate;
	}

	/**
	 * Keeps the caller's Date reference rather than a copy, so later changes to that Date show up
	 * in this row.
	 */
	public void setRmaDate(Date rmaDate) {
		this.rmaDate = rmaDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getBillToId() {
		return billToId;
	}

	public void setBillToId(String billToId) {
		this.billToId = billToId;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	public String getCustomerPO() {
		return customerPO;
	}

	public void setCustomerPO(String customerPO) {
		this.customerPO = customerPO;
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

	/**
	 * Stores the total as given. Its currency lives only in the separate currency field, which
	 * this setter neither checks nor changes.
	 */
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
