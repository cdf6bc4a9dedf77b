/*
 * Composite key of orderNumber and a Byte ii, fixed at construction because no method reassigns
 * either field; equality, hashing and text output use both.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OrderBoilerplatePK implements Serializable {

	private Byte ii;
	private String orderNumber;

	/**
	 * No no-argument constructor is declared, so the class can only be built with both parts; ii
	 * as a Byte holds -128 to 127.
	 */
	public OrderBoilerplatePK(String orderNumber, Byte ii) {
		this.orderNumber = orderNumber;
		this.ii = ii;
	}

	public Byte getIi() {
		return ii;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("orderNumber", orderNumber)
			.append("ii", ii)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OrderBoilerplatePK)) return false;
		OrderBoilerplatePK castOther = (OrderBoilerplatePK) other;
		return new EqualsBuilder()
			.append(this.orderNumber, castOther.orderNumber)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.orderNumber)
			.append(this.ii)
			.toHashCode();
	}
}
