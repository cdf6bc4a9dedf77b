/*
 * Holds a part rule: number, name, rule text, comments, partFrom, and creation and change
 * tracking. partFrom and rule can be set but not read here, and createDate, lastChangeDate and
 * lastUser can be read but not set.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SGPartRuleVO extends VO implements Serializable {

	private String comments;
	private String partFrom;
	private String rule;
	private String ruleName;
	private String ruleNumber;
	private Date createDate;
	private Date lastChangeDate;
	private String lastUser;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleNumber() {
		return ruleNumber;
	}

	public void setRuleNumber(String ruleNumber) {
		this.ruleNumber = ruleNumber;
	}

	/**
	 * Returns the stored Date itself, so changes to it alter this record.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastUser() {
		return lastUser;
	}
}
