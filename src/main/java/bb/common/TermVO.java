/*
 * Holds a term's value, day count and comments, with ii readable through a getter but not settable
 * here.
 */
package bb.common;

import java.io.Serializable;

public class TermVO extends VO implements Serializable {

	private String comments;
	/**
	 * Boxed Integer, so a term with no day count reads as null rather than 0.
	 */
	private Integer days;
	private Integer ii;
	private String termValue;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public Integer getIi() {
		return ii;
	}

	public String getTermValue() {
		return termValue;
	}

	public void setTermValue(String termValue) {
		this.termValue = termValue;
	}
}
