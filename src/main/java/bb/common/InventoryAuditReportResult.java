/*
 * One row of the inventory audit report: a part's number, type and description, with its total old
 * on hand, total new on hand, total received and total issued. Each field has only a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryAuditReportResult implements Serializable {

	// the columns of the inventory audit (InventoryAdjustmentItemTable) that the stand-in fills
	private String partNumber;
	private String partType;
	private String partDescription;
	/**
	 * The four totals are BigDecimals with no default, so they read null when unset.
	 */
	private BigDecimal totalOldOnhand;
	private BigDecimal totalNewOnhand;
	private BigDecimal totalReceived;
	private BigDecimal totalIssued;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public BigDecimal getTotalOldOnhand() {
		return totalOldOnhand;
	}

	public BigDecimal getTotalNewOnhand() {
		return totalNewOnhand;
	}

	public BigDecimal getTotalReceived() {
		return totalReceived;
	}

	public BigDecimal getTotalIssued() {
		return totalIssued;
	}
}
