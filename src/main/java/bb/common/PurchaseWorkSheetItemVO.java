/*
 * Holds one line of a purchase worksheet, keyed by a PurchaseWorkSheetItemPK. It covers the part,
 * quantity and per-month quantity, months, delivery date, vendor id or written-in vendor,
 * manufacturer and RFQ ids, the make-PO and make-RFQ values, and two reference-document maps.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PurchaseWorkSheetItemVO extends VO implements Serializable {

	private Date delivery;
	private String makePo;
	private String makeRfq;
	private String mfgIds;
	private BigDecimal monthQty;
	/**
	 * A boxed Integer, so null means unset, which is different from 0.
	 */
	private Integer months;
	private String partNumber;
	private String partType;
	private PurchaseWorkSheetItemPK pk;
	/**
	 * Raw Map types carry no key or value types, so the compiler checks nothing put in and readers
	 * must cast. Both maps start empty, and their setters replace them by reference.
	 */
	private Map purchaseRefdoc = new HashMap();
	private BigDecimal quantity;
	private Map refdoc = new HashMap();
	private String rfqIds;
	/**
	 * As a Byte, the id must fit in -128 to 127; null leaves it unset.
	 */
	private Byte vendId;
	private String vendIdWritein;

	public Date getDelivery() {
		return delivery;
	}

	public void setDelivery(Date delivery) {
		this.delivery = delivery;
	}

	public void setMakePo(String makePo) {
		this.makePo = makePo;
	}

	public String getMakeRfq() {
		return makeRfq;
	}

	public void setMakeRfq(String makeRfq) {
		this.makeRfq = makeRfq;
	}

	public String getMfgIds() {
		return mfgIds;
	}

	public void setMfgIds(String mfgIds) {
		this.mfgIds = mfgIds;
	}

	public BigDecimal getMonthQty() {
		return monthQty;
	}

	public void setMonthQty(BigDecimal monthQty) {
		this.monthQty = monthQty;
	}

	public Integer getMonths() {
		return months;
	}

	public void setMonths(Integer months) {
		this.months = months;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public PurchaseWorkSheetItemPK getPk() {
		return pk;
	}

	public void setPurchaseRefdoc(Map purchaseRefdoc) {
		this.purchaseRefdoc = purchaseRefdoc;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns the live map, so changes made through it alter this item.
	 */
	public Map getRefdoc() {
		return refdoc;
	}

	public void setRefdoc(Map refdoc) {
		this.refdoc = refdoc;
	}

	public String getRfqIds() {
		return rfqIds;
	}

	public void setRfqIds(String rfqIds) {
		this.rfqIds = rfqIds;
	}

	public Byte getVendId() {
		return vendId;
	}

	public void setVendId(Byte vendId) {
		this.vendId = vendId;
	}

	public void setVendIdWritein(String vendIdWritein) {
		this.vendIdWritein = vendIdWritein;
	}
}
