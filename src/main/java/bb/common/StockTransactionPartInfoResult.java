/*
 * A getter-only, serializable summary of one part for stock transactions. It holds the BB2Part
 * record, description, rev, dwg, bill and hold text, and quantities for on hand, on order, on
 * demand and in WIP. It also holds min and max levels, qtrUsage, yUsage and lendTime. With no
 * setters, every field stays null until written at field level.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class StockTransactionPartInfoResult implements Serializable {

	private String bill;
	private String description;
	private String dwg;
	/**
	 * A String here, unlike the boolean hold flag on ShippingResult.
	 */
	private String hold;
	private BigDecimal inWip;
	private BigDecimal lendTime;
	private BigDecimal maxQty;
	private BigDecimal minQty;
	private BigDecimal ondemand;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private BB2Part part;
	private BigDecimal qtrUsage;
	private String rev;
	private BigDecimal yUsage;

	public String getBill() {
		return bill;
	}

	public String getDescription() {
		return description;
	}

	public String getDwg() {
		return dwg;
	}

	public String getHold() {
		return hold;
	}

	public BigDecimal getInWip() {
		return inWip;
	}

	public BigDecimal getLendTime() {
		return lendTime;
	}

	public BigDecimal getMaxQty() {
		return maxQty;
	}

	public BigDecimal getMinQty() {
		return minQty;
	}

	public BigDecimal getOndemand() {
		return ondemand;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public BigDecimal getOnorder() {
		return onorder;
	}

	public BB2Part getPart() {
		return part;
	}

	public BigDecimal getQtrUsage() {
		return qtrUsage;
	}

	public String getRev() {
		return rev;
	}

	/**
	 * Introspector names this property YUsage, not yUsage, because decapitalize leaves a name
	 * unchanged when its first two letters are capitals.
	 */
	public BigDecimal getYUsage() {
		return yUsage;
	}
}
