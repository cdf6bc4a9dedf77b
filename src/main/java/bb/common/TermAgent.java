/*
 * Collects a term's value, alias, day count and comments through setters alone; days is a boxed
 * Integer, so it stays null until set.
 */
package bb.common;

import java.io.Serializable;

public class TermAgent implements Serializable {

	private String comments;
	private Integer days;
	private String termAlias;
	private String termValue;

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public void setTermAlias(String termAlias) {
		this.termAlias = termAlias;
	}

	public void setTermValue(String termValue) {
		this.termValue = termValue;
	}
}
