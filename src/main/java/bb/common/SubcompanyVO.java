/*
 * Describes one subcompany as a serializable value object with a getter and setter for every
 * field. It holds name, description, group, contact, address id and ownership percentage. It also
 * holds the connection details: ipAddress, port, serverLocation, system, and the access user name
 * and password. The setters store values as given, with no validation or trimming.
 */
package bb.common;

import java.io.Serializable;

public class SubcompanyVO extends VO implements Serializable {

	/**
	 * Kept as the plain string that was set; this class does no encoding.
	 */
	private String accessPassword;
	private String accessUserName;
	private String addressID;
	private String companyName;
	private String contactPerson;
	private String description;
	private String group;
	/**
	 * ipAddress and port are separate fields; nothing in this class joins them into one host:port
	 * string.
	 */
	private String ipAddress;
	/**
	 * A boxed Float, so it can be null. No check keeps it within any range.
	 */
	private Float ownershipPercent;
	/**
	 * A String, unlike the int port of SmtpServerVO, so it is not checked to be numeric here.
	 */
	private String port;
	private String serverLocation;
	private String system;

	public String getAccessPassword() {
		return accessPassword;
	}

	public void setAccessPassword(String accessPassword) {
		this.accessPassword = accessPassword;
	}

	public String getAccessUserName() {
		return accessUserName;
	}

	public void setAccessUserName(String accessUserName) {
		this.accessUserName = accessUserName;
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public Float getOwnershipPercent() {
		return ownershipPercent;
	}

	public void setOwnershipPercent(Float ownershipPercent) {
		this.ownershipPercent = ownershipPercent;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getServerLocation() {
		return serverLocation;
	}

	public void setServerLocation(String serverLocation) {
		this.serverLocation = serverLocation;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String system) {
		this.system = system;
	}
}
