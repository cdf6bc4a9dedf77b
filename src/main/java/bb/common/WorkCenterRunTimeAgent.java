/*
 * Takes a workCenter and a from and to date through setters only. Nothing here reads them back or
 * checks that fromDate precedes toDate.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkCenterRunTimeAgent implements Serializable {

	private Date fromDate;
	private Date toDate;
	private String workCenter;

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}
}
