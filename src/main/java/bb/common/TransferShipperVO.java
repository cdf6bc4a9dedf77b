/*
 * Editable header of a transfer shipper: the parties by address id and address info, carrier,
 * freight, incoterm, currency, dates, notes, status and tracking, together with its set of items.
 * Unlike the item and price VOs here, it defines no equals or hashCode, so two instances are equal
 * only when they are the same object. Some fields, among them adate, status, terms, shippedBy and
 * lastChangeDate, come with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TransferShipperVO extends VO implements Serializable {

	private Date adate;
	/**
	 * Monetary amount kept as BigDecimal. Currency is a separate string field, so the amount
	 * carries no unit on its own.
	 */
	private BigDecimal arFreight;
	private String carrier;
	private String carrierAccount;
	private String contact;
	private String currency;
	private String freightRateCode;
	/**
	 * The address id and its info object are separate fields. setFromAddressId changes only the id
	 * and leaves fromAddressInfo as it was.
	 */
	private String fromAddressId;
	private CustomerVendorAddressInfoVO fromAddressInfo;
	/**
	 * Held as a String, not a number, so any arithmetic on it needs parsing first.
	 */
	private String grossWeight;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private Date lastChangeDate;
	private String lastUser;
	private String origin;
	private String relatedDocument;
	private String shipAccout;
	private String shipVia;
	private String shippedBy;
	private Date shippedDate;
	private String shipperComments;
	private String shipperPrivateNotes;
	private String status;
	private String terms;
	/**
	 * As on the from side, setToAddressId leaves toAddressInfo untouched, so the two can disagree
	 * after an update.
	 */
	private String toAddressId;
	private CustomerVendorAddressInfoVO toAddressInfo;
	private String tracking;
	private String transferOrderNumber;
	/**
	 * Starts empty, but setTransferShipperItems replaces the whole set, and passing null there
	 * makes the getter return null. Since TransferShipperItemVO compares by pk, adding an item
	 * whose key equals one already present leaves the set unchanged.
	 */
	private Set transferShipperItems = new HashSet();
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

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getFreightRateCode() {
		return freightRateCode;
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

	public String getGrossWeight() {
		return grossWeight;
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

	public void setLastUser(String lastUser) {
		this.lastUser = lastUser;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getRelatedDocument() {
		return relatedDocument;
	}

	public void setRelatedDocument(String relatedDocument) {
		this.relatedDocument = relatedDocument;
	}

	public String getShipAccout() {
		return shipAccout;
	}

	public void setShipAccout(String shipAccout) {
		this.shipAccout = shipAccout;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public String getShippedBy() {
		return shippedBy;
	}

	public Date getShippedDate() {
		return shippedDate;
	}

	public String getShipperComments() {
		return shipperComments;
	}

	public void setShipperComments(String shipperComments) {
		this.shipperComments = shipperComments;
	}

	public String getShipperPrivateNotes() {
		return shipperPrivateNotes;
	}

	public void setShipperPrivateNotes(String shipperPrivateNotes) {
		this.shipperPrivateNotes = shipperPrivateNotes;
	}

	public String getStatus() {
		return status;
	}

	public String getTerms() {
		return terms;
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

	public void setTransferOrderNumber(String transferOrderNumber) {
		this.transferOrderNumber = transferOrderNumber;
	}

	public Set getTransferShipperItems() {
		return transferShipperItems;
	}

	/**
	 * Stores the given set itself, so later changes the caller makes to that set show up here.
	 */
	public void setTransferShipperItems(Set transferShipperItems) {
		this.transferShipperItems = transferShipperItems;
	}

	public String getTransferShipperNumber() {
		return transferShipperNumber;
	}

	public void setTransferShipperNumber(String transferShipperNumber) {
		this.transferShipperNumber = transferShipperNumber;
	}
}
