/*
 * Mutable, Serializable contact record: name, title, phone, mobile, fax, email and comments,
 * identified by a ManufacturerContactPK. Every field has a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;

public class ManufacturerContactVO extends VO implements Serializable {

	private String comments;
	private String email;
	private String fax;
	private String mobile;
	private String name;
	private String phone;
	/**
	 * The identity is the separate key object, and setPk stores the given instance, so changing it
	 * after a VO has been placed in a set can break lookups that depend on the key.
	 */
	private ManufacturerContactPK pk;
	private String title;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public ManufacturerContactPK getPk() {
		return pk;
	}

	public void setPk(ManufacturerContactPK pk) {
		this.pk = pk;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
