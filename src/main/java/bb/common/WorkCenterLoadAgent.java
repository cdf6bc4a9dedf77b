/*
 * Takes fromDate, toDate, departmentLike and workCenterLike through setters only. No getter
 * exposes any of them.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkCenterLoadAgent implements Serializable {

	private String departmentLike;
	private Date fromDate;
	private Date toDate;
	private String workCenterLike;

	public void setDepartmentLike(String departmentLike) {
		this.departmentLike = departmentLike;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setWorkCenterLike(String workCenterLike) {
		this.workCenterLike = workCenterLike;
	}
}
