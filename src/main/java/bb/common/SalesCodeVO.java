/*
 * Holds a sales code with its name, employee, address, commission rate, tax flag, comments and
 * change tracking, plus a collection of sales code ids. salesCodeId, addressName, lastChangeDate
 * and lastChangeUser have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public class SalesCodeVO extends VO implements Serializable {

	private String addressId;
	private String addressName;
	private String comments;
	/**
	 * May be null, since no zero stands in for an unset rate.
	 */
	private BigDecimal commissionRate;
	/**
	 * A primitive boolean, so it reads false until setContainTax(true) is called.
	 */
	private boolean containTax;
	private String employeeId;
	private Date lastChangeDate;
	private String lastChangeUser;
	private String salesCodeId;
	/**
	 * A raw Collection stored as given: the getter returns the same reference passed to the
	 * setter, so changes on either side are shared, and it is null until set.
	 */
	private Collection salesCodeIds;
	private String salesCodeName;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressName() {
		return addressName;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public BigDecimal getCommissionRate() {
		return commissionRate;
	}

	public void setCommissionRate(BigDecimal commissionRate) {
		this.commissionRate = commissionRate;
	}

	public boolean isContainTax() {
		return containTax;
	}

	public void setContainTax(boolean containTax) {
		this.containTax = containTax;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getSalesCodeId() {
		return salesCodeId;
	}

	public Collection getSalesCodeIds() {
		return salesCodeIds;
	}

	public void setSalesCodeIds(Collection salesCodeIds) {
		this.salesCodeIds = salesCodeIds;
	}

	public String getSalesCodeName() {
		return salesCodeName;
	}

	public void setSalesCodeName(String salesCodeName) {
		this.salesCodeName = salesCodeName;
	}
}
