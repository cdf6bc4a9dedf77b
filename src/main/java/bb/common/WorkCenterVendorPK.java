/*
 * Value key linking a workCenterId to a vendorId. It is built through the two-argument constructor
 * and can be changed through setters.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of workCenterId and vendorId. All of them take part in equals and hashCode.
 */
public class WorkCenterVendorPK implements Serializable {

	private String workCenterId;
	private String vendorId;

	public WorkCenterVendorPK(String workCenterId, String vendorId) {
		this.workCenterId = workCenterId;
		this.vendorId = vendorId;
	}

	public String getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * Each id must match its own counterpart, with null matching null. The pair (W, V) is
	 * therefore not equal to (V, W).
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkCenterVendorPK) ) return false;
		WorkCenterVendorPK castOther = (WorkCenterVendorPK) other;
		return new EqualsBuilder()
			.append(this.getWorkCenterId(), castOther.getWorkCenterId())
			.append(this.getVendorId(), castOther.getVendorId())
			.isEquals();
	}

	/**
	 * Hashes the ids in the same order as equals. Changing an id while the key is in a hashed set
	 * or map leaves it under an outdated hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getWorkCenterId())
			.append(getVendorId())
			.toHashCode();
	}
}
