/*
 * Groups a part's identity, description and inspection type with a set of inspections.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class PartInspectionResult implements Serializable {

	/**
	 * description has a getter but no setter here.
	 */
	private String description;
	/**
	 * Starts as an empty HashSet, so getInspections returns a set rather than null unless
	 * setInspections is passed null. The raw Set declares no element type.
	 */
	private Set inspections = new HashSet();
	private String inspectionType;
	private String partFrom;
	private String partNumber;
	private String partType;

	public String getDescription() {
		return description;
	}

	public Set getInspections() {
		return inspections;
	}

	public void setInspections(Set inspections) {
		this.inspections = inspections;
	}

	public String getInspectionType() {
		return inspectionType;
	}

	public void setInspectionType(String inspectionType) {
		this.inspectionType = inspectionType;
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
}
