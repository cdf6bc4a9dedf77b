/*
 * Serializable, mutable value object for one log entry about a part's DWF file. It records the
 * part (number, type, origin), the language and revision, the action, the operator and time, the
 * network addresses and a description. Every field has a plain getter and setter that stores the
 * value unchanged, with no checks.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class LogPartDwfVO extends VO implements Serializable {

	/**
	 * A wrapper Long, so an entry that has not been given an id reads as null.
	 */
	private Long id;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String language;
	private String revision;
	private String action;
	private String operator;
	/**
	 * setActionTime keeps the caller's Date object itself, so later changes to that Date also show
	 * here.
	 */
	private Date actionTime;
	/**
	 * The property names are wanIP and lanIP with capital IP, unlike wanIp and lanIp in the other
	 * log classes, so name-based mapping must use this exact case.
	 */
	private String wanIP;
	private String lanIP;
	private String macAddress;
	private String description;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Date getActionTime() {
		return actionTime;
	}

	public void setActionTime(Date actionTime) {
		this.actionTime = actionTime;
	}

	public String getWanIP() {
		return wanIP;
	}

	public void setWanIP(String wanIP) {
		this.wanIP = wanIP;
	}

	public String getLanIP() {
		return lanIP;
	}

	public void setLanIP(String lanIP) {
		this.lanIP = lanIP;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
