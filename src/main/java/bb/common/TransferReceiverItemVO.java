/*
 * Represents one received line of a transfer: part details, revision, quantities to transfer, ship
 * and receive, costs, hqa, received date, status, notes, and two maps named locations and
 * trackings. The TransferReceiverItemPK key, revision, costs and part identity fields have getters
 * only. Equality and hashing use the key alone, so in TransferReceiverVO's HashSet of items, two
 * items sharing a key are kept once.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class TransferReceiverItemVO extends VO implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal hqa;
	private String itemComments;
	private String itemPrivateNotes;
	/**
	 * Starts as an empty HashMap with undeclared key and value types and has no setter. Callers
	 * fill or clear it through the live map returned by getLocations.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	private TransferReceiverItemPK pk;
	private Date receivedDate;
	private BigDecimal receivedQty;
	private String revision;
	private BigDecimal shippedQty;
	private String status;
	private BigDecimal stdCost;
	/**
	 * Follows the same pattern as locations: an empty raw HashMap reachable only through
	 * getTrackings.
	 */
	private Map trackings = new HashMap();
	private BigDecimal transferQty;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getHqa() {
		return hqa;
	}

	public void setHqa(BigDecimal hqa) {
		this.hqa = hqa;
	}

	public String getItemComments() {
		return itemComments;
	}

	public void setItemComments(String itemComments) {
		this.itemComments = itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public void setItemPrivateNotes(String itemPrivateNotes) {
		this.itemPrivateNotes = itemPrivateNotes;
	}

	public Map getLocations() {
		return locations;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public TransferReceiverItemPK getPk() {
		return pk;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public void setReceivedDate(Date receivedDate) {
		this.receivedDate = receivedDate;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
	}

	public String getRevision() {
		return revision;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}

	public void setShippedQty(BigDecimal shippedQty) {
		this.shippedQty = shippedQty;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public Map getTrackings() {
		return trackings;
	}

	public BigDecimal getTransferQty() {
		return transferQty;
	}

	public void setTransferQty(BigDecimal transferQty) {
		this.transferQty = transferQty;
	}

	/**
	 * Compares keys only, and instanceof makes a null argument return false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferReceiverItemVO) ) return false;
		TransferReceiverItemVO castOther = (TransferReceiverItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * The key's hashCode plus 629, or 629 for a null key. It stays stable while only non-key
	 * fields change.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
