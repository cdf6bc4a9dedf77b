/*
 * One row that names a work instruction sequence set by its four part-and-set fields; it has
 * getters only and compares by identity.
 */
package bb.common;

import java.io.Serializable;

public class WorkInstructionSequenceListResult implements Serializable {

	private String partFrom;
	private String partNumber;
	private String partType;
	private String setId;

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getSetId() {
		return setId;
	}
}
