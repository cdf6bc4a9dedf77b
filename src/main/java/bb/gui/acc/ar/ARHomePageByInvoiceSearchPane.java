/*
 * Searches AR invoices by invoice-number text and status; the number field starts with
 * ClientUtil.getSearchPrefixWithYear("I"). When a search runs, both inputs are read once and
 * captured by an anonymous ARInvoiceListUI. Its count and page queries both send that same pair to
 * the server. The list also gets a popup relation button, and its title and header are built from
 * the captured text.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.InvoiceListPopupButtonBulider;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class ARHomePageByInvoiceSearchPane extends HomePageDoubleRowSearchPane{
    public ARHomePageByInvoiceSearchPane() {
        super(AccountingUtil.getString("ARHomePageByDateSearchPane.Invoice")
                , AccountingUtil.getString("ARHomePageByDateSearchPane.Status")
                , new JTextField(), new GeneralStatusComboBox(new String[]{"OPEN","CLOSED","CANCELLED","ALL"})
                , AccountingUtil.getString("ARHomePageByInvoiceSearchPane.SearchButton"));
	    ((JTextField)getComponentOne()).setText(ClientUtil.getSearchPrefixWithYear("I"));
    }

    @Override
    public ClientUI getSearchResultUI() {
        final String input;
        final String  status;
        // Both values are read once here and then held by the list. Editing the pane later does
        // not change results the list already shows or later pages it fetches.
        input=((JTextField)getComponentOne()).getText();
        status=(String)((GeneralStatusComboBox)this.getComponentTwo()).getSelectedItem();
        ARInvoiceListUI ui = new ARInvoiceListUI() {
            {
                // Puts the captured input into the list's own search text box, so it matches the
                // query being run.
                super.getOperationPane().setSearchText(input);
            }
            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance()
                        .getARsCountByInvoiceNumber(input,status);
            }

            @Override
            public Collection queryFromServer(final int firstIndex, final int length)
                    throws ServerActionException {
                return AccountingServerActionManager.getInstance()
                        .findARsByInvoiceNumber(input,status,firstIndex,length);
            }
        };
        ui.getOperationPane().addRelationButton(InvoiceListPopupButtonBulider.getInvoicePopupMenuButton(AccountingUtil.getString("ARHomePageByInvoiceSearchPane.StatusSearch")));
        // The captured input is passed as the argument of the header-title resource string, used
        // for both the window title and the print header.
        ui.setTitle(AccountingUtil.getString("ARHomePageByInvoiceSearchPane.HeaderTitle", input));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageByInvoiceSearchPane.HeaderTitle", input));
        return ui;
    }
}
