/*
 * Bundles one issued part for a work order item: the issue record and its key, the part, stock
 * levels, quantities, dates, serial, lot, reference and several costs. Every field is only read
 * through getters; nothing in the class assigns them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemPartDetailItemResult implements Serializable {

	/**
	 * cost, avgCost, stdCost and totalIssuedCost are four separate values; none is derived here
	 * from another or from quantityIssued.
	 */
	private BigDecimal cost;
	private String description;
	/**
	 * The issue record and its key are held side by side; the class does not check that they name
	 * the same issue.
	 */
	private WorkOrderItemIssueVO issueVo;
	private WorkOrderItemIssuePK itemIssuePk;
	private BigDecimal ondemand;
	private BigDecimal onhand;
	private BigDecimal onorder;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal quantity;
	private BigDecimal quantityIssued;
	private String unit;
	private Date dateIssued;
	private String serial;
	private String lot;
	private String ref;
	private BigDecimal avgCost;
	private BigDecimal totalIssuedCost;
	private BigDecimal stdCost;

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

	public String getUnit() {
		return unit;
	}

	public Date getDateIssued() {
		return dateIssued;
	}

	public String getSerial() {
		return serial;
	}

	public String getLot() {
		return lot;
	}

	public String getRef() {
		return ref;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getTotalIssuedCost() {
		return totalIssuedCost;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}
}
