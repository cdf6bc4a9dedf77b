/*
 * Holds one swap receiver's header, its set of items and its vendor address. Shipping terms,
 * comments, notes, language, project, status and vendor id can be set. The receiver number, the
 * shipper and order numbers it points to, the received data, adate, origin, last-change data and
 * vendor address have only getters, so they are filled from outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SwapReceiverVO extends VO implements Serializable {

	private Date adate;
	private String carrier;
	private String carrierAccount;
	private String comments;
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
	private String receivedBy;
	private Date receivedDate;
	private String shipVia;
	private String status;
	private String swapOrderNumber;
	/**
	 * A raw Set that starts as an empty HashSet, so the getter returns a usable set before any
	 * items are loaded. Its elements' equality comes from their own equals.
	 */
	private Set swapReceiverItems = new HashSet();
	private String swapReceiverNumber;
	/**
	 * The receiver keeps both the swap shipper number and the swap order number. Both are
	 * getter-only and are not checked against each other here.
	 */
	private String swapShipperNumber;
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

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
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

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public Date getReceivedDate() {
		return receivedDate;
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

	public String getSwapOrderNumber() {
		return swapOrderNumber;
	}

	/**
	 * Returns the live set, not a copy. Items added or removed through it change this receiver
	 * directly.
	 */
	public Set getSwapReceiverItems() {
		return swapReceiverItems;
	}

	/**
	 * Swaps in a new set reference; the old set is not merged. Passing null makes later calls to
	 * getSwapReceiverItems return null.
	 */
	public void setSwapReceiverItems(Set swapReceiverItems) {
		this.swapReceiverItems = swapReceiverItems;
	}

	public String getSwapReceiverNumber() {
		return swapReceiverNumber;
	}

	public String getSwapShipperNumber() {
		return swapShipperNumber;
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
