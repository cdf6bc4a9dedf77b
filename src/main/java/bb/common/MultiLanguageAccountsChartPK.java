/*
 * Composite key of an account number and a language. Equality and hashing use both parts, so the
 * key can be used in maps and sets.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class MultiLanguageAccountsChartPK implements Serializable {

	private String accountNumber;
	private String language;

	public MultiLanguageAccountsChartPK(String accountNumber, String language) {
		this.accountNumber = accountNumber;
		this.language = language;
	}

	public String getLanguage() {
		return language;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("accountNumber", accountNumber)
			.append("language", language)
			.toString();
	}

	/**
	 * Compares account number, then language, through EqualsBuilder, which counts two nulls as
	 * equal. A null or non-key argument gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof MultiLanguageAccountsChartPK)) return false;
		MultiLanguageAccountsChartPK castOther = (MultiLanguageAccountsChartPK) other;
		return new EqualsBuilder()
			.append(this.accountNumber, castOther.accountNumber)
			.append(this.language, castOther.language)
			.isEquals();
	}

	/**
	 * Hashes the same two fields that equals compares, so equal keys always give equal hash codes.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.accountNumber)
			.append(this.language)
			.toHashCode();
	}
}
