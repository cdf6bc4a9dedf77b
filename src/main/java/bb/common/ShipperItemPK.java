/*
 * A key of two strings that can be filled either through the two-argument constructor or through
 * the setters after the empty constructor. equals and hashCode read both fields in the same order
 * through the getters.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of shipperNumber and shipperItemNumber. All of them take part in equals and
 * hashCode.
 */
public class ShipperItemPK implements Serializable {

	private String shipperNumber;
	private String shipperItemNumber;

	/**
	 * Leaves both fields null until the setters run. Such a key equals any other key whose fields
	 * are both null.
	 */
	public ShipperItemPK() {
	}

	public ShipperItemPK(String shipperNumber, String shipperItemNumber) {
		this.shipperNumber = shipperNumber;
		this.shipperItemNumber = shipperItemNumber;
	}

	public String getShipperNumber() {
		return shipperNumber;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public String getShipperItemNumber() {
		return shipperItemNumber;
	}

	public void setShipperItemNumber(String shipperItemNumber) {
		this.shipperItemNumber = shipperItemNumber;
	}

	/**
	 * For example, keys for shipper S1 item 1 and S1 item 2 differ, while two keys built as S1 and
	 * 1 match and hash alike. null or any other type gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ShipperItemPK) ) return false;
		ShipperItemPK castOther = (ShipperItemPK) other;
		return new EqualsBuilder()
			.append(this.getShipperNumber(), castOther.getShipperNumber())
			.append(this.getShipperItemNumber(), castOther.getShipperItemNumber())
			.isEquals();
	}

	/**
	 * Changing a field through a setter after the key is put in a hash collection changes this
	 * value, and the entry stays under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getShipperNumber())
			.append(getShipperItemNumber())
			.toHashCode();
	}
}
