package bb.gui.swing;

import bb.gui.base.ClientUI;

/**
 * Builds the button bars of the windows. A spec lists button names, comma separated, with the
 * left-pane names before a bar and the right-pane names after it, e.g. "help,refresh,edit|close".
 */
public class ButtonPaneFactory {

	public static ButtonPane createButtonPane(String spec) {
		ButtonPane pane = new ButtonPane();
		String left = spec;
		String right = "";
		int bar = spec.indexOf('|');
		if (bar >= 0) {
			left = spec.substring(0, bar);
			right = spec.substring(bar + 1);
		}
		String[] names = left.split(",");
		for (int i = 0; i < names.length; i++) {
			pane.addItem(names[i], true);
		}
		names = right.split(",");
		for (int i = 0; i < names.length; i++) {
			pane.addItem(names[i], false);
		}
		return pane;
	}

	public static ButtonPane createStandardAddUIButtonPane() {
		return createButtonPane("help|add,addCancel");
	}

	public static ButtonPane createStandardEditUIButtonPane() {
		return createButtonPane("help|ok,cancel");
	}

	public static ButtonPane createStandardEditWithoutCloseUIButtonPane() {
		return createButtonPane("help|okWithoutClose,cancel");
	}

	/**
	 * The bar of a detail window; its look-up pane loads records into that window.
	 */
	public static ButtonPane createStandardDetailUIButtonPane(ClientUI ui) {
		return createButtonPane("help,print,refresh,edit,add,lookup|close");
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithNotice(ClientUI ui) {
		return createButtonPane("help,print,refresh,notice,edit,add,lookup|close");
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddButton(ClientUI ui) {
		return createButtonPane("help,print,refresh,edit,lookup|close");
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddEditButton(ClientUI ui) {
		return createButtonPane("help,print,refresh,lookup|close");
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddEditButtonNotLookup(ClientUI ui) {
		return createButtonPane("help,print,refresh|close");
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddPrintButton(ClientUI ui) {
		return createButtonPane("help,refresh,edit,lookup|close");
	}
}
