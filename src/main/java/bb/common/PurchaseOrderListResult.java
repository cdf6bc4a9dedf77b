/*
 * Holds one row of a purchase order listing entirely as strings: number, date, status, vendor,
 * buyer, requester, project, change order, related document and comments. Nothing here parses or
 * formats a value.
 */
package bb.common;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so two rows with the same values are still different objects
 * in sets and maps.
 */
public class PurchaseOrderListResult implements Serializable {

	private String buyerName;
	private String changeOrder;
	private String comments;
	/**
	 * This is a String, not a Date, so sorting or comparing on it is by text unless callers parse
	 * it.
	 */
	private String poDate;
	private String poNumber;
	private String poStatus;
	private String project;
	private String relatedDoc;
	private String requester;
	private String vendorId;
	private String vendorName;

	public String getBuyerName() {
		return buyerName;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPoDate() {
		return poDate;
	}

	public void setPoDate(String poDate) {
		this.poDate = poDate;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public String getPoStatus() {
		return poStatus;
	}

	public void setPoStatus(String poStatus) {
		this.poStatus = poStatus;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}
}
