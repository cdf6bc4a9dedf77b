/*
 * Identifies one swap order item by the pair of order number and item number. Value-based equals
 * and hashCode let two separately built keys find the same map entry or set member.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of swapOrder and swapOrderItem. All of them take part in equals and hashCode.
 */
public class SwapOrderItemPK implements Serializable {

	private String swapOrder;
	private String swapOrderItem;

	public String getSwapOrder() {
		return swapOrder;
	}

	public void setSwapOrder(String swapOrder) {
		this.swapOrder = swapOrder;
	}

	public String getSwapOrderItem() {
		return swapOrderItem;
	}

	public void setSwapOrderItem(String swapOrderItem) {
		this.swapOrderItem = swapOrderItem;
	}

	/**
	 * Returns false for null and for any other type. EqualsBuilder compares each part null-safely,
	 * so two keys whose parts are both null count as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SwapOrderItemPK) ) return false;
		SwapOrderItemPK castOther = (SwapOrderItemPK) other;
		return new EqualsBuilder()
			.append(this.getSwapOrder(), castOther.getSwapOrder())
			.append(this.getSwapOrderItem(), castOther.getSwapOrderItem())
			.isEquals();
	}

	/**
	 * Hashes the same two parts in the same order that equals compares them, so equal keys always
	 * hash alike. Do not change a part while the key sits in a HashMap or HashSet, or the entry
	 * can no longer be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getSwapOrder())
			.append(getSwapOrderItem())
			.toHashCode();
	}
}
