/*
 * Describes one line of a survey report: part identity and description, drawing, specification,
 * packing condition, test report, unit, result text and three quantities, plus a replaceable
 * composite key. Every field has a getter and a setter that store and return the value unchanged.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class POSurveyReportItemVO extends VO implements Serializable {

	private String description;
	private String dwg;
	private String packCondition;
	private String partFrom;
	private String partNumber;
	private String partType;
	private POSurveyReportItemPK pk;
	/**
	 * quantityOrdered has no initialiser and reads null until set, unlike the two counts below.
	 */
	private BigDecimal quantityOrdered;
	/**
	 * Qualified and received counts start at BigDecimal.ZERO, so summing them over items works
	 * before any value is set; a setter can still store null.
	 */
	private BigDecimal quantityQualified = BigDecimal.ZERO;
	private BigDecimal quantityReceived = BigDecimal.ZERO;
	private String specification;
	/**
	 * srResult is a free-form string; no fixed set of values is enforced here.
	 */
	private String srResult;
	private String testReport;
	private String unit;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDwg() {
		return dwg;
	}

	public void setDwg(String dwg) {
		this.dwg = dwg;
	}

	public String getPackCondition() {
		return packCondition;
	}

	public void setPackCondition(String packCondition) {
		this.packCondition = packCondition;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public POSurveyReportItemPK getPk() {
		return pk;
	}

	/**
	 * The key object is stored by reference, so changing its parts afterwards also changes this
	 * item's key.
	 */
	public void setPk(POSurveyReportItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
	}

	public void setQuantityOrdered(BigDecimal quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}

	public BigDecimal getQuantityQualified() {
		return quantityQualified;
	}

	public void setQuantityQualified(BigDecimal quantityQualified) {
		this.quantityQualified = quantityQualified;
	}

	public BigDecimal getQuantityReceived() {
		return quantityReceived;
	}

	/**
	 * Accepts any BigDecimal as given; no check ties received to ordered or qualified amounts.
	 */
	public void setQuantityReceived(BigDecimal quantityReceived) {
		this.quantityReceived = quantityReceived;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public String getSrResult() {
		return srResult;
	}

	public void setSrResult(String srResult) {
		this.srResult = srResult;
	}

	public String getTestReport() {
		return testReport;
	}

	public void setTestReport(String testReport) {
		this.testReport = testReport;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
