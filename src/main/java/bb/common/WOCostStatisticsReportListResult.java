/*
 * Read-only report row for one work order item. It holds the item's part, dates, vendor, status
 * and quantities, together with cost and hour figures.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WOCostStatisticsReportListResult implements Serializable {

	/**
	 * None of these fields is assigned in the class. The getters return null unless the values
	 * arrive by reflection or deserialization.
	 */
	private BigDecimal avgTotalAmount;
	/**
	 * dateFrom and dateTo are kept separately from startDate and dateRequired. The class stores
	 * all four and does not relate them.
	 */
	private Date dateFrom;
	private Date dateTo;
	private BigDecimal issueAvgCost;
	private BigDecimal totalTimeCost;
	private String workOrderItemNumber;
	private String workOrderNumber;
	private String partNumber;
	private String partType;
	private String partFrom;
	private Date startDate;
	private Date dateRequired;
	private String vendorId;
	private String partDesc;
	/**
	 * qty and quantityAsm are two separate quantities. Nothing here derives one from the other or
	 * checks either against issueTotalAmount.
	 */
	private BigDecimal qty;
	private BigDecimal quantityAsm;
	private BigDecimal totalHours;
	private BigDecimal issueTotalAmount;
	private String status;

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public BigDecimal getIssueAvgCost() {
		return issueAvgCost;
	}

	public BigDecimal getTotalTimeCost() {
		return totalTimeCost;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getPartDesc() {
		return partDesc;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	public BigDecimal getTotalHours() {
		return totalHours;
	}

	public BigDecimal getIssueTotalAmount() {
		return issueTotalAmount;
	}

	public String getStatus() {
		return status;
	}
}
