/*
 * Serializable value object for one receiver document identified by pfReceiverNumber. It holds
 * header data such as vendor details, dates, carrier and container details, incoterm, currency,
 * terms, amounts and notes, plus two sets: its PfReceiverItemVO items and its PrPackingBoxVO
 * packing boxes. Only arrivalDate, dateReceived and shipDate have setters; every other field is
 * read through getters. Both sets are returned as the same instances, so items or boxes added
 * through a getter stay on this receiver.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PfReceiverVO extends VO implements Serializable {

	/**
	 * adate and prDate are separate Date fields from dateReceived, arrivalDate and shipDate, and
	 * any of them can be null.
	 */
	private Date adate;
	/**
	 * apFreight, apSub, apTax and apTotal are stored separately; nothing in this class checks that
	 * apTotal equals the sum of the other three.
	 */
	private BigDecimal apFreight;
	private BigDecimal apSub;
	private BigDecimal apTax;
	private BigDecimal apTotal;
	private Date arrivalDate;
	private String billOfLading;
	private String buyer;
	private String carrier;
	private String carrierAccount;
	private String changeOrder;
	private String comments;
	private String contact;
	private String containerNumber;
	private String containerSealNumber;
	private String currency;
	private Date dateReceived;
	private String incoterm;
	private String incotermPlacePort;
	/**
	 * Starts as an empty HashSet with no setter, so getItems never returns null; uniqueness in the
	 * set follows PfReceiverItemVO's equals and hashCode.
	 */
	private Set<PfReceiverItemVO> items = new HashSet<PfReceiverItemVO>();
	private String origin;
	/**
	 * A primitive int kept apart from prPackingBoxes; nothing here keeps it equal to that set's
	 * size, and it is 0 when unset.
	 */
	private int packingBoxNumbers;
	private String pfInvoiceNumber;
	private String pfReceiverNumber;
	private Date prDate;
	private String privateNotes;
	private String projectName;
	/**
	 * Like items, an empty HashSet with no setter, so getPrPackingBoxes never returns null.
	 */
	private Set<PrPackingBoxVO> prPackingBoxes = new HashSet<PrPackingBoxVO>();
	private String receivedBy;
	private String relatedDoc;
	private String requester;
	private Date shipDate;
	private String shippedVia;
	private String shippingMark;
	private String status;
	private String terms;
	private String tracking;
	private CustomerVendorAddressInfoVO vendorAddressInfo;
	private String vendorEmail;
	private String vendorId;
	private String vendorSO;

	public Date getAdate() {
		return adate;
	}

	public BigDecimal getApFreight() {
		return apFreight;
	}

	public BigDecimal getApSub() {
		return apSub;
	}

	public BigDecimal getApTax() {
		return apTax;
	}

	public BigDecimal getApTotal() {
		return apTotal;
	}

	public Date getArrivalDate() {
		return arrivalDate;
	}

	/**
	 * Stores the Date reference itself; java.util.Date is mutable, so later changes to the
	 * caller's object also change this receiver's arrivalDate.
	 */
	public void setArrivalDate(Date arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getBillOfLading() {
		return billOfLading;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getCarrier() {
		return carrier;
	}

	public String getCarrierAccount() {
		return carrierAccount;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public String getComments() {
		return comments;
	}

	public String getContact() {
		return contact;
	}

	public String getContainerNumber() {
		return containerNumber;
	}

	public String getContainerSealNumber() {
		return containerSealNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	/**
	 * Same as setArrivalDate: the caller's Date object is shared, not copied.
	 */
	public void setDateReceived(Date dateReceived) {
		this.dateReceived = dateReceived;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}

	/**
	 * Returns the live set, so adding or removing items through it changes this receiver directly.
	 */
	public Set<PfReceiverItemVO> getItems() {
		return items;
	}

	public String getOrigin() {
		return origin;
	}

	public int getPackingBoxNumbers() {
		return packingBoxNumbers;
	}

	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}

	public String getPfReceiverNumber() {
		return pfReceiverNumber;
	}

	public Date getPrDate() {
		return prDate;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public String getProjectName() {
		return projectName;
	}

	public Set<PrPackingBoxVO> getPrPackingBoxes() {
		return prPackingBoxes;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public String getRequester() {
		return requester;
	}

	public Date getShipDate() {
		return shipDate;
	}

	/**
	 * Shares the caller's Date object, so mutating it afterwards changes shipDate here too.
	 */
	public void setShipDate(Date shipDate) {
		this.shipDate = shipDate;
	}

	public String getShippedVia() {
		return shippedVia;
	}

	public String getShippingMark() {
		return shippingMark;
	}

	public String getStatus() {
		return status;
	}

	public String getTerms() {
		return terms;
	}

	public String getTracking() {
		return tracking;
	}

	/**
	 * Vendor address details are held as one CustomerVendorAddressInfoVO object, separate from
	 * vendorId and vendorEmail.
	 */
	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public String getVendorEmail() {
		return vendorEmail;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorSO() {
		return vendorSO;
	}
}
