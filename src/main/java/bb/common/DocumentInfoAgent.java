/*
 * Describes one part document by its part number, revision, language, type, extension, public
 * flag, client addresses and comments, and derives both a file name and a key object from these
 * fields. getFileName and getDocumentPk normalise the same fields in different ways. toString goes
 * through getDocumentPk, so all three need their fields set first.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.ToStringBuilder;

public class DocumentInfoAgent implements Serializable{

	private String partNumber;

	private String partRevision;

	private String language;

	private String documentType;

	private boolean isPublic;

	private String extention;

	private String wanIp;

	private String lanIp;

	private String macAdd;

	private String comments;

	public String getDocumentType() {
		return this.documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartRevision() {
		return this.partRevision;
	}

	public void setPartRevision(String partRevision) {
		this.partRevision = partRevision;
	}

	public String getLanIp() {
		return this.lanIp;
	}

	public void setLanIp(String lanIp) {
		this.lanIp = lanIp;
	}

	public String getMacAdd() {
		return this.macAdd;
	}

	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
	}

	public String getWanIp() {
		return this.wanIp;
	}

	public void setWanIp(String wanIp) {
		this.wanIp = wanIp;
	}

	public boolean isPublic() {
		return this.isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	/**
	 * Each part is trimmed before use, so a null part number, revision, language or extension
	 * throws NullPointerException. Example: part " ab12 ", revision "c" and extension "PDF" give
	 * "AB12_C_", then the language as returned by BB2Util.filtrateLanguage, then ".pdf".
	 */
	public String getFileName() {
		String language = getLanguage().trim();
		language = BB2Util.filtrateLanguage(language);
		return getPartNumber().trim().toUpperCase() + "_" + getPartRevision().trim().toUpperCase() + "_" + language
				+ "." + getExtention().trim().toLowerCase();
	}

	/**
	 * Unlike getFileName, this only trims the language, without upper-casing it or passing it
	 * through filtrateLanguage, so the key and the file name can spell the language differently.
	 */
	public AllPartDocumentsPK getDocumentPk() {
		AllPartDocumentsPK result = new AllPartDocumentsPK();
		result.setDocumentType(getDocumentType().trim().toUpperCase());
		result.setDocVersion(getPartRevision().trim().toUpperCase());
		result.setLanguage(getLanguage().trim());
		result.setPartNumber(getPartNumber().trim().toUpperCase());
		return result;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getExtention() {
		return this.extention;
	}

	public void setExtention(String extention) {
		this.extention = extention;
	}

	@Override
	public String toString() {
		// Printing this object builds the key, so it throws for the same null fields as
		// getDocumentPk.
		return new ToStringBuilder(this).append("pk", getDocumentPk()).toString();
	}
}
