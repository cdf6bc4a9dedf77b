/*
 * Holds one manufacturer entry of a sales order item, a manufacturer name and part number,
 * identified by a SalesOrderItemManufacturerPK, with equality and hashing based on that key alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SalesOrderItemManufacturerVO extends VO implements Serializable {

	/**
	 * Name and part number have setters but no getters in this class.
	 */
	private String manufacturerName;
	private String manufacturerPartNumber;
	private SalesOrderItemManufacturerPK pk;

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public void setManufacturerPartNumber(String manufacturerPartNumber) {
		this.manufacturerPartNumber = manufacturerPartNumber;
	}

	public SalesOrderItemManufacturerPK getPk() {
		return pk;
	}

	public void setPk(SalesOrderItemManufacturerPK pk) {
		this.pk = pk;
	}

	/**
	 * Compares only pk, so entries with different names or part numbers but equal keys count as
	 * equal; EqualsBuilder treats two null keys as equal too.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SalesOrderItemManufacturerVO) ) return false;
		SalesOrderItemManufacturerVO castOther = (SalesOrderItemManufacturerVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes the same single field that equals compares, so equal objects always get equal hash
	 * codes.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
