/*
 * Per-part stock and cost record, extending VO, keyed by a PartPK. It holds on-hand, on-order,
 * on-loan, demand, in-process and in-transit quantities, usage figures, and average, standard,
 * purchase and last-purchase costs. It also holds min and max quantities, lead time, a list price
 * and a set of list prices. The codes, class, lead time, list price, standard cost and min and max
 * have setters; most quantity and cost figures have getters only, so they can be read here but not
 * written.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PartInventoryVO extends VO implements Serializable {

	private BigDecimal averageCost;
	/**
	 * The accessors are getCCode and setCCode, so under the JavaBeans naming rule the property
	 * name is CCode, not cCode. The same holds for dCode, eCode, oCode and pCode.
	 */
	private String cCode;
	private String dCode;
	private String eCode;
	private BigDecimal inQualityCheckingQty;
	private BigDecimal inSTO;
	private BigDecimal lastPurchaseCost;
	private String lastPurchaseOrderItemNumber;
	private String lastPurchaseOrderNumber;
	private BigDecimal leadTime;
	/**
	 * listPrice is a single value held apart from the listPrices set; nothing here keeps the two
	 * in step.
	 */
	private BigDecimal listPrice;
	/**
	 * Starts as an empty HashSet. setListPrices replaces the reference, so passing null makes
	 * getListPrices return null.
	 */
	private Set listPrices = new HashSet();
	/**
	 * maxQty, minQty and onhand start at zero, so a new object reports zero for them. The other
	 * BigDecimal figures stay null until filled, so arithmetic on those must handle null.
	 */
	private BigDecimal maxQty = BigDecimal.ZERO;
	private BigDecimal minQty = BigDecimal.ZERO;
	private String oCode;
	private BigDecimal onDemandQty;
	private BigDecimal onhand = BigDecimal.ZERO;
	private BigDecimal onloanQty;
	private BigDecimal onOrderQty;
	private String partClass;
	private String pCode;
	private PartPK pk;
	private BigDecimal purchaseCost;
	private BigDecimal quarterUsage;
	private BigDecimal shipInProcessQty;
	private BigDecimal shipInTransactionQty;
	private BigDecimal standardCost;
	/**
	 * Written through setVersion only; the class declares no getter for it.
	 */
	private Integer version;
	private BigDecimal workInProcessQty;
	private BigDecimal yearUsage;

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public String getCCode() {
		return cCode;
	}

	public void setCCode(String cCode) {
		this.cCode = cCode;
	}

	public String getDCode() {
		return dCode;
	}

	public void setDCode(String dCode) {
		this.dCode = dCode;
	}

	public String getECode() {
		return eCode;
	}

	public void setECode(String eCode) {
		this.eCode = eCode;
	}

	public BigDecimal getInQualityCheckingQty() {
		return inQualityCheckingQty;
	}

	public BigDecimal getInSTO() {
		return inSTO;
	}

	public BigDecimal getLastPurchaseCost() {
		return lastPurchaseCost;
	}

	public String getLastPurchaseOrderItemNumber() {
		return lastPurchaseOrderItemNumber;
	}

	public String getLastPurchaseOrderNumber() {
		return lastPurchaseOrderNumber;
	}

	public BigDecimal getLeadTime() {
		return leadTime;
	}

	public void setLeadTime(BigDecimal leadTime) {
		this.leadTime = leadTime;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public Set getListPrices() {
		return listPrices;
	}

	public void setListPrices(Set listPrices) {
		this.listPrices = listPrices;
	}

	public BigDecimal getMaxQty() {
		return maxQty;
	}

	public void setMaxQty(BigDecimal maxQty) {
		this.maxQty = maxQty;
	}

	public BigDecimal getMinQty() {
		return minQty;
	}

	public void setMinQty(BigDecimal minQty) {
		this.minQty = minQty;
	}

	public String getOCode() {
		return oCode;
	}

	public void setOCode(String oCode) {
		this.oCode = oCode;
	}

	public BigDecimal getOnDemandQty() {
		return onDemandQty;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public BigDecimal getOnloanQty() {
		return onloanQty;
	}

	public BigDecimal getOnOrderQty() {
		return onOrderQty;
	}

	public String getPartClass() {
		return partClass;
	}

	public void setPartClass(String partClass) {
		this.partClass = partClass;
	}

	public String getPCode() {
		return pCode;
	}

	public void setPCode(String pCode) {
		this.pCode = pCode;
	}

	public PartPK getPk() {
		return pk;
	}

	public void setPk(PartPK pk) {
		this.pk = pk;
	}

	public BigDecimal getPurchaseCost() {
		return purchaseCost;
	}

	public BigDecimal getQuarterUsage() {
		return quarterUsage;
	}

	public BigDecimal getShipInProcessQty() {
		return shipInProcessQty;
	}

	public BigDecimal getShipInTransactionQty() {
		return shipInTransactionQty;
	}

	public BigDecimal getStandardCost() {
		return standardCost;
	}

	public void setStandardCost(BigDecimal standardCost) {
		this.standardCost = standardCost;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public BigDecimal getWorkInProcessQty() {
		return workInProcessQty;
	}

	public BigDecimal getYearUsage() {
		return yearUsage;
	}
}
