/*
 * One item under an inspection type, keyed by type and item number, carrying the inspection
 * project, the standard text and the unit, with plain getters and setters and nothing derived.
 */
package bb.common;

import java.io.Serializable;

public class InspectionTypeItemVO extends VO implements Serializable {

	private String inspectProject;
	private InspectionTypeItemPK pk;
	/**
	 * The field and its two accessors share this spelling, so renaming one means renaming all
	 * three.
	 */
	private String technolgyStandard;
	private String unit;

	public String getInspectProject() {
		return inspectProject;
	}

	public void setInspectProject(String inspectProject) {
		this.inspectProject = inspectProject;
	}

	public InspectionTypeItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionTypeItemPK pk) {
		this.pk = pk;
	}

	public String getTechnolgyStandard() {
		return technolgyStandard;
	}

	public void setTechnolgyStandard(String technolgyStandard) {
		this.technolgyStandard = technolgyStandard;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
