/*
 * Holds one salesman's record: names, contact details, work and home addresses, department,
 * company unit, security level, status, start date, login user name and a picture. Every field but
 * salesmanId has a getter and setter that store and return values unchanged, with no validation or
 * formatting.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class SalesmanVO extends VO implements Serializable {

	/**
	 * address1, address2, city, state, zip and country are stored apart from homeAddress and
	 * workAddress; none is built from the others.
	 */
	private String address1;
	private String address2;
	private String city;
	private String comments;
	private String companyUnitId;
	private String country;
	private String department;
	private String email;
	private String emergencyContact;
	private String extension;
	private String firstName;
	private String homeAddress;
	private String homePhone;
	private String lastName;
	private String phone;
	/**
	 * setPicture stores the caller's array and getPicture returns that same array, so changing its
	 * bytes after either call changes this object too; the bytes are serialized with the object.
	 */
	private byte[] picture;
	/**
	 * An int, so it reads 0 on a new object; it has a getter only and no method here assigns it.
	 */
	private int salesmanId;
	/**
	 * Kept as a free-form String; the class doesn't limit which levels may be stored.
	 */
	private String securityLevel;
	private Date startDate;
	private String state;
	private String status;
	/**
	 * Shares its name with the user name in SalesOrderReviewVO, but no method here links the two
	 * objects.
	 */
	private String userName;
	private String wifeName;
	private String workAddress;
	private String zip;

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmergencyContact() {
		return emergencyContact;
	}

	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public byte[] getPicture() {
		return picture;
	}

	public void setPicture(byte[] picture) {
		this.picture = picture;
	}

	public int getSalesmanId() {
		return salesmanId;
	}

	public String getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(String securityLevel) {
		this.securityLevel = securityLevel;
	}

	/**
	 * startDate is a mutable java.util.Date kept by reference, so changing the passed Date later
	 * changes this record's start date.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getWifeName() {
		return wifeName;
	}

	public void setWifeName(String wifeName) {
		this.wifeName = wifeName;
	}

	public String getWorkAddress() {
		return workAddress;
	}

	public void setWorkAddress(String workAddress) {
		this.workAddress = workAddress;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
