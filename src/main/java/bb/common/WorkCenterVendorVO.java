/*
 * Pairs a WorkCenterVendorPK with a vendorName, and only the key decides equality and hash.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkCenterVendorVO extends VO implements Serializable {

	private WorkCenterVendorPK pk;
	private String vendorName;

	public WorkCenterVendorPK getPk() {
		return pk;
	}

	public void setPk(WorkCenterVendorPK pk) {
		this.pk = pk;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * vendorName is ignored, so two objects with the same key and different names are equal. Two
	 * objects with a null pk are equal as well.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkCenterVendorVO) ) return false;
		WorkCenterVendorVO castOther = (WorkCenterVendorVO) other;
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
