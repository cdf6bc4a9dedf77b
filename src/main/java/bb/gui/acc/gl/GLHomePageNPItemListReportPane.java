/*
 * Reports the items issued through nonproductive picking for a chosen GL month. It fetches the
 * item list and the month's total from the warehouse server. Both are handed, together with the
 * month string, to NonproductivePickingItemReportUI.
 */
package bb.gui.acc.gl;

import bb.common.BB2DoubleCost;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

public class GLHomePageNPItemListReportPane extends HomePageSingleRowSearchPane {

	public GLHomePageNPItemListReportPane() {
	   super(AccountingUtil.getString("GLHomePageSearchBalence.Month"), new GLMonthComboBox(),
	   	             AccountingUtil.getString("GLHomePageNPItemListReportPane.NPItemReport"));
    }

	public ClientUI getSearchResultUI() throws ServerActionException {
		String monthYear = ((GLMonthComboBox) getComponent()).getSelectedItem().toString();

		Collection<NonproductivePickingItemIssuedListResult> result = WarehouseServerActionManager.getInstance()
				.findNonproductivePickingItemIssuedList(monthYear, Integer.MIN_VALUE, Integer.MAX_VALUE);
		BB2DoubleCost total = WarehouseServerActionManager.getInstance().getNonproductivePickingItemIssuedTotal(monthYear);

		NonproductivePickingItemReportUI ui = new NonproductivePickingItemReportUI();
		// The report UI receives the three values in this order: item list, total cost, month
		// string.
		ui.setVO(new Object[] { result, total, monthYear });
		return ui;
	}
}
