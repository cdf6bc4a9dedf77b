/*
 * Provides a one-field lookup that opens a single debit memo found by its primary key.
 */
package bb.gui.acc.dm;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class DMHomePageLookUpPane extends HomePageSingleTextFieldSearchPane {
    public DMHomePageLookUpPane() {
        super(AccountingUtil.getString("DMHomePageLookUpPane.2LookUpDM"),false);
        // The field is pre-filled with "DM" as a key prefix.
        this.getTextField().setText("DM");
    }

    @Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // The DetailThread queries findDMByPk with the typed key and is given the DMDetailUI. This
        // method itself returns null.
        new DetailThread(this, new DMDetailUI()) {
            @Override
			public Object queryFromServer() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findDMByPk(input);
            }
        }.execute();
        return null;
    }
}
