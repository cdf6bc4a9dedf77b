/*
 * Holds one inventory log row: the part and document, the action, location, quantity and operator,
 * and eleven BigDecimal quantity fields in all. Each of the eighteen fields has a getter and a
 * setter, and no method relates one field to another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LogInventoryListResult implements Serializable {

	/**
	 * Because the class is Serializable, a non-null BB2Part in part must itself be serializable,
	 * or writing the row fails with NotSerializableException.
	 */
	private BB2Part part;
	private String description;
	/**
	 * getLogDate and setLogDate pass the Date object itself, so later edits to that Date by the
	 * caller change this row.
	 */
	private Date logDate;
	private String action;
	private String documentNumber;
	private String locate;
	/**
	 * quantity belongs to this row only; setting it does not adjust onhand or any other quantity
	 * field, each of which is filled on its own.
	 */
	private BigDecimal quantity;
	private String operator;
	/**
	 * onhand, minQty, maxQty, onOrderQty and onDemandQty are stored independently, and nothing
	 * here compares onhand with minQty or maxQty.
	 */
	private BigDecimal onhand;
	private BigDecimal minQty;
	private BigDecimal maxQty;
	private BigDecimal onOrderQty;
	private BigDecimal onDemandQty;
	/**
	 * inQa, inSip, inWip, onLoan and inSTO are stored apart from onhand, which is not computed
	 * here as their sum.
	 */
	private BigDecimal inQa;
	private BigDecimal inSip;
	private BigDecimal inWip;
	private BigDecimal onLoan;
	private BigDecimal inSTO;

	public BB2Part getPart() {
		return part;
	}

	public void setPart(BB2Part part) {
		this.part = part;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getLogDate() {
		return logDate;
	}

	public void setLogDate(Date logDate) {
		this.logDate = logDate;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BigDecimal getMinQty() {
		return minQty;
	}

	public void setMinQty(BigDecimal minQty) {
		this.minQty = minQty;
	}

	public BigDecimal getMaxQty() {
		return maxQty;
	}

	public void setMaxQty(BigDecimal maxQty) {
		this.maxQty = maxQty;
	}

	public BigDecimal getOnOrderQty() {
		return onOrderQty;
	}

	public void setOnOrderQty(BigDecimal onOrderQty) {
		this.onOrderQty = onOrderQty;
	}

	public BigDecimal getOnDemandQty() {
		return onDemandQty;
	}

	public void setOnDemandQty(BigDecimal onDemandQty) {
		this.onDemandQty = onDemandQty;
	}

	public BigDecimal getInQa() {
		return inQa;
	}

	public void setInQa(BigDecimal inQa) {
		this.inQa = inQa;
	}

	public BigDecimal getInSip() {
		return inSip;
	}

	public void setInSip(BigDecimal inSip) {
		this.inSip = inSip;
	}

	public BigDecimal getInWip() {
		return inWip;
	}

	public void setInWip(BigDecimal inWip) {
		this.inWip = inWip;
	}

	public BigDecimal getOnLoan() {
		return onLoan;
	}

	public void setOnLoan(BigDecimal onLoan) {
		this.onLoan = onLoan;
	}

	public BigDecimal getInSTO() {
		return inSTO;
	}

	public void setInSTO(BigDecimal inSTO) {
		this.inSTO = inSTO;
	}
}
