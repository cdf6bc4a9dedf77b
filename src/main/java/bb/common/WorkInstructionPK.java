/*
 * Identifies one work instruction for map and set lookups and for WorkInstructionVO, whose equals
 * compares only this key. Every field has a setter. If a field changes after the key is stored in
 * a hash-based collection, the key sits in the wrong bucket and lookups miss it.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of partNumber, partType, partFrom and setId. All of them take part in equals and
 * hashCode.
 */
public class WorkInstructionPK implements Serializable {

	private String partNumber;
	private String partType;
	private String partFrom;
	private String setId;

	/**
	 * The no-argument constructor leaves all four fields null, and such a key equals any other
	 * all-null key.
	 */
	public WorkInstructionPK() {
	}

	public WorkInstructionPK(String partNumber, String partType, String partFrom, String setId) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
		this.setId = setId;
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

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public boolean equals(Object other) {
		// A null argument fails instanceof and returns false, while instances of subclasses pass
		// the check.
		if ( !(other instanceof WorkInstructionPK) ) return false;
		WorkInstructionPK castOther = (WorkInstructionPK) other;
		// EqualsBuilder compares each pair with equals and treats two nulls as equal. So a key
		// whose setId is null still matches another key with the same three values and a null
		// setId.
		return new EqualsBuilder()
			.append(this.getPartNumber(), castOther.getPartNumber())
			.append(this.getPartType(), castOther.getPartType())
			.append(this.getPartFrom(), castOther.getPartFrom())
			.append(this.getSetId(), castOther.getSetId())
			.isEquals();
	}

	public int hashCode() {
		// HashCodeBuilder starts at 17 and multiplies by 37 per append, so an all-null key hashes
		// to 17*37^4 = 31860737. Because append order matters, swapping the values of two fields
		// changes the hash.
		return new HashCodeBuilder()
			.append(getPartNumber())
			.append(getPartType())
			.append(getPartFrom())
			.append(getSetId())
			.toHashCode();
	}
}
