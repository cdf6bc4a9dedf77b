/*
 * Groups one work order item's load by sequence: the item key, its BB2Part, quantity, dates, a
 * finishable flag and a list of WorkOrderItemSeqWCLoadResult steps.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderItemWCLoadResult implements Serializable {

	private Date delivery;
	private String description;
	/**
	 * No setter, so it reads false unless assigned outside this class's methods.
	 */
	private boolean finishable;
	/**
	 * Starts as an empty ArrayList; getItems returns it by reference, and setItems replaces it
	 * with the caller's list, which may be null.
	 */
	private List<WorkOrderItemSeqWCLoadResult> items = new ArrayList();
	private BB2Part part;
	private WorkOrderItemPK pk;
	private BigDecimal qty;
	private Date startDate;

	public Date getDelivery() {
		return delivery;
	}

	public String getDescription() {
		return description;
	}

	public boolean isFinishable() {
		return finishable;
	}

	public List<WorkOrderItemSeqWCLoadResult> getItems() {
		return items;
	}

	public void setItems(List<WorkOrderItemSeqWCLoadResult> items) {
		this.items = items;
	}

	public BB2Part getPart() {
		return part;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public WorkOrderItemPK getPk() {
		return pk;
	}

	public void setPk(WorkOrderItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Date getStartDate() {
		return startDate;
	}
}
