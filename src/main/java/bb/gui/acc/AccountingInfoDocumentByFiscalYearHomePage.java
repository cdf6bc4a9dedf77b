/*
 * Search home page whose result view is an add dialog built around
 * AccountingInfoDocumentByFiscalYearUI. The dialog's add button is given a backup icon and a
 * translated backup label.
 */
package bb.gui.acc;

import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
* Add accounting Document by Fiscal year
*/
@SuppressWarnings("serial")
public class AccountingInfoDocumentByFiscalYearHomePage extends HomePageBaseSearchPane {

	
	public AccountingInfoDocumentByFiscalYearHomePage() {
		super(AccountingUtil.getString("AccountingInfoDocumentByFiscalYearHomePage.BackupDocumentbyFisicalYear")); //$NON-NLS-1$
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		AccountingInfoDocumentByFiscalYearUI pane = new AccountingInfoDocumentByFiscalYearUI();
		AddUI ui = AddUI.createAddDialog(pane, AccountingUtil.getString("AccountingInfoDocumentByFiscalYearHomePage.BackupDocumentbyFisicalYear")); //$NON-NLS-1$
		ui.getAddButton().setIcon(IconStore.BB2UIBUTTON_ICON);
		ui.getAddButton().setText(AccountingUtil.getString("AccountingInfoDocumentByFiscalYearHomePage.Backup")); //$NON-NLS-1$
		// The pane gets its link back to the dialog only after the dialog has been built from it,
		// so each ends up referring to the other.
		pane.setAddUI(ui);
		return ui;
	}
}
