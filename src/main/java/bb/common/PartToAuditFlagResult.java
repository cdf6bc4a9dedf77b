/*
 * An audit flag row for one part: its PartPK, description, source and the flag as a string, each
 * read through a getter.
 */
package bb.common;

import java.io.Serializable;

public class PartToAuditFlagResult implements Serializable {

	private String description;
	private String flagString;
	private String partFrom;
	private PartPK pk;

	public String getDescription() {
		return description;
	}

	public String getFlagString() {
		return flagString;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPk() {
		return pk;
	}
}
