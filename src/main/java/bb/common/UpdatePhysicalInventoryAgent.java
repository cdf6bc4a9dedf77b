/*
 * Carries one physical inventory update: location, counted quantity, tag number and the
 * PhysicalInventoryPK key of the record.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpdatePhysicalInventoryAgent implements Serializable {

	private String location;
	/**
	 * BigDecimal keeps the count exact, and a fractional count such as 2.5 is stored as given.
	 */
	private BigDecimal physicalCount;
	private PhysicalInventoryPK pk;
	private String tagNumber;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public BigDecimal getPhysicalCount() {
		return physicalCount;
	}

	public void setPhysicalCount(BigDecimal physicalCount) {
		this.physicalCount = physicalCount;
	}

	/**
	 * The key can be set, but the class declares no getter for it.
	 */
	public void setPk(PhysicalInventoryPK pk) {
		this.pk = pk;
	}

	public String getTagNumber() {
		return tagNumber;
	}

	public void setTagNumber(String tagNumber) {
		this.tagNumber = tagNumber;
	}
}
