/*
 * Ties an inspect-standard key to the standard it names. The standard is held as an
 * InspectionReportInspectMethodVO and has a getter but no setter.
 */
package bb.common;

import java.io.Serializable;

public class InspectionReportInspectStandardItemVO extends VO implements Serializable {

	private InspectionReportInspectMethodVO inspectionReportInspectStandard;
	private InspectionReportInspectStandardItemPK pk;

	public InspectionReportInspectMethodVO getInspectionReportInspectStandard() {
		return inspectionReportInspectStandard;
	}

	public InspectionReportInspectStandardItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionReportInspectStandardItemPK pk) {
		this.pk = pk;
	}
}
