/*
 * Carries one line of an RTV shipment: the part shipped, its quantities, list price, discount and
 * tax rate, the AP amounts and number, ship date, notes, serial and status, plus maps of locations
 * and trackings and two sets of reference documents. Numeric fields start at BigDecimal.ZERO and
 * collections start empty, so a new item can be summed or iterated before any value is set.
 * Identity rests on the shipper-and-item key alone, so editing amounts or status never moves an
 * item inside a hash set.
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

public class RtvShipperItemVO extends VO implements Serializable {

	/**
	 * Zero defaults keep arithmetic on fresh items from throwing NullPointerException, but any of
	 * the setters can still store null.
	 */
	private BigDecimal apNet = BigDecimal.ZERO;
	private String apNumber;
	private BigDecimal apSub = BigDecimal.ZERO;
	private BigDecimal apTotal = BigDecimal.ZERO;
	private String comments;
	private Date dateShipped;
	private String description;
	private BigDecimal discount = BigDecimal.ZERO;
	private BigDecimal itemGrandTotal = BigDecimal.ZERO;
	private BigDecimal listPrice = BigDecimal.ZERO;
	/**
	 * Raw maps and sets hold untyped Objects, so callers must cast what they read back.
	 */
	private Map locations = new HashMap();
	private String notes;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * The only field used by equals and hashCode; null until setPk is called.
	 */
	private RtvShipperItemPK pk;
	private BigDecimal qty = BigDecimal.ZERO;
	private BigDecimal qtyShip = BigDecimal.ZERO;
	/**
	 * Created empty and returned by getters that hand out the field itself, so callers fill these
	 * collections in place.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String revision;
	private String serial;
	private String status;
	private BigDecimal taxRate = BigDecimal.ZERO;
	private Map trackings = new HashMap();
	private String unit;

	public BigDecimal getApNet() {
		return apNet;
	}

	public void setApNet(BigDecimal apNet) {
		this.apNet = apNet;
	}

	public String getApNumber() {
		return apNumber;
	}

	public void setApNumber(String apNumber) {
		this.apNumber = apNumber;
	}

	public BigDecimal getApSub() {
		return apSub;
	}

	public void setApSub(BigDecimal apSub) {
		this.apSub = apSub;
	}

	public BigDecimal getApTotal() {
		return apTotal;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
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

	public BigDecimal getItemGrandTotal() {
		return itemGrandTotal;
	}

	public void setItemGrandTotal(BigDecimal itemGrandTotal) {
		this.itemGrandTotal = itemGrandTotal;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public Map getLocations() {
		return locations;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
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

	public RtvShipperItemPK getPk() {
		return pk;
	}

	/**
	 * Changing the key changes hashCode; remove the item from any hash set first and re-add it
	 * after, or lookups will miss it.
	 */
	public void setPk(RtvShipperItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getQtyShip() {
		return qtyShip;
	}

	public void setQtyShip(BigDecimal qtyShip) {
		this.qtyShip = qtyShip;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public String getRevision() {
		return revision;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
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

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Items with equal keys are equal whatever their quantities or amounts, and two items whose pk
	 * is still null are equal too.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RtvShipperItemVO) ) return false;
		RtvShipperItemVO castOther = (RtvShipperItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * The hash depends only on pk, matching equals; an item with a null pk hashes to 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
