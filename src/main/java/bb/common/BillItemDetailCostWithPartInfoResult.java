/*
 * Extends an expanded BOM item row with list price, average cost and standard cost, each starting
 * at zero. A constructor copies an existing BillItemWithPartInfoResult's properties through
 * setters, leaving the costs for the caller to set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * <p>
 * Title:BillItemDetailCostWithPartInfoResult --> 展開BOM成本匯總表
 * </p>
 * 
 */
public class BillItemDetailCostWithPartInfoResult extends BillItemWithPartInfoResult implements Serializable {

	private BigDecimal listPrice = BigDecimal.ZERO;
	private BigDecimal averageCost = BigDecimal.ZERO;
	private BigDecimal standardCost = BigDecimal.ZERO;

	/**
	 * init
	 */
	public BillItemDetailCostWithPartInfoResult() {

	}

	/**
	 * Copies the thirteen properties listed; the list price is not among them, so it stays zero
	 * along with the other two costs. A null argument throws NullPointerException at the first
	 * getter.
	 */
	public BillItemDetailCostWithPartInfoResult(BillItemWithPartInfoResult vo) {
		this.setBill(vo.getBill());
		this.setBillItemPk(vo.getBillItemPk());
		this.setDescription(vo.getDescription());
		this.setDrawing(vo.getDrawing());
		this.setHold(vo.getHold());
		this.setPartPk(vo.getPartPk());
		this.setPartQuantity(vo.getPartQuantity());
		this.setRevision(vo.getRevision());
		this.setTraceable(vo.getTraceable());
		this.setTraceableLevel(vo.getTraceableLevel());
		this.setPartUnit(vo.getPartUnit());
		this.setWi(vo.getWi());
		this.setDetectionStandard(vo.getDetectionStandard());
	}

	/**
	 * Overrides the inherited accessor, so calls through either type read this class's own
	 * listPrice field.
	 */
	@Override
	public BigDecimal getListPrice() {
		return listPrice;
	}

	/**
	 * Writes to this class's own listPrice field, the same one getListPrice returns.
	 */
	@Override
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public BigDecimal getAverageCost() {
		return averageCost;
	}

	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}

	public BigDecimal getStandardCost() {
		return standardCost;
	}

	public void setStandardCost(BigDecimal standardCost) {
		this.standardCost = standardCost;
	}

}
