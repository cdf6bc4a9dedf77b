/*
 * Serializable value object for one part, holding its key, description, unit, shipping weight,
 * traceable value, PartInventoryVO record and a set of on-hand locations.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class PartWithOnhandsVO extends VO implements Serializable {

	private String description;
	/**
	 * Starts as an empty raw HashSet, so getOnHandLocations returns null only if
	 * setOnHandLocations was given null.
	 */
	private Set onHandLocations = new HashSet();
	private PartInventoryVO partInventory;
	private String partUnit;
	private PartPK pk;
	/**
	 * A primitive float, so an unset weight reads as 0.0, never null.
	 */
	private float shippingWeight;
	private String traceable;

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the live set, so anything added through it is stored on this object.
	 */
	public Set getOnHandLocations() {
		return onHandLocations;
	}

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

	public String getTraceable() {
		return traceable;
	}
}
