/*
 * Names an inspection type, holds a note, and keeps the type's items in a raw set that starts
 * empty.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class InspectionTypeVO extends VO implements Serializable {

	private String inspectionType;
	/**
	 * As a raw Set it does not enforce an element type, and getInspectionTypeItems returns this
	 * set itself rather than a copy.
	 */
	private Set inspectionTypeItems = new HashSet();
	private String note;

	public String getInspectionType() {
		return inspectionType;
	}

	public void setInspectionType(String inspectionType) {
		this.inspectionType = inspectionType;
	}

	public Set getInspectionTypeItems() {
		return inspectionTypeItems;
	}

	public void setInspectionTypeItems(Set inspectionTypeItems) {
		this.inspectionTypeItems = inspectionTypeItems;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
