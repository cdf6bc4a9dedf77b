/*
 * Collects a date range, an owner name, a new description, a flag and four raw sets of customers,
 * sales orders, vendors and work centers. It is write-only here: there are setters but no getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ShipListAgent implements Serializable {

	/**
	 * A primitive boolean, so it is false until setByShipTOID is called.
	 */
	private boolean byShipTOID;
	/**
	 * Each set starts empty. Its setter swaps in the caller's set by reference and accepts null.
	 */
	private Set customerSet = new HashSet();
	/**
	 * Nothing here checks that startDate comes before endDate or that either date is set.
	 */
	private Date endDate;
	private String newShipListDescription;
	private String ownerName;
	private Set salesOrderSet = new HashSet();
	private Date startDate;
	private Set vendorSet = new HashSet();
	private Set workCenterSet = new HashSet();

	public void setByShipTOID(boolean byShipTOID) {
		this.byShipTOID = byShipTOID;
	}

	public void setCustomerSet(Set customerSet) {
		this.customerSet = customerSet;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setNewShipListDescription(String newShipListDescription) {
		this.newShipListDescription = newShipListDescription;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setSalesOrderSet(Set salesOrderSet) {
		this.salesOrderSet = salesOrderSet;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setVendorSet(Set vendorSet) {
		this.vendorSet = vendorSet;
	}

	public void setWorkCenterSet(Set workCenterSet) {
		this.workCenterSet = workCenterSet;
	}
}
