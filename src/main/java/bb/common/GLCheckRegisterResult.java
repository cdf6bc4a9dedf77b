/*
 * A serializable read-only result with account, check type, company unit, fMonthYear and
 * tMonthYear strings, an id, and a typed Collection of GeneralLedgerByDateListResult rows, each
 * returned by a getter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class GLCheckRegisterResult implements Serializable {

	private String accountDescription;
	private String accountNumber;
	private String checkType;
	private String companyUnit;
	private String fMonthYear;
	private String id;
	private Collection<GeneralLedgerByDateListResult> results;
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

	/**
	 * Under JavaBeans naming, getFMonthYear maps to the property FMonthYear, not fMonthYear,
	 * because its first two letters are capitals; getTMonthYear likewise gives TMonthYear.
	 */
	public String getFMonthYear() {
		return fMonthYear;
	}

	public String getId() {
		return id;
	}

	public Collection<GeneralLedgerByDateListResult> getResults() {
		return results;
	}

	public String getTMonthYear() {
		return tMonthYear;
	}
}
