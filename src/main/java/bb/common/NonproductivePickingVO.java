/*
 * Header of a nonproductive picking: number, dates, requester, project, department, account,
 * address info, approval, status, notes and the set of its items. Approval data, dates, account,
 * company unit, origin, last-change data, address info, the picking number and version have
 * getters only. The remaining text fields and the item set can be replaced through setters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class NonproductivePickingVO extends VO implements Serializable {

	private String accountNumber;
	private Date adate;
	private CustomerVendorAddressInfoVO addressInfo;
	private String approvedBy;
	private Date approvedDate;
	private String comments;
	private String companyUnitId;
	private String departmentId;
	private Date lastChangeDate;
	private String lastUser;
	private String notes;
	private String orderType;
	private String origin;
	/**
	 * This raw Set starts as an empty HashSet, so getPickingItems returns null only after
	 * setPickingItems is given null. The getter hands back the live set, so adding to it changes
	 * this object.
	 */
	private Set pickingItems = new HashSet();
	private String pickingNumber;
	private String project;
	private String requester;
	private String status;
	/**
	 * Integer with no setter, so it stays null until filled from outside these methods.
	 */
	private Integer version;

	public String getAccountNumber() {
		return accountNumber;
	}

	public Date getAdate() {
		return adate;
	}

	public CustomerVendorAddressInfoVO getAddressInfo() {
		return addressInfo;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastUser() {
		return lastUser;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrigin() {
		return origin;
	}

	public Set getPickingItems() {
		return pickingItems;
	}

	/**
	 * Stores the passed set by reference, so later changes to that set show up here.
	 */
	public void setPickingItems(Set pickingItems) {
		this.pickingItems = pickingItems;
	}

	public String getPickingNumber() {
		return pickingNumber;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getRequester() {
		return requester;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getVersion() {
		return version;
	}
}
