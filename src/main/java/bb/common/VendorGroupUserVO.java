/*
 * User account tied to a vendor: user name, password, full name, e-mail, mobile, fax, vendor id
 * and an address info object. Every field except customerAddressInfo has both a getter and a
 * setter.
 */
package bb.common;

import java.io.Serializable;

public class VendorGroupUserVO extends VO implements Serializable {

	/**
	 * Typed as CustomerVendorAddressInfoVO, the same address type this package uses for vendor
	 * info and shipper parties. It has a getter only.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String fax;
	private String fullName;
	private String mobile;
	private String password;
	private String userEmail;
	private String userName;
	private String vendorId;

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

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}
}
