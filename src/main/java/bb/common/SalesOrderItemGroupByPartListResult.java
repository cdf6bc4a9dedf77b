/*
 * Carries one row grouped by part: part number, type and from, description and commodity code,
 * with onhand, onOrder, onDemand, inSIP, onDemandInSO, inSIPInSO, notShippedQty and shippedQty.
 * All are read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesOrderItemGroupByPartListResult implements Serializable {

	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private String commodityCode;
	/**
	 * Each quantity is a BigDecimal returned as stored and may be null, so totals over rows need
	 * null checks.
	 */
	private BigDecimal onhand;
	private BigDecimal onOrder;
	private BigDecimal onDemand;
	private BigDecimal inSIP;
	private BigDecimal onDemandInSO;
	private BigDecimal inSIPInSO;
	private BigDecimal notShippedQty;
	private BigDecimal shippedQty;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public String getCommodityCode() {
		return commodityCode;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public BigDecimal getOnOrder() {
		return onOrder;
	}

	public BigDecimal getOnDemand() {
		return onDemand;
	}

	public BigDecimal getInSIP() {
		return inSIP;
	}

	public BigDecimal getOnDemandInSO() {
		return onDemandInSO;
	}

	public BigDecimal getInSIPInSO() {
		return inSIPInSO;
	}

	public BigDecimal getNotShippedQty() {
		return notShippedQty;
	}

	public BigDecimal getShippedQty() {
		return shippedQty;
	}
}
