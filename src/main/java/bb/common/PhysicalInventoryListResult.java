/*
 * Serializable row of a physical inventory count keyed by a PhysicalInventoryPK, pairing the
 * system on-hand quantity and location with a counted new on-hand and new location, plus part
 * details, tag number, counter, dates, avgCost and a committed flag. Only newOnhand can be changed
 * after creation.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PhysicalInventoryListResult implements Serializable {

	private BigDecimal avgCost;
	/**
	 * A boxed Boolean, so committed can be null as well as true or false; unboxing a null value
	 * throws NullPointerException.
	 */
	private Boolean committed;
	private String countedBy;
	private Date countedDate;
	private String description;
	/**
	 * A stored value; setNewOnhand leaves it unchanged, so any relation to newOnhand and
	 * systemOnhand is for the caller to keep.
	 */
	private BigDecimal diffcount;
	private String location;
	private String newLocation;
	private BigDecimal newOnhand;
	private String partClass;
	private String partNumber;
	private String partType;
	private PhysicalInventoryPK pk;
	private Date startDate;
	private BigDecimal systemOnhand;
	private String tagNumber;
	private String unit;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public Boolean getCommitted() {
		return committed;
	}

	public String getCountedBy() {
		return countedBy;
	}

	public Date getCountedDate() {
		return countedDate;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDiffcount() {
		return diffcount;
	}

	public String getLocation() {
		return location;
	}

	public String getNewLocation() {
		return newLocation;
	}

	public BigDecimal getNewOnhand() {
		return newOnhand;
	}

	/**
	 * Replaces only newOnhand; committed, diffcount and newLocation keep their earlier values.
	 */
	public void setNewOnhand(BigDecimal newOnhand) {
		this.newOnhand = newOnhand;
	}

	public String getPartClass() {
		return partClass;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public PhysicalInventoryPK getPk() {
		return pk;
	}

	public Date getStartDate() {
		return startDate;
	}

	public BigDecimal getSystemOnhand() {
		return systemOnhand;
	}

	public String getTagNumber() {
		return tagNumber;
	}

	public String getUnit() {
		return unit;
	}
}
