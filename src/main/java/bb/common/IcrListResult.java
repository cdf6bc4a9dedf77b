/*
 * Read-only ICR row with its dates, status, comments, vendor and order references. It has no
 * setters, so all fields stay null within this class. Unlike the item row, it holds no quantities,
 * inspector or part fields.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class IcrListResult implements Serializable {

	private Date closedOutDate;
	private String comments;
	private Date icrDate;
	private String icrNumber;
	private String purchaseOrder;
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

	public Date getIcrDate() {
		return icrDate;
	}

	public String getIcrNumber() {
		return icrNumber;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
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
