/*
 * Holds one line of an on-loan shipper: part identity, serial number, quantities loaned, shipped
 * and received, list price, discount, net receivable amount, tax rate, notes, and keyed maps for
 * locations and trackings. Every value is stored and returned as given, and no quantity or price
 * is derived from another. The maps start empty and are changed in place through the objects that
 * the getters return.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OnloanShipperItemVO extends VO implements Serializable {

	/**
	 * The net receivable amount is stored as given; nothing here computes it from listPrice,
	 * discount or taxRate.
	 */
	private BigDecimal arNet;
	private Date dateShipped;
	private String description;
	private BigDecimal discount;
	private BigDecimal listPrice;
	/**
	 * loanQuantity, quantityShip and quantityRec are set independently. No check keeps the shipped
	 * or received quantity within the loaned amount.
	 */
	private BigDecimal loanQuantity;
	/**
	 * Both maps are created with the object, so their getters return usable maps on a new line.
	 * The raw Map type fixes no key or value type.
	 */
	private Map locations = new HashMap();
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Composite key of this line. OnloanShipperItemPK compares keys by shipper number and line
	 * number.
	 */
	private OnloanShipperItemPK pk;
	private BigDecimal quantityRec;
	private BigDecimal quantityShip;
	private String revision;
	private String serialNumber;
	private String shipperItemComments;
	private String shipperItemPrivateNotes;
	private String status;
	private BigDecimal taxRate;
	private Map trackings = new HashMap();
	private String unit;

	public BigDecimal getArNet() {
		return arNet;
	}

	public void setArNet(BigDecimal arNet) {
		this.arNet = arNet;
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

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getLoanQuantity() {
		return loanQuantity;
	}

	public void setLoanQuantity(BigDecimal loanQuantity) {
		this.loanQuantity = loanQuantity;
	}

	/**
	 * Returns the held map instance itself, so puts and removes made by the caller change this
	 * line.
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

	public OnloanShipperItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantityRec() {
		return quantityRec;
	}

	public void setQuantityRec(BigDecimal quantityRec) {
		this.quantityRec = quantityRec;
	}

	public BigDecimal getQuantityShip() {
		return quantityShip;
	}

	public void setQuantityShip(BigDecimal quantityShip) {
		this.quantityShip = quantityShip;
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

	public String getShipperItemPrivateNotes() {
		return shipperItemPrivateNotes;
	}

	public void setShipperItemPrivateNotes(String shipperItemPrivateNotes) {
		this.shipperItemPrivateNotes = shipperItemPrivateNotes;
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
}
