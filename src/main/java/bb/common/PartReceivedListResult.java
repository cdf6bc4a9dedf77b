/*
 * One row of a received-parts list: when, how much and at what cost a part came in, who received
 * it, order and item number, project, related document, vendor, unit and description, plus the
 * part's current on hand, total received and standard cost. Only getters are declared, and every
 * field starts null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartReceivedListResult implements Serializable {

	private BigDecimal cost;
	private BigDecimal currentOnhand;
	private Date dateReceived;
	private String description;
	private String itemNumber;
	private String operator;
	/**
	 * The order number is a BigDecimal while the item number is a String, so the two are compared
	 * and formatted in different ways.
	 */
	private BigDecimal orderNumber;
	private String project;
	private BigDecimal qtyReceived;
	private String relatedDoc;
	private BigDecimal stdCost;
	private BigDecimal totalReceived;
	private String unit;
	/**
	 * Disassemble work order number and item, both held as strings.
	 */
	private String disassembleWorkOrderNumber;
	private String disassembleWorkOrderItemNumber;
	/**
	 * Part number and type are separate strings here, not a PartPK.
	 */
	private String partNumber;
	private String partType;
	private String partFrom;
	private String vendorId;

	public BigDecimal getCost() {
		return cost;
	}

	public BigDecimal getCurrentOnhand() {
		return currentOnhand;
	}

	public Date getDateReceived() {
		return dateReceived;
	}

	public String getDescription() {
		return description;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public String getOperator() {
		return operator;
	}

	public BigDecimal getOrderNumber() {
		return orderNumber;
	}

	public String getProject() {
		return project;
	}

	public BigDecimal getQtyReceived() {
		return qtyReceived;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getTotalReceived() {
		return totalReceived;
	}

	public String getUnit() {
		return unit;
	}

	public String getDisassembleWorkOrderNumber() {
		return disassembleWorkOrderNumber;
	}

	public String getDisassembleWorkOrderItemNumber() {
		return disassembleWorkOrderItemNumber;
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

	public String getVendorId() {
		return vendorId;
	}
}
