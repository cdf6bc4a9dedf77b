/*
 * Header of a cost roll-up run: who created and committed it and when, its start and end dates, a
 * BOM count and a roll-up count, variance amount and count, a status, a transaction number and a
 * text log. Only the start date and the average-cost switch have setters here; every other field
 * is read through its getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class RollUpBomStdCostWorkSheetVO extends VO implements Serializable {

	private Integer bomCount;
	private String committedBy;
	private Date committedDate;
	private String createdBy;
	private Date createdDate;
	private Date endDate;
	private Long ii;
	private String log;
	private Integer rollUpCount;
	private Date startDate;
	private String status;
	private String transactionNumber;
	/**
	 * Defaults to false; as a primitive it can never be null, unlike the Integer and Long fields
	 * of this class.
	 */
	private boolean useAvgCostToRollUp;
	private BigDecimal varianceAmount;
	private BigDecimal varianceCount;

	public Integer getBomCount() {
		return bomCount;
	}

	public String getCommittedBy() {
		return committedBy;
	}

	public Date getCommittedDate() {
		return committedDate;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public Long getIi() {
		return ii;
	}

	public String getLog() {
		return log;
	}

	public Integer getRollUpCount() {
		return rollUpCount;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public String getTransactionNumber() {
		return transactionNumber;
	}

	public boolean isUseAvgCostToRollUp() {
		return useAvgCostToRollUp;
	}

	public void setUseAvgCostToRollUp(boolean useAvgCostToRollUp) {
		this.useAvgCostToRollUp = useAvgCostToRollUp;
	}

	public BigDecimal getVarianceAmount() {
		return varianceAmount;
	}

	public BigDecimal getVarianceCount() {
		return varianceCount;
	}
}
