package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Key of a part: its number and its type (INVENTORY, TOOL ROOM ...). Both fields take part in
 * equals and hashCode, and either may be null.
 */
public class PartPK implements Serializable {

	private String partNumber;
	private String partType;

	public PartPK() {
	}

	public PartPK(String partNumber, String partType) {
		this.partNumber = partNumber;
		this.partType = partType;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartPK)) return false;
		PartPK castOther = (PartPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.toHashCode();
	}

	/**
	 * The key as text, class name first, so keys of different classes never share one.
	 */
	public String uniqueStr() {
		return getClass().getName() + "#" + partNumber + "#" + partType;
	}
}
