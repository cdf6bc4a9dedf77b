/*
 * Holds one inventory tracking log entry: the part, the quantities moved in and out, two reference
 * documents, the tracking number, an operation type and who changed it and when. Values are read
 * through getters, and the class is Serializable.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LogTrackingVO extends VO implements Serializable {

	private String description;
	private Long ii;
	/**
	 * inQty and outQty are separate BigDecimals, so one entry can carry both an in and an out
	 * quantity, and either may be null.
	 */
	private BigDecimal inQty;
	private Date lastChangeDate;
	private String lastChangeUser;
	/**
	 * A primitive int, so unlike the wrapper fields here it can never be null and defaults to 0
	 * when unset.
	 */
	private int operationType;
	private BigDecimal outQty;
	private String partNumber;
	private String partType;
	private String refDoc1;
	private String refDoc2;
	private String trackingNumber;

	public String getDescription() {
		return description;
	}

	public Long getIi() {
		return ii;
	}

	public BigDecimal getInQty() {
		return inQty;
	}

	public Date getLastChangeDate() {
		return lastChangeDate;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public int getOperationType() {
		return operationType;
	}

	public BigDecimal getOutQty() {
		return outQty;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getRefDoc1() {
		return refDoc1;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}
}
