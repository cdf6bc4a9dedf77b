/*
 * Holds one swap shipper's header, its set of items and its vendor address. Carrier, comments,
 * contact, freight, terms, language, notes, related document, ship-via, status and vendor id can
 * be set. The shipper number, order number, shipped data, tracking, carrierAccount, projectName,
 * adate, origin, last-change data and vendor address have only getters, so they are filled from
 * outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SwapShipperVO extends VO implements Serializable {

	private Date adate;
	private String carrier;
	/**
	 * Unlike carrier, this field has no setter in this class, so editing a shipper through these
	 * methods leaves the carrier account as it was loaded.
	 */
	private String carrierAccount;
	private String comments;
	private String contact;
	/**
	 * Freight is a BigDecimal and stays null until setFreight is called; it has no zero default.
	 */
	private BigDecimal freight;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String notes;
	private String origin;
	private String projectName;
	private String relatedDoc;
	private String shipVia;
	private String shippedBy;
	private Date shippedDate;
	private String status;
	private String swapOrderNumber;
	/**
	 * A raw Set that starts as an empty HashSet. Its members' equality comes from their own
	 * equals, so two elements with equal keys cannot both be present.
	 */
	private Set swapShipperItems = new HashSet();
	private String swapShipperNumber;
	/**
	 * A single tracking String held on the header, separate from the per-item trackings maps. It
	 * has only a getter.
	 */
	private String tracking;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;

	public Date getAdate() {
		return adate;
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

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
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

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getOrigin() {
		return origin;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSwapOrderNumber() {
		return swapOrderNumber;
	}

	/**
	 * Returns the live set rather than a copy. Changes made through it alter this shipper's items
	 * directly.
	 */
	public Set getSwapShipperItems() {
		return swapShipperItems;
	}

	/**
	 * Replaces the whole set reference. Passing null makes later calls to getSwapShipperItems
	 * return null.
	 */
	public void setSwapShipperItems(Set swapShipperItems) {
		this.swapShipperItems = swapShipperItems;
	}

	public String getSwapShipperNumber() {
		return swapShipperNumber;
	}

	public String getTracking() {
		return tracking;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
