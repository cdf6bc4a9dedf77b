/*
 * A menu item that opens a receivable invoice list filtered by the status string it was built
 * with. doAction builds an ARInvoiceListUI whose total count and paged query both call
 * AccountingServerActionManager with an empty invoice number and that status, so the page counts
 * match the rows. The new list also gets its own status popup button, so the filter can be changed
 * again from there.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceListUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JMenuItem;

/**
 * 账款相关列表界面的下拉选项菜单：全部，已开帐，未开帐，已取消
 *
 */
class InvoiceStatusMenuItem extends JMenuItem {

    /**
     * These strings are sent to the server queries as the status filter unchanged.
     */
    public static final String STATUS_OPEN = "OPEN";
    public static final String STATUS_ALL = "ALL";
    public static final String STATUS_CLOSED = "CLOSED";
    public static final String STATUS_CANCELLED = "CANCELLED";

    public InvoiceStatusMenuItem(String text, final String status) {
        super(text, IconStore.BB2UIBUTTON_ICON);

        this.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // status is captured as final, so each item always queries its own filter.
                doAction(status);
            }

        });
    }

    protected void doAction(final String status) {
    	ARInvoiceListUI ui = new ARInvoiceListUI() {

            @Override
			public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getARsCountByInvoiceNumber("", status);
            }

            @Override
			@SuppressWarnings("unchecked")
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARsByInvoiceNumber("", status, firstIndex, length);
            }
        };

        // A fresh status button is added to each new list so the user can switch the filter from
        // it.
        ui.getOperationPane().addRelationButton(InvoiceListPopupButtonBulider.getInvoicePopupMenuButton (
                AccountingUtil.getString("ARHomePageByInvoiceSearchPane.StatusSearch")));
        
        ui.setTitle(AccountingUtil.getString("ARHomePageByInvoiceSearchPane.HeaderTitle", ""));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageByInvoiceSearchPane.HeaderTitle", ""));
        // The built list is handed to the main window's showTab.
        AbstractMainUI.getInstance().showTab(ui);
    }

}
