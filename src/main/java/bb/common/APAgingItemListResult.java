package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the AP aging line-item list (APAgingItemsTable): the AP item with its AP's dates, PO
 * and vendor, its debit account (the print's), and what is still due.
 */
public class APAgingItemListResult implements Serializable {

	private String apItemNumber;
	private String apNumber;
	private String debitAccount;
	private String description;
	private BigDecimal due;
	private String ourPoNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	private Date payDate;
	private BigDecimal qtyOrdered;
	private BigDecimal qtyReceived;
	private String vendorId;
	private Date vendorInvoiceDate;

	public String getApItemNumber() {
		return apItemNumber;
	}

	public String getApNumber() {
		return apNumber;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDue() {
		return due;
	}

	public String getOurPoNumber() {
		return ourPoNumber;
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

	public BigDecimal getQtyReceived() {
		return qtyReceived;
	}

	public String getVendorId() {
		return vendorId;
	}

	public Date getVendorInvoiceDate() {
		return vendorInvoiceDate;
	}
}
