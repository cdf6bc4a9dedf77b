/*
 * Button that opens a new tab listing open AR invoices, with the list paged by server-side count
 * and range queries.
 */
package bb.gui.acc.ar;

import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;

import java.awt.Insets;
import java.util.Collection;

public class AllOpenInvoiceButton extends BB2UIButton {
    public AllOpenInvoiceButton() {
        super(AccountingUtil.getString("AllOpenInvoiceButton.Open"));
        setMargin(new Insets(0,2,1,2));
    }

    @Override
    public void onClick() {
        // The anonymous list overrides only the data source, so paging fetches firstIndex and
        // length slices of the open ARs.
        ARInvoiceListUI ui = new ARInvoiceListUI() {

            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getOpenARsCount();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findOpenARs(firstIndex, length);
            }
        };
        
        ui.setTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageOpenSearchPane.HeaderTitle"));

        AbstractMainUI.getInstance().showTab(ui);
    }
}
