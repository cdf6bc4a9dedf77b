/*
 * Key formed from an order number and an item number, both set once in the constructor and
 * readable through getters; equality, hashing and toString use both parts.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OrderPK implements Serializable {

	private String itemNumber;
	private String orderNumber;

	public OrderPK(String orderNumber, String itemNumber) {
		this.orderNumber = orderNumber;
		this.itemNumber = itemNumber;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("orderNumber", orderNumber)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * Two keys match only when both strings are equal, with nulls matching nulls; for example
	 * ("SO1","10") equals ("SO1","10") but not ("SO1","20").
	 */
	public boolean equals(Object other) {
		if (!(other instanceof OrderPK)) return false;
		OrderPK castOther = (OrderPK) other;
		return new EqualsBuilder()
			.append(this.orderNumber, castOther.orderNumber)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.orderNumber)
			.append(this.itemNumber)
			.toHashCode();
	}
}
