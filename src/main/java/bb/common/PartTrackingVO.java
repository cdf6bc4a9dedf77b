/*
 * One tracking entry: its PartTrackingPK, a quantity, a due date and a newly picked quantity; it
 * extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartTrackingVO extends VO implements Serializable {

	/**
	 * java.util.Date is mutable and the getter returns the stored object, so a change a caller
	 * makes to it alters this VO.
	 */
	private Date dueDate;
	private BigDecimal newQtyPicked;
	private PartTrackingPK pk;
	private BigDecimal qty;

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public BigDecimal getNewQtyPicked() {
		return newQtyPicked;
	}

	public PartTrackingPK getPk() {
		return pk;
	}

	public void setPk(PartTrackingPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
}
