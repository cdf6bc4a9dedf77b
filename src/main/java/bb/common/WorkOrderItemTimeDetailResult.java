/*
 * Sums up time entries for one part on a work order item: the item key, the part, a description,
 * the items collection and three totals, all read-only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class WorkOrderItemTimeDetailResult implements Serializable {

	private String description;
	/**
	 * A raw Collection, so callers must cast its elements when reading them; the totals below are
	 * not summed from it here.
	 */
	private Collection items;
	private String partFrom;
	private PartPK partPk;
	private BigDecimal total;
	private BigDecimal totalCost;
	private BigDecimal totalLabor;
	private WorkOrderItemPK woItemPk;

	public String getDescription() {
		return description;
	}

	public Collection getItems() {
		return items;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public BigDecimal getTotalLabor() {
		return totalLabor;
	}

	public WorkOrderItemPK getWoItemPk() {
		return woItemPk;
	}
}
