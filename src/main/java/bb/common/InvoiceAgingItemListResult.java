/*
 * Carries one invoice line for an aging list: invoice, order and customer keys, ship-to details,
 * quantities, prices, margin figures and status. Every field has only a getter, so a new instance
 * holds null throughout, and nothing here calculates one field from another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvoiceAgingItemListResult implements Serializable {

	private String companyUnitId;
	private String creditAccount;
	private String customerId;
	private String customerPo;
	/**
	 * dateInvoiced, paidDate and payDate are three independent Date fields; each getter hands out
	 * the stored mutable Date, so a caller that edits it alters this row.
	 */
	private Date dateInvoiced;
	private String description;
	/**
	 * Code that reaches this property by name has to use dicount exactly as spelled in the field
	 * and getter.
	 */
	private BigDecimal dicount;
	/**
	 * extPrice, margin and marginPercent are stored values; none is worked out here from
	 * unitPrice, qtyShipped or taxRate, so nothing here keeps them in step with those fields.
	 */
	private BigDecimal extPrice;
	private String invoiceItemNumber;
	private String invoiceNumber;
	private BigDecimal margin;
	private BigDecimal marginPercent;
	private Date paidDate;
	private String partFrom;
	private String partNumber;
	private String partType;
	private Date payDate;
	private BigDecimal qtyOrdered;
	private BigDecimal qtyShipped;
	private String salesOrderNumber;
	private String shipToCountry;
	private String shipToId;
	private String shipToState;
	private String status;
	private BigDecimal taxRate;
	private BigDecimal unitPrice;

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public Date getDateInvoiced() {
		return dateInvoiced;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDicount() {
		return dicount;
	}

	public BigDecimal getExtPrice() {
		return extPrice;
	}

	public String getInvoiceItemNumber() {
		return invoiceItemNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public BigDecimal getMargin() {
		return margin;
	}

	public BigDecimal getMarginPercent() {
		return marginPercent;
	}

	public Date getPaidDate() {
		return paidDate;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public Date getPayDate() {
		return payDate;
	}

	public BigDecimal getQtyOrdered() {
		return qtyOrdered;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getShipToCountry() {
		return shipToCountry;
	}

	public String getShipToId() {
		return shipToId;
	}

	public String getShipToState() {
		return shipToState;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
}
