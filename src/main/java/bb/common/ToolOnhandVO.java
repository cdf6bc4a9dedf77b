/*
 * Holds a tool's on-hand quantity and average cost with a warehouse name, keyed by a PartOnhandPK,
 * with equality and hashing on that key alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolOnhandVO extends VO implements Serializable {

	private BigDecimal averageCost;
	private BigDecimal onHandQuantity;
	private PartOnhandPK pk;
	/**
	 * warehouse is stored apart from pk and equals ignores it, so two rows with the same pk but
	 * different warehouse strings are equal.
	 */
	private String warehouse;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public BigDecimal getOnHandQuantity() {
		return onHandQuantity;
	}

	public void setOnHandQuantity(BigDecimal onHandQuantity) {
		this.onHandQuantity = onHandQuantity;
	}

	public PartOnhandPK getPk() {
		return pk;
	}

	public void setPk(PartOnhandPK pk) {
		this.pk = pk;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof ToolOnhandVO) ) return false;
		ToolOnhandVO castOther = (ToolOnhandVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
