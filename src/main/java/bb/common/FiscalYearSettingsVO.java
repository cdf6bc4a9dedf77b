package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class FiscalYearSettingsVO extends VO implements Serializable {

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
}
