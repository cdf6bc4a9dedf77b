/*
 * Holds a unit cost and a percentage discount and computes the discounted price.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

public class RealPrice {
	BigDecimal costPerUnit;
	BigDecimal discount;

	public RealPrice(BigDecimal costPerUnit, BigDecimal discount) {
		this.costPerUnit = costPerUnit;
		this.discount = discount;
	}

	/**
	 * If either input is null the result is zero. Otherwise it is cost × (100 − discount) / 100,
	 * rounded half-up to 4 places; for example cost 20 and discount 15 give 20 × 0.85 = 17.0000.
	 */
	public BigDecimal getValue() {
		if (costPerUnit == null || discount == null)
			return BigDecimal.ZERO;
		else
			return costPerUnit.multiply(
					(new BigDecimal(100).subtract(discount)).divide(new BigDecimal(100)))
					.setScale(4, BigDecimal.ROUND_HALF_UP);
	}

	public String toString() {
		return ClientUtil.getNumberString(getValue());
	}
}
