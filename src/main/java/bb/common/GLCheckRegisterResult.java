package bb.common;

import java.io.Serializable;

public class GLCheckRegisterResult implements Serializable {

	private String accountDescription;
	private String accountNumber;
	private String checkType;
	private String companyUnit;
	private String fMonthYear;
	private String id;
	private String results;
	private String tMonthYear;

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

	public String getFMonthYear() {
		return fMonthYear;
	}

	public String getId() {
		return id;
	}

	public String getResults() {
		return results;
	}

	public String getTMonthYear() {
		return tMonthYear;
	}
}
