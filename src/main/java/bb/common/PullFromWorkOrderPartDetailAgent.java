/*
 * Carries one part pulled from a work order: the issue key, the part, its quantity and its cost.
 * Cost and part can only be set; the key and the quantity can be both read and set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PullFromWorkOrderPartDetailAgent implements Serializable {

	private BigDecimal cost;
	private BB2Part part;
	private WorkOrderItemIssuePK pk;
	private BigDecimal qty;

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public WorkOrderItemIssuePK getPk() {
		return pk;
	}

	public void setPk(WorkOrderItemIssuePK pk) {
		this.pk = pk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
}
