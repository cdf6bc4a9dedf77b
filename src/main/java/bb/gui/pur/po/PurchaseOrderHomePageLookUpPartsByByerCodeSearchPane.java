/*
 * Builds a two-row home-page pane, with a buyer-code text field and a language combo box, whose
 * search lists parts for that buyer code. Both values are read once when the search runs and
 * captured in the anonymous list's overrides. The language chosen then stays fixed for later quick
 * searches in the same list.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

/**
 * Purpose: home page for looking up all part for buyer code
 */
public class PurchaseOrderHomePageLookUpPartsByByerCodeSearchPane extends HomePageDoubleRowSearchPane {

    public PurchaseOrderHomePageLookUpPartsByByerCodeSearchPane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePage.BuyerCode"),
                PurchasingUtil.getString("PurchaseOrderHomePage.Language"),
                new JTextField(),
                new LanguageComboBox(),
                PurchasingUtil.getString("PurchaseOrderHomePage.2SearchAllPartsByBuyerCode"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The code is upper-cased and trimmed before use, so " ab1 " is sent as "AB1". The title
        // and header show it in that form.
        final String buyerCode = ((JTextField) getComponentOne()).getText().toUpperCase().trim();
        final String langCode = ((LanguageComboBox) getComponentTwo()).getSelectedLanguageCode();
        PartsByBuyerCodeListUI ui = new PartsByBuyerCodeListUI() {
            // Quick search swaps in the new text as the buyer code but keeps the language captured
            // at launch. Count and data use the same pair so that paging stays consistent.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getPartByBuyerCodeCount(searchText, langCode);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findPartByBuyerCode(searchText, langCode, firstIndex, length);
            }

            public String getQuickSearchTitle(String searchText) {
                // The title is the resource prefix, then the search text, then a closing double
                // quote. The prefix string is expected to supply the opening quote.
                return PurchasingUtil.getString("PurchaseOrderHomePage.2AllPartsByBuyerCode") + searchText + "\"";
            }

            // The initial page and the total both use the captured buyerCode and langCode, so
            // later edits to the pane's fields do not change an open list.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findPartByBuyerCode(buyerCode, langCode, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getPartByBuyerCodeCount(buyerCode, langCode);
            }
        };
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2AllPartsByBuyerCode") + buyerCode + "\"");
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderHomePage.2AllPartsByBuyerCode") + buyerCode + "\"");
        return ui;
    }
}
