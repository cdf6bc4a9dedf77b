/*
 * Composite key of srNumber and srItemNumber with getters and setters for both; equals, hashCode
 * and toString combine the two parts.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class POSurveyReportItemPK implements Serializable {

	private String srItemNumber;
	private String srNumber;

	public String getSrItemNumber() {
		return srItemNumber;
	}

	public void setSrItemNumber(String srItemNumber) {
		this.srItemNumber = srItemNumber;
	}

	public String getSrNumber() {
		return srNumber;
	}

	/**
	 * Changing a part after the key is placed in a HashSet or HashMap changes its hash, so the
	 * entry can no longer be found.
	 */
	public void setSrNumber(String srNumber) {
		this.srNumber = srNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("srNumber", srNumber)
			.append("srItemNumber", srItemNumber)
			.toString();
	}

	/**
	 * Both parts must match; a null argument returns false, and two null parts count as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof POSurveyReportItemPK)) return false;
		POSurveyReportItemPK castOther = (POSurveyReportItemPK) other;
		return new EqualsBuilder()
			.append(this.srNumber, castOther.srNumber)
			.append(this.srItemNumber, castOther.srItemNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.srNumber)
			.append(this.srItemNumber)
			.toHashCode();
	}
}
