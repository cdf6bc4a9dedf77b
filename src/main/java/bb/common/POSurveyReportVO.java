/*
 * Holds a survey report header: its number, purchase order, contract, vendor and project
 * references, comments, origin, acceptance by four roles, change tracking and a set of report
 * items. Most fields have a getter and setter that store values unchanged; adate, lastChangeDate
 * and vendorName have only getters and are never assigned in this class.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class POSurveyReportVO extends VO implements Serializable {

	private Date adate;
	private String comments;
	private String contractNumber;
	private String engAcceptEmployee;
	private Date lastChangeDate;
	/**
	 * Change count as an Integer; it starts null, and nothing here increments it, so callers set
	 * the new count via setLastChangeTimes.
	 */
	private Integer lastChangeTimes;
	private String lastChangeUser;
	private String origin;
	private String poAcceptEmployee;
	/**
	 * Raw set initialised empty, so the getter is non-null until replaced; unlike the typed item
	 * set in POSurveyReportAgent, the compiler does not check the element type.
	 */
	private Set poSurveyReportItem = new HashSet();
	private String projectName;
	private String purchaseOrderNumber;
	private String qaAcceptEmployee;
	private String srNumber;
	private String vendorId;
	private String vendorName;
	private String vendorSalesOrder;
	private String wareAcceptEmployee;

	public Date getAdate() {
		return adate;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getEngAcceptEmployee() {
		return engAcceptEmployee;
	}

	public void setEngAcceptEmployee(String engAcceptEmployee) {
		this.engAcceptEmployee = engAcceptEmployee;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public Integer getLastChangeTimes() {
		return lastChangeTimes;
	}

	public void setLastChangeTimes(Integer lastChangeTimes) {
		this.lastChangeTimes = lastChangeTimes;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	/**
	 * lastChangeUser and lastChangeTimes are set independently; updating one leaves the other and
	 * lastChangeDate untouched.
	 */
	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getPoAcceptEmployee() {
		return poAcceptEmployee;
	}

	public void setPoAcceptEmployee(String poAcceptEmployee) {
		this.poAcceptEmployee = poAcceptEmployee;
	}

	public Set getPoSurveyReportItem() {
		return poSurveyReportItem;
	}

	/**
	 * Stores the given set itself; later changes through the caller's reference appear here, and
	 * null replaces the empty default.
	 */
	public void setPoSurveyReportItem(Set poSurveyReportItem) {
		this.poSurveyReportItem = poSurveyReportItem;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String getQaAcceptEmployee() {
		return qaAcceptEmployee;
	}

	public void setQaAcceptEmployee(String qaAcceptEmployee) {
		this.qaAcceptEmployee = qaAcceptEmployee;
	}

	public String getSrNumber() {
		return srNumber;
	}

	public void setSrNumber(String srNumber) {
		this.srNumber = srNumber;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * vendorName is only read here, while vendorId has a setter, so the two can disagree unless
	 * filled together.
	 */
	public String getVendorName() {
		return vendorName;
	}

	public String getVendorSalesOrder() {
		return vendorSalesOrder;
	}

	public void setVendorSalesOrder(String vendorSalesOrder) {
		this.vendorSalesOrder = vendorSalesOrder;
	}

	public String getWareAcceptEmployee() {
		return wareAcceptEmployee;
	}

	public void setWareAcceptEmployee(String wareAcceptEmployee) {
		this.wareAcceptEmployee = wareAcceptEmployee;
	}
}
