/*
 * Holds a transfer receiver header: the transfer order and shipper it comes from, addresses,
 * carrier and shipping terms, currency, freight, tracking, receipt data, comments, status, audit
 * fields and a set of TransferReceiverItemVO lines. Shipping terms, address ids, comments, status,
 * tracking and the item set are settable, while the numbers, received by and date, audit fields
 * and both address records have getters only. It does not override equals or hashCode, so
 * receivers compare by identity even though their items compare by key.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TransferReceiverVO extends VO implements Serializable {

	private Date adate;
	/**
	 * Header-level freight amount, settable, and not derived from the items.
	 */
	private BigDecimal arFreight;
	private String carrier;
	private String carrierAccount;
	private String currency;
	private String fromAddressId;
	/**
	 * Not refreshed when setFromAddressId changes the id, so the two can disagree after an edit.
	 */
	private CustomerVendorAddressInfoVO fromAddressInfo;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private Date lastChangeDate;
	private String lastUser;
	private String origin;
	private String receivedBy;
	/**
	 * Read-only here and separate from each item's own settable receivedDate. The class does not
	 * keep these dates in step.
	 */
	private Date receivedDate;
	private String receiverComments;
	private String receiverPrivateNotes;
	private String shipVia;
	private String status;
	private String toAddressId;
	/**
	 * Likewise, setToAddressId leaves this record as it was.
	 */
	private CustomerVendorAddressInfoVO toAddressInfo;
	/**
	 * A single tracking string for the whole receiver, separate from each item's trackings map.
	 */
	private String tracking;
	private String transferOrderNumber;
	/**
	 * A typed set that starts empty. Since items are equal by key, adding a second item with an
	 * existing key leaves the set unchanged and add returns false.
	 */
	private Set<TransferReceiverItemVO> transferReceiverItems = new HashSet();
	private String transferReceiverNumber;
	private String transferShipperNumber;

	public Date getAdate() {
		return adate;
	}

	public BigDecimal getArFreight() {
		return arFreight;
	}

	public void setArFreight(BigDecimal arFreight) {
		this.arFreight = arFreight;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrierAccount() {
		return carrierAccount;
	}

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getFromAddressId() {
		return fromAddressId;
	}

	public void setFromAddressId(String fromAddressId) {
		this.fromAddressId = fromAddressId;
	}

	public CustomerVendorAddressInfoVO getFromAddressInfo() {
		return fromAddressInfo;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}

	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}

	public void setIncotermPlacePort(String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastUser() {
		return lastUser;
	}

	public String getOrigin() {
		return origin;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public String getReceiverComments() {
		return receiverComments;
	}

	public void setReceiverComments(String receiverComments) {
		this.receiverComments = receiverComments;
	}

	public String getReceiverPrivateNotes() {
		return receiverPrivateNotes;
	}

	public void setReceiverPrivateNotes(String receiverPrivateNotes) {
		this.receiverPrivateNotes = receiverPrivateNotes;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToAddressId() {
		return toAddressId;
	}

	public void setToAddressId(String toAddressId) {
		this.toAddressId = toAddressId;
	}

	public CustomerVendorAddressInfoVO getToAddressInfo() {
		return toAddressInfo;
	}

	public String getTracking() {
		return tracking;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}

	public String getTransferOrderNumber() {
		return transferOrderNumber;
	}

	public Set<TransferReceiverItemVO> getTransferReceiverItems() {
		return transferReceiverItems;
	}

	/**
	 * Stores the caller's set itself, not a copy. Passing null makes getTransferReceiverItems
	 * return null.
	 */
	public void setTransferReceiverItems(Set<TransferReceiverItemVO> transferReceiverItems) {
		this.transferReceiverItems = transferReceiverItems;
	}

	public String getTransferReceiverNumber() {
		return transferReceiverNumber;
	}

	public String getTransferShipperNumber() {
		return transferShipperNumber;
	}
}
