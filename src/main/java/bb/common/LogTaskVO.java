/*
 * Serializable value object for one logged task: its name, description, comments and start and end
 * dates, read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class LogTaskVO extends VO implements Serializable {

	private String comments;
	private String description;
	/**
	 * getStartDate and getEndDate return the stored Date objects themselves, not copies.
	 */
	private Date endDate;
	private Long ii;
	private String name;
	private Date startDate;

	public String getComments() {
		return comments;
	}

	public String getDescription() {
		return description;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Long getIi() {
		return ii;
	}

	public String getName() {
		return name;
	}

	public Date getStartDate() {
		return startDate;
	}
}
