/*
 * On click, opens the account category screen for an AccountsChartVO row. It passes "BS" when the
 * account type is a balance-sheet type and "PL" otherwise, then selects the row's category if a
 * screen was returned. Other values are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.AccountsChartVO;
import bb.gui.acc.gl.category.AccountCategoryActionManager;
import bb.gui.acc.gl.category.AccountCategoryUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.ChartOfAccountTypeComboBox;

import java.awt.Component;

public class AccountCategoryRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof AccountsChartVO) {
			AccountsChartVO vo = (AccountsChartVO)value;
			boolean balanceSheet = ChartOfAccountTypeComboBox.isBalanceSheet(vo.getAccountType());
			AccountCategoryUI ui = AccountCategoryActionManager.showAccountCategoryUI(parent, balanceSheet ? "BS" : "PL");
			if (ui != null) {
				ui.setSelectedCategory(vo.getCategoryId());
			}
		}
	}

}
