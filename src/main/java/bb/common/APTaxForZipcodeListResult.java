package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the vendor tax by zip code list (APZipCodeTaxListUI): the vendor, zip code and
 * currency, the count of its APs and their total tax.
 */
public class APTaxForZipcodeListResult implements Serializable {

	private Integer acount;
	private String currency;
	private BigDecimal totaltax;
	private String vendorId;
	private String vendorName;
	private String zipcode;

	public Integer getAcount() {
		return acount;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getTotaltax() {
		return totaltax;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getZipcode() {
		return zipcode;
	}
}
