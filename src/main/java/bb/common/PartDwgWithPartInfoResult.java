/*
 * Read-only row that joins a part drawing's extension and length with part details, the last
 * change user and date, and a picture as raw bytes. The class declares getters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class PartDwgWithPartInfoResult implements Serializable {

	private String dwgExtension;
	private String dwgLength;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String partDescription;
	private String partFrom;
	private String partNumber;
	private String partRevision;
	private String partType;
	/**
	 * getPicture hands back this same array, so a caller that writes into it changes this object's
	 * content.
	 */
	private byte[] picture;
	private String revision;

	public String getDwgExtension() {
		return dwgExtension;
	}

	public String getDwgLength() {
		return dwgLength;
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

	public String getPartRevision() {
		return partRevision;
	}

	public String getPartType() {
		return partType;
	}

	public byte[] getPicture() {
		return picture;
	}

	public String getRevision() {
		return revision;
	}
}
