/*
 * Mutable holder of a quality id, a quality specification text and a memo.
 */
package bb.common;

import java.io.Serializable;

public class TraceableSpecsVO extends VO implements Serializable {

	private String memo;
	/**
	 * Boxed Short, so it can be null rather than defaulting to 0. Unboxing a null value into a
	 * short throws NullPointerException.
	 */
	private Short qualityId;
	private String qualitySpecification;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Short getQualityId() {
		return qualityId;
	}

	public void setQualityId(Short qualityId) {
		this.qualityId = qualityId;
	}

	public String getQualitySpecification() {
		return qualitySpecification;
	}

	public void setQualitySpecification(String qualitySpecification) {
		this.qualitySpecification = qualitySpecification;
	}
}
