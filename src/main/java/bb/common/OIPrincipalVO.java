/*
 * Holds an item principal and a QC principal. The accessors make the bean property QCPrincipal,
 * not the field name qCPrincipal.
 */
package bb.common;

import java.io.Serializable;

public class OIPrincipalVO extends VO implements Serializable {

	private String itemPrincipal;
	private String qCPrincipal;

	public String getItemPrincipal() {
		return itemPrincipal;
	}

	public void setItemPrincipal(String itemPrincipal) {
		this.itemPrincipal = itemPrincipal;
	}

	public String getQCPrincipal() {
		return qCPrincipal;
	}

	public void setQCPrincipal(String qCPrincipal) {
		this.qCPrincipal = qCPrincipal;
	}
}
