/*
 * Extends a BOM result row with list price, average cost and standard cost, each starting at zero.
 * The copying constructor fills inherited properties from an existing BillWithPartInfoResult
 * through the setters, and the caller then sets the three costs on the new object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * <p>
 * Title:BillDetailCostWithPartInfoResult --> 種類BOM成本匯總表
 * </p>
 * 
 */
public class BillDetailCostWithPartInfoResult extends BillWithPartInfoResult implements Serializable {
	private BigDecimal listPrice = BigDecimal.ZERO;
	private BigDecimal averageCost = BigDecimal.ZERO;
	private BigDecimal standardCost = BigDecimal.ZERO;

	/**
	 * init
	 */
	public BillDetailCostWithPartInfoResult() {

	}

	/**
	 * Copies the fifteen properties listed, one setter per property; any other inherited property
	 * keeps its default. The three cost fields stay zero. A null argument throws
	 * NullPointerException at the first getter.
	 */
	public BillDetailCostWithPartInfoResult(BillWithPartInfoResult vo) {
		this.setBill(vo.getBill());
		this.setBillPk(vo.getBillPk());
		this.setDescription(vo.getDescription());
		this.setDrawing(vo.getDrawing());
		this.setHold(vo.getHold());
		this.setLastChangeDate(vo.getLastChangeDate());
		this.setLastChangeUser(vo.getLastChangeUser());
		this.setPartPk(vo.getPartPk());
		this.setRevision(vo.getRevision());
		this.setTraceable(vo.getTraceable());
		this.setTraceableLevel(vo.getTraceableLevel());
		this.setPartUnit(vo.getPartUnit());
		this.setWi(vo.getWi());
		this.setDetectionStandard(vo.getDetectionStandard());
		this.setLeadTime(vo.getLeadTime());
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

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
