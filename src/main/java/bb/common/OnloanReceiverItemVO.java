/*
 * Holds one received line of an on-loan receiver as plain mutable state: part identity,
 * quantities, unit cost, discount and tax figures, accounts-payable amounts, notes, and two keyed
 * collections for locations and trackings. Callers fill it through setters or by writing into the
 * maps that the getters hand back, and read it through getters. No method derives, rounds or
 * checks any value, so every figure stays exactly as the caller stored it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OnloanReceiverItemVO extends VO implements Serializable {

	/**
	 * The accounts-payable amounts are separate BigDecimal fields with no link to one another.
	 * Nothing here keeps apTotal equal to apSub, apTax and apDiscount combined, and each stays
	 * null until its setter runs.
	 */
	private BigDecimal apDiscount;
	private BigDecimal apSub;
	private BigDecimal apTax;
	private BigDecimal apTotal;
	private String comments;
	private String condition;
	private BigDecimal costPerUnit;
	private Date datePaid;
	private String description;
	private BigDecimal discount;
	private BigDecimal extendPrice;
	private String lnShipperNumber;
	/**
	 * Created empty along with the object, so getLocations returns a usable map on a new item. The
	 * raw Map type places no limit on key or value types, and serializing the item succeeds only
	 * if every entry is itself Serializable.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	private ReceiverItemPK pk;
	private String privateNotes;
	/**
	 * quantity and quantityReceived are stored independently. No check ties the received amount to
	 * the ordered one, and the setters accept null or negative values unchanged.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityReceived;
	private String referenceDoc2;
	private String revision;
	private String status;
	private BigDecimal taxRate;
	private Map trackings = new HashMap();
	private String unit;

	public BigDecimal getApDiscount() {
		return apDiscount;
	}

	public void setApDiscount(BigDecimal apDiscount) {
		this.apDiscount = apDiscount;
	}

	public void setApSub(BigDecimal apSub) {
		this.apSub = apSub;
	}

	public BigDecimal getApTax() {
		return apTax;
	}

	public void setApTax(BigDecimal apTax) {
		this.apTax = apTax;
	}

	public BigDecimal getApTotal() {
		return apTotal;
	}

	public void setApTotal(BigDecimal apTotal) {
		this.apTotal = apTotal;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCondition() {
		return condition;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public Date getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	public String getLnShipperNumber() {
		return lnShipperNumber;
	}

	/**
	 * Returns the map instance this object holds, not a copy, so entries a caller puts or removes
	 * change this item directly.
	 */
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

	public ReceiverItemPK getPk() {
		return pk;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public void setPrivateNotes(String privateNotes) {
		this.privateNotes = privateNotes;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	public void setQuantityReceived(BigDecimal quantityReceived) {
		this.quantityReceived = quantityReceived;
	}

	public String getReferenceDoc2() {
		return referenceDoc2;
	}

	public void setReferenceDoc2(String referenceDoc2) {
		this.referenceDoc2 = referenceDoc2;
	}

	public String getRevision() {
		return revision;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	/**
	 * Behaves like getLocations: writes through the returned map land in this item, and the map is
	 * never null unless replaced by means outside these methods.
	 */
	public Map getTrackings() {
		return trackings;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
