/*
 * Holds an account number with a purchase and a sales tax rate, each read and replaced through its
 * getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class TaxAccountVO extends VO implements Serializable {

	private String accountNumber;
	private Integer ii;
	/**
	 * BigDecimal is immutable, so a rate shared with a caller cannot change under this object;
	 * only setPurchaseTaxRate or setSalesTaxRate replaces it.
	 */
	private BigDecimal purchaseTaxRate;
	private BigDecimal salesTaxRate;

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public Integer getIi() {
		return ii;
	}

	public void setIi(Integer ii) {
		this.ii = ii;
	}

	public BigDecimal getPurchaseTaxRate() {
		return purchaseTaxRate;
	}

	public void setPurchaseTaxRate(BigDecimal purchaseTaxRate) {
		this.purchaseTaxRate = purchaseTaxRate;
	}

	public BigDecimal getSalesTaxRate() {
		return salesTaxRate;
	}

	public void setSalesTaxRate(BigDecimal salesTaxRate) {
		this.salesTaxRate = salesTaxRate;
	}
}
