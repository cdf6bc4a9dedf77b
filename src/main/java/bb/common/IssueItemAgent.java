package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Carries one work order item issue to the server: the detail lines by location and, once refresh
 * has run, their totals.
 */
public class IssueItemAgent implements Serializable {

	private String isGroup;
	private Set<IssueItemDetailAgent> issueItemDetails = new HashSet<IssueItemDetailAgent>();
	private String itemNumber;
	private String lot;
	private OrderPK orderPk;
	private String partFrom;
	private PartPK partPk;
	private String serial;
	private BigDecimal totalCost;
	private BigDecimal totalIssuedQty;
	private WorkOrderItemPK workOrderItemPk;

	public void setIsGroup(String isGroup) {
		this.isGroup = isGroup;
	}

	public void setIssueItemDetails(Set<IssueItemDetailAgent> issueItemDetails) {
		this.issueItemDetails = issueItemDetails;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setLot(String lot) {
		this.lot = lot;
	}

	public void setOrderPk(OrderPK orderPk) {
		this.orderPk = orderPk;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public BigDecimal getTotalIssuedQty() {
		return totalIssuedQty;
	}

	public void setWorkOrderItemPk(WorkOrderItemPK workOrderItemPk) {
		this.workOrderItemPk = workOrderItemPk;
	}

	/**
	 * Sums the issued quantity and the issued cost (quantity times cost) of the detail lines, the
	 * cost rounded half up to the given number of decimals. Details with no quantity are skipped,
	 * and a missing cost counts as zero.
	 */
	public void refresh(int decimalLength) {
		BigDecimal qty = BigDecimal.ZERO;
		BigDecimal cost = BigDecimal.ZERO;
		if (issueItemDetails != null) {
			for (Iterator it = issueItemDetails.iterator(); it.hasNext();) {
				IssueItemDetailAgent detail = (IssueItemDetailAgent) it.next();
				if (detail == null || detail.getIssuedQty() == null) {
					continue;
				}
				qty = qty.add(detail.getIssuedQty());
				if (detail.getCost() != null) {
					cost = cost.add(detail.getIssuedQty().multiply(detail.getCost()));
				}
			}
		}
		totalIssuedQty = qty;
		totalCost = cost.setScale(decimalLength, BigDecimal.ROUND_HALF_UP);
	}
}
