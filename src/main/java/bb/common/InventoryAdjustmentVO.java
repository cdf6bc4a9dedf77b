/*
 * Records one inventory adjustment of a part: who counted it and when, the on-hand quantity and
 * cost before and after, and comments, all identified by the Long ii. Only getters are declared.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryAdjustmentVO extends VO implements Serializable {

	private String comments;
	private String countedBy;
	private String countedDate;
	private Long ii;
	private BigDecimal newCost;
	/**
	 * The on-hand quantities and the counted date are Strings while the costs are BigDecimal, so
	 * any arithmetic or date comparison on them needs parsing first.
	 */
	private String newOnhandQty;
	private BigDecimal oldCost;
	private String oldOnhandQty;
	private String partFrom;
	private String partNumber;
	private String partType;

	public String getComments() {
		return comments;
	}

	public String getCountedBy() {
		return countedBy;
	}

	public String getCountedDate() {
		return countedDate;
	}

	public Long getIi() {
		return ii;
	}

	public BigDecimal getNewCost() {
		return newCost;
	}

	public String getNewOnhandQty() {
		return newOnhandQty;
	}

	public BigDecimal getOldCost() {
		return oldCost;
	}

	public String getOldOnhandQty() {
		return oldOnhandQty;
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
}
