/*
 * Holds one miscellaneous document for storing: its content bytes with name, extension,
 * description and length, an optional picture with its size, and the order, part, period and
 * record references it is filed under. Callers fill it through setters. Only comments, control
 * number, description, length, name, content, document date, extension and order number can be
 * read back here. The class checks nothing, so any object field may stay null and any number zero.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class MiscDocAgent implements Serializable {

	private String category;
	private String comments;
	/**
	 * companyUnitId, lanIp and macAdd are stored as plain strings exactly as given, with no format
	 * check.
	 */
	private String companyUnitId;
	/**
	 * Boxed, so a control number that was never set stays null instead of reading as zero.
	 */
	private Long controlNumber;
	/**
	 * Two date ranges, current and prior period, each made of a from and a to date; nothing here
	 * requires from to come before to.
	 */
	private Date currentPeriodFrom;
	private Date currentPeriodTo;
	private String docDescription;
	/**
	 * Primitive, so an unset length reads as 0; it is stored as given, not worked out from the
	 * document array, so the two can disagree.
	 */
	private long docLength;
	private String docName;
	private String docType;
	/**
	 * The array reference is stored and returned exactly as passed, so a caller who changes the
	 * array after setting it changes what getDocument returns.
	 */
	private byte[] document;
	private Date documentDate;
	private Date expireDate;
	private String extension;
	/**
	 * height and width are shorts, so they hold at most 32767; they can be set but not read back
	 * here.
	 */
	private short height;
	private String lanIp;
	private String macAdd;
	private String orderItemNumber;
	private String orderNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Kept apart from the document bytes; like them, the array is held by reference, not copied.
	 */
	private byte[] picture;
	private String poNumber;
	private Date priorPeriodFrom;
	private Date priorPeriodTo;
	private String recNumber;
	private String recordType;
	private String refNumber;
	private String revision;
	private String sequence;
	private String setId;
	private String soNumber;
	private String status;
	private short width;
	private String woNumber;
	private String yearCode;

	public void setCategory(String category) {
		this.category = category;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public Long getControlNumber() {
		return controlNumber;
	}

	public void setControlNumber(Long controlNumber) {
		this.controlNumber = controlNumber;
	}

	public void setCurrentPeriodFrom(Date currentPeriodFrom) {
		this.currentPeriodFrom = currentPeriodFrom;
	}

	public void setCurrentPeriodTo(Date currentPeriodTo) {
		this.currentPeriodTo = currentPeriodTo;
	}

	public String getDocDescription() {
		return docDescription;
	}

	public void setDocDescription(String docDescription) {
		this.docDescription = docDescription;
	}

	public long getDocLength() {
		return docLength;
	}

	public void setDocLength(long docLength) {
		this.docLength = docLength;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public byte[] getDocument() {
		return document;
	}

	public void setDocument(byte[] document) {
		this.document = document;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public void setDocumentDate(Date documentDate) {
		this.documentDate = documentDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setHeight(short height) {
		this.height = height;
	}

	public void setLanIp(String lanIp) {
		this.lanIp = lanIp;
	}

	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
	}

	public void setOrderItemNumber(String orderItemNumber) {
		this.orderItemNumber = orderItemNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setPicture(byte[] picture) {
		this.picture = picture;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setPriorPeriodFrom(Date priorPeriodFrom) {
		this.priorPeriodFrom = priorPeriodFrom;
	}

	public void setPriorPeriodTo(Date priorPeriodTo) {
		this.priorPeriodTo = priorPeriodTo;
	}

	public void setRecNumber(String recNumber) {
		this.recNumber = recNumber;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setRefNumber(String refNumber) {
		this.refNumber = refNumber;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public void setSoNumber(String soNumber) {
		this.soNumber = soNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setWidth(short width) {
		this.width = width;
	}

	public void setWoNumber(String woNumber) {
		this.woNumber = woNumber;
	}

	public void setYearCode(String yearCode) {
		this.yearCode = yearCode;
	}
}
