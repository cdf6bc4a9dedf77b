/*
 * Collects, through setters, the data for one component line: the parent BillPK, the part, an
 * asmSequenceNo, quantities, a replacement item and scrap figures. Only qty, replaceItem and
 * scrapQty can be read back through this class's own methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderItemSetupItemAgent implements Serializable {

	private String asmSequenceNo;
	/**
	 * Stored only; nothing here multiplies qty by it.
	 */
	private BigDecimal multiQtyforApplying;
	private BillPK parent;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal qty;
	private String replaceItem;
	/**
	 * scrapQty and scrapRate are stored independently; setting the rate does not recompute the
	 * quantity.
	 */
	private BigDecimal scrapQty;
	private BigDecimal scrapRate;

	public void setAsmSequenceNo(String asmSequenceNo) {
		this.asmSequenceNo = asmSequenceNo;
	}

	public void setMultiQtyforApplying(BigDecimal multiQtyforApplying) {
		this.multiQtyforApplying = multiQtyforApplying;
	}

	public void setParent(BillPK parent) {
		this.parent = parent;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getReplaceItem() {
		return replaceItem;
	}

	public void setReplaceItem(String replaceItem) {
		this.replaceItem = replaceItem;
	}

	public BigDecimal getScrapQty() {
		return scrapQty;
	}

	public void setScrapQty(BigDecimal scrapQty) {
		this.scrapQty = scrapQty;
	}

	public void setScrapRate(BigDecimal scrapRate) {
		this.scrapRate = scrapRate;
	}
}
