/*
 * Records one inspection result attached to an operating-instructions line: the inspection date,
 * the report number, the result and a result sign, keyed by an
 * OperatingInstructionsInspectResultItemPK. All values are stored and returned as given, and
 * nothing checks that the result and its sign agree.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class OperatingInstructionsInspectResultItemVO extends VO implements Serializable {

	/**
	 * Held by reference as a mutable java.util.Date, so changing the passed Date later also
	 * changes this record.
	 */
	private Date inspectionDate;
	private String inspectionReportNumber;
	private String inspectionResult;
	private String inspectionResultSign;
	private OperatingInstructionsInspectResultItemPK pk;

	public Date getInspectionDate() {
		return inspectionDate;
	}

	public void setInspectionDate(Date inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	public String getInspectionReportNumber() {
		return inspectionReportNumber;
	}

	public void setInspectionReportNumber(String inspectionReportNumber) {
		this.inspectionReportNumber = inspectionReportNumber;
	}

	public String getInspectionResult() {
		return inspectionResult;
	}

	public void setInspectionResult(String inspectionResult) {
		this.inspectionResult = inspectionResult;
	}

	public String getInspectionResultSign() {
		return inspectionResultSign;
	}

	public void setInspectionResultSign(String inspectionResultSign) {
		this.inspectionResultSign = inspectionResultSign;
	}

	public OperatingInstructionsInspectResultItemPK getPk() {
		return pk;
	}

	public void setPk(OperatingInstructionsInspectResultItemPK pk) {
		this.pk = pk;
	}
}
