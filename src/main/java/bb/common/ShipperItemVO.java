/*
 * Holds one shipper line item as a serializable value object: quantities, prices, cost, tax and GL
 * data, plus sets and maps of related records. Identity rests only on the ShipperItemPK key, which
 * both equals and hashCode read, so every other field can change without changing which item this
 * is. The collection fields start as empty HashSet or HashMap instances, and their getters hand
 * back those same instances, so callers add to them in place. The setters swap in a new reference.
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

/**
 * Because equals and hashCode are keyed on pk, two instances with equal keys collapse to a single
 * entry in any HashSet or HashMap.
 */
public class ShipperItemVO extends VO implements Serializable {

	private BigDecimal arNet;
	private BigDecimal arTotal;
	private BigDecimal averageCost;
	private BigDecimal bb2BackOrderQty;
	private BigDecimal bb2SoShippedQty;
	private Date dateShipped;
	private String description;
	private BigDecimal discount;
	private String glNumber;
	private String invoiceNumber;
	private BigDecimal listPrice;
	/**
	 * Starts as an empty map, so getLocations returns a non-null map unless setLocations is given
	 * null.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * The only field that equality and hashing read. Changing it after the item sits in a
	 * hash-based collection leaves the item filed under its old hash code.
	 */
	private ShipperItemPK pk;
	private BigDecimal quantityShip;
	/**
	 * Starts empty and has no setter in this class, so entries can only be added through the set
	 * that getRefDocOnes returns.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String referenceDoc1;
	private String revision;
	private String serialNumber;
	private String shipperItemComments;
	/**
	 * A typed set filled from a raw HashSet. With no setter here, manufacturer entries are added
	 * through the set that getShipperItemManufacturer returns.
	 */
	private Set<ShipperItemManufacturerVO> shipperItemManufacturer = new HashSet();
	private String shipperItemPrivateNotes;
	private BigDecimal soQuantity;
	private String status;
	private BigDecimal taxRate;
	/**
	 * Like locations, starts as an empty map that the getter returns live and the setter replaces.
	 */
	private Map trackings = new HashMap();
	private String unit;
	private String salesOrder;
	private BigDecimal unbilledExchange;
	private String offsetUnbilledGLNumber;

	public BigDecimal getArNet() {
		return arNet;
	}

	public void setArNet(BigDecimal arNet) {
		this.arNet = arNet;
	}

	/**
	 * No setter in this class writes arTotal. The same holds for averageCost, glNumber,
	 * invoiceNumber, partFrom, partNumber, partType, referenceDoc1, revision, soQuantity,
	 * salesOrder, unbilledExchange and offsetUnbilledGLNumber.
	 */
	public BigDecimal getArTotal() {
		return arTotal;
	}

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public BigDecimal getBb2BackOrderQty() {
		return bb2BackOrderQty;
	}

	public void setBb2BackOrderQty(BigDecimal bb2BackOrderQty) {
		this.bb2BackOrderQty = bb2BackOrderQty;
	}

	public BigDecimal getBb2SoShippedQty() {
		return bb2SoShippedQty;
	}

	public void setBb2SoShippedQty(BigDecimal bb2SoShippedQty) {
		this.bb2SoShippedQty = bb2SoShippedQty;
	}

	public Date getDateShipped() {
		return dateShipped;
	}

	public void setDateShipped(Date dateShipped) {
		this.dateShipped = dateShipped;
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

	public String getGlNumber() {
		return glNumber;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	/**
	 * Returns the live map, not a copy, so changes the caller makes show up in this item.
	 */
	public Map getLocations() {
		return locations;
	}

	public void setLocations(Map locations) {
		this.locations = locations;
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

	public ShipperItemPK getPk() {
		return pk;
	}

	public void setPk(ShipperItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQuantityShip() {
		return quantityShip;
	}

	public void setQuantityShip(BigDecimal quantityShip) {
		this.quantityShip = quantityShip;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public String getReferenceDoc1() {
		return referenceDoc1;
	}

	public String getRevision() {
		return revision;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getShipperItemComments() {
		return shipperItemComments;
	}

	public void setShipperItemComments(String shipperItemComments) {
		this.shipperItemComments = shipperItemComments;
	}

	public Set<ShipperItemManufacturerVO> getShipperItemManufacturer() {
		return shipperItemManufacturer;
	}

	public String getShipperItemPrivateNotes() {
		return shipperItemPrivateNotes;
	}

	public void setShipperItemPrivateNotes(String shipperItemPrivateNotes) {
		this.shipperItemPrivateNotes = shipperItemPrivateNotes;
	}

	public BigDecimal getSoQuantity() {
		return soQuantity;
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

	public Map getTrackings() {
		return trackings;
	}

	public void setTrackings(Map trackings) {
		this.trackings = trackings;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getSalesOrder() {
		return salesOrder;
	}

	public BigDecimal getUnbilledExchange() {
		return unbilledExchange;
	}

	public String getOffsetUnbilledGLNumber() {
		return offsetUnbilledGLNumber;
	}

	/**
	 * Two items are equal only when their pk values are equal by pk's own equals. Any object that
	 * is not a ShipperItemVO, null included, gives false. When both pk values are null,
	 * EqualsBuilder counts them equal, so two items without a key match each other.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ShipperItemVO) ) return false;
		ShipperItemVO castOther = (ShipperItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes only pk so it stays consistent with equals. A null pk still gives one fixed value, so
	 * all keyless items share that hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
