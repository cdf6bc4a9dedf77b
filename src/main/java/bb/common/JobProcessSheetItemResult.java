/*
 * Holds one sequence line of a job process sheet; inspectedBy can be set but has no getter here,
 * while seqNumber is both readable and writable.
 */
package bb.common;

import java.io.Serializable;

public class JobProcessSheetItemResult implements Serializable {

	private String inspectedBy;
	private String seqNumber;

	public void setInspectedBy(String inspectedBy) {
		this.inspectedBy = inspectedBy;
	}

	public String getSeqNumber() {
		return seqNumber;
	}

	public void setSeqNumber(String seqNumber) {
		this.seqNumber = seqNumber;
	}
}
