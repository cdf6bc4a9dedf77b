/*
 * Identifies one sequence with the same part and set fields as WorkInstructionPK plus
 * sequenceNumber, so two keys for the same part and set differ only by sequenceNumber. The key is
 * mutable through setters, so keep it unchanged while it sits in a hash-based collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of partFrom, partNumber, partType, sequenceNumber and setId. All of them take
 * part in equals and hashCode.
 */
public class WorkInstructionSequencePK implements Serializable {

	/**
	 * The field order here differs from WorkInstructionPK; equals and hashCode below follow this
	 * class's own order.
	 */
	private String partFrom;
	private String partNumber;
	private String partType;
	private String sequenceNumber;
	private String setId;

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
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

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(String sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof WorkInstructionSequencePK) ) return false;
		WorkInstructionSequencePK castOther = (WorkInstructionSequencePK) other;
		// Nulls match nulls, so a key with a null sequenceNumber equals another with the same part
		// fields and a null sequenceNumber.
		return new EqualsBuilder()
			.append(this.getPartFrom(), castOther.getPartFrom())
			.append(this.getPartNumber(), castOther.getPartNumber())
			.append(this.getPartType(), castOther.getPartType())
			.append(this.getSequenceNumber(), castOther.getSequenceNumber())
			.append(this.getSetId(), castOther.getSetId())
			.isEquals();
	}

	public int hashCode() {
		// Five appends from seed 17 with multiplier 37 give an all-null key 17*37^5 = 1178847269,
		// still within int range. Each non-null field adds its own hashCode at its position.
		return new HashCodeBuilder()
			.append(getPartFrom())
			.append(getPartNumber())
			.append(getPartType())
			.append(getSequenceNumber())
			.append(getSetId())
			.toHashCode();
	}
}
