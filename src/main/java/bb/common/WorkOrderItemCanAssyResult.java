/*
 * One CanAssy row for a work order item: the item key, part number and type, description,
 * revision, start and required dates, manufacturing status, quantity, asm quantity and a maximum
 * assembly quantity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderItemCanAssyResult implements Serializable {

	private String partNumber;
	private String partType;
	private WorkOrderItemPK pk;
	private String description;
	private Date startDate;
	private Date dateRequired;
	private String rev;
	private BigDecimal qty;
	private BigDecimal asm;
	private String mfgStatus;
	/**
	 * maxAssyQty is stored as given; this class does not compute it from qty and asm.
	 */
	private BigDecimal maxAssyQty;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public WorkOrderItemPK getPk() {
		return pk;
	}

	public String getDescription() {
		return description;
	}

	public Date getStartDate() {
		return startDate;
	}

	public Date getDateRequired() {
		return dateRequired;
	}

	public String getRev() {
		return rev;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public BigDecimal getAsm() {
		return asm;
	}

	public String getMfgStatus() {
		return mfgStatus;
	}

	public BigDecimal getMaxAssyQty() {
		return maxAssyQty;
	}
}
