/*
 * Composite key of an on-loan shipper line, made of the shipper number and the line number within
 * it. Two keys are equal exactly when both fields are equal, with null matching null. hashCode
 * mixes the same two fields, so equal keys always hash alike and the class can serve as a HashMap
 * key or a HashSet element.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OnloanShipperItemPK implements Serializable {

	private String lnShipperItemNumber;
	private String lnShipperNumber;

	public String getLnShipperItemNumber() {
		return lnShipperItemNumber;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("lnShipperNumber", lnShipperNumber)
			.append("lnShipperItemNumber", lnShipperItemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OnloanShipperItemPK)) return false;
		OnloanShipperItemPK castOther = (OnloanShipperItemPK) other;
		return new EqualsBuilder()
			.append(this.lnShipperNumber, castOther.lnShipperNumber)
			.append(this.lnShipperItemNumber, castOther.lnShipperItemNumber)
			.isEquals();
	}

	/**
	 * HashCodeBuilder starts at 17 and, for each field, multiplies by 37 and adds that field's
	 * hash, or adds 0 for null. With both fields null the result is 17*37*37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.lnShipperNumber)
			.append(this.lnShipperItemNumber)
			.toHashCode();
	}
}
