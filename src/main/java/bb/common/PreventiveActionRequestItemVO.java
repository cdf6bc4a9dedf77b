/*
 * Describes one item of a preventive action request: a description, a document name with its
 * extension and length, an item number, the parent request number and a status. Only description,
 * request number and status have setters; the other fields are read-only.
 */
package bb.common;

import java.io.Serializable;

public class PreventiveActionRequestItemVO extends VO implements Serializable {

	private String description;
	/**
	 * docLength is a primitive long, so it reads 0 when never set. parItemNumber is a Long and
	 * stays null when never set.
	 */
	private long docLength;
	private String docName;
	private String extension;
	private Long parItemNumber;
	private String parNumber;
	private String status;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getDocLength() {
		return docLength;
	}

	public String getDocName() {
		return docName;
	}

	public String getExtension() {
		return extension;
	}

	public Long getParItemNumber() {
		return parItemNumber;
	}

	public String getParNumber() {
		return parNumber;
	}

	public void setParNumber(String parNumber) {
		this.parNumber = parNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
