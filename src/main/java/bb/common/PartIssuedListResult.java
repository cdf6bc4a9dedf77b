/*
 * One row of issued parts, read through getters: work order and item, order number, part,
 * description, quantity, unit, standard cost, location, picker, project, vendor and issue date.
 * getStdCostSubTotal derives the row's standard-cost amount from two of these fields.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartIssuedListResult implements Serializable {

	private Date dateIssued;
	private String description;
	private String locate;
	private String orderNumber;
	private String partNumber;
	private String picker;
	private String project;
	private BigDecimal qtyIssued;
	private BigDecimal stdCost;
	private String unit;
	private String vendorId;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public Date getDateIssued() {
		return dateIssued;
	}

	public String getDescription() {
		return description;
	}

	public String getLocate() {
		return locate;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPicker() {
		return picker;
	}

	public String getProject() {
		return project;
	}

	public BigDecimal getQtyIssued() {
		return qtyIssued;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public String getUnit() {
		return unit;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	/**
	 * Standard cost times the issued quantity, rounded half up to the given number of decimals;
	 * zero when either is missing.
	 */
	public BigDecimal getStdCostSubTotal(int decimalLength) {
		// If either factor is missing, the method returns zero at the requested scale rather than
		// throwing a NullPointerException. setScale without a rounding mode cannot fail on zero.
		if (stdCost == null || qtyIssued == null) {
			return BigDecimal.ZERO.setScale(decimalLength);
		}
		// The product's scale is the sum of both scales before rounding. For example, 2.345 × 3 =
		// 7.035, and with decimalLength 2 the method returns 7.04.
		return stdCost.multiply(qtyIssued).setScale(decimalLength, BigDecimal.ROUND_HALF_UP);
	}
}
