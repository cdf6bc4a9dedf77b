package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the sales tax report: an invoice, its date and customer, its taxable amount (its net
 * total), the tax rate of its items and its tax.
 */
public class SalesTaxListResult implements Serializable {

	private String invoiceNumber;
	private Date dateInvoiced;
	private String customerId;
	private String currency;
	private BigDecimal subNetTotal;
	private BigDecimal taxRate;
	private BigDecimal taxTotal;

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	public Date getDateInvoiced() {
		return dateInvoiced;
	}

	public void setDateInvoiced(Date dateInvoiced) {
		this.dateInvoiced = dateInvoiced;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getSubNetTotal() {
		return subNetTotal;
	}

	public void setSubNetTotal(BigDecimal subNetTotal) {
		this.subNetTotal = subNetTotal;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTaxTotal() {
		return taxTotal;
	}

	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
}
