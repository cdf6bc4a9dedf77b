/*
 * A ship list header with two dates, a description, an owner, a status and a raw set of items.
 * Only the description, status and item set can be changed through its methods.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ShipListVO extends VO implements Serializable {

	private Date date1;
	private Date date2;
	private String description;
	/**
	 * lastCahgeDate is only read here. Setting the status or the items does not update it.
	 */
	private Date lastCahgeDate;
	private String ownerName;
	private String shipList;
	/**
	 * The set starts empty. It is a raw Set, so nothing here checks what its elements are.
	 */
	private Set shipListItems = new HashSet();
	private String status;

	public Date getDate1() {
		return date1;
	}

	public Date getDate2() {
		return date2;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getLastCahgeDate() {
		return lastCahgeDate;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getShipList() {
		return shipList;
	}

	public Set getShipListItems() {
		return shipListItems;
	}

	public void setShipListItems(Set shipListItems) {
		this.shipListItems = shipListItems;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
