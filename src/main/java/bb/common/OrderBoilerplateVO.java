/*
 * Holds a boilerplate entry: its composite key, which can be replaced, plus bpId and bplate
 * strings that are only read here.
 */
package bb.common;

import java.io.Serializable;

public class OrderBoilerplateVO extends VO implements Serializable {

	private String bpId;
	private String bplate;
	private OrderBoilerplatePK pk;

	public String getBpId() {
		return bpId;
	}

	public String getBplate() {
		return bplate;
	}

	public OrderBoilerplatePK getPk() {
		return pk;
	}

	public void setPk(OrderBoilerplatePK pk) {
		this.pk = pk;
	}
}
