package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A payment of the customer and vendor payment history (PaymentHistoryListUI): its number, the
 * customer, the day, the amount and the currency.
 */
public class PaymentHistoryVO extends VO implements Serializable {

	private String currency;
	private String customerId;
	private Date datePaid;
	private String name;
	private BigDecimal paid;
	private String paymentNumber;

	public String getCurrency() {
		return currency;
	}

	public String getCustomerId() {
		return customerId;
	}

	public Date getDatePaid() {
		return datePaid;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getPaid() {
		return paid;
	}

	public String getPaymentNumber() {
		return paymentNumber;
	}
}
