/*
 * Read-only row of a list of loaned items: loan and item numbers, loan date, customer, part
 * identity and description, loaned, shipped and received quantities, delivery date and status.
 * Only getters exist, so fields are filled through reflection or deserialization and read null
 * otherwise.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OnLoanItemListResult implements Serializable {

	private String loanNumber;
	private String loanItemNumber;
	private Date loanDate;
	private String customerId;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private BigDecimal loanQuantity;
	/**
	 * The three quantities are separate BigDecimal values. Nothing here checks that shipped or
	 * received amounts stay within the loaned amount.
	 */
	private BigDecimal shippedQuantity;
	private BigDecimal receivedQuantity;
	private Date delivery;
	private String status;

	public String getLoanNumber() {
		return loanNumber;
	}

	public String getLoanItemNumber() {
		return loanItemNumber;
	}

	public Date getLoanDate() {
		return loanDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getLoanQuantity() {
		return loanQuantity;
	}

	public BigDecimal getShippedQuantity() {
		return shippedQuantity;
	}

	public BigDecimal getReceivedQuantity() {
		return receivedQuantity;
	}

	public Date getDelivery() {
		return delivery;
	}

	public String getStatus() {
		return status;
	}
}
