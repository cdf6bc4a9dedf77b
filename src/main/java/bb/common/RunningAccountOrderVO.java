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
		return accountsReceivable;
	}

	public void setAccountsReceivable(BigDecimal accountsReceivable) {
		this.accountsReceivable = accountsReceivable;
	}

	public BigDecimal getDiscTotal() {
		return discTotal;
	}

	public void setDiscTotal(BigDecimal discTotal) {
		this.discTotal = discTotal;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getPayableMethod() {
		return payableMethod;
	}

	public void setRunningAccountOrderNumber(String runningAccountOrderNumber) {
		this.runningAccountOrderNumber = runningAccountOrderNumber;
	}

	public void setSalesDate(Date salesDate) {
		this.salesDate = salesDate;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
}
