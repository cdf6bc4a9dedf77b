package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the ship list lists (ShipListListUI): the ship list, which column 0 opens, its
 * description, its owner, which column 2 opens, its status and its dates.
 */
public class ShipListInfoVO extends VO implements Serializable {

	private Date date1;
	private Date date2;
	private String description;
	private String ownerName;
	private String shipList;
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

	public String getOwnerName() {
		return ownerName;
	}

	public String getShipList() {
		return shipList;
	}

	public String getStatus() {
		return status;
	}
}
