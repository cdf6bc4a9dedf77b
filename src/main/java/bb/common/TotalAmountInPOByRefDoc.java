/*
 * Read-only summary row that groups purchase order money figures under a project, reference
 * document and related document: subtotal, discount, tax, freight, grand total, and the amounts
 * received, open and due. The class does no arithmetic, so it enforces no relation between these
 * totals. Every getter returns null on a new instance.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class TotalAmountInPOByRefDoc implements Serializable {

	private String project;
	private String refdoc;
	private String relatedDoc;
	private String projectDescription;
	/**
	 * All amounts are BigDecimal, and BigDecimal.equals also checks scale, so 1.0 and 1.00 differ
	 * under equals but match under compareTo.
	 */
	private BigDecimal subTotal;
	private BigDecimal totalDiscount;
	private BigDecimal totalTax;
	private BigDecimal totalReceived;
	private BigDecimal totalOpen;
	private BigDecimal totalFreight;
	private BigDecimal grandTotal;
	private BigDecimal totalDue;

	public String getProject() {
		return project;
	}

	public String getRefdoc() {
		return refdoc;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public String getProjectDescription() {
		return projectDescription;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public BigDecimal getTotalDiscount() {
		return totalDiscount;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}

	public BigDecimal getTotalReceived() {
		return totalReceived;
	}

	public BigDecimal getTotalOpen() {
		return totalOpen;
	}

	public BigDecimal getTotalFreight() {
		return totalFreight;
	}

	public BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public BigDecimal getTotalDue() {
		return totalDue;
	}
}
