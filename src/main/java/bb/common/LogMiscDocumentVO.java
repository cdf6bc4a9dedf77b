/*
 * Holds one logged action on a miscellaneous document tied to an order and a part. The entry
 * records the action and description, the file's name, type, extension and length, and the order,
 * order item and part it belongs to. It also records the user and time of the change and the LAN,
 * WAN and MAC addresses stored with it. Values are read through getters, and the class is
 * Serializable, so an entry can be serialized as one object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LogMiscDocumentVO extends VO implements Serializable {

	private String action;
	/**
	 * A wrapper Long, so a missing control number reads as null rather than 0.
	 */
	private Long controlNumber;
	private String description;
	private String docFileName;
	/**
	 * A BigDecimal, so a file length has no int or long range limit and stays null when unknown.
	 */
	private BigDecimal docLength;
	private String docType;
	private String extension;
	private String lanIp;
	/**
	 * The property name is lastchangeDate with a lower-case c, unlike lastChangeDate in the other
	 * log classes, so any name-based mapping must match this exact spelling.
	 */
	private Date lastchangeDate;
	private String lastChangeUser;
	private String macAddress;
	private String orderItemNumber;
	private String orderNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	private String rv;
	private String wanIp;

	public String getAction() {
		return action;
	}

	public Long getControlNumber() {
		return controlNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getDocFileName() {
		return docFileName;
	}

	public BigDecimal getDocLength() {
		return docLength;
	}

	public String getDocType() {
		return docType;
	}

	public String getExtension() {
		return extension;
	}

	public String getLanIp() {
		return lanIp;
	}

	public Date getLastchangeDate() {
		return lastchangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getOrderItemNumber() {
		return orderItemNumber;
	}

	public String getOrderNumber() {
		return orderNumber;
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
