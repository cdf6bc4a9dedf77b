/*
 * Home-page add entry for supply-chain vendor parts, always built with the vendor address type.
 * getSearchResultUI wraps a new VendorPartAddPane in an add dialog, and getAddActionPane returns a
 * separate new pane of the same kind on each call.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class VgHomePageAddVendorPartPane extends HomePageAddPane
{
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return AddUI.createAddDialog(new VendorPartAddPane(Constant.CVAddressType.VENDOR), PurchasingUtil.getString("VgHomePage.2AddSupplyChainPart"));
    }

    public AddActionPane getAddActionPane()
    {
        return new VendorPartAddPane(Constant.CVAddressType.VENDOR);
    }

    public String getAddUiTitle()
    {
        return PurchasingUtil.getString("VgHomePage.2AddSupplyChainPartcolor");
    }
}
