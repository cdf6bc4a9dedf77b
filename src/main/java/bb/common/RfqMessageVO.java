/*
 * Holds one RFQ message header: its number, the RFQ and vendor it belongs to, its date, status,
 * comments, validation code, and who approved it for the vendor and when, plus its set of items.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RfqMessageVO extends VO implements Serializable {

	private String comments;
	/**
	 * Starts as an empty set so callers can add items without a null check, and the getter hands
	 * out this same set.
	 */
	private Set items = new HashSet();
	private Date rfqMessageDate;
	private String rfqMessageNumber;
	private String rfqNumber;
	private String status;
	private String validateCode;
	private Date vendorApproved;
	private String vendorApprovedBy;
	private String vendorId;

	public String getComments() {
		return comments;
	}

	public Set getItems() {
		return items;
	}

	public Date getRfqMessageDate() {
		return rfqMessageDate;
	}

	public String getRfqMessageNumber() {
		return rfqMessageNumber;
	}

	public String getRfqNumber() {
		return rfqNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public Date getVendorApproved() {
		return vendorApproved;
	}

	public String getVendorApprovedBy() {
		return vendorApprovedBy;
	}

	public String getVendorId() {
		return vendorId;
	}
}
