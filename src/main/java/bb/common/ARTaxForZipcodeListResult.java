package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the customer tax by zip code list (ARZipCodeTaxListUI): the customer, zip code and
 * currency, the count of its invoices and their total tax.
 */
public class ARTaxForZipcodeListResult implements Serializable {

	private Integer acount;
	private String currency;
	private String customerId;
	private String customerName;
	private BigDecimal totaltax;
	private String zipcode;

	public Integer getAcount() {
		return acount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public BigDecimal getTotaltax() {
		return totaltax;
	}

	public String getZipcode() {
		return zipcode;
	}
}
