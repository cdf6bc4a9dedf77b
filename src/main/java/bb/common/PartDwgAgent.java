/*
 * Carries the identity of a part drawing (part number, type, source and revision) together with a
 * key, a LAN IP string and a MAC address string. Callers fill it through setters, and only the
 * part number and part type can be read back here.
 */
package bb.common;

import java.io.Serializable;

public class PartDwgAgent implements Serializable {

	private String key;
	private String lanIp;
	private String macAdd;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String revision;

	public void setKey(String key) {
		this.key = key;
	}

	public void setLanIp(String lanIp) {
		this.lanIp = lanIp;
	}

	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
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

	public void setRevision(String revision) {
		this.revision = revision;
	}
}
