/*
 * Holds one row of a customer service incident list as a serializable bean of strings and dates.
 * It is filled through its setters and read through its getters, and has no logic of its own. The
 * ORDER_BY constants give the sort keys a caller can pass when asking for such a list. They are
 * plain strings, and the class never sorts by them itself.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class CustomerServiceIncidentItemListResult implements Serializable {
	
	//The order by column names
	public static final String ORDER_BY_CSINUMBER = "incidentNumber";
	/**
	 * Most keys match a field name here, but the incident number key is "incidentNumber" while the
	 * field is csiNumber, so a key can't be built from a field name by rule.
	 */
	public static final String ORDER_BY_PARTNUMBER = "partNumber";
	public static final String ORDER_BY_OPENDATE = "openDate";
	public static final String ORDER_BY_DUEDATE = "dueDate";
	public static final String ORDER_BY_CLOSEDDATE = "closedDate";
	public static final String ORDER_BY_CUSTOMERID = "customerId";
	public static final String ORDER_BY_SHIPPERNUMBER = "originalShipperNumber";
	public static final String ORDER_BY_WORKORDERNUMBER = "originalWorkOrderNumber";
	public static final String ORDER_BY_SALESORDERNUMBER = "originalSalesOrderNumber";
	
	/**
	 * No field has a default value, and there is only the implicit constructor, so every property
	 * reads as null until its setter is called.
	 */
	private String csiNumber;
	private String description;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String partDescription;
	/**
	 * Each date setter stores the Date reference it is given without copying it, so a caller that
	 * later changes that Date object also changes this row.
	 */
	private Date openDate;
	private Date dueDate;
	private Date closedDate;
	/**
	 * priority and status are free strings, and this class enforces no set of allowed values for
	 * them.
	 */
	private String priority;
	private String status;
	private String customerId;
	/**
	 * originalInvoice, reportBy and incidentType have no matching sort key among the constants, so
	 * a list can't be ordered by them through these keys.
	 */
	private String originalInvoice;

	private String originalShipperNumber;
	private String originalWorkOrderNumber;
	private String originalSalesOrderNumber;
	private String reportBy;
	private String incidentType;
	
	public Date getClosedDate() {
		return closedDate;
	}
	public void setClosedDate(Date closedDate) {
		this.closedDate = closedDate;
	}
	
	public String getCsiNumber() {
		return csiNumber;
	}
	public void setCsiNumber(String csiNumber) {
		this.csiNumber = csiNumber;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}
	public Date getOpenDate() {
		return openDate;
	}
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}
	public String getOriginalInvoice() {
		return originalInvoice;
	}
	public void setOriginalInvoice(String originalInvoice) {
		this.originalInvoice = originalInvoice;
	}
	public String getOriginalSalesOrderNumber() {
		return originalSalesOrderNumber;
	}
	public void setOriginalSalesOrderNumber(String originalSalesOrderNumber) {
		this.originalSalesOrderNumber = originalSalesOrderNumber;
	}
	public String getOriginalShipperNumber() {
		return originalShipperNumber;
	}
	public void setOriginalShipperNumber(String originalShipperNumber) {
		this.originalShipperNumber = originalShipperNumber;
	}
	public String getOriginalWorkOrderNumber() {
		return originalWorkOrderNumber;
	}
	public void setOriginalWorkOrderNumber(String originalWorkOrderNumber) {
		this.originalWorkOrderNumber = originalWorkOrderNumber;
	}
	public String getPartDescription() {
		return partDescription;
	}
	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
	}
	public String getPartFrom() {
		return partFrom;
	}
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}
	public String getPartNumber() {
		return partNumber;
	}
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	public String getPartType() {
		return partType;
	}
	public void setPartType(String partType) {
		this.partType = partType;
	}
	public String getPriority() {
		return priority;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}
	public String getReportBy() {
		return reportBy;
	}
	public void setReportBy(String reportBy) {
		this.reportBy = reportBy;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIncidentType() {
		return incidentType;
	}
	public void setIncidentType(String incidentType) {
		this.incidentType = incidentType;
	}
}
