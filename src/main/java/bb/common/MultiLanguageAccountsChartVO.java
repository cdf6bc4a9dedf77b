/*
 * Pairs an account-chart key (account number plus language) with the description in that language.
 * The no-argument constructor leaves both null so they can be set later.
 */
package bb.common;

import java.io.Serializable;

public class MultiLanguageAccountsChartVO extends VO implements Serializable {

	private String description;
	private MultiLanguageAccountsChartPK pk;

	public MultiLanguageAccountsChartVO() {
	}

	public MultiLanguageAccountsChartVO(MultiLanguageAccountsChartPK pk, String description) {
		this.pk = pk;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public MultiLanguageAccountsChartPK getPk() {
		return pk;
	}

	public void setPk(MultiLanguageAccountsChartPK pk) {
		this.pk = pk;
	}
}
