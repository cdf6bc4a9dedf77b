/*
 * Composite key of a part's tracking number: part number, part type and tracking number. Instances
 * come only from the three-argument constructor and the class has no setters, so the fields stay
 * as given. equals and hashCode both use these three fields through Commons Lang builders, so
 * equal keys hash alike.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartTrackingPK implements Serializable {

	private String partNumber;
	private String partType;
	private String trackingNumber;

	public PartTrackingPK(String partNumber, String partType, String trackingNumber) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.trackingNumber = trackingNumber;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("trackingNumber", trackingNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartTrackingPK)) return false;
		PartTrackingPK castOther = (PartTrackingPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.trackingNumber, castOther.trackingNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.trackingNumber)
			.toHashCode();
	}
}
