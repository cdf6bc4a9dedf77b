/*
 * Holds one general-ledger category record as five mutable string properties. Each has a plain
 * getter and setter with no validation, so any of them may be null until it is set.
 */
package bb.common;

import java.io.Serializable;

public class GeneralLedgerCategoryVO extends VO implements Serializable {

	/**
	 * Both account fields are single strings, not collections, and nothing here splits or checks
	 * their contents.
	 */
	private String creditAccounts;
	private String debitAccounts;
	private String glType;
	private String id;
	private String name;

	public String getCreditAccounts() {
		return creditAccounts;
	}

	public void setCreditAccounts(String creditAccounts) {
		this.creditAccounts = creditAccounts;
	}

	public String getDebitAccounts() {
		return debitAccounts;
	}

	public void setDebitAccounts(String debitAccounts) {
		this.debitAccounts = debitAccounts;
	}

	public String getGlType() {
		return glType;
	}

	public void setGlType(String glType) {
		this.glType = glType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
