/*
 * Carries a description, unit, float shipping weight, PartInventoryVO and a set of on-hand
 * locations, keyed by a PartPK that alone decides equals and hashCode. Only the location set has a
 * setter.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolWithOnhandsVO extends VO implements Serializable {

	private String description;
	private Set onHandLocations = new HashSet();
	private PartInventoryVO partInventory;
	private String partUnit;
	private PartPK pk;
	private float shippingWeight;

	public String getDescription() {
		return description;
	}

	public Set getOnHandLocations() {
		return onHandLocations;
	}

	/**
	 * Replaces the whole set, dropping the empty HashSet created at construction. Passing null
	 * makes getOnHandLocations return null.
	 */
	public void setOnHandLocations(Set onHandLocations) {
		this.onHandLocations = onHandLocations;
	}

	public PartInventoryVO getPartInventory() {
		return partInventory;
	}

	public String getPartUnit() {
		return partUnit;
	}

	public PartPK getPk() {
		return pk;
	}

	public float getShippingWeight() {
		return shippingWeight;
	}

	/**
	 * Compares the keys only, so objects whose keys are both null are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolWithOnhandsVO) ) return false;
		ToolWithOnhandsVO castOther = (ToolWithOnhandsVO) other;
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
