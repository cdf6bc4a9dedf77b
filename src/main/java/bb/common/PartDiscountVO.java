/*
 * Holds a discount rate keyed by PartDiscountPK, with free-text comments.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartDiscountVO extends VO implements Serializable {

	private String comments;
	/**
	 * Kept as a BigDecimal so the rate keeps its exact scale; whether it is a fraction or a
	 * percent is not fixed here.
	 */
	private BigDecimal discountRate;
	private PartDiscountPK pk;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public PartDiscountPK getPk() {
		return pk;
	}

	public void setPk(PartDiscountPK pk) {
		this.pk = pk;
	}
}
