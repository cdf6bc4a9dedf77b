/*
 * A getter-only, serializable snapshot of one part line for shipping. It covers identity (partPk,
 * item number, revision, drawing, mfg, mpn), stock figures such as on-hand, demand and average
 * cost, several quantities and units, notes, reference documents, status and traceability. There
 * are no setters or constructor. Every field therefore stays at its default until written at field
 * level, for example by deserialization. The defaults are null, false, or an empty set for the two
 * location sets.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ShippingItemResult implements Serializable {

	private BigDecimal avgCost;
	private String comments;
	private BigDecimal demand;
	private String description;
	private String drawing;
	private String itemNumber;
	private String mfg;
	private String mpn;
	private String ncrNumber;
	private BigDecimal onhand;
	/**
	 * othersLocations and partOnhandLocations start as empty raw sets, so on a fresh instance
	 * their getters return an empty set rather than null.
	 */
	private Set othersLocations = new HashSet();
	private String partFrom;
	private Set partOnhandLocations = new HashSet();
	private PartPK partPk;
	/**
	 * poUnit and poUnitQty are kept apart from unit and quantity. Nothing here converts between
	 * the two units.
	 */
	private String poUnit;
	private BigDecimal poUnitQty;
	private String privateNotes;
	/**
	 * quantity, quantityShip and quantitySip are three separate amounts. No relation among them is
	 * enforced in this class.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityShip;
	private BigDecimal quantitySip;
	private String refDoc1;
	private String refDoc2;
	private String revision;
	private Date shipDate;
	private String status;
	/**
	 * A primitive boolean, so it reads false when never set. isTraceable follows the bean naming
	 * for booleans.
	 */
	private boolean traceable;
	private String unit;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getComments() {
		return comments;
	}

	public BigDecimal getDemand() {
		return demand;
	}

	public String getDescription() {
		return description;
	}

	public String getDrawing() {
		return drawing;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getMfg() {
		return mfg;
	}

	public String getMpn() {
		return mpn;
	}

	public String getNcrNumber() {
		return ncrNumber;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public Set getOthersLocations() {
		return othersLocations;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public Set getPartOnhandLocations() {
		return partOnhandLocations;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public String getPoUnit() {
		return poUnit;
	}

	public BigDecimal getPoUnitQty() {
		return poUnitQty;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityShip() {
		return quantityShip;
	}

	public BigDecimal getQuantitySip() {
		return quantitySip;
	}

	public String getRefDoc1() {
		return refDoc1;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public String getRevision() {
		return revision;
	}

	public Date getShipDate() {
		return shipDate;
	}

	public String getStatus() {
		return status;
	}

	public boolean isTraceable() {
		return traceable;
	}

	public String getUnit() {
		return unit;
	}
}
