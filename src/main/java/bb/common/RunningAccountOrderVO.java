/*
 * Holds the header totals of a running-account order (subtotal, discount total, freight, tax and
 * accounts receivable) along with its order number, sales date and payable method. Every monetary
 * getter turns a null field into BigDecimal.ZERO, so callers can sum amounts without null checks.
 * The number, date and payable method come back as stored.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RunningAccountOrderVO extends VO implements Serializable {

	private BigDecimal accountsReceivable;
	private BigDecimal discTotal;
	private BigDecimal freight;
	private String payableMethod;
	private String runningAccountOrderNumber;
	private Date salesDate;
	private BigDecimal subTotal;
	private BigDecimal tax;

	public BigDecimal getAccountsReceivable() {
		// A stored null reads as zero, so setAccountsReceivable(null) followed by this getter
		// yields 0, and an unset amount cannot be told apart from a real zero.
		return accountsReceivable == null ? BigDecimal.ZERO : accountsReceivable;
	}

	public void setAccountsReceivable(BigDecimal accountsReceivable) {
		this.accountsReceivable = accountsReceivable;
	}

	public BigDecimal getDiscTotal() {
		return discTotal == null ? BigDecimal.ZERO : discTotal;
	}

	public void setDiscTotal(BigDecimal discTotal) {
		this.discTotal = discTotal;
	}

	public BigDecimal getFreight() {
		return freight == null ? BigDecimal.ZERO : freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getPayableMethod() {
		return payableMethod;
	}

	public String getRunningAccountOrderNumber() {
		return runningAccountOrderNumber;
	}

	public void setRunningAccountOrderNumber(String runningAccountOrderNumber) {
		this.runningAccountOrderNumber = runningAccountOrderNumber;
	}

	public Date getSalesDate() {
		return salesDate;
	}

	public void setSalesDate(Date salesDate) {
		this.salesDate = salesDate;
	}

	public BigDecimal getSubTotal() {
		return subTotal == null ? BigDecimal.ZERO : subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getTax() {
		return tax == null ? BigDecimal.ZERO : tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
}
