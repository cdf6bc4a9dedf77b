/*
 * Read-only view of an inspection report header: its numbers and date, the result, the worker
 * names, the quantities, the reject reason, and the operating-instructions type both as an object
 * and as its id. Each field has only a getter, so this class never assigns any of them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InspectionReportInfoVO extends VO implements Serializable {

	/**
	 * checkEachOther and operatingEnvironment are Boolean wrappers, unlike the primitive flags in
	 * InspectionReportVO. They can be null as well as true or false, and unboxing a null one
	 * throws NullPointerException.
	 */
	private Boolean checkEachOther;
	private String cleanWorker;
	private String drawingNumber;
	private BigDecimal goodQty;
	private Date inspectionReportDate;
	private String inspectionReportNumber;
	private String inspectionResult;
	private String inspector;
	private String measureWorker;
	private Boolean operatingEnvironment;
	private String operatingInstructionsNumber;
	/**
	 * The type object and its id are stored separately, and nothing here keeps them in step.
	 */
	private OperatingInstructionsTypeVO operatingInstructionsType;
	private Integer operatingInstructionsTypeId;
	private String pickListOrderNumber;
	private String printedBoardNumber;
	private BigDecimal quantity;
	private BigDecimal rejectQty;
	private String rejectReason;
	private String sealWorker;

	public Boolean getCheckEachOther() {
		return checkEachOther;
	}

	public String getCleanWorker() {
		return cleanWorker;
	}

	public String getDrawingNumber() {
		return drawingNumber;
	}

	public BigDecimal getGoodQty() {
		return goodQty;
	}

	public Date getInspectionReportDate() {
		return inspectionReportDate;
	}

	public String getInspectionReportNumber() {
		return inspectionReportNumber;
	}

	public String getInspectionResult() {
		return inspectionResult;
	}

	public String getInspector() {
		return inspector;
	}

	public String getMeasureWorker() {
		return measureWorker;
	}

	public Boolean getOperatingEnvironment() {
		return operatingEnvironment;
	}

	public String getOperatingInstructionsNumber() {
		return operatingInstructionsNumber;
	}

	public OperatingInstructionsTypeVO getOperatingInstructionsType() {
		return operatingInstructionsType;
	}

	public Integer getOperatingInstructionsTypeId() {
		return operatingInstructionsTypeId;
	}

	public String getPickListOrderNumber() {
		return pickListOrderNumber;
	}

	public String getPrintedBoardNumber() {
		return printedBoardNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getRejectQty() {
		return rejectQty;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public String getSealWorker() {
		return sealWorker;
	}
}
