/*
 * Composite key of an inspect-method line in operating instructions, made of the instructions
 * number and an Integer line index ii. Equality compares both fields, with null matching null.
 * hashCode mixes the same fields in the same order, so equal keys give equal hashes.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OperatingInstructionsInspectMethodItemPK implements Serializable {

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
			.append("operatingInstructionsNumber", operatingInstructionsNumber)
			.append("ii", ii)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OperatingInstructionsInspectMethodItemPK)) return false;
		OperatingInstructionsInspectMethodItemPK castOther = (OperatingInstructionsInspectMethodItemPK) other;
		return new EqualsBuilder()
			.append(this.operatingInstructionsNumber, castOther.operatingInstructionsNumber)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	/**
	 * HashCodeBuilder starts at 17 and multiplies by 37 for each field. With a null number and ii
	 * = 1, the hash is 17*37*37 + 1 = 23274.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.operatingInstructionsNumber)
			.append(this.ii)
			.toHashCode();
	}
}
