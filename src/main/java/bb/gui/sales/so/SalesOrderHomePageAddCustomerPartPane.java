/*
 * Home page add entry for customer supply chain parts, reusing the purchasing VendorPartAddPane
 * with the customer address type and strings from the purchasing bundle.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.gui.base.AddActionPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.vg.VendorPartAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddCustomerPartPane extends HomePageAddPane
{
	public SalesOrderHomePageAddCustomerPartPane()
	{
		super();
	}

	public AddActionPane getAddActionPane()
	{
		return new VendorPartAddPane(Constant.CVAddressType.CUSTOMER);
	}

	public String getAddUiTitle()
	{
		return PurchasingUtil.getString("VgHomePage.2AddSupplyChainPart");
	}

	/**
	 * The button text uses its own key, separate from the title key.
	 */
	public String getButtonText()
	{
		return PurchasingUtil.getString("VgHomePage.2AddSupplyChainPartcolor");
	}
}
