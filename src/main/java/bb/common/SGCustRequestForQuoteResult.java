/*
 * Holds a read-only request-for-quote record: crfqNumber, quoteNumber, customer PO, contact and
 * address fields, currency, language, comments and a set of items. Only getters are offered, so
 * values are filled by means outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SGCustRequestForQuoteResult implements Serializable {

	private String addr1;
	private String addr2;
	private String city;
	private String comments;
	private String contactName;
	private String country;
	private String crfqNumber;
	private String currency;
	private String customerPO;
	private String fax;
	/**
	 * Starts as an empty HashSet rather than null; elements equal by equals collapse into one, and
	 * iteration order is not defined.
	 */
	private Set items = new HashSet();
	private String language;
	private String name;
	private String phone;
	private String quoteNumber;
	private String state;
	private String userEmail;
	private String zip;

	public String getAddr1() {
		return addr1;
	}

	public String getAddr2() {
		return addr2;
	}

	public String getCity() {
		return city;
	}

	public String getComments() {
		return comments;
	}

	public String getContactName() {
		return contactName;
	}

	public String getCountry() {
		return country;
	}

	public String getCrfqNumber() {
		return crfqNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerPO() {
		return customerPO;
	}

	public String getFax() {
		return fax;
	}

	/**
	 * Returns the live set, not a copy, so adding to it changes this record.
	 */
	public Set getItems() {
		return items;
	}

	public String getLanguage() {
		return language;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getQuoteNumber() {
		return quoteNumber;
	}

	public String getState() {
		return state;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public String getZip() {
		return zip;
	}
}
