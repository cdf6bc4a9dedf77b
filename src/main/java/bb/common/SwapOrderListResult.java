/*
 * A read-only summary row for one swap order in a list. It holds the order number, the vendor id
 * and name, buyer, project, related document, language, contact, comments and status. All ten
 * fields are Strings and are exposed only through getters.
 */
package bb.common;

import java.io.Serializable;

public class SwapOrderListResult implements Serializable {

	private String swapOrderNumber;
	private String vendorId;
	private String vendorName;
	private String buyer;
	private String projectName;
	private String relatedDoc;
	private String language;
	private String contact;
	private String comments;
	/**
	 * Status is held as plain text; no set of allowed values is enforced here.
	 */
	private String status;

	public String getSwapOrderNumber() {
		return swapOrderNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public String getLanguage() {
		return language;
	}

	public String getContact() {
		return contact;
	}

	public String getComments() {
		return comments;
	}

	public String getStatus() {
		return status;
	}
}
