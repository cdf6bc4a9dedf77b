/*
 * A manufacturer entry of a shipper item, keyed by a SalesOrderItemManufacturerPK. The key has
 * only a getter and is the only basis of equals and hashCode.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ShipperItemManufacturerVO extends VO implements Serializable {

	private SalesOrderItemManufacturerPK pk;

	public SalesOrderItemManufacturerPK getPk() {
		return pk;
	}

	/**
	 * Keys are compared with their own equals, and two null keys match.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ShipperItemManufacturerVO) ) return false;
		ShipperItemManufacturerVO castOther = (ShipperItemManufacturerVO) other;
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
