/*
 * Reports one work order item for cost review: its key, part, vendor, quantities, dates, reviewer
 * and a set of cost figures with a status. Values are exposed through getters only and are null
 * until assigned from outside the class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemReviewCostResult implements Serializable {

	private WorkOrderItemPK pk;
	private String reviewDescription;
	private String vendorId;
	private String partNumber;
	private String partType;
	private BigDecimal quantity;
	private BigDecimal quantityAsm;
	private String description;
	private Date startDate;
	private Date dateRequired;
	private Date reviewedDate;
	private String reviewedBy;
	/**
	 * The five cost figures are kept apart; diffCost is not computed from sumCost or
	 * totControlCost here, so any relation among them holds only if whoever fills the object keeps
	 * it.
	 */
	private BigDecimal originalCost;
	private BigDecimal varianceCost;
	private BigDecimal totControlCost;
	private BigDecimal sumCost;
	private BigDecimal diffCost;
	/**
	 * status is a free string; no set of values is enforced.
	 */
	private String status;

	public WorkOrderItemPK getPk() {
		return pk;
	}

	public String getReviewDescription() {
		return reviewDescription;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	public String getDescription() {
		return description;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public Date getReviewedDate() {
		return reviewedDate;
	}

	public String getReviewedBy() {
		return reviewedBy;
	}

	public BigDecimal getOriginalCost() {
		return originalCost;
	}

	public BigDecimal getVarianceCost() {
		return varianceCost;
	}

	public BigDecimal getTotControlCost() {
		return totControlCost;
	}

	public BigDecimal getSumCost() {
		return sumCost;
	}

	public BigDecimal getDiffCost() {
		return diffCost;
	}

	public String getStatus() {
		return status;
	}
}
