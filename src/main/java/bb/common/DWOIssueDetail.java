/*
 * Read-only holder for one issue line: every field has a getter and none a setter, so each field
 * reads null until assigned some other way.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A line of a disassemble work order issue (DWOIssueDetailListUI): the DWO item, its part, the day
 * and user, the vendor, the quantities and the account.
 */
public class DWOIssueDetail implements Serializable {

	private String accountNumber;
	private Date dateMade;
	private String description;
	/**
	 * The item and order numbers are held as strings, not numbers, so any leading zeros or letters
	 * are kept exactly as stored.
	 */
	private String disassembleWorkOrderItemNumber;
	private String disassembleWorkOrderNumber;
	private String lastChangeUser;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * qtyShipped, quantity and quantityShippedTotal are separate values; the class computes none
	 * of them from the others, so each is whatever was stored.
	 */
	private BigDecimal qtyShipped;
	private BigDecimal quantity;
	private BigDecimal quantityShippedTotal;
	private String vendorId;

	public String getAccountNumber() {
		return accountNumber;
	}

	public Date getDateMade() {
		return dateMade;
	}

	public String getDescription() {
		return description;
	}

	public String getDisassembleWorkOrderItemNumber() {
		return disassembleWorkOrderItemNumber;
	}

	public String getDisassembleWorkOrderNumber() {
		return disassembleWorkOrderNumber;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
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

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityShippedTotal() {
		return quantityShippedTotal;
	}

	public String getVendorId() {
		return vendorId;
	}
}
