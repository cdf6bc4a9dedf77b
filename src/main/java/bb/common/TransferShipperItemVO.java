/*
 * Full record of one transfer shipper item: part identity, costs, transfer, shipped and received
 * quantities, shipped date, status, notes, and three collections. Identity rests only on the key
 * held in pk, and equals and hashCode ignore every other field. Two items with equal keys
 * therefore count as the same in a set even when their quantities differ.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class TransferShipperItemVO extends VO implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private String itemComments;
	private String itemPrivateNotes;
	/**
	 * Raw map created empty. The getter returns this same instance, so callers add entries to it
	 * directly, since there is no setter.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Key object compared by value in equals and hashCode. If it is null in two items,
	 * EqualsBuilder finds those items equal.
	 */
	private TransferShipperItemPK pk;
	private BigDecimal receivedQty;
	/**
	 * Starts as an empty HashSet and, like the two maps, is handed out live by its getter.
	 */
	private Set refDocTwoes = new HashSet();
	private String revision;
	private Date shippedDate;
	private BigDecimal shippedQty;
	private String status;
	private BigDecimal stdCost;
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

	public TransferShipperItemPK getPk() {
		return pk;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public String getRevision() {
		return revision;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public void setShippedDate(Date shippedDate) {
		this.shippedDate = shippedDate;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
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
	 * Compares only pk by delegating to the key's equals, so fields such as shippedQty or status
	 * play no part.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferShipperItemVO) ) return false;
		TransferShipperItemVO castOther = (TransferShipperItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Uses the key's own hashCode, so items whose keys are equal land in the same bucket, matching
	 * equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
