/*
 * A mutable VO subclass holding fy, startDate, endDate, status and a raw Set acctPeriod, each
 * behind a getter and setter; equals and hashCode depend on fy only.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class FiscalYearSettingsVO extends VO implements Serializable {

	/**
	 * acctPeriod starts as an empty HashSet, so its getter returns a usable set until
	 * setAcctPeriod replaces it.
	 */
	private Set acctPeriod = new HashSet();
	private Date endDate;
	private String fy;
	private Date startDate;
	private String status;

	public Set getAcctPeriod() {
		return acctPeriod;
	}

	public void setAcctPeriod(Set acctPeriod) {
		this.acctPeriod = acctPeriod;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getFy() {
		return fy;
	}

	public void setFy(String fy) {
		this.fy = fy;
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

	/**
	 * Identity is the fiscal year alone, so a year read twice from the server compares equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FiscalYearSettingsVO)) return false;
		return new EqualsBuilder().append(getFy(), ((FiscalYearSettingsVO) other).getFy()).isEquals();
	}

	/**
	 * Built from fy alone to match equals, so a HashSet holds at most one object per fy; a null fy
	 * hashes to 17×37 = 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getFy()).toHashCode();
	}
}
