/*
 * Wraps an InspectionReportItemQtyPK, which is the only state this class declares.
 */
package bb.common;

import java.io.Serializable;

public class InspectionReportItemQtyVO extends VO implements Serializable {

	private InspectionReportItemQtyPK pk;

	public InspectionReportItemQtyPK getPk() {
		return pk;
	}

	public void setPk(InspectionReportItemQtyPK pk) {
		this.pk = pk;
	}
}
