/*
 * Builds a popup button whose menu offers invoice status filters in the order OPEN, ALL, CLOSED,
 * CANCELLED. Each item is labelled through GeneralStatusComboBox and opens a list filtered by that
 * status when chosen.
 */
package bb.gui.swing;

import bb.gui.IconStore;

/**
 * 账款相关列表界面，用于创建下拉选项按钮：全部，已开帐，未开帐，已取消
 *
 */
public class InvoiceListPopupButtonBulider {

    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private InvoiceListPopupButtonBulider() {

    }

    public static JPopupButton getInvoicePopupMenuButton(String text) {
    	// Each call builds a new button and new items, so one menu is never shared between
    	// screens.
    	JPopupButton menu = new JPopupButton(text);
        menu.getPopupMenu().add(new InvoiceStatusMenuItem(GeneralStatusComboBox.getLabelString("OPEN"),
                InvoiceStatusMenuItem.STATUS_OPEN));
        menu.getPopupMenu().add(
                new InvoiceStatusMenuItem(GeneralStatusComboBox.getLabelString("ALL"), InvoiceStatusMenuItem.STATUS_ALL));
        menu.getPopupMenu().add(new InvoiceStatusMenuItem(GeneralStatusComboBox.getLabelString("CLOSED"),
                InvoiceStatusMenuItem.STATUS_CLOSED));
        menu.getPopupMenu().add(new InvoiceStatusMenuItem(GeneralStatusComboBox.getLabelString("CANCELLED"),
                InvoiceStatusMenuItem.STATUS_CANCELLED));

        menu.setIcon(IconStore.BB2UIBUTTON_ICON);

        return menu;
    }
}
