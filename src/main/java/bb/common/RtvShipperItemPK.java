/*
 * Locates one item within one RTV shipper; the same item number under different shipper numbers
 * gives different keys.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of rtvShipperItemNumber and rtvShipperNumber. All of them take part in equals and
 * hashCode.
 */
public class RtvShipperItemPK implements Serializable {

	private String rtvShipperItemNumber;
	private String rtvShipperNumber;

	public String getRtvShipperItemNumber() {
		return rtvShipperItemNumber;
	}

	public void setRtvShipperItemNumber(String rtvShipperItemNumber) {
		this.rtvShipperItemNumber = rtvShipperItemNumber;
	}

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}

	public void setRtvShipperNumber(String rtvShipperNumber) {
		this.rtvShipperNumber = rtvShipperNumber;
	}

	/**
	 * The item number is compared before the shipper number; after the first mismatch the builder
	 * skips the rest, and null fields equal only null.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RtvShipperItemPK) ) return false;
		RtvShipperItemPK castOther = (RtvShipperItemPK) other;
		return new EqualsBuilder()
			.append(this.getRtvShipperItemNumber(), castOther.getRtvShipperItemNumber())
			.append(this.getRtvShipperNumber(), castOther.getRtvShipperNumber())
			.isEquals();
	}

	/**
	 * Hashing in the same order as equals keeps equal keys' hashes equal; with both fields null
	 * the result is 23273, that is 17 times 37 times 37.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getRtvShipperItemNumber())
			.append(getRtvShipperNumber())
			.toHashCode();
	}
}
