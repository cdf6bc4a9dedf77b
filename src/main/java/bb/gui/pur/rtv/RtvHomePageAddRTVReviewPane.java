/*
 * Supplies the home page entry for adding an RTV approval: its title, its blue HTML button text,
 * and the pane that performs the add.
 */
package bb.gui.pur.rtv;

import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RtvHomePageAddRTVReviewPane extends HomePageAddPane
{
	public String getAddUiTitle()
	{
		return PurchasingUtil.getString("PurchaseOrderHomePage.2AddRTVApproval");
	}

	public String getButtonText()
	{
		return "<html><font color=blue>" + PurchasingUtil.getString("PurchaseOrderHomePage.AddRTVApproval") + "</font></html>";
	}

	public AddActionPane getAddActionPane()
	{
		// Each call builds a new pane, so no state carries over between uses.
		return new RTVReviewAddPane();
	}
}
