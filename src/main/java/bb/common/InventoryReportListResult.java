/*
 * Carries one per-part row of an inventory report: quantities in old and new pairs, onhand and
 * cost totals, and receive and issue figures. Every field has only a getter, so a new instance
 * returns null throughout.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryReportListResult implements Serializable {

	private String partNumber;
	private String partType;
	/**
	 * Each new quantity sits beside an old one of the same kind (LnQty, QaQty, SitQty); no field
	 * is derived from another, so the onhand and cost totals do not follow from these quantities
	 * here.
	 */
	private BigDecimal newLnQty;
	private BigDecimal newQaQty;
	private BigDecimal newSitQty;
	private BigDecimal oldLnQty;
	private BigDecimal oldQaQty;
	private BigDecimal oldSitQty;
	private String partDescription;
	/**
	 * totalIssued is a String while totalReceived and every money total are BigDecimal, so
	 * arithmetic with it needs parsing first.
	 */
	private String totalIssued;
	private BigDecimal totalIssuedMoney;
	private BigDecimal totalNewCost;
	private BigDecimal totalNewOnhand;
	private BigDecimal totalOldCost;
	private BigDecimal totalOldOnhand;
	private BigDecimal totalReceived;
	private BigDecimal totalRecMoney;

	public BigDecimal getNewLnQty() {
		return newLnQty;
	}

	public BigDecimal getNewQaQty() {
		return newQaQty;
	}

	public BigDecimal getNewSitQty() {
		return newSitQty;
	}

	public BigDecimal getOldLnQty() {
		return oldLnQty;
	}

	public BigDecimal getOldQaQty() {
		return oldQaQty;
	}

	public BigDecimal getOldSitQty() {
		return oldSitQty;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getTotalIssued() {
		return totalIssued;
	}

	public BigDecimal getTotalIssuedMoney() {
		return totalIssuedMoney;
	}

	public BigDecimal getTotalNewCost() {
		return totalNewCost;
	}

	public BigDecimal getTotalNewOnhand() {
		return totalNewOnhand;
	}

	public BigDecimal getTotalOldCost() {
		return totalOldCost;
	}

	public BigDecimal getTotalOldOnhand() {
		return totalOldOnhand;
	}

	public BigDecimal getTotalReceived() {
		return totalReceived;
	}

	public BigDecimal getTotalRecMoney() {
		return totalRecMoney;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
