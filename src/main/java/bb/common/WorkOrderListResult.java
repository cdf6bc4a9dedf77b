/*
 * Holds one row of a work order list, with status, number, date, vendor id and name, project and
 * comments, all read-only through getters and null until assigned outside the class.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkOrderListResult implements Serializable {

	private String status;
	private String woNumber;
	private Date woDate;
	private String vendorId;
	private String vendorName;
	private String project;
	private String comments;

	public String getStatus() {
		return status;
	}

	public String getWoNumber() {
		return woNumber;
	}

	public Date getWoDate() {
		return woDate;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getProject() {
		return project;
	}

	public String getComments() {
		return comments;
	}
}
