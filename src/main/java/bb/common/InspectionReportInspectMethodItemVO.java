/*
 * Links one inspect-method line to its key and to the InspectionReportInspectMethodVO it refers
 * to. The method object has a getter but no setter here.
 */
package bb.common;

import java.io.Serializable;

public class InspectionReportInspectMethodItemVO extends VO implements Serializable {

	private InspectionReportInspectMethodVO inspectionReportInspectMethod;
	private InspectionReportInspectMethodItemPK pk;

	public InspectionReportInspectMethodVO getInspectionReportInspectMethod() {
		return inspectionReportInspectMethod;
	}

	public InspectionReportInspectMethodItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionReportInspectMethodItemPK pk) {
		this.pk = pk;
	}
}
