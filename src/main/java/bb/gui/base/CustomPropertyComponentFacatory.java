/*
 * Maps the name of a custom property's data type to a Swing component that can show or edit its
 * value, and defines those components. Each component implements a small interface: it takes the
 * stored value in and hands the current value back, using client helpers to turn dates into local
 * strings and text into numbers. Strings, BigDecimals, both date classes and Boolean are handled.
 * Any other type name gives null, which callers must check.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;

import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class CustomPropertyComponentFacatory {

	/**
	 * The setter accepts a stored object of any type. The getter returns the component's value in
	 * its own form: text, a parsed number, a Date or a Boolean.
	 */
	public interface CustomPropertyComponent {
		void setCustomPropertyValue(Object value);

		Object getCustomPropertyValue();
	}

	/**
	 * @param editable
	 *            true-editable component, false-display component
	 */
	public static CustomPropertyComponent createComponent(String dataType, boolean editable) {
		// Type names are matched ignoring case; a null dataType throws a NullPointerException
		// here.
		if (dataType.equalsIgnoreCase("java.lang.String")) {
			if (editable) {
				return new CustomPropertyTextField();
			} else {
				return new CustomPropertyDisplayTextField();
			}
		} else if (dataType.equalsIgnoreCase("java.math.BigDecimal")) {
			if (editable) {
				return new CustomPropertyNumberTextField();
			} else {
				return new CustomPropertyNumberDisplayTextField();
			}
		} else if (dataType.equalsIgnoreCase("java.util.Date") || dataType.equalsIgnoreCase("java.sql.Date")) {
			if (editable) {
				return new CustomPropertyDatePicker();
			} else {
				return new CustomPropertyDisplayTextField();
			}
		} else if (dataType.equalsIgnoreCase("Boolean")) {
			if (editable) {
				return new CustomPropertyCheckBox();
			} else {
				return new CustomPropertyBooleanTextField();
			}
		}

		return null;
	}

	public static class CustomPropertyDatePicker extends JDatePicker implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			return getDate();
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			// Any value that is not a Date, null included, clears the picker.
			if (value instanceof Date) {
				setSelectedDate((Date) value);
			} else {
				setSelectedDate(null);
			}
		}

	}

	public static class CustomPropertyTextField extends JTextField implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			return getText();
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			if (value instanceof Date) { // if it's date, format it to local date string
				setText(ClientUtil.getDateLocalString((Date) value));
			} else {
				// Null shows as empty text, so reading it back gives "" rather than null.
				setText(value == null ? "" : value.toString());
			}
		}

	}

	public static class CustomPropertyDisplayTextField extends DisplayTextField implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			return getText();
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			if (value instanceof Date) {
				setText(ClientUtil.getDateLocalString((Date) value));
			} else {
				setText(value == null ? "" : value.toString());
			}
		}

	}

	public static class CustomPropertyNumberTextField extends NumberTextField implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			// Returns the number parsed from the text by the client helper, not the raw text.
			return ClientUtil.getStringBigDeciaml(getText());
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			if (value instanceof BigDecimal) {
				// A BigDecimal goes through the field's numeric setText overload; anything else is
				// shown as plain text.
				setText((BigDecimal) value);
			} else {
				setText(value == null ? "" : value.toString());
			}
		}

	}

	public static class CustomPropertyBooleanTextField extends BooleanTextField implements CustomPropertyComponent {
		public CustomPropertyBooleanTextField() {
			super(2);
		}

		@Override
		public Object getCustomPropertyValue() {
			return this.getValue();
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			// A value that is not a Boolean, null included, is ignored and leaves the previous
			// value shown.
			if (value instanceof Boolean) {
				setValue((Boolean) value);
			}
		}
	}

	public static class CustomPropertyNumberDisplayTextField extends NumberDisplayTextField implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			return ClientUtil.getStringBigDeciaml(getText());
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			if (value instanceof BigDecimal) {
				setText((BigDecimal) value);
			} else {
				setText(value == null ? "" : value.toString());
			}
		}

	}

	public static class CustomPropertyCheckBox extends JCheckBox implements CustomPropertyComponent {

		@Override
		public Object getCustomPropertyValue() {
			// Autoboxed to a Boolean and never null, unlike the text-based components.
			return isSelected();
		}

		@Override
		public void setCustomPropertyValue(Object value) {
			// A value that is not a Boolean leaves the checkbox state unchanged.
			if (value instanceof Boolean) {
				setSelected((Boolean) value);
			}
		}

	}
}
