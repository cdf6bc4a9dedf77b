/*
 * Links one operating-instructions line key to the inspection-method details that the line uses,
 * held as an InspectionReportInspectMethodVO. The key is null until setPk runs, and the method
 * details are returned as stored.
 */
package bb.common;

import java.io.Serializable;

public class OperatingInstructionsInspectMethodItemVO extends VO implements Serializable {

	private InspectionReportInspectMethodVO operatingInstructionsInspectMethod;
	private OperatingInstructionsInspectMethodItemPK pk;

	public InspectionReportInspectMethodVO getOperatingInstructionsInspectMethod() {
		return operatingInstructionsInspectMethod;
	}

	public OperatingInstructionsInspectMethodItemPK getPk() {
		return pk;
	}

	public void setPk(OperatingInstructionsInspectMethodItemPK pk) {
		this.pk = pk;
	}
}
