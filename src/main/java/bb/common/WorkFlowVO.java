/*
 * Holds one workflow record: its name, a description, who created it, who last changed it and
 * when, and the workflow content as raw bytes. Each of the six fields has a matching getter and
 * setter, and nothing is computed. Every value starts as null until it is set.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkFlowVO extends VO implements Serializable {

	private String createBy;
	private String description;
	private String lastBy;
	private Date lastChangeDate;
	private byte[] workFlowData;
	private String workFlowName;

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLastBy() {
		return lastBy;
	}

	public void setLastBy(String lastBy) {
		this.lastBy = lastBy;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	/**
	 * Returns the stored array itself, not a copy. A caller that writes into it changes this
	 * object's content.
	 */
	public byte[] getWorkFlowData() {
		return workFlowData;
	}

	public void setWorkFlowData(byte[] workFlowData) {
		this.workFlowData = workFlowData;
	}

	public String getWorkFlowName() {
		return workFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}
}
