package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the RFQ messages (RfqMessageListUI): the message, its RFQ and vendor, its date and
 * status, and the vendor's approval.
 */
public class RfqMessageListResult implements Serializable {

	private String comments;
	private Date rfqMessageDate;
	private String rfqMessageNumber;
	private String rfqNumber;
	private String status;
	private Date vendorApproved;
	private String vendorApprovedBy;
	private String vendorId;

	public String getComments() {
		return comments;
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
