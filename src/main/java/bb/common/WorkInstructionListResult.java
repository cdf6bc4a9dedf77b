package bb.common;

import java.io.Serializable;

public class WorkInstructionListResult implements Serializable {

	private String partFrom;
	private String partNumber;
	private String partRev;
	private String partType;
	private String setId;
	private String workInstructionRev;

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartRev() {
		return partRev;
	}

	public String getPartType() {
		return partType;
	}

	public String getSetId() {
		return setId;
	}

	public String getWorkInstructionRev() {
		return workInstructionRev;
	}
}
