/*
 * Records one use type of a part together with the part's number, type and source; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class PartUseTypeVO extends VO implements Serializable {

	private String description;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String useType;

	/**
	 * Sets four of the five fields and leaves description null; useType has no setter, so it can
	 * be set only here.
	 */
	public PartUseTypeVO(String useType, String partNumber, String partType, String partFrom) {
		this.useType = useType;
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
	}

	public String getDescription() {
		return description;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getUseType() {
		return useType;
	}
}
