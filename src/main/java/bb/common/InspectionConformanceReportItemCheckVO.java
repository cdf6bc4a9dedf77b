/*
 * Records one inspection check: the inspected project, its technolgyStandard and unit, the actual
 * result and a regulared flag. Every field has a getter and setter pair with no validation.
 */
package bb.common;

import java.io.Serializable;

public class InspectionConformanceReportItemCheckVO extends VO implements Serializable {

	private String actualResult;
	private String inspectProject;
	private InspectionConformanceReportItemCheckPK pk;
	/**
	 * regulared is a primitive boolean, so it defaults to false and isRegulared never returns
	 * null. The is-prefixed form is its only accessor.
	 */
	private boolean regulared;
	private String technolgyStandard;
	private String unit;

	/**
	 * actualResult is free text, and nothing here compares it with technolgyStandard or derives
	 * regulared from it.
	 */
	public String getActualResult() {
		return actualResult;
	}

	public void setActualResult(String actualResult) {
		this.actualResult = actualResult;
	}

	public String getInspectProject() {
		return inspectProject;
	}

	public void setInspectProject(String inspectProject) {
		this.inspectProject = inspectProject;
	}

	public InspectionConformanceReportItemCheckPK getPk() {
		return pk;
	}

	public void setPk(InspectionConformanceReportItemCheckPK pk) {
		this.pk = pk;
	}

	public boolean isRegulared() {
		return regulared;
	}

	public void setRegulared(boolean regulared) {
		this.regulared = regulared;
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
