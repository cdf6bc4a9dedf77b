/*
 * Holds one swap order's header, its set of items and its vendor address. Most header fields have
 * both a getter and a setter. The order number, adate, approval data, last-change data, origin,
 * related document and vendor address have only getters, so they are filled from outside these
 * methods. The item set starts empty and is handed out live, so callers edit the order's items in
 * place.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SwapOrderVO extends VO implements Serializable {

	private Date adate;
	private String approvedBy;
	private Date approvedDate;
	private String buyer;
	private String buyerGroup;
	private String carrier;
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
	private String status;
	/**
	 * A raw Set, so element types are not checked at compile time. It starts as an empty HashSet,
	 * so getSwapOrderItems returns a usable set even before anything is loaded.
	 */
	private Set swapOrderItems = new HashSet();
	private String swapOrderNumber;
	/**
	 * There is no setter for this field, so it stays null unless it is filled from outside these
	 * methods.
	 */
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorId;

	public Date getAdate() {
		return adate;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public String getBuyerGroup() {
		return buyerGroup;
	}

	public void setBuyerGroup(String buyerGroup) {
		this.buyerGroup = buyerGroup;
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

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getRelatedDoc() {
		return relatedDoc;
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

	/**
	 * Returns the stored set itself, not a copy. Adding or removing through it changes this
	 * order's items directly.
	 */
	public Set getSwapOrderItems() {
		return swapOrderItems;
	}

	/**
	 * Replaces the whole set reference rather than merging into the old set. Passing null makes
	 * later calls to getSwapOrderItems return null.
	 */
	public void setSwapOrderItems(Set swapOrderItems) {
		this.swapOrderItems = swapOrderItems;
	}

	public String getSwapOrderNumber() {
		return swapOrderNumber;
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
