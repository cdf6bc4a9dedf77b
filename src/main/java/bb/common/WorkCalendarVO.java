/*
 * Calendar entry holding a day string, a comment, a workDate kept as a long, and a set of time
 * periods.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WorkCalendarVO extends VO implements Serializable {

	private String comment;
	private String day;
	/**
	 * A raw Set, so elements of any type compile. It starts empty, and setTimePeriod replaces it
	 * by reference.
	 */
	private Set timePeriod = new HashSet();
	private long workDate;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public Set getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(Set timePeriod) {
		this.timePeriod = timePeriod;
	}

	public long getWorkDate() {
		return workDate;
	}

	public void setWorkDate(long workDate) {
		this.workDate = workDate;
	}
}
