/*
 * A ship list owner with a description and a raw set of attribute entries. The owner name has only
 * a getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ShipListOwnerVO extends VO implements Serializable {

	private String description;
	private String ownerName;
	/**
	 * The set starts as an empty HashSet. The setter stores the caller's set itself, so later
	 * changes to that set show up here.
	 */
	private Set shipListOwnerAttributes = new HashSet();

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public Set getShipListOwnerAttributes() {
		return shipListOwnerAttributes;
	}

	public void setShipListOwnerAttributes(Set shipListOwnerAttributes) {
		this.shipListOwnerAttributes = shipListOwnerAttributes;
	}
}
