package bb.common;

import java.io.Serializable;

public class PartBasicInfoWithNewEngGroup implements Serializable {

	private String description;
	private String engGroup;
	private String newEngGroup;
	private String revision;
	private String securityLevel;

	public String getDescription() {
		return description;
	}

	public String getEngGroup() {
		return engGroup;
	}

	public String getNewEngGroup() {
		return newEngGroup;
	}

	public String getRevision() {
		return revision;
	}

	public String getSecurityLevel() {
		return securityLevel;
	}
}
