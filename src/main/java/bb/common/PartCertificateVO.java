/*
 * Holds one part certificate: its number, date, description and company, the stored document's
 * name, extension and length, and the part, orders, receiver and reference it belongs to. Most
 * fields have both a getter and a setter; docLength, docName, extension and ii are only read here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartCertificateVO extends VO implements Serializable {

	/**
	 * A mutable java.util.Date; the getter and setter pass the same object, so changing it after a
	 * set or get changes this record too.
	 */
	private Date certificateDate;
	private String certificateDescription;
	private String certificateNumber;
	private String comments;
	private String companyName;
	/**
	 * An int, so it reads 0 when not filled and cannot exceed Integer.MAX_VALUE, unlike the long
	 * in PartCertificateListResult.
	 */
	private int docLength;
	private String docName;
	private String extension;
	private BigDecimal ii;
	/**
	 * partFrom, partNumber and partType are held as three plain strings here, not as a
	 * PartCatalogPK.
	 */
	private String partFrom;
	private String partNumber;
	private String partType;
	private String purchaseOrderNumber;
	/**
	 * The receiver, reference, purchase order and sales order numbers are independent strings;
	 * nothing here requires any of them to be filled.
	 */
	private String receiverNumber;
	private String referenceNumber;
	private String revision;
	private String salesOrderNumber;
	/**
	 * The accessors use this exact spelling, getWorkerOrderNumber and setWorkerOrderNumber, which
	 * property-name lookups must match.
	 */
	private String workerOrderNumber;

	public Date getCertificateDate() {
		return certificateDate;
	}

	public void setCertificateDate(Date certificateDate) {
		this.certificateDate = certificateDate;
	}

	public String getCertificateDescription() {
		return certificateDescription;
	}

	public void setCertificateDescription(String certificateDescription) {
		this.certificateDescription = certificateDescription;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public void setCertificateNumber(String certificateNumber) {
		this.certificateNumber = certificateNumber;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public int getDocLength() {
		return docLength;
	}

	public String getDocName() {
		return docName;
	}

	public String getExtension() {
		return extension;
	}

	public BigDecimal getIi() {
		return ii;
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

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public String getWorkerOrderNumber() {
		return workerOrderNumber;
	}

	public void setWorkerOrderNumber(String workerOrderNumber) {
		this.workerOrderNumber = workerOrderNumber;
	}
}
