/*
 * Collects the settings for taking a cycle count: a description, a sort order, a part class, a
 * worksheet number and a zero-location flag. Each setter stores its argument unchanged.
 */
package bb.common;

import java.io.Serializable;

public class TakeCycleCountAgent implements Serializable {

	private String description;
	private String orderBy;
	private String partClass;
	/**
	 * An Integer, so it may be null. The zerolocation flag is a primitive and reads false until it
	 * is set.
	 */
	private Integer workSheetNumber;
	private boolean zerolocation;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public void setPartClass(String partClass) {
		this.partClass = partClass;
	}

	public void setWorkSheetNumber(Integer workSheetNumber) {
		this.workSheetNumber = workSheetNumber;
	}

	public void setZerolocation(boolean zerolocation) {
		this.zerolocation = zerolocation;
	}
}
