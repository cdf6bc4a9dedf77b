/*
 * Holds one client-program user's login and contact strings plus an address record. Every field
 * except customerAddressInfo has a getter and a setter, and no value is validated or changed on
 * the way in or out.
 */
package bb.common;

import java.io.Serializable;

public class SgClientProgramUserVO extends VO implements Serializable {

	private String custID;
	/**
	 * The address record has only a getter, so this class gives no way to set it.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String fax;
	private String fullName;
	private String mobile;
	/**
	 * The password is stored and returned exactly as given. The field is not transient, so it is
	 * part of the object's serialized form.
	 */
	private String password;
	private String receiver;
	/**
	 * type is a free string, and no set of allowed values is enforced here.
	 */
	private String type;
	private String userEmail;
	private String userName;

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
