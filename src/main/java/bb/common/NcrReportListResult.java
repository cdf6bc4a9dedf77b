/*
 * Every field is read-only through its getter and starts null, because the class has no
 * constructor or setters. Code reading a row must allow any field to be null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the NCR lists by date: the NCR's number, date and status, its part, the documents it
 * refers to and the quantities pulled from and put back to stock.
 */
public class NcrReportListResult implements Serializable {

	private String ncrNumber;
	private Date ncrDate;
	private String status;
	private String partNumber;
	private String partType;
	private String partDescription;
	/**
	 * The vendor, order and RTV references are independent, and nothing requires a row to fill any
	 * particular one of them.
	 */
	private String vendorId;
	private String purchaseOrderNumber;
	private String workOrderNumber;
	private String salesOrderNumber;
	private String rtvNumber;
	/**
	 * enteredBy, responsibility and buyer are free strings that nothing here checks against other
	 * records.
	 */
	private String enteredBy;
	private String responsibility;
	private String buyer;
	/**
	 * No rule links these quantities: put-back is not capped at what was pulled, and neither is
	 * compared with inspectedQty.
	 */
	private BigDecimal inspectedQty;
	private BigDecimal partsPulledFromStock;
	private BigDecimal partPutBackToStock;
	private String problemDescription;

	public String getNcrNumber() {
		return ncrNumber;
	}

	public Date getNcrDate() {
		return ncrDate;
	}

	public String getStatus() {
		return status;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getRtvNumber() {
		return rtvNumber;
	}

	public String getEnteredBy() {
		return enteredBy;
	}

	public String getResponsibility() {
		return responsibility;
	}

	public String getBuyer() {
		return buyer;
	}

	public BigDecimal getInspectedQty() {
		return inspectedQty;
	}

	public BigDecimal getPartsPulledFromStock() {
		return partsPulledFromStock;
	}

	public BigDecimal getPartPutBackToStock() {
		return partPutBackToStock;
	}

	public String getProblemDescription() {
		return problemDescription;
	}
}
