/*
 * Holds inventory value totals, each measure given twice: once valued by average cost and once by
 * standard cost. The measures are maxQty, minQty, ondemand, onorder and the totals InQa,
 * InShippingNotAr, InWareHouse, InWip, Onconsignment and Onloan. All twenty fields have getters
 * only and none is derived from another, so a new instance returns null for each.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class InventoryTotalResult implements Serializable {

	/**
	 * Fields come in ByAvgCost and ByStdCost pairs for the same measure; a measure added here
	 * needs both members and both getters to keep that layout.
	 */
	private BigDecimal maxQtyByAvgCost;
	private BigDecimal maxQtyByStdCost;
	private BigDecimal minQtyByAvgCost;
	private BigDecimal minQtyByStdCost;
	private BigDecimal ondemandByAvgCost;
	private BigDecimal ondemandByStdCost;
	private BigDecimal onorderByAvgCost;
	private BigDecimal onorderByStdCost;
	private BigDecimal totalInQaByAvgCost;
	private BigDecimal totalInQaByStdCost;
	/**
	 * The totalInShippingNotAr pair stands beside the warehouse totals; nothing in this class adds
	 * it into them or takes it out of them.
	 */
	private BigDecimal totalInShippingNotArByAvgCost;
	private BigDecimal totalInShippingNotArByStdCost;
	private BigDecimal totalInWareHouseByAvgCost;
	private BigDecimal totalInWareHouseByStdCost;
	private BigDecimal totalInWipByAvgCost;
	private BigDecimal totalInWipByStdCost;
	private BigDecimal totalOnconsignmentByAvgCost;
	private BigDecimal totalOnconsignmentByStdCost;
	private BigDecimal totalOnloanByAvgCost;
	private BigDecimal totalOnloanByStdCost;

	public BigDecimal getMaxQtyByAvgCost() {
		return maxQtyByAvgCost;
	}

	public BigDecimal getMaxQtyByStdCost() {
		return maxQtyByStdCost;
	}

	public BigDecimal getMinQtyByAvgCost() {
		return minQtyByAvgCost;
	}

	public BigDecimal getMinQtyByStdCost() {
		return minQtyByStdCost;
	}

	public BigDecimal getOndemandByAvgCost() {
		return ondemandByAvgCost;
	}

	public BigDecimal getOndemandByStdCost() {
		return ondemandByStdCost;
	}

	public BigDecimal getOnorderByAvgCost() {
		return onorderByAvgCost;
	}

	public BigDecimal getOnorderByStdCost() {
		return onorderByStdCost;
	}

	public BigDecimal getTotalInQaByAvgCost() {
		return totalInQaByAvgCost;
	}

	public BigDecimal getTotalInQaByStdCost() {
		return totalInQaByStdCost;
	}

	public BigDecimal getTotalInShippingNotArByAvgCost() {
		return totalInShippingNotArByAvgCost;
	}

	public BigDecimal getTotalInShippingNotArByStdCost() {
		return totalInShippingNotArByStdCost;
	}

	public BigDecimal getTotalInWareHouseByAvgCost() {
		return totalInWareHouseByAvgCost;
	}

	public BigDecimal getTotalInWareHouseByStdCost() {
		return totalInWareHouseByStdCost;
	}

	public BigDecimal getTotalInWipByAvgCost() {
		return totalInWipByAvgCost;
	}

	public BigDecimal getTotalInWipByStdCost() {
		return totalInWipByStdCost;
	}

	public BigDecimal getTotalOnconsignmentByAvgCost() {
		return totalOnconsignmentByAvgCost;
	}

	public BigDecimal getTotalOnconsignmentByStdCost() {
		return totalOnconsignmentByStdCost;
	}

	public BigDecimal getTotalOnloanByAvgCost() {
		return totalOnloanByAvgCost;
	}

	public BigDecimal getTotalOnloanByStdCost() {
		return totalOnloanByStdCost;
	}
}
