/*
 * Home-page search pane with one type chooser. A search loads the advanced account category for
 * the chosen type from the accounting server and returns an AccountCategoryAdvanceUI filled with
 * it. The nested combo box supplies the type keys and is also used by the category report pane.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartAdvanceCategoryVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryAdvanceUI;
import bb.gui.base.ClientUI;
import bb.gui.base.MultiLanguageComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComboBox;

public class GLHomePageAccountCategoryPane extends HomePageSingleRowSearchPane {
    public GLHomePageAccountCategoryPane() {
        super(AccountingUtil.getString("GLHomePageAccountCategoryPane.type"),
             new AccountCategoryTypeComboBox(),
             AccountingUtil.getString("GLHomePageAccountAdvanceCategoryPane.ButtonTitle"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String type = (String) ((JComboBox) getComponent()).getSelectedItem();
        AccountsChartAdvanceCategoryVO vo = null;
        // Keys are compared ignoring case; any value other than BS or PL falls to the tax-payable
        // branch, although the combo box offers only BS and PL.
        if( type.equalsIgnoreCase("BS")) {
            vo = AccountingServerActionManager.getInstance().getAccountChartBalanceSheetAdvanceCategoryByPk();
        } else if( type.equalsIgnoreCase("PL")) {
            vo = AccountingServerActionManager.getInstance().getAccountChartProfitLossAdvanceCategoryByPk();
        } else {
            vo = AccountingServerActionManager.getInstance().getAccountChartTaxPayableAdvanceCategoryByPk();
        }

        AccountCategoryAdvanceUI ui = new AccountCategoryAdvanceUI(type);
        ui.setVO(vo);
        return ui;
    }


    /**
     * LinkedHashMap keeps insertion order, so BS comes before PL.
     */
    public static class AccountCategoryTypeComboBox extends MultiLanguageComboBox {
        protected Map<String, String> getMap() {
            Map<String, String> map = new LinkedHashMap<String, String>();
            map.put("BS", getI18NString("BS"));
            map.put("PL", getI18NString("PL"));
            return map;
        }

        /**
         * Builds the resource key by prefixing the type, e.g. "BS" becomes
         * "AccountCategoryTypeComboBox.BS".
         */
        static String getI18NString(String key) {
            return AccountingUtil.getString("AccountCategoryTypeComboBox." +key);
        }
    }
}
