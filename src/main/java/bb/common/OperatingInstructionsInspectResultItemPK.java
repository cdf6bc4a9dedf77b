/*
 * Composite key of an inspect-result line in operating instructions, made of an Integer line index
 * ii and the instructions number. Equality compares both fields, with null matching null. hashCode
 * mixes the same two fields, so equal keys hash alike.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OperatingInstructionsInspectResultItemPK implements Serializable {

	private Integer ii;
	private String operatingInstructionsNumber;

	public Integer getIi() {
		return ii;
	}

	public void setIi(Integer ii) {
		this.ii = ii;
	}

	public void setOperatingInstructionsNumber(String operatingInstructionsNumber) {
		this.operatingInstructionsNumber = operatingInstructionsNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("ii", ii)
			.append("operatingInstructionsNumber", operatingInstructionsNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OperatingInstructionsInspectResultItemPK)) return false;
		OperatingInstructionsInspectResultItemPK castOther = (OperatingInstructionsInspectResultItemPK) other;
		return new EqualsBuilder()
			.append(this.ii, castOther.ii)
			.append(this.operatingInstructionsNumber, castOther.operatingInstructionsNumber)
			.isEquals();
	}

	/**
	 * Fields are mixed with ii first. For ii = 1 and a null number, the hash is (17*37 + 1)*37 =
	 * 23310. The order changes the hash value but not which keys count as equal.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.ii)
			.append(this.operatingInstructionsNumber)
			.toHashCode();
	}
}
