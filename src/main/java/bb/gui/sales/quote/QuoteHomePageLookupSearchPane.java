/*
 * Opens a single quote by number from a one-field home-page search. The field starts prefilled
 * with "Q". If the server finds no quote for the input, a message naming the input is shown and
 * null is returned instead of a UI.
 */
package bb.gui.sales.quote;

import bb.common.QuoteVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class QuoteHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public QuoteHomePageLookupSearchPane() {
        super(SalesUtil.getString("QuoteHomePageLookupSearchPane.Super"), false); //$NON-NLS-1$
        getTextField().setText("Q");
    }

    @Override
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        // The input is passed as typed, without trimming.
        QuoteVO vo = SalesServerActionManager.getInstance().getQuoteById(input);
        if (vo == null) {
            CommonUI.showMessage(this, SalesUtil.getString("QuoteHomePageLookupSearchPane.NoQuotewithnumber0found", input)); //$NON-NLS-1$
            return null;
        }
        QuoteUI ui = new QuoteUI();
        ui.setVO(vo);
        return ui;
    }
}
