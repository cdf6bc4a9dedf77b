/*
 * Member of a work center group that names its work center by workCenterId and optionally by
 * WorkCenterVO. It is identified by its WorkCenterGroupItemPK.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkCenterGroupItemVO extends VO implements Serializable {

	/**
	 * pk and workCenterId have no setters, so the class never assigns them. equals and hashCode
	 * rest on pk alone, and a null pk equals any other null pk.
	 */
	private WorkCenterGroupItemPK pk;
	private WorkCenterVO workCenter;
	private String workCenterId;

	public WorkCenterGroupItemPK getPk() {
		return pk;
	}

	public WorkCenterVO getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(WorkCenterVO workCenter) {
		this.workCenter = workCenter;
	}

	public String getWorkCenterId() {
		return workCenterId;
	}

	public boolean equals(Object other) {
		if ( !(other instanceof WorkCenterGroupItemVO) ) return false;
		WorkCenterGroupItemVO castOther = (WorkCenterGroupItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
