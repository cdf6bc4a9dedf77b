/*
 * Read-only field that shows a boolean in one of three styles: translated yes/no text, translated
 * true/false text, or an OK or cancel icon painted at the top-left corner with no text. setValue
 * stores the flag and updateValue rewrites the text to match. setText also parses Y, YES, N or NO
 * back into the flag.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

import free.FreeUnderlineBorder;
import free.FreeUtil;

import java.awt.Graphics;

import javax.swing.JTextField;

public class BooleanTextField extends JTextField {

	public static final int YES_NO_OPTION = 0;

	public static final int TRUE_FALSE_OPTION = 1;

	public static final int ICON_OPTION = 2;

	private boolean value = false;

	private int option = ICON_OPTION;

	public BooleanTextField() {
		this(false, ICON_OPTION);
	}

	public BooleanTextField(boolean value) {
		this(value, ICON_OPTION);
	}

	public BooleanTextField(int option) {
		this(false, option);
	}
	/**
	 * This override sets the value from a yes or no text and passes the text on to the superclass,
	 * which includes the translated text set in updateValue; in icon mode the icon alone shows
	 * the value, so no text is passed.
	 */
	public void setText(String t) {
		if("Y".equalsIgnoreCase(t) || "YES".equalsIgnoreCase(t) ) {
			value = true;
		} else if ("N".equalsIgnoreCase(t) || "NO".equalsIgnoreCase(t)) {
			value = false;
		}
		super.setText(option == ICON_OPTION ? "" : t);
	}
	
	/**
	 * updateValue is called so the initial text matches the initial value and style.
	 */
	public BooleanTextField(boolean value, int option) {
		this.value = value;
		this.option = option;
		// The user cannot edit it; the value changes only through setValue or setText.
		this.setEditable(false);
		this.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
		this.setBorder(FreeUnderlineBorder.INSTANCE);
		this.updateValue();
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The icon is painted at (0,0) after the superclass has painted the field, so it sits on
		// top.
		if (option == ICON_OPTION) {
			int x = 0;
			int y = 0;
			if (value) {
				IconStore.OK_ICON.paintIcon(this, g, x, y);
			} else {
				IconStore.CANCEL_ICON.paintIcon(this, g, x, y);
			}
		}
	}

	private void updateValue() {
		if (option == YES_NO_OPTION) {
			if (value) {
				setText(BB2Translator.getString("BooleanTextField.YES"));
			} else {
				setText(BB2Translator.getString("BooleanTextField.NO"));
			}
		}
		if (option == TRUE_FALSE_OPTION) {
			if (value) {
				setText(BB2Translator.getString("BooleanTextField.TRUE"));
			} else {
				setText(BB2Translator.getString("BooleanTextField.FALSE"));
			}
		}
		if (option == ICON_OPTION) {
			setText("");
		}
		this.repaint();
	}

	public int getOption() {
		return option;
	}

	public boolean getValue() {
		return value;
	}

	/**
	 * The text is not rewritten until setValue next runs; the icon style takes effect at the next
	 * repaint.
	 */
	public void setOption(int option) {
		this.option = option;
	}

	public void setValue(boolean value) {
		this.value = value;
		updateValue();
	}
}
