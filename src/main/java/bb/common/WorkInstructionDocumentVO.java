/*
 * Read-only view of a document attached to a work instruction. It is tied to a part by partNumber,
 * partType, partFrom and setId, the same four values that make up WorkInstructionPK. It declares
 * only getters and no constructor arguments, so the class's own methods never change its fields.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class WorkInstructionDocumentVO extends VO implements Serializable {

	private String comments;
	private String docDescription;
	private String docFileName;
	/**
	 * docLength is a Long, so a missing length reads as null, not zero, and unboxing it unchecked
	 * throws NullPointerException.
	 */
	private Long docLength;
	private Date documentDate;
	private String extension;
	private Long ii;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String setId;

	public String getComments() {
		return comments;
	}

	public String getDocDescription() {
		return docDescription;
	}

	public String getDocFileName() {
		return docFileName;
	}

	public Long getDocLength() {
		return docLength;
	}

	public Date getDocumentDate() {
		return documentDate;
	}

	public String getExtension() {
		return extension;
	}

	public Long getIi() {
		return ii;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getSetId() {
		return setId;
	}
}
