/*
 * Single-field payable lookup pane. Its text field is prefilled with a year-based "APR" search
 * prefix, and getSearchResultUI returns null for any text entered, so this class builds no result
 * view.
 */
package bb.gui.acc.apr;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class APRHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public APRHomePageLookupSearchPane() {
        super(AccountingUtil.getString("APRHomePageLookupSearchPane.LookupPayable"), false);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("APR"));
    }

    protected ClientUI getSearchResultUI(String text) throws ServerActionException {
        return null;
    }

}
