/*
 * Read-only row that pairs a workCenterId and a WorkOrderWorkInstructionSequencePK with a part, a
 * description, start and end dates and an estSetup value.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WCLoadByDateResult implements Serializable {

	/**
	 * No code here assigns these fields. equals is not overridden, so instances compare by
	 * identity.
	 */
	private String description;
	private Date endDate;
	private BigDecimal estSetup;
	private BB2Part part;
	private WorkOrderWorkInstructionSequencePK pk;
	private Date startDate;
	private String workCenterId;

	public String getDescription() {
		return description;
	}

	public Date getEndDate() {
		return endDate;
	}

	public BigDecimal getEstSetup() {
		return estSetup;
	}

	public BB2Part getPart() {
		return part;
	}

	public WorkOrderWorkInstructionSequencePK getPk() {
		return pk;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getWorkCenterId() {
		return workCenterId;
	}
}
