/*
 * Read-only result pairing a project and date range with two collections of item rows, one per
 * order kind; fields have no initialiser, so each getter returns null until set outside these
 * methods.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class POAndWOStatusResult implements Serializable {

	private Date fromDate;
	private Collection<PurchaseOrderItemListResult> poStatus;
	private String project;
	private Date toDate;
	private Collection<WorkOrderItemListResult> woStatus;

	public Date getFromDate() {
		return fromDate;
	}

	public Collection<PurchaseOrderItemListResult> getPoStatus() {
		return poStatus;
	}

	public String getProject() {
		return project;
	}

	public Date getToDate() {
		return toDate;
	}

	public Collection<WorkOrderItemListResult> getWoStatus() {
		return woStatus;
	}
}
