/*
 * Validates that a non-empty field parses as one number in the default locale and falls within an
 * inclusive range. The constructors all delegate to the six-argument form, which stores only the
 * bounds. Parse failures produce a generic invalid-entry message, and range failures produce a
 * message naming both bounds.
 */
package bb.gui.swing.rule;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.text.JTextComponent;

public class NumberChecker extends NotEmptyChecker {
	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative one, so the default
	 * range excludes 0 and every negative value.
	 */
	private double minValue = Double.MIN_VALUE;
	private double maxValue = Double.MAX_VALUE;

	public NumberChecker(String name, JTextComponent textField) {
		this(name, textField, false, false);
	}

	public NumberChecker(String name, JTextComponent textField, boolean isInteger) {
		this(name, textField, isInteger, false);
	}

	public NumberChecker(String name, JTextComponent textField,	boolean isInteger, boolean allowNegative) {
		// Without allowNegative, the lower bound is Double.MIN_VALUE, so "0" and "-5" fail the
		// range test. With allowNegative, -Double.MAX_VALUE admits every finite value.
		this(name, textField, isInteger, allowNegative, allowNegative ? -Double.MAX_VALUE : Double.MIN_VALUE, Double.MAX_VALUE);
	}

	public NumberChecker(String name, JTextComponent textField, double minValue, double maxValue) {
		this(name, textField, false, false, minValue, maxValue);
	}

	public NumberChecker(String name, JTextComponent textField,	boolean isInteger, boolean allowNegative, double minValue, double maxValue) {
		super(name, textField);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public void check() throws CheckException {

		super.check();
		try  {
        	String text = getTextField().getText();
        	// NumberFormat parses using the default locale; the whole text must be a number,
        	// so "12abc" is rejected.
        	ParsePosition pos = new ParsePosition(0);
        	Number number = NumberFormat.getInstance().parse(text, pos);
        	if (number == null || pos.getIndex() != text.length()) {
        		throw new ParseException(text, pos.getIndex());
        	}
        	double value = number.doubleValue();
            // Both bounds are inclusive. For example, with the range 1 to 100, "100" passes and
            // "150" fails because 150 > 100.
            if (value < minValue || value > maxValue) {
            	throw new CheckException(this.getName() + " Should Between " + minValue + " And " + maxValue);
            }
		}catch (ParseException ex) {
			// Only ParseException is caught here, so the range CheckException above reaches the
			// caller with its own message.
			throw new CheckException("Invalid Entry : " + this.getName());
		}
	}

}
