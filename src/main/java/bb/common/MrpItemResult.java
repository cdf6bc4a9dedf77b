/*
 * Gathers the MRP result for one part: its key, basic info and inventory, totals such as on-demand
 * and must-order quantities, and lists of the records behind them. The lists are split into
 * on-demand and on-order sides by source and approval state. Every list starts empty, and its
 * getter returns the list itself. The class has no setters, so those getters are the only way it
 * offers to add records. The totals and keys start null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MrpItemResult implements Serializable {

	private Date beforeDate;
	private boolean byWoReqDate;
	/**
	 * Raw List types fix no element type, so readers must cast each item, and nothing stops
	 * records of different kinds sharing one list.
	 */
	private List dwoOnDemandList = new ArrayList();
	private List dwoOnOrderList = new ArrayList();
	/**
	 * lateItemPk and shortItemPk each hold one order key and start null, so callers must check for
	 * null before using them.
	 */
	private OrderPK lateItemPk;
	/**
	 * monthsInfo is also raw; nothing here limits what it holds or fixes the order of its entries.
	 */
	private List monthsInfo = new ArrayList();
	/**
	 * Unlike the lists, these BigDecimals are not initialised, so an unfilled result gives null
	 * rather than zero.
	 */
	private BigDecimal mustOrder;
	private BigDecimal mustOrderBefore;
	private List nonproPickingOnDemandList = new ArrayList();
	private BigDecimal notReviewedOnDemandQty;
	private BigDecimal notReviewedOnOrderQty;
	private BigDecimal onDemandQty;
	private List orphanedSoOnDemandList = new ArrayList();
	private List orphanedWoOnDemandList = new ArrayList();
	private PartPK part;
	private PartBasicInfo partBasicInfo;
	private PartInventoryVO partInventory;
	private List poNotApprovedOnOrderList = new ArrayList();
	private List poOnOrderList = new ArrayList();
	private OrderPK shortItemPk;
	private List soNotReviewedOnDemandList = new ArrayList();
	private List soOnDemandList = new ArrayList();
	private List stockOnDemandList = new ArrayList();
	private List swsOnOrderList = new ArrayList();
	private List woNotApprovedOnOrderList = new ArrayList();
	private List woOnOrderList = new ArrayList();

	public Date getBeforeDate() {
		return beforeDate;
	}

	public boolean isByWoReqDate() {
		return byWoReqDate;
	}

	public List getDwoOnDemandList() {
		return dwoOnDemandList;
	}

	public List getDwoOnOrderList() {
		return dwoOnOrderList;
	}

	public OrderPK getLateItemPk() {
		return lateItemPk;
	}

	public List getMonthsInfo() {
		return monthsInfo;
	}

	public BigDecimal getMustOrder() {
		return mustOrder;
	}

	public BigDecimal getMustOrderBefore() {
		return mustOrderBefore;
	}

	public List getNonproPickingOnDemandList() {
		return nonproPickingOnDemandList;
	}

	public BigDecimal getNotReviewedOnDemandQty() {
		return notReviewedOnDemandQty;
	}

	public BigDecimal getNotReviewedOnOrderQty() {
		return notReviewedOnOrderQty;
	}

	public BigDecimal getOnDemandQty() {
		return onDemandQty;
	}

	public List getOrphanedSoOnDemandList() {
		return orphanedSoOnDemandList;
	}

	public List getOrphanedWoOnDemandList() {
		return orphanedWoOnDemandList;
	}

	public PartPK getPart() {
		return part;
	}

	public PartBasicInfo getPartBasicInfo() {
		return partBasicInfo;
	}

	public PartInventoryVO getPartInventory() {
		return partInventory;
	}

	public List getPoNotApprovedOnOrderList() {
		return poNotApprovedOnOrderList;
	}

	public List getPoOnOrderList() {
		return poOnOrderList;
	}

	public OrderPK getShortItemPk() {
		return shortItemPk;
	}

	public List getSoNotReviewedOnDemandList() {
		return soNotReviewedOnDemandList;
	}

	public List getSoOnDemandList() {
		return soOnDemandList;
	}

	public List getStockOnDemandList() {
		return stockOnDemandList;
	}

	public List getSwsOnOrderList() {
		return swsOnOrderList;
	}

	public List getWoNotApprovedOnOrderList() {
		return woNotApprovedOnOrderList;
	}

	public List getWoOnOrderList() {
		return woOnOrderList;
	}
}
