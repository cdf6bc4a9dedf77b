/*
 * Names a work center by wcID with a loadAll flag, both fixed at construction. Optional minDate
 * and maxDate and a workOrder are set later.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkCenterAgent implements Serializable {

	private String wcID;
	private Date maxDate;
	private Date minDate;
	private String workOrder;
	/**
	 * No getter exists for loadAll or workOrder, so neither can be read back through this class.
	 */
	private boolean loadAll;

	public WorkCenterAgent(String wcID, boolean loadAll) {
		this.wcID = wcID;
		this.loadAll = loadAll;
	}

	public String getWcID() {
		return wcID;
	}

	public Date getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	public Date getMinDate() {
		return minDate;
	}

	public void setMinDate(Date minDate) {
		this.minDate = minDate;
	}

	public void setWorkOrder(String workOrder) {
		this.workOrder = workOrder;
	}
}
