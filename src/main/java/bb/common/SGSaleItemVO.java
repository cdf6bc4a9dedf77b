/*
 * Holds one sold item together with its customer and custPONumber, its sales order and item, its
 * work order and item, and its part by number, type and from. It also carries mfg, modelNumber,
 * mpn, serial, revision, quantity, unit, ship date and comments. Every field but ii has a getter
 * and setter pair; ii has only a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SGSaleItemVO extends VO implements Serializable {

	private String comments;
	private String custID;
	private String custPONumber;
	private Date dateShipped;
	private String description;
	/**
	 * A boxed Long, so it reads as null rather than 0 until a value is put in by means outside
	 * this class, which offers no setter for it.
	 */
	private Long ii;
	private String mfg;
	private String modelNumber;
	private String mpn;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * May be null, since no zero stands in for a missing quantity, so arithmetic on getQuantity
	 * needs a null check.
	 */
	private BigDecimal quantity;
	private String revision;
	private String salesOrderItemNumber;
	private String salesOrderNumber;
	private String serialNumber;
	private String unit;
	private String workOrderItemNumber;
	private String workOrderNumber;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCustID() {
		return custID;
	}

	public void setCustID(String custID) {
		this.custID = custID;
	}

	public String getCustPONumber() {
		return custPONumber;
	}

	public void setCustPONumber(String custPONumber) {
		this.custPONumber = custPONumber;
	}

	/**
	 * Returns the stored Date, not a copy, so changing it changes this item.
	 */
	public Date getDateShipped() {
		return dateShipped;
	}

	/**
	 * Keeps the caller's Date object, so later changes by the caller show up here.
	 */
	public void setDateShipped(Date dateShipped) {
		this.dateShipped = dateShipped;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getIi() {
		return ii;
	}

	public String getMfg() {
		return mfg;
	}

	public void setMfg(String mfg) {
		this.mfg = mfg;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getMpn() {
		return mpn;
	}

	public void setMpn(String mpn) {
		this.mpn = mpn;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	/**
	 * salesOrderNumber and salesOrderItemNumber are stored independently, with no check between
	 * them.
	 */
	public String getSalesOrderItemNumber() {
		return salesOrderItemNumber;
	}

	public void setSalesOrderItemNumber(String salesOrderItemNumber) {
		this.salesOrderItemNumber = salesOrderItemNumber;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * The work order pair, like the sales order pair, is stored without any cross-check in this
	 * class.
	 */
	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}
}
