/*
 * Opens a single AR prepayment by its exact key and shows a no-data notice when none matches.
 */
package bb.gui.acc.arprepay;

import bb.common.ArPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARPrepayHomepageLookupPane extends HomePageSingleTextFieldSearchPane {

    public ARPrepayHomepageLookupPane() {
        // Prefills the field with the year-prefixed "ARP" prefix.
        super(AccountingUtil.getString("ARHomepageLookupArPrepayPane.LookUpARPrepay"), false);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("ARP"));
    }

    /**
     * Returns null instead of a UI when the key matches no prepayment; otherwise returns a new
     * ArPrepayUI filled with the found record.
     */
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        ArPrepayVO vo = AccountingServerActionManager.getInstance().getArPrepayByPK(input);
        if (vo == null) {
            CommonUI.showNoData(this);
            return null;
        }
        ArPrepayUI ui = new ArPrepayUI();
        ui.setVO(vo);
        return ui;
    }
}
