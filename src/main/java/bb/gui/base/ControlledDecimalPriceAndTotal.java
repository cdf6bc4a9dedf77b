/*
 * Holds a price and a total as BigDecimals and builds, once in the constructor, an HTML cell text
 * with the price on the first line and the total on a red second line. The text is never rebuilt,
 * so the setters change the stored values but not what toString shows. setValue copies both values
 * into a bean by property name.
 */
package bb.gui.base;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

public class ControlledDecimalPriceAndTotal implements SetUserObjectValue {
	private BigDecimal price;
	private BigDecimal total;
	private String text = "";

	public ControlledDecimalPriceAndTotal(BigDecimal price, BigDecimal total) {
		// Defaults to two-digit formatting of the total.
		this(price, total, "true");

	}

	public ControlledDecimalPriceAndTotal(BigDecimal price, BigDecimal total, String isTwoDigits) {
		this.price = price;
		this.total = total;
		text += ClientUtil.getNumberStringControlledDecimal(price);
		text += "<br><font color=red>";
		// Any other string, null included, formats the total with the same controlled decimals as
		// the price.
		if ("true".equalsIgnoreCase(isTwoDigits)) {
			text += ClientUtil.getNumberStringWithTwoDigits(total);
		} else {
			text += ClientUtil.getNumberStringControlledDecimal(total);
		}
	}

	public String toString() {
		return "<html><p align=right>" + text;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public boolean equals(Object other) {
		if (other == null)
			return false;
		if (!(other instanceof ControlledDecimalPriceAndTotal))
			return false;
		ControlledDecimalPriceAndTotal castOther = (ControlledDecimalPriceAndTotal) other;
		// compareTo makes 1.0 and 1.00 count as equal; a null price or total on either side throws
		// a NullPointerException.
		return getPrice().compareTo(castOther.getPrice()) == 0 && getTotal().compareTo(castOther.getTotal()) == 0;
	}

	public void setValue(Object vo, String[] parameters) {
		try {
			// parameters[0] names the price property and parameters[1] the total property; any
			// failure, including a shorter array, is printed and not rethrown.
			ReflectUtil.setBeanValue(vo, parameters[0], price);
			ReflectUtil.setBeanValue(vo, parameters[1], total);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
