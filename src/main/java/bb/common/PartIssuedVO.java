package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An issue of a part to a work order item (WorkOrderPartIssueDetailListUI): the WO item and its
 * issuing item, the part, the quantity and location, the day, the operator and the costs.
 */
public class PartIssuedVO extends VO implements Serializable {

	private Date dateIssued;
	private String description;
	private String itemNumber;
	private String locate;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String picker;
	private String project;
	private BigDecimal qtyIssued;
	private BigDecimal stdCost;
	private BigDecimal stdTotalAmount;
	private String unit;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public Date getDateIssued() {
		return dateIssued;
	}

	public String getDescription() {
		return description;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getLocate() {
		return locate;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPicker() {
		return picker;
	}

	public String getProject() {
		return project;
	}

	public BigDecimal getQtyIssued() {
		return qtyIssued;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}

	public String getUnit() {
		return unit;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
