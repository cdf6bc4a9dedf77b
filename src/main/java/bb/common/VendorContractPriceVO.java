/*
 * Header of a vendor contract price list: number, name, currency, description, validity dates and
 * status, plus audit fields for the last change. It defines no equals or hashCode, so instances
 * compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class VendorContractPriceVO extends VO implements Serializable {

	private String contractName;
	private String contractNumber;
	private String currency;
	private String description;
	/**
	 * Start and expiry are set independently, and either may be null. The getters return the
	 * stored Date objects themselves.
	 */
	private Date expireDate;
	private Date startDate;
	private String status;
	/**
	 * The three audit fields have getters only. lastChangeTimes is an int and reads 0 until
	 * assigned.
	 */
	private Date lastChangeDate;
	private String lastChangeUser;
	private int lastChangeTimes;

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getContractNumber() {
		return contractNumber;
	}

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public int getLastChangeTimes() {
		return lastChangeTimes;
	}
}
