/*
 * Result row pairing a part key with its description; rows match by part key only, so a set of
 * results keeps one row per part.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RollUPPartStandardCostResult implements Serializable {

	private String description;
	private PartPK pk;

	public String getDescription() {
		return description;
	}

	public PartPK getPk() {
		return pk;
	}

	/**
	 * The description is ignored, and two rows with null keys are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RollUPPartStandardCostResult) ) return false;
		RollUPPartStandardCostResult castOther = (RollUPPartStandardCostResult) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
