/*
 * Full inspection report as an editable object. It holds header data such as the number, date,
 * drawing, worker names, quantities, result and reject reason, plus three child sets for item
 * lines, inspect methods and inspect standards. Each child row carries the report number inside
 * its own key, but nothing here copies this report's number into those keys, so nothing in this
 * class keeps the two in step. All three sets start empty and are returned live, while the setters
 * replace them outright.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class InspectionReportVO extends VO implements Serializable {

	/**
	 * Primitive flags default to false and have no unset state, unlike the Boolean fields in
	 * InspectionReportInfoVO.
	 */
	private boolean checkEachOther;
	private String cleanWorker;
	private String drawingNumber;
	/**
	 * goodQty, quantity and rejectQty are separate BigDecimals with no default, so they read null
	 * until set. Nothing here checks that goodQty plus rejectQty equals quantity.
	 */
	private BigDecimal goodQty;
	private Date inspectionReportDate;
	/**
	 * Each child set is a HashSet, so whether two rows count as duplicates depends on the element
	 * class's equals and hashCode.
	 */
	private Set<InspectionReportInspectMethodItemVO> inspectionReportInspectMethodItems = new HashSet<InspectionReportInspectMethodItemVO>();
	private Set<InspectionReportInspectStandardItemVO> inspectionReportInspectStandardItems = new HashSet<InspectionReportInspectStandardItemVO>();
	/**
	 * Each item line holds its own set of quantity rows, which gives a three-level tree of report,
	 * item and quantity.
	 */
	private Set<InspectionReportItemVO> inspectionReportItems = new HashSet<InspectionReportItemVO>();
	/**
	 * Only a getter is declared for the report number, so this class never sets it.
	 */
	private String inspectionReportNumber;
	private String inspectionResult;
	private String inspector;
	private String measureWorker;
	private boolean operatingEnvironment;
	private String operatingInstructionsNumber;
	/**
	 * The type object and its id both lack setters and are stored independently, and nothing here
	 * keeps them consistent.
	 */
	private OperatingInstructionsTypeVO operatingInstructionsType;
	private Integer operatingInstructionsTypeId;
	private String pickListOrderNumber;
	private String printedBoardNumber;
	private BigDecimal quantity;
	private BigDecimal rejectQty;
	private String rejectReason;
	private String sealWorker;

	public boolean isCheckEachOther() {
		return checkEachOther;
	}

	public void setCheckEachOther(boolean checkEachOther) {
		this.checkEachOther = checkEachOther;
	}

	public String getCleanWorker() {
		return cleanWorker;
	}

	public void setCleanWorker(String cleanWorker) {
		this.cleanWorker = cleanWorker;
	}

	public String getDrawingNumber() {
		return drawingNumber;
	}

	public void setDrawingNumber(String drawingNumber) {
		this.drawingNumber = drawingNumber;
	}

	public BigDecimal getGoodQty() {
		return goodQty;
	}

	public void setGoodQty(BigDecimal goodQty) {
		this.goodQty = goodQty;
	}

	public Date getInspectionReportDate() {
		return inspectionReportDate;
	}

	public void setInspectionReportDate(Date inspectionReportDate) {
		this.inspectionReportDate = inspectionReportDate;
	}

	public Set<InspectionReportInspectMethodItemVO> getInspectionReportInspectMethodItems() {
		return inspectionReportInspectMethodItems;
	}

	/**
	 * Replacing the set drops the old one entirely, and passing null makes
	 * getInspectionReportInspectMethodItems return null.
	 */
	public void setInspectionReportInspectMethodItems(Set<InspectionReportInspectMethodItemVO> inspectionReportInspectMethodItems) {
		this.inspectionReportInspectMethodItems = inspectionReportInspectMethodItems;
	}

	public Set<InspectionReportInspectStandardItemVO> getInspectionReportInspectStandardItems() {
		return inspectionReportInspectStandardItems;
	}

	public void setInspectionReportInspectStandardItems(Set<InspectionReportInspectStandardItemVO> inspectionReportInspectStandardItems) {
		this.inspectionReportInspectStandardItems = inspectionReportInspectStandardItems;
	}

	public Set<InspectionReportItemVO> getInspectionReportItems() {
		return inspectionReportItems;
	}

	public void setInspectionReportItems(Set<InspectionReportItemVO> inspectionReportItems) {
		this.inspectionReportItems = inspectionReportItems;
	}

	public String getInspectionReportNumber() {
		return inspectionReportNumber;
	}

	public String getInspectionResult() {
		return inspectionResult;
	}

	public void setInspectionResult(String inspectionResult) {
		this.inspectionResult = inspectionResult;
	}

	public String getInspector() {
		return inspector;
	}

	public void setInspector(String inspector) {
		this.inspector = inspector;
	}

	public String getMeasureWorker() {
		return measureWorker;
	}

	public void setMeasureWorker(String measureWorker) {
		this.measureWorker = measureWorker;
	}

	public boolean isOperatingEnvironment() {
		return operatingEnvironment;
	}

	public void setOperatingEnvironment(boolean operatingEnvironment) {
		this.operatingEnvironment = operatingEnvironment;
	}

	public String getOperatingInstructionsNumber() {
		return operatingInstructionsNumber;
	}

	public void setOperatingInstructionsNumber(String operatingInstructionsNumber) {
		this.operatingInstructionsNumber = operatingInstructionsNumber;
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

	public void setPickListOrderNumber(String pickListOrderNumber) {
		this.pickListOrderNumber = pickListOrderNumber;
	}

	public String getPrintedBoardNumber() {
		return printedBoardNumber;
	}

	public void setPrintedBoardNumber(String printedBoardNumber) {
		this.printedBoardNumber = printedBoardNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getRejectQty() {
		return rejectQty;
	}

	public void setRejectQty(BigDecimal rejectQty) {
		this.rejectQty = rejectQty;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public String getSealWorker() {
		return sealWorker;
	}

	public void setSealWorker(String sealWorker) {
		this.sealWorker = sealWorker;
	}
}
