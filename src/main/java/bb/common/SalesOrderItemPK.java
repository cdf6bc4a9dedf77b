/*
 * Identifies a sales order item by its order number plus its item number within that order;
 * several of the sales-order types here use it as their item key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of salesOrderNumber and salesOrderItemNumber. All of them take part in equals and
 * hashCode.
 */
public class SalesOrderItemPK implements Serializable {

	/**
	 * The order number is fixed once constructed, since only the item number has a setter.
	 */
	private String salesOrderNumber;
	private String salesOrderItemNumber;

	public SalesOrderItemPK(String salesOrderNumber, String salesOrderItemNumber) {
		this.salesOrderNumber = salesOrderNumber;
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	/**
	 * Changing the item number changes equals and hashCode, so a key already stored in a HashSet
	 * or HashMap, directly or inside a SalesOrderItemVO, can no longer be found there; change it
	 * only before storing.
	 */
	public void setSalesOrderItemNumber(String salesOrderItemNumber) {
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof SalesOrderItemPK) ) return false;
		SalesOrderItemPK castOther = (SalesOrderItemPK) other;
		return new EqualsBuilder()
			.append(this.getSalesOrderNumber(), castOther.getSalesOrderNumber())
			.append(this.getSalesOrderItemNumber(), castOther.getSalesOrderItemNumber())
			.isEquals();
	}

	/**
	 * Appends the fields in the same order as equals; a null field is still hashed without error,
	 * so keys with null parts are usable.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getSalesOrderNumber())
			.append(getSalesOrderItemNumber())
			.toHashCode();
	}
}
