/*
 * Holds one read-only AR audit row keyed by its AR number, with customer, currency, exchange and
 * status beside the money columns. It has getters only and no constructor, so its values come
 * through deserialization or reflection, and a new instance is all null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A row of the AR audit (ARToAuditUI): the invoice's amounts as stored, its net as worked out
 * again, and its totals.
 */
public class ARAuditListResult implements Serializable {

	private BigDecimal arDue;
	private BigDecimal arFreight;
	private BigDecimal arNet;
	private String arNumber;
	private BigDecimal arPaid;
	private BigDecimal arTax;
	private BigDecimal arTotal;
	private BigDecimal calcNet;
	private String currency;
	private String custID;
	private BigDecimal exchange;
	private String status;
	/**
	 * totalO and totalR are kept apart from arTotal; nothing here compares them with arTotal or
	 * with each other.
	 */
	private BigDecimal totalO;
	private BigDecimal totalR;

	public BigDecimal getArDue() {
		return arDue;
	}

	public BigDecimal getArFreight() {
		return arFreight;
	}

	public BigDecimal getArNet() {
		return arNet;
	}

	public String getArNumber() {
		return arNumber;
	}

	public BigDecimal getArPaid() {
		return arPaid;
	}

	public BigDecimal getArTax() {
		return arTax;
	}

	public BigDecimal getArTotal() {
		return arTotal;
	}

	public BigDecimal getCalcNet() {
		return calcNet;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCustID() {
		return custID;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getTotalO() {
		return totalO;
	}

	public BigDecimal getTotalR() {
		return totalR;
	}
}
