/*
 * One line of a work instruction summary: a sequence number and revision, its work center and
 * descriptions, and estimated and averaged hours for setup and run. All figures are BigDecimal and
 * read-only here, and no difference between estimate and average is computed.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkInstructionSummaryItemResult implements Serializable {

	/**
	 * Any of the four hour figures may be null.
	 */
	private BigDecimal avgRunHrs;
	private BigDecimal avgSetupHrs;
	private BigDecimal estRunHrs;
	private BigDecimal estSetupHrs;
	private String seqNumber;
	private String seqRev;
	private String shortDescription;
	private String wcDescription;
	private String workCenter;

	public BigDecimal getAvgRunHrs() {
		return avgRunHrs;
	}

	public BigDecimal getAvgSetupHrs() {
		return avgSetupHrs;
	}

	public BigDecimal getEstRunHrs() {
		return estRunHrs;
	}

	public BigDecimal getEstSetupHrs() {
		return estSetupHrs;
	}

	public String getSeqNumber() {
		return seqNumber;
	}

	public String getSeqRev() {
		return seqRev;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getWcDescription() {
		return wcDescription;
	}

	public String getWorkCenter() {
		return workCenter;
	}
}
