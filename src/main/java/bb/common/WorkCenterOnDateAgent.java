/*
 * Read-only pair of a date and a wcID; nothing in the class assigns either field.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkCenterOnDateAgent implements Serializable {

	private Date date;
	private String wcID;

	public Date getDate() {
		return date;
	}

	public String getWcID() {
		return wcID;
	}
}
