/*
 * Names a nonproductive picking type and links it to an account number and a company unit. The
 * Long ii has a getter only, so it stays null on a fresh instance until filled by reflection or
 * deserialization.
 */
package bb.common;

import java.io.Serializable;

public class NonproductivePickingTypeVO extends VO implements Serializable {

	private String accountNumber;
	private String companyUnitId;
	private Long ii;
	private String name;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public Long getIi() {
		return ii;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
