package bb.common;

import java.io.Serializable;
import java.util.Date;

public class GLCheckRegisterResult implements Serializable {

	private String accountDescription;
	private String accountNumber;
	private String checkType;
	private String companyUnit;
	private Date fMonthYear;
	private String id;
	private String results;
	private Date tMonthYear;

	public String getAccountDescription() {
		return accountDescription;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getCheckType() {
		return checkType;
	}

	public String getCompanyUnit() {
		return companyUnit;
	}

	public Date getFMonthYear() {
		return fMonthYear;
	}

	public String getId() {
		return id;
	}

	public String getResults() {
		return results;
	}

	public Date getTMonthYear() {
		return tMonthYear;
	}
}
