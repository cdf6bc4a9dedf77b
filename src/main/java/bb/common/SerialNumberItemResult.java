/*
 * Carries one serial-number item row with its part data as plain fields that are set and read one
 * at a time. It has no equals or hashCode of its own, so two results are equal only when they are
 * the same object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SerialNumberItemResult implements Serializable {

	private String companyName;
	/**
	 * control is a BigDecimal here, while SerialNumberResult keeps its control as a String.
	 */
	private BigDecimal control;
	private String description;
	private String itemNumber;
	/**
	 * The field is a boxed Long, so an unset length reads as null rather than zero.
	 */
	private Long length;
	private BB2Part part;
	private String partDescription;
	private String serialNumber;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setControl(BigDecimal control) {
		this.control = control;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public Long getLength() {
		return length;
	}

	public BB2Part getPart() {
		return part;
	}

	/**
	 * The part is stored by reference exactly as the caller passes it.
	 */
	public void setPart(BB2Part part) {
		this.part = part;
	}

	public String getPartDescription() {
		return partDescription;
	}

	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
