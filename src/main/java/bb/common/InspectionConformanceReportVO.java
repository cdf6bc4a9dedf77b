/*
 * Holds the header of an inspection conformance report: its number and date, the purchase order,
 * work order and vendor it relates to, its status and origin, and who changed it last. It also
 * holds the set of item lines and the set of attached order documents. Both sets start empty, and
 * getIcrItems and getIcrDocuments return the live sets rather than copies.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class InspectionConformanceReportVO extends VO implements Serializable {

	/**
	 * closedOutDate, icrDate, lastChangeDate and vendorAddressInfo have getters but no setters, so
	 * no method of this class ever assigns them.
	 */
	private Date closedOutDate;
	private String comments;
	private Date icrDate;
	/**
	 * A typed set of OrderDocumentVO with no setter, so documents are added through the returned
	 * set.
	 */
	private Set<OrderDocumentVO> icrDocuments = new HashSet<OrderDocumentVO>();
	private Set icrItems = new HashSet();
	private String icrNumber;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String origin;
	/**
	 * As a primitive boolean it reads false until set and cannot hold an unknown state.
	 */
	private boolean processInspection;
	private String purchaseOrder;
	private String status;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;
	private String workOrder;

	public Date getClosedOutDate() {
		return closedOutDate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Date getIcrDate() {
		return icrDate;
	}

	public Set<OrderDocumentVO> getIcrDocuments() {
		return icrDocuments;
	}

	public Set getIcrItems() {
		return icrItems;
	}

	public void setIcrItems(Set icrItems) {
		this.icrItems = icrItems;
	}

	public String getIcrNumber() {
		return icrNumber;
	}

	public void setIcrNumber(String icrNumber) {
		this.icrNumber = icrNumber;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public boolean isProcessInspection() {
		return processInspection;
	}

	public void setProcessInspection(boolean processInspection) {
		this.processInspection = processInspection;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public void setPurchaseOrder(String purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getWorkOrder() {
		return workOrder;
	}

	public void setWorkOrder(String workOrder) {
		this.workOrder = workOrder;
	}
}
