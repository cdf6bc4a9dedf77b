/*
 * Carries a type record of a description, an ii value and a serialNumberType string, each with a
 * getter and setter that store and return the value unchanged.
 */
package bb.common;

import java.io.Serializable;

public class OperatingInstructionsTypeVO extends VO implements Serializable {

	private String description;
	private Integer ii;
	private String serialNumberType;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getIi() {
		return ii;
	}

	public void setIi(Integer ii) {
		this.ii = ii;
	}

	public String getSerialNumberType() {
		return serialNumberType;
	}

	public void setSerialNumberType(String serialNumberType) {
		this.serialNumberType = serialNumberType;
	}
}
