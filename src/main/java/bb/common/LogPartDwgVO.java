/*
 * Holds one logged action on a part's DWG file: the action, the file's extension and length, the
 * part, the user and time of the change, and the network addresses. Values are read through
 * getters, and the class is Serializable.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LogPartDwgVO extends VO implements Serializable {

	private String action;
	private String description;
	/**
	 * A BigDecimal, so the file length stays null when unknown and has no fixed integer range.
	 */
	private BigDecimal dwgLength;
	private String extension;
	private String lanIp;
	/**
	 * Spelled lastChangeDate here, unlike lastchangeDate in LogMiscDocumentVO.
	 */
	private Date lastChangeDate;
	private String lastChangeUser;
	private String macAddress;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String rv;
	private String wanIp;

	public String getAction() {
		return action;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getDwgLength() {
		return dwgLength;
	}

	public String getExtension() {
		return extension;
	}

	public String getLanIp() {
		return lanIp;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getMacAddress() {
		return macAddress;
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

	public String getRv() {
		return rv;
	}

	public String getWanIp() {
		return wanIp;
	}
}
