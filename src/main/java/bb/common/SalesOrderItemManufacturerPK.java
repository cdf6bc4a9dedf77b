/*
 * Keys are made with the default constructor and filled through setters, so a fresh key has ii 0
 * and both numbers null. Since hashCode reads the current fields, a key must not change while
 * stored in a hashed collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of ii, salesOrderItemNumber and salesOrderNumber. All of them take part in equals
 * and hashCode.
 */
public class SalesOrderItemManufacturerPK implements Serializable {

	private short ii;
	private String salesOrderItemNumber;
	private String salesOrderNumber;

	public short getIi() {
		return ii;
	}

	public void setIi(short ii) {
		this.ii = ii;
	}

	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	public void setSalesOrderItemNumber(String salesOrderItemNumber) {
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof SalesOrderItemManufacturerPK) ) return false;
		SalesOrderItemManufacturerPK castOther = (SalesOrderItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.getIi(), castOther.getIi())
			.append(this.getSalesOrderItemNumber(), castOther.getSalesOrderItemNumber())
			.append(this.getSalesOrderNumber(), castOther.getSalesOrderNumber())
			.isEquals();
	}

	public int hashCode() {
		// Starting from 17, each field multiplies the total by 37 and adds its hash, with ii
		// adding its own value; for example, ii 3 with null strings gives (17 × 37 + 3) × 37 × 37
		// = 865208.
		return new HashCodeBuilder()
			.append(getIi())
			.append(getSalesOrderItemNumber())
			.append(getSalesOrderNumber())
			.toHashCode();
	}
}
