package bb.gui.swing;

import bb.gui.ClientUtil;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Read-only text field with an underline in place of a box, for showing values.
 */
public class DisplayTextField extends BB2TextField {

	public DisplayTextField() {
		setEditable(false);
		setOpaque(false);
		setBorder(UnderlineBorder.INSTANCE);
	}

	public DisplayTextField(int columns) {
		this();
		setColumns(columns);
	}

	public DisplayTextField(String text) {
		this();
		setText(text);
	}

	/**
	 * bold shows the text in a bold font, for key values such as numbers of records.
	 */
	public DisplayTextField(boolean bold) {
		this();
		if (bold) {
			setFont(getFont().deriveFont(Font.BOLD));
		}
	}

	/**
	 * alignment is a JTextField alignment such as JTextField.RIGHT.
	 */
	public DisplayTextField(int alignment, int columns) {
		this(columns);
		setHorizontalAlignment(alignment);
	}

	/**
	 * The text as a number, commas left out; zero when it is empty or no number.
	 */
	public BigDecimal getTextNumberZero() {
		String text = getText() == null ? "" : getText().replaceAll(",", "").trim();
		try {
			return text.equals("") ? BigDecimal.ZERO : new BigDecimal(text);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * Shows the value: a number as it is, a date in the local format, "" for null.
	 */
	public void setText(Object value) {
		setText(ClientUtil.getStringFromObject(value));
	}

	/**
	 * strikethrough draws a line through the text, as for a cancelled or deleted record.
	 */
	public void setText(String text, boolean strikethrough) {
		setText(text);
		Map<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();
		attributes.put(TextAttribute.STRIKETHROUGH, strikethrough ? TextAttribute.STRIKETHROUGH_ON : Boolean.FALSE);
		setFont(getFont().deriveFont(attributes));
	}

	/**
	 * Sets the text as it is given, null left out.
	 */
	public void setTextWithoutCheck(String text) {
		super.setText(text == null ? "" : text);
	}

	public DisplayTextField(int alignment, boolean bold) {
		this(bold);
		setHorizontalAlignment(alignment);
	}
}
