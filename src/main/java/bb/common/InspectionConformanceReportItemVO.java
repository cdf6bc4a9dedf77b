/*
 * Holds one line of an inspection conformance report: the part's identity, who checked it and
 * when, the checked, qualified and rejected quantities, a status and comments, all keyed by an
 * InspectionConformanceReportItemPK. Its three sets start empty rather than null, and its three
 * quantities start at BigDecimal.ZERO, so a newly built item can be read and summed before
 * anything is set. The getters return the held objects themselves, so adding to a returned set
 * changes this item.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class InspectionConformanceReportItemVO extends VO implements Serializable {

	private String comments;
	private Date dateCheck;
	/**
	 * Raw Set with no element type. The setter replaces the whole set, and passing null would make
	 * the getter return null.
	 */
	private Set icrItemChecks = new HashSet();
	private String inspector;
	private String partDescription;
	private String partFrom;
	private String partNumber;
	private String partRevision;
	private String partType;
	private InspectionConformanceReportItemPK pk;
	/**
	 * The three quantities are independent fields, and nothing here keeps qtyQualified plus
	 * qtyReject equal to qtyCheck.
	 */
	private BigDecimal qtyCheck = BigDecimal.ZERO;
	private BigDecimal qtyQualified = BigDecimal.ZERO;
	private BigDecimal qtyReject = BigDecimal.ZERO;
	/**
	 * Both reference-document sets have getters only, so they are filled by adding to the returned
	 * set rather than by replacing it.
	 */
	private Set refDocOnes = new HashSet();
	private Set refDocTwoes = new HashSet();
	private String status;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Date getDateCheck() {
		return dateCheck;
	}

	public void setDateCheck(Date dateCheck) {
		this.dateCheck = dateCheck;
	}

	public Set getIcrItemChecks() {
		return icrItemChecks;
	}

	public void setIcrItemChecks(Set icrItemChecks) {
		this.icrItemChecks = icrItemChecks;
	}

	public String getInspector() {
		return inspector;
	}

	public void setInspector(String inspector) {
		this.inspector = inspector;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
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

	public String getPartRevision() {
		return partRevision;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public InspectionConformanceReportItemPK getPk() {
		return pk;
	}

	public void setPk(InspectionConformanceReportItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getQtyCheck() {
		return qtyCheck;
	}

	public void setQtyCheck(BigDecimal qtyCheck) {
		this.qtyCheck = qtyCheck;
	}

	public BigDecimal getQtyQualified() {
		return qtyQualified;
	}

	public void setQtyQualified(BigDecimal qtyQualified) {
		this.qtyQualified = qtyQualified;
	}

	public BigDecimal getQtyReject() {
		return qtyReject;
	}

	public void setQtyReject(BigDecimal qtyReject) {
		this.qtyReject = qtyReject;
	}

	public Set getRefDocOnes() {
		return refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
