/*
 * Holds one customer service request: requestor and contact details, the part and serial
 * concerned, the sales order and item it refers to, priority, service type, status, approval,
 * disposal and change tracking. Most fields have a getter and setter pair. csrNumber, the part
 * fields, serial, the sales order references, requireDate and the last-change fields have only
 * getters, so their values come from outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SGCustomerServiceRequestVO extends VO implements Serializable {

	private Date approved;
	private String approvedBy;
	private String contact;
	private String csiNumber;
	private Date csrDate;
	private String csrNumber;
	private String custID;
	private String description;
	private String disposalBy;
	private String disposalDescription;
	private String email;
	private String equipCondition;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String location;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String phone;
	private String priority;
	private String reqDescription;
	private String requestor;
	private Date requireDate;
	private String revsion;
	private String salesOrderItemNumber;
	private String salesOrderNumber;
	private String serial;
	private String serviceType;
	private String status;

	/**
	 * Returns the stored Date itself, not a copy, so changing it through the returned reference
	 * changes this request; every Date getter and setter here shares the object in the same way.
	 */
	public Date getApproved() {
		return approved;
	}

	public void setApproved(Date approved) {
		this.approved = approved;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getCsiNumber() {
		return csiNumber;
	}

	public void setCsiNumber(String csiNumber) {
		this.csiNumber = csiNumber;
	}

	public Date getCsrDate() {
		return csrDate;
	}

	public void setCsrDate(Date csrDate) {
		this.csrDate = csrDate;
	}

	/**
	 * No setter exists for csrNumber in this class, so a newly created object returns null here
	 * until the value is put in by other means.
	 */
	public String getCsrNumber() {
		return csrNumber;
	}

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDisposalBy() {
		return disposalBy;
	}

	public void setDisposalBy(String disposalBy) {
		this.disposalBy = disposalBy;
	}

	public String getDisposalDescription() {
		return disposalDescription;
	}

	public void setDisposalDescription(String disposalDescription) {
		this.disposalDescription = disposalDescription;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEquipCondition() {
		return equipCondition;
	}

	public void setEquipCondition(String equipCondition) {
		this.equipCondition = equipCondition;
	}

	/**
	 * lastChangeDate and lastChangeUser are read-only here; no setter in this class updates them
	 * when it runs.
	 */
	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * partFrom, partNumber and partType have getters only, so this class cannot change which part
	 * the request refers to.
	 */
	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getReqDescription() {
		return reqDescription;
	}

	public void setReqDescription(String reqDescription) {
		this.reqDescription = reqDescription;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public Date getRequireDate() {
		return requireDate;
	}

	/**
	 * Reads and writes the revsion field under that exact property name, so code binding by
	 * property name must use revsion.
	 */
	public String getRevsion() {
		return revsion;
	}

	public void setRevsion(String revsion) {
		this.revsion = revsion;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	/**
	 * salesOrderNumber and salesOrderItemNumber are read-only here, so the request's link to a
	 * sales order line cannot be changed through this class.
	 */
	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getSerial() {
		return serial;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
