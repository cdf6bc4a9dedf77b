/*
 * Describes one purchase order item as offered for receiving. It carries part identity and
 * manufacturers, ordered and received quantities, minimum and maximum to receive, order-unit data,
 * stock totals, reference documents, notes, status, and flags for whether and how the item may be
 * received. Every field has a getter and none has a setter. Apart from the two sets, nothing in
 * this class assigns any field.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ReceivingItemResult implements Serializable {

	private String comments;
	private BigDecimal costPerUnit;
	private String description;
	private String drawing;
	/**
	 * Primitive booleans default to false. An unfilled result therefore reads as not receivable,
	 * not receivable in full, not traceable and with no ICR required.
	 */
	private boolean icrRequiredWhenReceiverNa;
	private String irNumber;
	private boolean itemReceivable;
	private boolean itemReceivableAll;
	/**
	 * These are bounds on the quantity to receive. Both are nullable, and nothing here checks that
	 * min is not above max or that either is non-negative.
	 */
	private BigDecimal maxReceived;
	private String mfg;
	private BigDecimal minReceived;
	private String mpn;
	private String orderItemNumber;
	private String orderNumber;
	private String partFrom;
	/**
	 * This raw set starts empty, and the getter returns the live set.
	 */
	private Set partLocations = new HashSet();
	/**
	 * The set is created with a raw HashSet constructor but typed to PartManufacturerVO. The
	 * getter returns the live set, so a caller's additions stay in this result.
	 */
	private Set<PartManufacturerVO> partManufacturers = new HashSet();
	private PartPK partPk;
	private Date poItemShipDate;
	/**
	 * The order unit and its quantity sit beside unit; nothing here converts between them.
	 */
	private String poUnit;
	private BigDecimal poUnitQty;
	private String privateNotes;
	private String qCode;
	private BigDecimal qtyQualified;
	private BigDecimal quantity;
	private BigDecimal quantityReceived;
	private String rCode;
	private String refDoc1;
	private String refDoc2;
	private String revision;
	private String status;
	private BigDecimal totalOnDemand;
	private BigDecimal totalOnhand;
	private boolean traceable;
	private String unit;

	public String getComments() {
		return comments;
	}

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public String getDescription() {
		return description;
	}

	public String getDrawing() {
		return drawing;
	}

	public boolean isIcrRequiredWhenReceiverNa() {
		return icrRequiredWhenReceiverNa;
	}

	public String getIrNumber() {
		return irNumber;
	}

	public boolean isItemReceivable() {
		return itemReceivable;
	}

	public boolean isItemReceivableAll() {
		return itemReceivableAll;
	}

	public BigDecimal getMaxReceived() {
		return maxReceived;
	}

	public String getMfg() {
		return mfg;
	}

	public BigDecimal getMinReceived() {
		return minReceived;
	}

	public String getMpn() {
		return mpn;
	}

	public String getOrderItemNumber() {
		return orderItemNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public Set getPartLocations() {
		return partLocations;
	}

	public Set<PartManufacturerVO> getPartManufacturers() {
		return partManufacturers;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public Date getPoItemShipDate() {
		return poItemShipDate;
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

	/**
	 * Bean introspection keeps a property name unchanged when its first two letters are upper
	 * case, so tools may see this property as QCode rather than qCode; the same holds for
	 * getRCode.
	 */
	public String getQCode() {
		return qCode;
	}

	public BigDecimal getQtyQualified() {
		return qtyQualified;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	public String getRCode() {
		return rCode;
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

	public String getStatus() {
		return status;
	}

	public BigDecimal getTotalOnDemand() {
		return totalOnDemand;
	}

	public BigDecimal getTotalOnhand() {
		return totalOnhand;
	}

	public boolean isTraceable() {
		return traceable;
	}

	public String getUnit() {
		return unit;
	}
}
