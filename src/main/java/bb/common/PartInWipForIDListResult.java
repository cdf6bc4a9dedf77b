package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of the parts in WIP by ID (PartsInWIPByIDListUI), as the WIP list's rows
 * (WorkOrderItemInWipListResult): a part issued to a work order item, the vendor or department of
 * its work order, the quantity issued and its costs.
 */
public class PartInWipForIDListResult implements Serializable {

	private BigDecimal avgCost;
	private BigDecimal avgTotalAmount;
	private Date dateIssue;
	private BigDecimal issuedQty;
	private String partDesc;
	private String partNumber;
	private String partType;
	private BigDecimal stdCost;
	private BigDecimal stdTotalAmount;
	private String vendorId;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getAvgTotalAmount() {
		return avgTotalAmount;
	}

	public Date getDateIssue() {
		return dateIssue;
	}

	public BigDecimal getIssuedQty() {
		return issuedQty;
	}

	public String getPartDesc() {
		return partDesc;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getStdTotalAmount() {
		return stdTotalAmount;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}
}
