/*
 * Gathers what is received against one order item: part, cost, freight, serial, lot, condition and
 * similar item data, plus a set of detail rows that each carry their own received quantity. No
 * setter exists for the received total; refresh sums the detail rows into it. So refresh must run
 * after the details change and before getTotalReceivedQty is read.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ReceiverItemAgent implements Serializable {

	private String comments;
	private String condition;
	private BigDecimal cost;
	private String description;
	private BigDecimal freight;
	private String irNumber;
	private String lot;
	private String mfgPartNumber;
	private String naRecTo;
	private String orderItemNumber;
	private BB2Part part;
	/**
	 * The set starts empty rather than null, so refresh can iterate it at once. The getter hands
	 * out the live set, so rows added through it count at the next refresh.
	 */
	private Set<ReceiverItemDetailAgent> receivedToDetails = new HashSet();
	private String receiverNumber;
	private String serial;
	private BigDecimal totalReceivedQty;

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setIrNumber(String irNumber) {
		this.irNumber = irNumber;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public void setMfgPartNumber(String mfgPartNumber) {
		this.mfgPartNumber = mfgPartNumber;
	}

	public String getNaRecTo() {
		return naRecTo;
	}

	public void setNaRecTo(String naRecTo) {
		this.naRecTo = naRecTo;
	}

	public String getOrderItemNumber() {
		return orderItemNumber;
	}

	public void setOrderItemNumber(String orderItemNumber) {
		this.orderItemNumber = orderItemNumber;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public Set<ReceiverItemDetailAgent> getReceivedToDetails() {
		return receivedToDetails;
	}

	public void setReceivedToDetails(Set<ReceiverItemDetailAgent> receivedToDetails) {
		this.receivedToDetails = receivedToDetails;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	/**
	 * This is null until refresh has run once, since no setter or initialiser gives it a value.
	 */
	public BigDecimal getTotalReceivedQty() {
		return totalReceivedQty;
	}

	/**
	 * Works out the received total from the detail rows; a row without a quantity counts as zero.
	 */
	public void refresh() {
		// The total is reset to zero first, so repeated calls recompute it rather than add on, and
		// an empty set gives 0 instead of null.
		totalReceivedQty = BigDecimal.ZERO;
		// Precondition: receivedToDetails is non-null, because the loop calls iterator on it
		// directly and setReceivedToDetails accepts any value.
		for (Iterator<ReceiverItemDetailAgent> it = receivedToDetails.iterator(); it.hasNext();) {
			ReceiverItemDetailAgent detail = it.next();
			// Null rows and rows with no quantity are skipped. For rows with quantities 3, null
			// and 2, the total ends as 5.
			if (detail != null && detail.getReceivedQty() != null) {
				totalReceivedQty = totalReceivedQty.add(detail.getReceivedQty());
			}
		}
	}
}
