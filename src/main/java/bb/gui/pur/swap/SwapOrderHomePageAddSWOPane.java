/*
 * Supplies the home page's add entry for swap orders: a new SwapOrderAddPane for each request,
 * plus the dialog title and button text from purchasing resource strings.
 */
package bb.gui.pur.swap;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SwapOrderHomePageAddSWOPane extends HomePageAddPane {

	public SwapOrderHomePageAddSWOPane() {
		super();
	}

	@Override
	public AddActionPane getAddActionPane() {
		return new SwapOrderAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return PurchasingUtil.getString("SwapOrderHomePageAddSWOPane.AddSwapOrderTitle");
	}

	@Override
	public String getButtonText() {
		return PurchasingUtil.getString("PurchaseOrderHomePage.2AddSWO");
	}
}
