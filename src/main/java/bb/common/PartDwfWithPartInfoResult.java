/*
 * Joins a part's drawing file details (extension, length, language, last change date and user)
 * with the part's description, revisions and picture. Only language, partNumber, partType and
 * revision have setters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

public class PartDwfWithPartInfoResult implements Serializable {

	private String dwfExtension;
	/**
	 * The length is held as a String, so callers must parse it before any arithmetic.
	 */
	private String dwfLength;
	private String language;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String partDescription;
	private String partFrom;
	private String partNumber;
	/**
	 * partRevision and revision are two separate fields; the setter and toString touch only
	 * revision.
	 */
	private String partRevision;
	private String partType;
	private byte[] picture;
	private String revision;

	public String getDwfExtension() {
		return dwfExtension;
	}

	public String getDwfLength() {
		return dwfLength;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public String getPartFrom() {
		return partFrom;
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

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getPicture() {
		return picture;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	/**
	 * Prints only part number, type, partFrom, revision and language, leaving out the picture
	 * bytes and the change details.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("partFrom", partFrom)
			.append("revision", revision)
			.append("language", language)
			.toString();
	}
}
