/*
 * Read-only serializable value object for one item under a PfReceiverItemPK key: part number,
 * type, partFrom and revision, description, quantities, status, receiver, apNumber, vendor invoice
 * number, comments and private notes.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PfReceiverItemVO extends VO implements Serializable {

	private String apNumber;
	private String description;
	private String itemComments;
	private String itemPrivateNotes;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Held apart from the key, which carries the receiver, order and order item numbers but not
	 * this value.
	 */
	private String pfReceiverItemNumber;
	private PfReceiverItemPK pk;
	/**
	 * qtyShipped and quantity are independent BigDecimals; nothing here compares or derives one
	 * from the other, and either may be null.
	 */
	private BigDecimal qtyShipped;
	private BigDecimal quantity;
	private String receiver;
	private String revision;
	private String status;
	private String vendorInvoiceNumber;

	public String getApNumber() {
		return apNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getItemComments() {
		return itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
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

	public String getPfReceiverItemNumber() {
		return pfReceiverItemNumber;
	}

	public PfReceiverItemPK getPk() {
		return pk;
	}

	public BigDecimal getQtyShipped() {
		return qtyShipped;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getRevision() {
		return revision;
	}

	public String getStatus() {
		return status;
	}

	public String getVendorInvoiceNumber() {
		return vendorInvoiceNumber;
	}
}
