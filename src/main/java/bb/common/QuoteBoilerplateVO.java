/*
 * Holds one quote boilerplate entry: an identifier, a short description and the qtBoilerplate
 * text. Setters store values unchecked. The class declares no equals or hashCode of its own, so
 * comparison is whatever it inherits from VO.
 */
package bb.common;

import java.io.Serializable;

public class QuoteBoilerplateVO extends VO implements Serializable {

	private String boilerplateId;
	private String description;
	private String qtBoilerplate;

	public String getBoilerplateId() {
		return boilerplateId;
	}

	public void setBoilerplateId(String boilerplateId) {
		this.boilerplateId = boilerplateId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getQtBoilerplate() {
		return qtBoilerplate;
	}

	public void setQtBoilerplate(String qtBoilerplate) {
		this.qtBoilerplate = qtBoilerplate;
	}
}
