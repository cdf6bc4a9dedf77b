/*
 * One row of a sequence audit list: the sequence key, a boolean audit flag that defaults to false,
 * and a new average hours value, all exposed through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkInstructionSeqAuditListResult implements Serializable {

	private boolean audit;
	private BigDecimal newAvgHrs;
	private WorkInstructionSequencePK wiSeqPk;

	public boolean isAudit() {
		return audit;
	}

	public BigDecimal getNewAvgHrs() {
		return newAvgHrs;
	}

	public WorkInstructionSequencePK getWiSeqPk() {
		return wiSeqPk;
	}
}
