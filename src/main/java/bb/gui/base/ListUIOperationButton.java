package bb.gui.base;

import bb.gui.swing.BB2UIButton;

import java.awt.Insets;

import javax.swing.Icon;

/**
 * Button of the operation pane of a list screen: an icon, a text or both, with narrow margins.
 */
public class ListUIOperationButton extends BB2UIButton {

	public ListUIOperationButton(Icon icon) {
		this(icon, null);
	}

	public ListUIOperationButton(String text) {
		this(null, text);
	}

	public ListUIOperationButton(Icon icon, String text) {
		super();
		if (icon != null) {
			setIcon(icon);
		}
		if (text != null) {
			setText(text);
		}
		setMargin(new Insets(2, 4, 2, 4));
		setFocusable(false);
	}
}
