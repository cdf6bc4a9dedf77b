/*
 * Read-only view of one picture attached to a work instruction. It is keyed by the same four part
 * fields as WorkInstructionPK plus an item number and a sequence number, and it carries the image
 * bytes and their file extension.
 */
package bb.common;

import java.io.Serializable;

public class WorkInstructionPictureVO extends VO implements Serializable {

	private String extension;
	private Long ii;
	private String itemNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	private byte[] picture;
	private String sequenceNumber;
	private String setId;

	public String getExtension() {
		return extension;
	}

	public Long getIi() {
		return ii;
	}

	public String getItemNumber() {
		return itemNumber;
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

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getPicture() {
		return picture;
	}

	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public String getSetId() {
		return setId;
	}
}
