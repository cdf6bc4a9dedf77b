/*
 * Identifies one swap shipper item by the pair of item number and shipper number.
 * SwapShipperItemVO and SwapShipperOnOrderResult both carry it as their item key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of swapShipperItemNumber and swapShipperNumber. All of them take part in equals
 * and hashCode.
 */
public class SwapShipperItemPK implements Serializable {

	private String swapShipperItemNumber;
	private String swapShipperNumber;

	public String getSwapShipperItemNumber() {
		return swapShipperItemNumber;
	}

	public void setSwapShipperItemNumber(String swapShipperItemNumber) {
		this.swapShipperItemNumber = swapShipperItemNumber;
	}

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}

	public void setSwapShipperNumber(String swapShipperNumber) {
		this.swapShipperNumber = swapShipperNumber;
	}

	/**
	 * Returns false for null or any other type. Each part is compared null-safely, so shipper 'S1'
	 * item '2' matches only another key holding 'S1' and '2'.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SwapShipperItemPK) ) return false;
		SwapShipperItemPK castOther = (SwapShipperItemPK) other;
		return new EqualsBuilder()
			.append(this.getSwapShipperItemNumber(), castOther.getSwapShipperItemNumber())
			.append(this.getSwapShipperNumber(), castOther.getSwapShipperNumber())
			.isEquals();
	}

	/**
	 * Appends the item number first and then the shipper number, the same order equals uses, so
	 * equal keys hash alike. Changing a part after the key is stored in a hash-based collection
	 * loses the entry.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getSwapShipperItemNumber())
			.append(getSwapShipperNumber())
			.toHashCode();
	}
}
