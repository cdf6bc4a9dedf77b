/*
 * Holds a transfer order header: from and to addresses, carrier and shipping terms, currency,
 * freight, status, approval data, audit fields and a set of order items. The order number,
 * approval date and approver, last change date and user, origin, locate, shipAccout, total cost
 * and both address records have getters only, and the class never assigns them. It does not
 * override equals or hashCode, so two orders with the same number remain distinct objects in a
 * HashSet.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TransferOrderVO extends VO implements Serializable {

	private Date adate;
	private Date approveDate;
	private String approvedBy;
	private String carrier;
	private String carrierAccount;
	private String comments;
	private String contact;
	private String currency;
	private BigDecimal freight;
	private String fromAddressId;
	/**
	 * Kept apart from fromAddressId, because setFromAddressId changes only the id. After an edit,
	 * the id and this record can describe different addresses.
	 */
	private CustomerVendorAddressInfoVO fromAddressInfo;
	private String incoterm;
	private String incotermPlacePort;
	private String language;
	private Date lastChangeDate;
	private String lastUser;
	private String locate;
	private String origin;
	private String privateNotes;
	private String shipAccout;
	private String shipVia;
	private String status;
	private String toAddressId;
	/**
	 * Likewise, setToAddressId leaves this record unchanged.
	 */
	private CustomerVendorAddressInfoVO toAddressInfo;
	/**
	 * Not computed from the item set, so adding or changing items leaves this value as it was.
	 */
	private BigDecimal totalCost;
	/**
	 * Starts as an empty HashSet with no declared element type. The getter returns this live set,
	 * so additions through it change the order directly.
	 */
	private Set transferOrderItems = new HashSet();
	private String transferOrderNumber;
	private String transferType;

	public Date getAdate() {
		return adate;
	}

	public Date getApproveDate() {
		return approveDate;
	}

	public String getApprovedBy() {
		return approvedBy;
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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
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

	public String getLocate() {
		return locate;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public void setPrivateNotes(String privateNotes) {
		this.privateNotes = privateNotes;
	}

	public String getShipAccout() {
		return shipAccout;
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

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public Set getTransferOrderItems() {
		return transferOrderItems;
	}

	/**
	 * Stores the caller's set object itself rather than a copy, so the caller's later changes show
	 * up here. Passing null makes getTransferOrderItems return null.
	 */
	public void setTransferOrderItems(Set transferOrderItems) {
		this.transferOrderItems = transferOrderItems;
	}

	public String getTransferOrderNumber() {
		return transferOrderNumber;
	}

	public String getTransferType() {
		return transferType;
	}

	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}
}
