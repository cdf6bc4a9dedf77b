/*
 * Carries one row keyed by arApNumber and arApDate, with customer, currency, exchange, total,
 * paid, due, pay date, PO number and vendor invoice; most fields have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TempArApAgingVO extends VO implements Serializable {

	private Date arApDate;
	private String arApNumber;
	private BigDecimal arApTotal;
	private String currency;
	private String customerId;
	private String customerName;
	/**
	 * Only arApTotal, due and paid have setters, and the class does not derive due from arApTotal
	 * and paid, so after changing one of them nothing keeps the three consistent.
	 */
	private BigDecimal due;
	private BigDecimal exchange;
	private BigDecimal paid;
	private Date payDate;
	private String poNumber;
	private String vendorInvoice;

	public Date getArApDate() {
		return arApDate;
	}

	public String getArApNumber() {
		return arApNumber;
	}

	public BigDecimal getArApTotal() {
		return arApTotal;
	}

	public void setArApTotal(BigDecimal arApTotal) {
		this.arApTotal = arApTotal;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public BigDecimal getDue() {
		return due;
	}

	public void setDue(BigDecimal due) {
		this.due = due;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public void setPaid(BigDecimal paid) {
		this.paid = paid;
	}

	public Date getPayDate() {
		return payDate;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public String getVendorInvoice() {
		return vendorInvoice;
	}
}
