/*
 * Pairs two quantities for one display cell: the first value, a line break, then the second value,
 * which can be shown in red. Each value is formatted either with the company decimal length or
 * with default number formatting. The text is built only in the constructors, so setQty and
 * setQty2 leave the shown text unchanged.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.math.BigDecimal;

public class ControlledDecimalQtyAndQty implements SetUserObjectValue {

	private BigDecimal qty;
	private BigDecimal qty2;
	private String text = "";

	public ControlledDecimalQtyAndQty(BigDecimal qty, BigDecimal qty2) {
		// All three switches are on: both quantities use the company decimal length and the second
		// is red.
		this(qty, qty2, "true", "true", "true");
	}

	/**
	 * qty2 stays null, and the text holds only the formatted qty.
	 */
	public ControlledDecimalQtyAndQty(BigDecimal qty) {
		this.qty = qty;
		text = ClientUtil.getStringControlledDecimal(qty.toString());
	}
	public ControlledDecimalQtyAndQty(BigDecimal qty, BigDecimal qty2, String firstControl, String secondControl,
			String setQty2Red) {
		this.qty = qty;
		this.qty2 = qty2;
		if ("true".equalsIgnoreCase(firstControl)) {
			text += ClientUtil.getNumberString(qty, CompanySettingsUtil.getDecimalLength());
		} else {
			text += ClientUtil.getNumberString(qty);
		}
		// The break is always added, so the second value starts a new line either way; the red
		// font tag follows only when setQty2Red is true.
		String red = "<br>";
		if ("true".equalsIgnoreCase(setQty2Red)) {
			red = red + "<font color=red>";
		}
		text += red;
		if ("true".equalsIgnoreCase(secondControl)) {
			text += ClientUtil.getNumberString(qty2, CompanySettingsUtil.getDecimalLength());
		} else {
			text += ClientUtil.getNumberString(qty2);
		}

	}
	/**
	 * Returns the built text as it is, with no html opening tag added.
	 */
	public String toString() {
		return text;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public BigDecimal getQty2() {
		return qty2;
	}

	public void setQty2(BigDecimal qty2) {
		this.qty2 = qty2;
	}

	public boolean equals(Object other) {
		if (other == null)
			return false;
		if (!(other instanceof ControlledDecimalQtyAndQty))
			return false;
		ControlledDecimalQtyAndQty castOther = (ControlledDecimalQtyAndQty) other;
		return getQty().compareTo(castOther.getQty()) == 0 && getQty2().compareTo(castOther.getQty2()) == 0;
	}

	/**
	 * parameters needs at least two entries; an error from a shorter array or from the bean setter
	 * is caught and printed.
	 */
	public void setValue(Object vo, String[] parameters) {
		try {
			ReflectUtil.setBeanValue(vo, parameters[0], qty);
			ReflectUtil.setBeanValue(vo, parameters[1], qty2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
