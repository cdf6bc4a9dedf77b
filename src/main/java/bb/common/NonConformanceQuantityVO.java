/*
 * Holds one reject quantity as a BigDecimal, together with a nonconformance code and its composite
 * key. The key can be set through this class but no getter here returns it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class NonConformanceQuantityVO extends VO implements Serializable {

	private String nonConformanceCode;
	private NonConformanceQuantityPK pk;
	private BigDecimal rejectQuantity;

	public String getNonConformanceCode() {
		return nonConformanceCode;
	}

	public void setNonConformanceCode(String nonConformanceCode) {
		this.nonConformanceCode = nonConformanceCode;
	}

	public void setPk(NonConformanceQuantityPK pk) {
		this.pk = pk;
	}

	public BigDecimal getRejectQuantity() {
		return rejectQuantity;
	}

	public void setRejectQuantity(BigDecimal rejectQuantity) {
		this.rejectQuantity = rejectQuantity;
	}
}
