package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Builds the button bars of the windows. A spec lists button names, comma separated, with the
 * left-pane names before a bar and the right-pane names after it, e.g. "help,refresh,edit|close".
 */
public class ButtonPaneFactory {

	/**
	 * A bar of the spec; in an UpdateableUI, its Edit and Add open that window's screens as a
	 * detail window's bar does.
	 */
	public static ButtonPane createButtonPane(String spec) {
		return createDetailButtonPane(spec, null);
	}

	private static ButtonPane createPane(String spec) {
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
	 * A detail window's bar: where the window is an UpdateableUI, Edit and Add show the screens
	 * that its getUpdateUI and getAddUI give in a tab, and an update screen refreshes the window.
	 * Without a window given, it is the window that holds the bar when the button is pressed.
	 */
	private static ButtonPane createDetailButtonPane(String spec, final ClientUI ui) {
		final ButtonPane pane = createPane(spec);
		if (ui == null || ui instanceof UpdateableUI) {
			if (pane.getUpdateButton() != null) {
				pane.getUpdateButton().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						ClientUI window = ui != null ? ui : ClientUtil.getClientUIForComponent(pane);
						if (!(window instanceof UpdateableUI)) {
							return;
						}
						UpdateableUI detailUI = (UpdateableUI) window;
						ClientUI updateUI = detailUI.getUpdateUI();
						if (updateUI != null) {
							if (updateUI instanceof UpdateUI) {
								ClientUtil.installRefreshFlag(updateUI, (ClientUI) detailUI);
							}
							AbstractMainUI.getInstance().showTab(updateUI);
						}
					}
				});
			}
			if (pane.getAddButton() != null) {
				pane.getAddButton().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						ClientUI window = ui != null ? ui : ClientUtil.getClientUIForComponent(pane);
						if (!(window instanceof UpdateableUI)) {
							return;
						}
						ClientUI addUI = ((UpdateableUI) window).getAddUI();
						if (addUI != null) {
							AbstractMainUI.getInstance().showTab(addUI);
						}
					}
				});
			}
		}
		return pane;
	}

	/**
	 * The bar of a detail window; its look-up pane loads records into that window.
	 */
	public static ButtonPane createStandardDetailUIButtonPane(ClientUI ui) {
		return createDetailButtonPane("help,print,refresh,edit,add,lookup|close", ui);
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithNotice(ClientUI ui) {
		return createDetailButtonPane("help,print,refresh,notice,edit,add,lookup|close", ui);
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddButton(ClientUI ui) {
		return createDetailButtonPane("help,print,refresh,edit,lookup|close", ui);
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddEditButton(ClientUI ui) {
		return createDetailButtonPane("help,print,refresh,lookup|close", ui);
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddEditButtonNotLookup(ClientUI ui) {
		return createDetailButtonPane("help,print,refresh|close", ui);
	}

	public static ButtonPane createStandardDetailUIButtonPaneWithoutAddPrintButton(ClientUI ui) {
		return createDetailButtonPane("help,refresh,edit,lookup|close", ui);
	}
}
