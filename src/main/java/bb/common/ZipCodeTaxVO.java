/*
 * Value object for a tax rate and tax type tied to a zipTo value. It declares no equals or
 * hashCode of its own.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZipCodeTaxVO extends VO implements Serializable {

	/**
	 * Readable but not settable through this class.
	 */
	private Integer ii;
	private BigDecimal taxRate;
	private String taxType;
	private String zipTo;

	public Integer getIi() {
		return ii;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getTaxType() {
		return taxType;
	}

	public void setTaxType(String taxType) {
		this.taxType = taxType;
	}

	public String getZipTo() {
		return zipTo;
	}

	public void setZipTo(String zipTo) {
		this.zipTo = zipTo;
	}
}
