/*
 * Serializable value object for one entry of the part document log, read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * An entry of the part document log (DocumentLogListUI, PartDocumentListUI): the document, what
 * was done with it, by whom, when and from where.
 */
public class LogPartDocumentVO extends VO implements Serializable {

	private String action;
	/**
	 * auditDate and doneUser give the time and user recorded for the action.
	 */
	private Date auditDate;
	private String description;
	private String documentType;
	/**
	 * The document version is kept as text, so it is compared as a string, not as a number.
	 */
	private String docVersion;
	private String doneUser;
	private String language;
	/**
	 * lanIp, wanIp and macAddress hold the network details stored with the entry.
	 */
	private String lanIp;
	private String macAddress;
	private String partNumber;
	/**
	 * Kept as a String, not a boolean, so this field holds whatever flag text the log stores and
	 * may be null.
	 */
	private String publicDocument;
	private String wanIp;

	public String getAction() {
		return action;
	}

	public Date getAuditDate() {
		return auditDate;
	}

	public String getDescription() {
		return description;
	}

	public String getDocumentType() {
		return documentType;
	}

	public String getDocVersion() {
		return docVersion;
	}

	public String getDoneUser() {
		return doneUser;
	}

	public String getLanguage() {
		return language;
	}

	public String getLanIp() {
		return lanIp;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPublicDocument() {
		return publicDocument;
	}

	public String getWanIp() {
		return wanIp;
	}
}
