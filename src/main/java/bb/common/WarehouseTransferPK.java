/*
 * Value key made of a warehousePrefix and a warehousePrefixTransferTo. It is built empty and
 * filled through setters.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of warehousePrefix and warehousePrefixTransferTo. All of them take part in equals
 * and hashCode.
 */
public class WarehouseTransferPK implements Serializable {

	private String warehousePrefix;
	private String warehousePrefixTransferTo;

	public String getWarehousePrefix() {
		return warehousePrefix;
	}

	public void setWarehousePrefix(String warehousePrefix) {
		this.warehousePrefix = warehousePrefix;
	}

	public String getWarehousePrefixTransferTo() {
		return warehousePrefixTransferTo;
	}

	public void setWarehousePrefixTransferTo(String warehousePrefixTransferTo) {
		this.warehousePrefixTransferTo = warehousePrefixTransferTo;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof WarehouseTransferPK) ) return false;
		WarehouseTransferPK castOther = (WarehouseTransferPK) other;
		// Order matters: each prefix is compared only with its own counterpart, so the pair (A, B)
		// is not equal to (B, A). Two null prefixes in the same slot match.
		return new EqualsBuilder()
			.append(this.getWarehousePrefix(), castOther.getWarehousePrefix())
			.append(this.getWarehousePrefixTransferTo(), castOther.getWarehousePrefixTransferTo())
			.isEquals();
	}

	/**
	 * Appends in the same order as equals, so equal keys hash alike. A key changed while it sits
	 * in a hashed set stays filed under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getWarehousePrefix())
			.append(getWarehousePrefixTransferTo())
			.toHashCode();
	}
}
