/*
 * Value object, extending VO, that pairs a PartInspectionPK with the inspection project, unit and
 * technolgyStandard text.
 */
package bb.common;

import java.io.Serializable;

public class PartInspectionVO extends VO implements Serializable {

	private String inspectProject;
	/**
	 * Null until setPk is called.
	 */
	private PartInspectionPK pk;
	private String technolgyStandard;
	private String unit;

	public String getInspectProject() {
		return inspectProject;
	}

	public void setInspectProject(String inspectProject) {
		this.inspectProject = inspectProject;
	}

	public PartInspectionPK getPk() {
		return pk;
	}

	public void setPk(PartInspectionPK pk) {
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
