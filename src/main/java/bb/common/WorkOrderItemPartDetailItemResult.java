package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderItemPartDetailItemResult implements Serializable {

	private BigDecimal cost;
	private String description;
	private WorkOrderItemIssueVO issueVo;
	private WorkOrderItemIssuePK itemIssuePk;
	private BigDecimal ondemand;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal quantity;
	private BigDecimal quantityIssued;

	public BigDecimal getCost() {
		return cost;
	}

	public String getDescription() {
		return description;
	}

	public WorkOrderItemIssueVO getIssueVo() {
		return issueVo;
	}

	public WorkOrderItemIssuePK getItemIssuePk() {
		return itemIssuePk;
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

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityIssued() {
		return quantityIssued;
	}
}
