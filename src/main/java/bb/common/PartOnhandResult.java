/*
 * Gathers the on-hand picture of one part: the BB2Part with its description and unit, average and
 * standard cost with their totals, total on hand, quantities on loan, in WIP and in SIP, the last
 * out date, a warning flag and a map of per-key quantity and cost entries. Only getters are
 * declared.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class PartOnhandResult implements Serializable {

	private BigDecimal avgCost;
	private String description;
	private BigDecimal inSIP;
	private BigDecimal inWIP;
	private Date lastOutDate;
	/**
	 * Keyed by String, each value a PartOnhandAndCostResult with its own qty and costs; the field
	 * starts null, so callers check it before iterating.
	 */
	private Map<String, PartOnhandAndCostResult> locates;
	private BigDecimal onLoan;
	private BB2Part part;
	private String partUnit;
	private BigDecimal stdCost;
	private BigDecimal totalAvgCost;
	private BigDecimal totalOnhand;
	private BigDecimal totalStdCost;
	/**
	 * Primitive boolean, false unless set, while all other fields start null.
	 */
	private boolean warning;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getInSIP() {
		return inSIP;
	}

	public BigDecimal getInWIP() {
		return inWIP;
	}

	public Date getLastOutDate() {
		return lastOutDate;
	}

	public Map<String, PartOnhandAndCostResult> getLocates() {
		return locates;
	}

	public BigDecimal getOnLoan() {
		return onLoan;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getPartUnit() {
		return partUnit;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getTotalAvgCost() {
		return totalAvgCost;
	}

	public BigDecimal getTotalOnhand() {
		return totalOnhand;
	}

	public BigDecimal getTotalStdCost() {
		return totalStdCost;
	}

	public boolean isWarning() {
		return warning;
	}
}
