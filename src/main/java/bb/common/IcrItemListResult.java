/*
 * Read-only row for one ICR item: inspection dates, quantities checked and qualified, inspector,
 * part details, status, vendor and order references. No setters are declared, so every field stays
 * null within this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class IcrItemListResult implements Serializable {

	private Date closedOutDate;
	private String comments;
	private Date dateCheck;
	private Date icrDate;
	private String icrItemNumber;
	private String icrNumber;
	private String inspector;
	private String partDescription;
	private String partRevision;
	private String purchaseOrder;
	/**
	 * qtyCheck and qtyQualified are separate nullable amounts that nothing here compares. A ratio
	 * such as 8 qualified out of 10 checked would need a guard against a null or zero qtyCheck.
	 */
	private BigDecimal qtyCheck;
	private BigDecimal qtyQualified;
	private String status;
	private String vendorId;
	private String vendorName;
	private String workOrder;

	public Date getClosedOutDate() {
		return closedOutDate;
	}

	public String getComments() {
		return comments;
	}

	public Date getDateCheck() {
		return dateCheck;
	}

	public Date getIcrDate() {
		return icrDate;
	}

	public String getIcrItemNumber() {
		return icrItemNumber;
	}

	public String getIcrNumber() {
		return icrNumber;
	}

	public String getInspector() {
		return inspector;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getPartRevision() {
		return partRevision;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public BigDecimal getQtyCheck() {
		return qtyCheck;
	}

	public BigDecimal getQtyQualified() {
		return qtyQualified;
	}

	public String getStatus() {
		return status;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getWorkOrder() {
		return workOrder;
	}
}
