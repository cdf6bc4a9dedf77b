/*
 * Mutable, Serializable record of a manufacturer: name, address, phones, fax, email, web site,
 * country code, origin and comments. It also holds a set of contacts, a set of descriptions, a map
 * of client properties, a deleted flag and the last-change user and date. Most contact and address
 * fields have getters and setters. The two sets and the map start out empty rather than null, so
 * callers can add to them directly.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ManufacturerAddressVO extends VO implements Serializable {

	/**
	 * Read through getADate, with a capital A, after the property name aDate.
	 */
	private Date aDate;
	private String addressOne;
	private String addressTwo;
	private String city;
	/**
	 * The map is created empty with the object and getClientProperties returns this same map, so
	 * callers add entries to it directly and those changes stay on the object.
	 */
	private HashMap<String,Object> clientProperties = new HashMap<String,Object>();
	private String comments;
	/**
	 * A raw Set, so element types are not checked at compile time. It starts empty and is only
	 * null if setContacts(null) is called. HashSet membership uses each element's equals and
	 * hashCode.
	 */
	private Set contacts = new HashSet();
	private String country;
	private String countryCode;
	/**
	 * A primitive boolean, so it reads false unless assigned elsewhere.
	 */
	private boolean deleted;
	private String email;
	private String fax;
	private String id;
	private Date lastChangeDate;
	private String lastChangeUser;
	/**
	 * Like contacts, this is a raw Set that starts empty, and setMultiDescription replaces the
	 * whole set instead of merging into it.
	 */
	private Set multiDescription = new HashSet();
	private String name;
	private String origin;
	private String phone;
	private String phone2;
	private String state;
	private String webSite;
	private String zip;

	public Date getADate() {
		return aDate;
	}

	public String getAddressOne() {
		return addressOne;
	}

	public void setAddressOne(String addressOne) {
		this.addressOne = addressOne;
	}

	public String getAddressTwo() {
		return addressTwo;
	}

	public void setAddressTwo(String addressTwo) {
		this.addressTwo = addressTwo;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public HashMap<String,Object> getClientProperties() {
		return clientProperties;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Set getContacts() {
		return contacts;
	}

	/**
	 * Stores the given set itself, so later changes to that set also show through getContacts.
	 */
	public void setContacts(Set contacts) {
		this.contacts = contacts;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public Set getMultiDescription() {
		return multiDescription;
	}

	public void setMultiDescription(Set multiDescription) {
		this.multiDescription = multiDescription;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrigin() {
		return origin;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
