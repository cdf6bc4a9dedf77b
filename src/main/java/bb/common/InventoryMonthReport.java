/*
 * One part's inventory movement for a month: start, in, out and end figures, each given as a
 * quantity, an amount and a cost. The start and end quantity and amount are also held in Qa and
 * Wip variants. Every field is a BigDecimal or a String with only a getter, so this class computes
 * nothing and assigns nothing.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryMonthReport implements Serializable {

	private String partNumber;
	private String partType;
	private String description;
	/**
	 * No field is derived from another in code, so endQty is not computed from startQty, inQty and
	 * outQty, and each value must be filled directly.
	 */
	private BigDecimal endAmount;
	private BigDecimal endCost;
	private BigDecimal endQaAmount;
	private BigDecimal endQaQty;
	private BigDecimal endQty;
	private BigDecimal endWipAmount;
	private BigDecimal endWipQty;
	private BigDecimal inAmount;
	private BigDecimal inCost;
	private BigDecimal inQty;
	private BigDecimal outAmount;
	private BigDecimal outCost;
	private BigDecimal outQty;
	/**
	 * The start figures mirror the end figures field for field: Qty, Amount, Cost, QaQty,
	 * QaAmount, WipQty and WipAmount.
	 */
	private BigDecimal startAmount;
	private BigDecimal startCost;
	private BigDecimal startQaAmount;
	private BigDecimal startQaQty;
	private BigDecimal startQty;
	private BigDecimal startWipAmount;
	private BigDecimal startWipQty;

	public String getDescription() {
		return description;
	}

	public BigDecimal getEndAmount() {
		return endAmount;
	}

	public BigDecimal getEndCost() {
		return endCost;
	}

	public BigDecimal getEndQaAmount() {
		return endQaAmount;
	}

	public BigDecimal getEndQaQty() {
		return endQaQty;
	}

	public BigDecimal getEndQty() {
		return endQty;
	}

	public BigDecimal getEndWipAmount() {
		return endWipAmount;
	}

	public BigDecimal getEndWipQty() {
		return endWipQty;
	}

	public BigDecimal getInAmount() {
		return inAmount;
	}

	public BigDecimal getInCost() {
		return inCost;
	}

	public BigDecimal getInQty() {
		return inQty;
	}

	public BigDecimal getOutAmount() {
		return outAmount;
	}

	public BigDecimal getOutCost() {
		return outCost;
	}

	public BigDecimal getOutQty() {
		return outQty;
	}

	public BigDecimal getStartAmount() {
		return startAmount;
	}

	public BigDecimal getStartCost() {
		return startCost;
	}

	public BigDecimal getStartQaAmount() {
		return startQaAmount;
	}

	public BigDecimal getStartQaQty() {
		return startQaQty;
	}

	public BigDecimal getStartQty() {
		return startQty;
	}

	public BigDecimal getStartWipAmount() {
		return startWipAmount;
	}

	public BigDecimal getStartWipQty() {
		return startWipQty;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}
}
