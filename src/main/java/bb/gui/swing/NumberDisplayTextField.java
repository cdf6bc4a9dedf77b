/*
 * Read-only number text field that copies a DisplayTextField's border and the shared UI background
 * so it looks like a display field.
 */
package bb.gui.swing;

import free.FreeUtil;

public class NumberDisplayTextField extends NumberTextField {

	public NumberDisplayTextField() {
		this.setEditable(false);
		this.setBorder(new DisplayTextField().getBorder());
		this.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
	}

	public NumberDisplayTextField(int num) {
		super(num);
		this.setEditable(false);
		this.setBorder(new DisplayTextField().getBorder());
		this.setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
	}

}
