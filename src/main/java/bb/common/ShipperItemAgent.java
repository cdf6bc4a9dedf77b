/*
 * One shipper item with its detail rows. totalShippedQty is assigned only inside refresh, from the
 * details' shipped quantities. It stays null until the first refresh and becomes stale if the
 * details change afterwards.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ShipperItemAgent implements Serializable {

	private String comment;
	private String itemNumber;
	private String serial;
	/**
	 * The set starts empty. The setter stores the caller's set by reference, and refresh needs
	 * that set to be non-null.
	 */
	private Set<ShipperItemDetailAgent> shipperItemDetails = new HashSet();
	private String shipperNumber;
	private BigDecimal totalShippedQty;

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public Set<ShipperItemDetailAgent> getShipperItemDetails() {
		return shipperItemDetails;
	}

	public void setShipperItemDetails(Set<ShipperItemDetailAgent> shipperItemDetails) {
		this.shipperItemDetails = shipperItemDetails;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public BigDecimal getTotalShippedQty() {
		return totalShippedQty;
	}

	/**
	 * Works out the shipped total from the detail rows; a row without a quantity counts as zero.
	 */
	public void refresh() {
		// The total is reset to zero first, so repeated calls do not add onto the old total. With
		// no details, the result is 0.
		totalShippedQty = BigDecimal.ZERO;
		for (Iterator<ShipperItemDetailAgent> it = shipperItemDetails.iterator(); it.hasNext();) {
			ShipperItemDetailAgent detail = it.next();
			// Null rows and null quantities are skipped. For example, details holding 2, null and
			// 3.5 give 0 + 2 + 3.5 = 5.5.
			if (detail != null && detail.getShippedQty() != null) {
				totalShippedQty = totalShippedQty.add(detail.getShippedQty());
			}
		}
	}
}
