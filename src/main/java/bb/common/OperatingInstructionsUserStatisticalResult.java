/*
 * Read-only row combining an instruction's number, descriptions, staff, responsibility, status,
 * dates, quantity and elapsed time; every field has only a getter and none is assigned in the
 * class, so each reads null until filled from outside these methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OperatingInstructionsUserStatisticalResult implements Serializable {

	/**
	 * Held as BigDecimal rather than a floating type, so decimal fractions are kept exactly.
	 */
	private BigDecimal elapsedTimeByHour;
	private Date endDate;
	private String operatingInstructionsDescription;
	private String operatingInstructionsNumber;
	private String operatingInstructionsTypeDescription;
	private BigDecimal quantity;
	private String responsibility;
	private String staff;
	private Date startDate;
	private String status;

	public BigDecimal getElapsedTimeByHour() {
		return elapsedTimeByHour;
	}

	public Date getEndDate() {
		return endDate;
	}

	public String getOperatingInstructionsDescription() {
		return operatingInstructionsDescription;
	}

	public String getOperatingInstructionsNumber() {
		return operatingInstructionsNumber;
	}

	public String getOperatingInstructionsTypeDescription() {
		return operatingInstructionsTypeDescription;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getResponsibility() {
		return responsibility;
	}

	public String getStaff() {
		return staff;
	}

	public Date getStartDate() {
		return startDate;
	}

	public String getStatus() {
		return status;
	}
}
