/*
 * Wraps a ShipListOwnerAttributePK and takes its identity from that key alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ShipListOwnerAttributeVO extends VO implements Serializable {

	private ShipListOwnerAttributePK pk;

	public ShipListOwnerAttributePK getPk() {
		return pk;
	}

	public void setPk(ShipListOwnerAttributePK pk) {
		this.pk = pk;
	}

	/**
	 * Two objects are equal when their keys are equal or both keys are null. null and any other
	 * type fail the instanceof test.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ShipListOwnerAttributeVO) ) return false;
		ShipListOwnerAttributeVO castOther = (ShipListOwnerAttributeVO) other;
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
